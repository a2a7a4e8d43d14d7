package com.teldetro.desk360.modelv2

/**
 * One choice of a select field; the ticket types of the subject spinner are such options (id is
 * the type id sent with a new ticket, value the shown name).
 */
data class Desk360Options(
    val id: Int = 0,
    val value: String? = null
)
