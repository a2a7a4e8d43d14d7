/*
 * Builds a PulpoRepository around the network service, passing whether the environment is SANDBOX
 * as a flag.
 */
package com.lannevex.pulpo.di

import com.lannevex.pulpo.models.PulpoEnvironment
import com.lannevex.pulpo.repository.PulpoRepository

object RepositoryModule {
    fun providePulpoRepository(apiKey: String, environment: PulpoEnvironment): PulpoRepository {
        return PulpoRepository(NetworkModule.provideService(apiKey, environment == PulpoEnvironment.SANDBOX))
    }

}
