/*
 * Lists the languages from the cached AppInitResponse meta and applies the one the user taps.
 * Selecting writes the code to liveEvent, which BaseFragment routes to getStaticKeys. It also
 * stores the language in the cached response and preferences, sends it to AresLanding,
 * reinitializes Hermes in production mode and posts SHOW_LOADING on EventBus. The binding outlives
 * view recreation, so later onCreateView calls return the same root. LanguageViewModel receives
 * this fragment as its listener and calls onAction back.
 */
package com.selvolor.sleeptic.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.FragmentLanguageBinding
import com.selvolor.sleeptic.helper.AnimationHelper
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.InterstitialAdFactory
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.Language
import com.selvolor.sleeptic.model.aresModel.AppInitResponse
import com.selvolor.sleeptic.view.activity.MainActivity
import com.selvolor.sleeptic.view.adapter.LanguageAdapter
import com.selvolor.sleeptic.viewmodel.LanguageViewModel
import com.teldetro.ares.helper.mobileCountryCode
import com.teldetro.ares.landing.AresLanding
import com.teldetro.hermes.core.Hermes
import com.teldetro.hermes.core.HermesEnvironment
import com.teldetro.hermes.core.HermesPlatform

import java.util.Locale

import manager.attributionagent.AttributionAgent

import org.greenrobot.eventbus.EventBus

class LanguageFragment : BaseFragment(), AresGenericInterface<Boolean>,
    LanguageAdapter.SelectLanguageListener {
    /**
     * Called back by LanguageViewModel, which gets this fragment through the factory; the Boolean
     * is ignored. The interstitial shows only for non-premium users when showAdSettings is on.
     * Back is pressed only when an activity exists and is not finishing, because a null activity
     * makes the comparison false.
     */
    override fun onAction(value: Boolean) {
        if (!cacheManager.isUserPremium() && Utils.showAdSettings) {
            InterstitialAdFactory.getInstance()?.showAd()
        }
        if (activity?.isFinishing == false)
            activity?.onBackPressed()
    }

    private var binding: FragmentLanguageBinding? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var mAdapter: LanguageAdapter? = null
    private var languageList: List<Language>? = null
    private var isFragmentCreated: Boolean = false
    override val aresLanding: AresLanding by lazy { getKoin().rootScope.get<AresLanding>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation and setup run only once; a recreated view gets the existing root, keeping the
        // list, adapter and layout manager.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_language,
                container,
                false
            )
            // Null when nothing is cached or meta has no languages; the adapter then stays null
            // and the list shows nothing.
            languageList = cacheManager.readObject(clazz = AppInitResponse::class.java)?.meta?.languages
            val linkViewModel: LanguageViewModel = ViewModelProvider(
                this,
                LanguageViewModelFactory(this)
            ).get(LanguageViewModel::class.java)
            // Registers the view model so BaseFragment's language listeners reach its
            // getStaticKeys.
            setBaseViewModel(linkViewModel)
            linearLayoutManager =
                LinearLayoutManager(context)
            binding?.languagesList?.layoutManager = linearLayoutManager
            mAdapter = languageList?.let { LanguageAdapter(it) }
            mAdapter?.onSelectLanguageListener = this
            binding!!.languagesList.adapter = mAdapter
            val animation =
                AnimationUtils.loadAnimation(activity, R.anim.fragment_enter)
            binding!!.root.startAnimation(animation)
        } else {
            isFragmentCreated = true
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFragmentCreated) {
        }
    }

    override fun onDestroy() {
        // The binding survives view recreation, so the adapter is detached from the RecyclerView
        // here instead of with the view.
        binding!!.languagesList.adapter = null
        super.onDestroy()
    }

    override fun selectLanguage(position: Int) {
        // The position comes from the adapter, which was built from this same list, so the indexes
        // match.
        val language: Language = languageList!![position]
        // A null code falls back to the device locale's language, for example "en".
        SelvoLor.instance.liveEvent!!.value = language.code ?: Locale.getDefault().language
        val appInitResponse =
            cacheManager.readObject(clazz = AppInitResponse::class.java)
        appInitResponse?.meta?.user_language = language
        SelvoLor.instance.aresPreferences!!.lastLanguage = language.name!!
        // Repeats the locale fallback so a non-null code reaches updateUserData and Hermes.
        var languageCode = language.code
        if (languageCode == null) {
            val locale: Locale = Locale.getDefault()
            languageCode = locale.language
        }
        // mobileCountryCode is read from the hosting activity; requireActivity throws if the
        // fragment is detached.
        aresLanding.updateUserData(languageCode!!, requireActivity().mobileCountryCode())
        Hermes.debuggable = false
        Hermes.environment = HermesEnvironment.PRODUCTION
        // Hermes is set to non-debug production before initialize. Initialization passes the new
        // language, every current tracking attribution value, and the cached "deviceUdID", or null
        // when none is stored.
        Hermes.initialize(
            SelvoLor.instance.applicationContext,
            HermesPlatform.ANDROID,
            languageCode,
            attributionArray = AttributionAgent.getAllTrackingAttributions().values.toTypedArray(),
            deviceUdid = cacheManager.read("deviceUdID", null),
        )
        EventBus.getDefault().post(MainActivity.SHOW_LOADING)
    }

    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
        val activity = activity
        // Without both an activity and a listener, no animation runs and the listener is never
        // called.
        if (activity != null && listener != null) {
            AnimationHelper.instance.showExitAnim(activity, binding!!.root, listener)
        }
    }

    /**
     * Ignores the requested modelClass and always builds a LanguageViewModel, casting it unchecked
     * to T.
     */
    inner class LanguageViewModelFactory constructor(private val languageChangedListener: AresGenericInterface<Boolean>) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return LanguageViewModel(languageChangedListener) as T
        }
    }

    companion object {
        /**
         * Arguments are an empty bundle; the fragment reads its data from the cache instead.
         */
        fun newInstance(): LanguageFragment {
            val args = Bundle()
            val fragment = LanguageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
