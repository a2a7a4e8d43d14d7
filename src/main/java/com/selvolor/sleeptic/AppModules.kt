package com.selvolor.sleeptic

import com.google.firebase.iid.PlayServicesTokenStandIn
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.network.NetworkFactory
import com.teldetro.hermes.core.Hermes
import com.teldetro.hermes.core.HermesPlatform
import manager.attributionagent.AttributionAgent
import org.koin.core.context.GlobalContext.get as koin
import com.teldetro.ares.landing.AresLanding
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import com.selvolor.sleeptic.viewmodel.statisticsModule

/**
 * The SDK parts the app injects. NetworkFactory registers CacheManager, LoggerAres and Utils itself
 * when it is built, so it is built at start.
 */
val appModule = module {
    single(createdAtStart = true) { NetworkFactory(SelvoLor.serverUrl() + "/ares", androidContext(), false, null) }
    single {
        AresLanding(androidApplication(), get(), androidContext().getString(R.string.kairos_api_key), false,
            androidContext().getString(R.string.adjust_payment_init)).apply { init(kairosEnabled = false, ploutosEnable = false) }
    }
}

fun startAppKoin(app: SelvoLor) {
    startKoin {
        androidContext(app)
        modules(listOf(appModule, statisticsModule))
    }
}

fun startAppModules(app: SelvoLor) {
    koin().koin.get<NetworkFactory>().init()
    // Push: the token comes from the stand-in of Firebase's token fetch (README, "Stand-ins").
    val cacheManager = koin().koin.get<CacheManager>()
    Hermes.tokenSource = PlayServicesTokenStandIn(app)
    Hermes.initialize(
        app,
        HermesPlatform.ANDROID,
        cacheManager.getLanguage(),
        attributionArray = AttributionAgent.getAllTrackingAttributions().values.toTypedArray(),
        deviceUdid = cacheManager.read("deviceUdID", null),
    )
}
