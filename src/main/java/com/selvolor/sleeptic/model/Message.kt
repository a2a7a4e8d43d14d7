/*
 * Holds one message's id, text, Int-typed is_user_message value and created_at string, all
 * nullable.
 */
package com.selvolor.sleeptic.model

data class Message(
    val id: Int? = null,
    val message: String? = null,
    val is_user_message: Int? = null,
    val created_at: String? = null
)
