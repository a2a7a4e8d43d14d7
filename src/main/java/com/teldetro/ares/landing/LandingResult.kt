package com.teldetro.ares.landing

/** Published on AresBus as AresModelWrapper("LandingResult", LandingResult(status)). */
data class LandingResult(val status: LANDINGSTATUS)
