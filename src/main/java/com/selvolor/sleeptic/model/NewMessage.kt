/*
 * Pairs a support id, which defaults to 0, with optional message text.
 */
package com.selvolor.sleeptic.model

data class NewMessage(var support_id: Int = 0, var message: String? = null)
