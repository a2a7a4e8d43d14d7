package com.teldetro.ares.landing

import kairos.core.helper.KairosProgressDialog
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

/** The loading dialog AresLanding shows while it asks the server for a landing; one at a time. */
internal var progressBar: KairosProgressDialog? = null

/** Set when the loading dialog is shown; reads true only while that dialog still exists. */
internal var isProgressShowing = false
    get() = field && progressBar != null

/** The landing's Koin definitions: the view model of the landing screen. */
fun Module.landingModule(aresLanding: AresLanding) {
    viewModel { LandingViewModel(aresLanding) }
}

/**
 * Background start of AresLanding: the video cache and the landing's Koin definitions (replacing
 * any the app declared for the same types).
 */
internal fun AresLanding.aresLanding() {
    videoCacheProvider = VideoCacheProvider(cacheManager.context)
    loadKoinModules(module(override = true) { landingModule(this@aresLanding) })
}

/** Fetches the images and the video of the current landing configuration into their caches. */
internal fun AresLanding.aresLandingStartCaching() {
    val landing = landingConfig.landing
    cacheImage(landing.background_url)
    cacheImage(landing.placeholder_url)
    cacheImage(landing.single_image_url)
    landing.features?.forEach { cacheImage(it.img_url) }
    landing.benefits?.forEach { cacheImage(it.icon_url) }
    cacheVideo(landing.video_url)
}

/**
 * The action the server chooses its landing by: the caller's action, prefixed with the kind of
 * landing unless it is a plain one (e.g. "SETTINGS_Settings", "Main").
 */
internal fun toActionKeys(action: String, landingType: LandingType): String =
    if (landingType == LandingType.OTHER) action else "${landingType.name}_$action"
