/*
 * Declares the single device-registration endpoint, whose Desk360Register body Retrofit serializes
 * with whichever converter its instance is built with.
 */
package com.teldetro.desk360.connection

import com.teldetro.desk360.model.Desk360Register
import com.teldetro.desk360.model.Desk360RegisterResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface SslService {

    @POST("api/v1/devices/register")
    fun register(
        @Body register: Desk360Register
    ): Call<Desk360RegisterResponse>
}
