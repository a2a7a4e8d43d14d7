/*
 * Holds an init response with optional meta and data parts, extending AresInitResponse.
 */
package com.selvolor.sleeptic.model.aresModel

import com.teldetro.ares.helper.AresInitResponse

data class AppInitResponse(
    val meta: Meta? = null,
    val data: Data? = null
) : AresInitResponse()
