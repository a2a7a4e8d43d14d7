package com.teldetro.hermes.core

/**
 * Where Hermes asks for a push token when it has none stored (Hermes.initialize). The answer is
 * not returned: the source hands the token over when it has one, through the messaging service's
 * onNewToken -> HermesReceiver.onTokenReceived, or straight into ObservableToken.
 */
interface TokenSource {
    fun getToken()
}
