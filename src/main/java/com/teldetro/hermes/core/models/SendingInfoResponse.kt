package com.teldetro.hermes.core.models

/**
 * The hermes server's answer to a task report (HermesRepository.sendTasks), shaped like
 * RegisterResponse without data. Hermes does not read it.
 */
data class SendingInfoResponse(
    var success: Boolean,
    var errorCode: String?,
    var errorMessage: String?
)
