package com.teldetro.ares.data.model

/**
 * A named model published on AresBus: listeners pick events by name ("InitResponse",
 * "STATIC_KEYS_CALLBACK", "LandingResult", ...) and cast model to what that name carries.
 */
class AresModelWrapper(val name: String, val model: Any) {
    override fun toString() = "AresModelWrapper($name, $model)"
}
