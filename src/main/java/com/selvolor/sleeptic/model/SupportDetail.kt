/*
 * One support conversation with its open, read and expiry state and its list of messages.
 */
package com.selvolor.sleeptic.model

data class SupportDetail(
    var id: Int? = null,
    var name: String? = null,
    var is_open: Int? = null,
    var is_read: Int = 0,
    var is_expired: Boolean = false,
    var created_at: String? = null,
    var messages: List<Message>? = null
)
