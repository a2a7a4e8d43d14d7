package com.teldetro.desk360.model

/**
 * Answer to POST api/v1/tickets/{id}/messages: the stored message.
 */
data class Desk360MessageResponse(
    val meta: Desk360Meta? = null,
    val data: Desk360Message? = null
)

/**
 * One message of a ticket. is_answer is true for support's replies (shown as incoming), false for
 * what the user wrote.
 */
data class Desk360Message(
    val id: Int = 0,
    val message: String? = null,
    val is_answer: Boolean = false,
    val created: String? = null
)
