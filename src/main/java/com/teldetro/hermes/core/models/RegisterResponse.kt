/*
 * Server reply to registration; data is typed Any, so callers must cast it.
 */
package com.teldetro.hermes.core.models

data class RegisterResponse(
    var success: Boolean,
    var errorCode: String,
    var errorMessage: String,
    var data: Any
)
