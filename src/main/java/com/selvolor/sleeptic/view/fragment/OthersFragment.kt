/*
 * Serves as a settings screen inside MainActivity, where each tapped row opens a detail fragment
 * in a child container, starts another activity, or shows the premium landing. onCreateView
 * inflates the binding only once and reuses it when the view is created again. Each time, it also
 * re-subscribes to the view model's premium-state LiveData so the free and premium containers stay
 * in sync. Detail screens go through replaceFragment, which may show an interstitial ad, checks
 * the network, pushes the fragment onto the child back stack and hides the navigation tab;
 * onBackPressed undoes this. The Ares event listener closes the landing once a purchase result
 * arrives.
 */
package com.selvolor.sleeptic.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.FragmentOthersBinding
import com.selvolor.sleeptic.helper.AnimationHelper
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.InterstitialAdFactory
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.view.activity.MainActivity
import com.selvolor.sleeptic.view.activity.UserProfileActivity
import com.selvolor.sleeptic.viewmodel.OthersViewModel
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.helper.mobileCountryCode
import com.teldetro.ares.landing.LANDINGSTATUS
import com.teldetro.ares.landing.LandingResult
import com.teldetro.ares.landing.LandingType
import com.teldetro.debug.DebugActivity
import com.teldetro.desk360.helper.Desk360Constants
import java.util.Locale

