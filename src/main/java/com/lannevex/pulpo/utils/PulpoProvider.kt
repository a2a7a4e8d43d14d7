package com.lannevex.pulpo.utils

/**
 * The mediation providers a pulpo configuration can name; providerType is the configuration's
 * "provider" value in lower case (MediationManager.provideMediationManager).
 */
enum class PulpoProvider(val providerType: String) {
    ADMOST("admost"),
    MOPUB("mopub"),
    NONE("none")
}
