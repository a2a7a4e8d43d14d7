package com.lannevex.pulpo.repository

import com.lannevex.pulpo.models.PulpoConfigRequest
import com.lannevex.pulpo.models.PulpoConfigResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The pulpo server's route, made by di.NetworkModule.
 */
interface PulpoService {
    /** The mediation configuration for these user properties: provider, timings, ad units. */
    @POST("config")
    suspend fun getMediationInfo(@Body request: PulpoConfigRequest): Response<PulpoConfigResponse>
}
