/*
 * Keeps a ticket's messages in one list, filled whole by setMessages after a load and extended by
 * addMessage after a reply. getItemViewType picks the layout from is_answer. The holder keeps the
 * generic binding, and onBindViewHolder checks the binding's type to fill the matching views.
 */
package com.teldetro.desk360.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.teldetro.desk360.databinding.Desk360IncomingMessageItemLayoutBinding
import com.teldetro.desk360.databinding.Desk360SendMessageItemLayoutBinding
import com.teldetro.desk360.model.Desk360Message

/**
 * The messages of a ticket, oldest first: support's answers as incoming rows, the user's as sent
 * rows.
 */
class Desk360TicketMessageAdapter : RecyclerView.Adapter<Desk360TicketMessageAdapter.MessageHolder>() {

    private val messages = ArrayList<Desk360Message>()

    fun setMessages(list: List<Desk360Message>) {
        // A load replaces every message and redraws the whole list.
        messages.clear()
        messages.addAll(list)
        notifyDataSetChanged()
    }

    fun addMessage(message: Desk360Message) {
        messages.add(message)
        // Only the new last row is announced: with 5 messages, the added one lands at position 5.
        notifyItemInserted(messages.size - 1)
    }

    /**
     * RecyclerView only hands a holder to a position of the same view type, so the binding checked
     * in onBindViewHolder always matches that message's side.
     */
    override fun getItemViewType(position: Int): Int = if (messages[position].is_answer) INCOMING else SENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MessageHolder(
            if (viewType == INCOMING) Desk360IncomingMessageItemLayoutBinding.inflate(inflater, parent, false)
            else Desk360SendMessageItemLayoutBinding.inflate(inflater, parent, false)
        )
    }

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val message = messages[position]
        // Both branches fill the same two fields, the text and the date, just in different views.
        when (val binding = holder.binding) {
            is Desk360IncomingMessageItemLayoutBinding -> {
                binding.messageIncoming.text = message.message
                binding.dateIncoming.text = message.created
            }
            is Desk360SendMessageItemLayoutBinding -> {
                binding.messageSend.text = message.message
                binding.dateSend.text = message.created
            }
        }
    }

    class MessageHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * The two values only have to differ, since they are only compared with each other.
         */
        private const val INCOMING = 1
        private const val SENT = 2
    }
}
