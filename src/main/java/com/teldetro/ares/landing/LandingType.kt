package com.teldetro.ares.landing

/**
 * Where a landing is asked for: at startup, from the settings, from any other screen, or only to
 * show the subscription packages (which opens no landing screen).
 */
enum class LandingType {
    STARTUP,
    SETTINGS,
    OTHER,
    SUBSCRIPTION_PACKAGES
}
