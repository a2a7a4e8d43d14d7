/*
 * Declares the Retrofit endpoints for registering, sending a subscription receipt with an
 * Authorization header, and fetching the initial response; each call returns a Call that the
 * caller must execute or enqueue.
 */
package com.selvolor.sleeptic.connection

import com.selvolor.sleeptic.model.Init
import com.selvolor.sleeptic.model.InitResponse
import com.selvolor.sleeptic.model.Receipt
import com.selvolor.sleeptic.model.Register
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SslService {

    @POST("api/register")
    fun register(@Body register: Register): Call<Any>

    @POST("api/subscriptions")
    fun sendSubscriptionReceipt(@Body receipt: Receipt, @Header("Authorization") token: String): Call<Map<String, Any>>

    @POST("api/init")
    fun init(@Body init: Init): Call<InitResponse>

}
