package com.teldetro.desk360.model

/**
 * Body of POST api/v1/tickets: a new ticket as the new ticket form fills it.
 */
data class Desk360TicketReq(
    val name: String = "",
    val email: String = "",
    val type_id: Int = 0,
    val message: String = "",
    val source: String = "App",
    val platform: String = "Android",
    val country_code: String = ""
)
