package com.teldetro.desk360.connection

import com.teldetro.desk360.model.Desk360MessageResponse
import com.teldetro.desk360.model.Desk360NewSupportResponse
import com.teldetro.desk360.model.Desk360Register
import com.teldetro.desk360.model.Desk360RegisterResponse
import com.teldetro.desk360.model.Desk360TickeMessage
import com.teldetro.desk360.model.Desk360TicketListResponse
import com.teldetro.desk360.model.Desk360TicketReq
import com.teldetro.desk360.model.Desk360TypeResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The desk360 calls (those of HttpService and SslService) in one interface, as
 * Desk360RetrofitFactory builds it. Every call after the register sends the access token the
 * register returned, as "Bearer <token>" (Desk360Constants.authorization()).
 */
internal interface Desk360Service {

    @POST("api/v1/devices/register")
    fun register(@Body register: Desk360Register): Call<Desk360RegisterResponse>

    @GET("api/v1/tickets/types/list")
    fun getTypeList(@Header("Authorization") token: String): Call<Desk360TypeResponse>

    @GET("api/v1/tickets")
    fun getTicket(@Header("Authorization") token: String): Call<Desk360TicketListResponse>

    @GET("api/v1/tickets/{ticket_id}")
    fun getMessages(
        @Header("Authorization") token: String,
        @Path("ticket_id") ticket_id: Int
    ): Call<Desk360TickeMessage>

    /** The message text goes in the query, as HttpService sends it. */
    @POST("api/v1/tickets/{ticket_id}/messages")
    fun addMessage(
        @Header("Authorization") token: String,
        @Path("ticket_id") ticket_id: Int,
        @Query("message") message: String
    ): Call<Desk360MessageResponse>

    @POST("api/v1/tickets")
    fun addTicket(
        @Header("Authorization") token: String,
        @Body ticketItem: Desk360TicketReq
    ): Call<Desk360NewSupportResponse>
}
