/*
 * Immutable set of feature flags and a log tag, built through the nested Builder. Each Builder
 * setter stores a value and returns the same Builder, so calls chain. build copies the current
 * values into a new AresConfig through the private constructor, so the Builder is the only way to
 * create one. Flags default to false and logTag to null unless set. A Builder can be reused, and
 * each build takes a snapshot of its values at that moment.
 */
package com.selvolor.sleeptic.helper

class AresConfig private constructor(builder: Builder) {
    val isEnableCrashlytics: Boolean
    val isEnableAdmob: Boolean
    val isEnableFirebase: Boolean
    val isEnableFacebook: Boolean
    val isInApp: Boolean
    val logTag: String?

    init {
        isEnableCrashlytics = builder.enableCrashlytics
        isEnableAdmob = builder.enableAdmob
        isEnableFirebase = builder.enableFirebase
        isEnableFacebook = builder.enableFacebook
        isInApp = builder.inApp
        logTag = builder.logTag
    }

    class Builder {
        /**
         * These internal fields are readable by AresConfig's init. logTag and inApp are public, so
         * they can also be assigned directly.
         */
        internal var enableCrashlytics = false
        internal var enableAdmob = false
        internal var enableFirebase = false
        internal var enableFacebook = false
        var logTag: String? = null
        var inApp = false

        fun enableCrashlytics(value: Boolean): Builder {
            enableCrashlytics = value
            return this
        }

        fun enableAdmob(value: Boolean): Builder {
            enableAdmob = value
            return this
        }

        fun enableFirebase(value: Boolean): Builder {
            enableFirebase = value
            return this
        }

        fun enableFacebook(value: Boolean): Builder {
            enableFacebook = value
            return this
        }

        fun enableInApp(value: Boolean): Builder {
            // Writes the inApp field, which AresConfig exposes as isInApp.
            inApp = value
            return this
        }

        fun logTag(value: String): Builder {
            logTag = value
            return this
        }

        fun build(): AresConfig {
            return AresConfig(this)
        }
    }
}
