package com.teldetro.desk360.model

/**
 * Answer to GET api/v1/tickets/{id}: the ticket with all its messages, oldest first.
 */
data class Desk360TickeMessage(
    val meta: Desk360Meta? = null,
    val data: Desk360TicketDetail? = null
)

data class Desk360TicketDetail(
    val id: Int = 0,
    val type_id: Int = 0,
    val type_title: String? = null,
    val status: String? = null,
    val message: String? = null,
    val created: String? = null,
    val messages: List<Desk360Message>? = null
) {
    val isPast: Boolean
        get() = status.equals("expired", true) || status.equals("closed", true)
}
