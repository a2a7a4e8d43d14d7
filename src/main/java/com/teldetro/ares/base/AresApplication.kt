package com.teldetro.ares.base

import android.app.Application
import com.facebook.stetho.Stetho
import com.teldetro.ares.helper.AresInitResponse
import com.teldetro.ares.helper.AresLocalization
import manager.attributionagent.AttributionAgent

/**
 * The SDK's base Application, typed by the app's models of the ares init response and of its
 * localization. It starts attribution (the deep link the app is opened with) and, when aresLogs is
 * on, Stetho, whose interceptor NetworkFactory then adds to its client.
 */
abstract class AresApplication<I : AresInitResponse, L : AresLocalization> : Application() {

    /** Whether the SDK's network traffic is shown in Stetho; off unless the app turns it on. */
    open fun aresLogs(): Boolean = false

    override fun onCreate() {
        super.onCreate()
        AttributionAgent.start(this)
        if (aresLogs()) {
            Stetho.initializeWithDefaults(this)
        }
    }
}
