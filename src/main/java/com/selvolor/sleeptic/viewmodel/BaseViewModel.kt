/*
 * Base for view models that reload their content after a language switch. getStaticKeys listens on
 * AresBus for AresModelWrapper events, asks networkFactory for the new language's keys, and calls
 * the subclass's onLanguageChanged when a STATIC_KEYS_CALLBACK event arrives. Only one such
 * subscription is held at a time, and onCleared disposes it. An empty code skips the request and
 * calls onLanguageChanged at once.
 */
package com.selvolor.sleeptic.viewmodel

import androidx.lifecycle.ViewModel

import com.selvolor.sleeptic.view.activity.MainActivity
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.aresbus.AresBus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class BaseViewModel : ViewModel(), KoinComponent {

    val cacheManager: CacheManager by inject()
    val networkFactory: NetworkFactory by inject()

    private var staticKeysSubscription: Disposable? = null

    fun getStaticKeys(code: String) {
        if (code == "") {
            onLanguageChanged()
            return
        }


        val observable: Observable<AresModelWrapper> =
            AresBus.publisher.ofType(AresModelWrapper::class.java)
        // Dispose the earlier listener so repeated calls do not stack handlers, each of which
        // would run onLanguageChanged again.
        staticKeysSubscription?.dispose()
        staticKeysSubscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribe { response: AresModelWrapper ->
            // the new language's keys have arrived
            if (response.name == "STATIC_KEYS_CALLBACK") {
                onLanguageChanged()
            }
            // Loading is hidden for every AresModelWrapper event, not only the static-keys one.
            EventBus.getDefault().post(MainActivity.HIDE_LOADING)
        }


        // The listener is subscribed before this request is issued.
        networkFactory.getNewLanguage(code)
    }

    protected abstract fun onLanguageChanged()

    override fun onCleared() {
        staticKeysSubscription?.dispose()
        staticKeysSubscription = null
        super.onCleared()
    }

}