class OthersFragment : BaseFragment() {
    /**
     * Set in onAttach by casting the context, so attaching to any host other than MainActivity
     * throws ClassCastException.
     */
    private lateinit var activity: MainActivity
    /**
     * Kept across view destruction so a later onCreateView returns the same inflated views instead
     * of inflating again.
     */
    private var binding: FragmentOthersBinding? = null
    private var viewModel: OthersViewModel? = null
    private var detailFragmentStatus = false
    /**
     * Becomes true only when onCreateView finds an existing binding, meaning the view is being
     * recreated.
     */
    private var isFragmentCreated = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as MainActivity
    }

    /**
     * Reacts only to AresModelWrapper events named after LandingResult; a BOUGHT status closes the
     * landing, and every other status is ignored.
     */
    override fun listener(event: Any) {
        super.listener(event)
        if (event is AresModelWrapper) {
            if (event.name == LandingResult::class.java.simpleName) {
                when ((event.model as LandingResult).status) {
                    LANDINGSTATUS.BOUGHT -> {
                        aresLanding.closeLanding()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflation, view model lookup and click wiring happen only once; the listeners stay
        // attached to the retained views, so they are not set again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_others, container, false)
            // Scoped to the activity, so the view model outlives this fragment's view and is
            // shared with anything else using MainActivity as owner.
            viewModel = ViewModelProvider(activity).get(
                OthersViewModel::class.java
            )
            setBaseViewModel(viewModel!!)
            binding!!.othersViewModel = viewModel
            setListeners()
        } else isFragmentCreated = true
        if (viewModel != null) {
            // Observed with viewLifecycleOwner, so the observer is dropped when the view is
            // destroyed and registered again on the next creation; the emitted string is ignored.
            if (viewModel!!.changePremiumState != null) viewModel!!.changePremiumState!!.observe(
                viewLifecycleOwner,
                Observer<String?> { s -> premiumState() })
        }
        if (binding != null && binding!!.appVersionName != null) binding!!.appVersionName!!.text =
            "v 1.10.3 build 171"
        // Applies the cached state right away, so the containers are correct even when
        // changePremiumState is null and no observer was added.
        premiumState()
        setBaseViewModel(viewModel!!)

        binding?.frameDebug?.setOnClickListener {
            val debugActivityBuilder =
                DebugActivity.DebugActivityBuilder("YOUR_DEBUG_APP_KEY")

            startActivity(debugActivityBuilder.build(requireActivity()))
        }


        return binding!!.root
    }

    /**
     * Reads cacheManager.isUserPremium and shows exactly one of the two containers.
     */
    private fun premiumState() {
        if (!cacheManager.isUserPremium) {
            binding!!.containerFree.visibility = View.VISIBLE
            binding!!.containerPremium.visibility = View.GONE
        } else {
            binding!!.containerFree.visibility = View.GONE
            binding!!.containerPremium.visibility = View.VISIBLE
        }
    }

    private fun setListeners() {
        binding!!.frameUserProfile.setOnClickListener(clickListener)
        binding!!.frameLanguage.setOnClickListener(clickListener)
        binding!!.frameContactUs.setOnClickListener(clickListener)
        binding!!.framePrivacySummary.setOnClickListener(clickListener)
        binding!!.frameTermsAndPrivacy.setOnClickListener(clickListener)
        binding!!.framereRateUs.setOnClickListener(clickListener)
        binding!!.layoutGoToPremiumSettings.setOnClickListener(clickListener)
    }

    /**
     * When the child back stack has entries, it pops the top one, removes the fragment in the
     * detail container and restores the tab after 100 ms. Otherwise it sends the whole task to the
     * background instead of finishing the activity.
     */
    fun onBackPressed() {
        if (activity != null) {
            if (childFragmentManager.backStackEntryCount > 0) {
                val fragment =
                    childFragmentManager.findFragmentById(binding!!.detailContainer.id) as BaseFragment
                // Popping synchronously ensures the commitNow removal below acts on the state
                // after the pop.
                childFragmentManager.popBackStackImmediate()
                childFragmentManager.beginTransaction().remove(fragment as Fragment)
                    .commitNow()
                Handler().postDelayed({ activity!!.showNavigationTab() }, 100)
            } else {
                activity!!.moveTaskToBack(true)
            }
        }
    }

    /**
     * The terms row passes true and the privacy-summary row passes false; PdfFragment reads both
     * values under the keys "link" and "isPrivacy".
     */
    private fun openPdfFragment(pdfLink: String?, isPrivacy: Boolean) {
        detailFragmentStatus = true
        val bundle = Bundle()
        bundle.putString("link", pdfLink)
        bundle.putBoolean("isPrivacy", isPrivacy)
        replaceFragment(PdfFragment::class.java, bundle)
    }

    private fun replaceFragment(fragmentClass: Class<*>, bundle: Bundle?) {
        // The ad check runs before the network check, so a non-premium user with showAdAlarm set
        // may get the ad call even when the offline toast follows.
        if (!cacheManager.isUserPremium) {
            if (Utils.showAdAlarm) {
                InterstitialAdFactory.getInstance()?.showAd()
            }
        }
        if (Utils.isNetworkAvailable) {
            detailFragmentStatus = true
            try {
                // newInstance needs a public no-argument constructor; reflection failures are only
                // printed, and the tab is still hidden 50 ms later.
                val f = fragmentClass.newInstance() as BaseFragment
                f.arguments = bundle
                initFragment(f)
            } catch (e: java.lang.InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            Handler().postDelayed({ activity!!.hideNavigationTab() }, 50)
        } else {
            // Uses the localized message when it is non-empty and falls back to the English text
            // otherwise.
            Toast.makeText(
                context,
                if (Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION").length != 0) Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION") else "Please check internet connection",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Replaces whatever is in the detail container and records the entry under the fragment's
     * class name; commit is asynchronous, unlike the removal in onBackPressed.
     */
    private fun initFragment(fragment: BaseFragment) {
        detailFragmentStatus = true
        childFragmentManager.beginTransaction()
            .replace(binding!!.detailContainer.id, fragment as Fragment)
            .addToBackStack(fragment.javaClass.name).commit()
    }

    /**
     * Dispatches by view id for the rows wired in setListeners; ids with no branch do nothing.
     */
    private val clickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.frameLanguage -> {
                replaceFragment(LanguageFragment::class.java, null)
            }
            R.id.frameUserProfile -> {
                // The profile screen requires a network connection. Its ad gate uses
                // showAdSettings rather than the showAdAlarm flag used in replaceFragment.
                if (!Utils.isNetworkAvailable) {
                    Toast.makeText(
                        context,
                        if (Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION").isEmpty()) "Please check internet connection" else Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION"),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                }
                if (!cacheManager.isUserPremium && Utils.showAdSettings) InterstitialAdFactory.getInstance()
                    ?.showAd()
                startActivity(Intent(context, UserProfileActivity::class.java))
            }

            R.id.framereRateUs -> {
                replaceFragment(RateBaseFragment::class.java, null)
            }
            R.id.frameTermsAndPrivacy -> {
                openPdfFragment(Utils.getStaticString("TERMS_OF_SERVICE_URL"), true)
            }
            R.id.framePrivacySummary -> {
                openPdfFragment(Utils.getStaticString("PRIVACY_POLICY_URL"), false)
            }
            R.id.frameContactUs -> {
                // Takes the stored language first and falls back to the device locale; a missing
                // notification token is passed as an empty string.
                val language = SelvoLor.instance.aresPreferences?.lastLanguage ?: Locale.getDefault().language

                val intent = Desk360Constants.initDesk360(
                    activity,
                    SelvoLor.instance.aresPreferences?.getString("notificationToken") ?: "",
                    "",
                    "1.10.3",
                    cacheManager.read("deviceUdID", ""),
                    "YOUR_DESK360_APP_KEY",
                    language,
                    null,
                    "production",
                    mobileCountryCode(activity)
                )
                // Together with SINGLE_TOP, this reuses an existing instance of the support screen
                // in the task and clears anything above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }

            R.id.layoutGoToPremiumSettings -> {
                // The completion lambda is empty; a purchase is handled through the LandingResult
                // event in listener.
                aresLanding.showLanding(
                    action = "Settings",
                    landingType = LandingType.SETTINGS,
                    activity = requireActivity() as AppCompatActivity,
                    requestCode = 1231
                ) {}
            }


        }
    }

    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
        // Without a listener no animation runs, and the caller is never notified.
        if (activity != null && listener != null) {
            AnimationHelper.instance.showExitAnim(activity, binding!!.root, listener)
        }
    }
}
