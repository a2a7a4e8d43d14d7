/*
 * Maps the provider name from the config response to one of the mediation objects and stores it in
 * the shared activeProvider.
 */
package com.lannevex.pulpo.manager

import com.lannevex.pulpo.utils.PulpoProvider
import java.util.Locale

class MediationManager {
    companion object {
        var activeProvider: MediationFactoryManager? = null
        fun provideMediationManager(providerType: String?) {
            val provider = providerType?.lowercase(Locale.getDefault())
            // The name is lowercased first. A value that matches none of the three types leaves
            // activeProvider unchanged, so any previous choice stays.
            when (provider) {
                PulpoProvider.ADMOST.providerType -> {
                    activeProvider = AdmostMediation
                }
                PulpoProvider.MOPUB.providerType -> {
                    activeProvider = MopubMediation
                }
                PulpoProvider.NONE.providerType -> {
                    activeProvider = DefaultMediation
                }
            }
        }
    }
}
