package com.teldetro.desk360.model

/**
 * Answer to GET api/v1/tickets: the device's tickets, newest first. The list screen splits them
 * into current and past by [Desk360TicketResponse.isPast].
 */
data class Desk360TicketListResponse(
    val meta: Desk360Meta? = null,
    val data: List<Desk360TicketResponse>? = null
)

/**
 * One ticket as the list and the create call return it. status is "open", "read", "unread" while
 * the ticket runs, "closed" or "expired" once it is over.
 */
data class Desk360TicketResponse(
    val id: Int = 0,
    val name: String? = null,
    val email: String? = null,
    val type_id: Int = 0,
    val type_title: String? = null,
    val status: String? = null,
    val message: String? = null,
    val created: String? = null,
    val updated: String? = null
) {
    val isPast: Boolean
        get() = status.equals("expired", true) || status.equals("closed", true)
}
