package com.teldetro.desk360.model

/**
 * Answer to the device register: the access token the ticket calls send as "Bearer <token>".
 */
data class Desk360RegisterResponse(
    val meta: Desk360Meta? = null,
    val data: Desk360RegisterData? = null
)

data class Desk360RegisterData(
    val access_token: String? = null,
    val expired_at: String? = null
)
