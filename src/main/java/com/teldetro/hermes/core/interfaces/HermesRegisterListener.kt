package com.teldetro.hermes.core.interfaces

/**
 * Told how a token registration with the hermes server ended (Hermes.sendToken).
 */
interface HermesRegisterListener {
    fun registerSuccess()
    fun registerFailure()
}
