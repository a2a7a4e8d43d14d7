/*
 * Declares the ticket endpoints as a Retrofit interface. Each method only builds an unsent Call
 * for a path relative to the Retrofit base URL, and the caller must execute or enqueue that Call
 * to get the typed response.
 */
package com.teldetro.desk360.connection

import com.teldetro.desk360.model.Desk360MessageResponse
import com.teldetro.desk360.model.Desk360NewSupportResponse
import com.teldetro.desk360.model.Desk360TickeMessage
import com.teldetro.desk360.model.Desk360TicketListResponse
import com.teldetro.desk360.model.Desk360TicketReq
import com.teldetro.desk360.model.Desk360TypeResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface HttpService {

    @GET("api/v1/tickets/{ticket_id}")
    fun getMessages(
        @Path("ticket_id") ticket_id: Int
    ): Call<Desk360TickeMessage>

    @GET("api/v1/tickets/types/list")
    fun getTypeList(): Call<Desk360TypeResponse>

    @GET("api/v1/tickets")
    fun getTicket(): Call<Desk360TicketListResponse>

    /**
     * The message travels in the URL query string, not in a request body, and Retrofit URL-encodes
     * it there.
     */
    @POST("api/v1/tickets/{ticket_id}/messages")
    fun addMessage(
        @Path("ticket_id") ticket_id: Int,
        @Query("message") message: String
    ): Call<Desk360MessageResponse>

    @POST("api/v1/tickets")
    fun addTicket(@Body ticketItem: Desk360TicketReq): Call<Desk360NewSupportResponse>
}
