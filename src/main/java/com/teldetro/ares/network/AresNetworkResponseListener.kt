package com.teldetro.ares.network

import okhttp3.Response

/**
 * The outcome of one NetworkFactory call: OnSuccess with the response (200 or 204; the listener
 * owns its body), OnFail with the server's refusal, OnNetworkError when the server was not reached.
 * Every outcome is optional to handle.
 */
interface AresNetworkResponseListener {
    fun OnSuccess(response: Response) {}

    fun OnFail(aresApiCallException: AresApiCallException) {}

    fun OnNetworkError() {}
}
