/*
 * Mutable holder for a name, email and message, all nullable.
 */
package com.selvolor.sleeptic.model

data class RequestForm(
    var name: String? = null,
    var email: String? = null,
    var message: String? = null
)
