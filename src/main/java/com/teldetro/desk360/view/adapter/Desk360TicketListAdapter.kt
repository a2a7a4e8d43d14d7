/*
 * Shows the rows of one ticket tab from a private copy of the list. setTickets replaces the whole
 * copy and redraws every row. Each row binds the message, a line of type and date, and an open or
 * closed label, and a tap hands that row's ticket to onTicketClick.
 */
package com.teldetro.desk360.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldetro.desk360.R
import com.teldetro.desk360.databinding.Desk360TicketListItemBinding
import com.teldetro.desk360.model.Desk360TicketResponse

/**
 * Rows of the current / past ticket tabs; a tap opens the ticket.
 */
class Desk360TicketListAdapter(
    private val onTicketClick: (Desk360TicketResponse) -> Unit
) : RecyclerView.Adapter<Desk360TicketListAdapter.TicketHolder>() {

    private val tickets = ArrayList<Desk360TicketResponse>()

    /**
     * The tickets are copied into the adapter's own list, so later changes to the caller's list
     * show only after another setTickets call.
     */
    fun setTickets(list: List<Desk360TicketResponse>) {
        tickets.clear()
        tickets.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketHolder =
        TicketHolder(Desk360TicketListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = tickets.size

    override fun onBindViewHolder(holder: TicketHolder, position: Int) {
        val ticket = tickets[position]
        val context = holder.binding.root.context
        holder.binding.ticketItemMessage.text = ticket.message
        // Null parts are dropped before joining: a type "Billing" with no date shows just
        // "Billing", and a row with both null shows an empty line.
        holder.binding.ticketItemDate.text = listOfNotNull(ticket.type_title, ticket.created).joinToString("  ·  ")
        // Only two labels exist: "read" and "unread" tickets show as open, like "open" ones.
        holder.binding.ticketItemStatus.text =
            context.getString(if (ticket.isPast) R.string.desk360_status_closed else R.string.desk360_status_open)
        // The listener is set again on every bind, so a recycled row opens the ticket it shows now
        // and not the one it showed before.
        holder.binding.root.setOnClickListener { onTicketClick(ticket) }
    }

    class TicketHolder(val binding: Desk360TicketListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
