/*
 * Reloads a fragment's static text keys whenever the app language changes. Two sources feed it:
 * the app-wide liveEvent and RxBus maps that carry "LANGUAGE_CODE". Both hand the code to the view
 * model's getStaticKeys. Events that arrive before a subclass calls setBaseViewModel are dropped
 * by the null-safe call. Subscriptions are paired with the lifecycle: attach starts
 * disposableListener and detach disposes it, while destroy removes the LiveData owner and the
 * RxBus subscription.
 */
package com.selvolor.sleeptic.view.fragment

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.MyObserverWrapper
import com.selvolor.sleeptic.helper.RxBus
import com.selvolor.sleeptic.viewmodel.BaseViewModel
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.landing.AresLanding
import com.teldetro.aresbus.BaseAresListener

import io.reactivex.disposables.Disposable

import org.koin.core.KoinComponent

abstract class BaseFragment : Fragment(), KoinComponent, BaseAresListener {
    /**
     * Captured at construction, so the lazy properties below resolve from it on first access.
     */
    private val rootScope = getKoin().rootScope
    val cacheManager: CacheManager by lazy { rootScope.get<CacheManager>() }
    private var baseViewModel: BaseViewModel? = null
    private var disposable: Disposable? = null
    private var listenLanguage: Disposable? = null
    open val aresLanding: AresLanding by lazy { rootScope.get<AresLanding>() }

    fun setBaseViewModel(baseViewModel: BaseViewModel) {
        this.baseViewModel = baseViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is wrapped together with liveEvent's version as it stands at registration.
        SelvoLor.instance.liveEvent!!.observe(
            this,
            MyObserverWrapper(
                Observer {
                    baseViewModel?.getStaticKeys(it)
                },
                SelvoLor.instance.liveEvent!!.version
            )
        )
        // distinctUntilChanged drops a map equal to the previous one, so posting the same language
        // twice in a row reloads keys only once.
        listenLanguage = RxBus.listen(HashMap<String, String>()::class.java)
            .distinctUntilChanged()
            .subscribe {
                if (it.keys.contains("LANGUAGE_CODE")) {
                    it["LANGUAGE_CODE"]?.let { languageCode -> baseViewModel?.getStaticKeys(languageCode) }
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keyed by the concrete subclass's simple name, and released in onDetach.
        disposable = disposableListener(javaClass.simpleName)
    }

    abstract fun exitAnim(listener: AresGenericInterface<Boolean>? = null)

    override fun onDetach() {
        disposable?.dispose()
        super.onDetach()
    }

    override fun onDestroy() {
        // Undoes both registrations from onCreate so the fragment no longer receives language
        // events.
        SelvoLor.instance.liveEvent!!.removeOwner(this)
        listenLanguage?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }
}
