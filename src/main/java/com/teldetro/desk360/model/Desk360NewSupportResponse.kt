package com.teldetro.desk360.model

/**
 * Answer to POST api/v1/tickets: the stored ticket.
 */
data class Desk360NewSupportResponse(
    val meta: Desk360Meta? = null,
    val data: Desk360TicketResponse? = null
)
