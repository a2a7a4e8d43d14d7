package com.teldetro.ares.network

/** A failed ares server call: the HTTP code (1 when the server asks for a new register) and message. */
class AresApiCallException(val code: Int, override val message: String) : Exception(message)
