package com.lannevex.pulpo.repository

import com.lannevex.pulpo.models.PulpoConfigRequest
import com.lannevex.pulpo.models.PulpoConfigResponse
import com.lannevex.pulpo.models.PulpoUserProperties
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * Fetches the mediation configuration from the pulpo server (created by di.RepositoryModule).
 */
class PulpoRepository(private val service: PulpoService) {

    /**
     * The server's answer. A failed connection comes back as an unsuccessful response (503), so
     * Pulpo.handleResponse logs it instead of the coroutine crashing.
     */
    suspend fun getMediationInfo(pulpoUserProperties: PulpoUserProperties): Response<PulpoConfigResponse> {
        return try {
            service.getMediationInfo(PulpoConfigRequest(pulpoUserProperties))
        } catch (e: IOException) {
            Response.error(
                503,
                "{\"message\":\"${e.message ?: e.javaClass.simpleName}\"}"
                    .toResponseBody("application/json".toMediaType())
            )
        }
    }
}
