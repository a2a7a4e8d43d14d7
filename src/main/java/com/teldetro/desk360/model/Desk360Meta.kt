package com.teldetro.desk360.model

/**
 * The "meta" block every desk360 answer carries: success, and on failure the error the server
 * names.
 */
data class Desk360Meta(
    val success: Boolean = false,
    val error: Desk360Error? = null
)

data class Desk360Error(
    val code: String? = null,
    val message: String? = null
)
