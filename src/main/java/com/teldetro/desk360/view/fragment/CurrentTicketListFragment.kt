package com.teldetro.desk360.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.teldetro.desk360.databinding.FragmentCurrentTicketListBinding

/**
 * The current tab of the ticket list: the tickets that are still running (open, read, unread), from the list
 * screen's TicketListViewModel. A tap opens the ticket.
 */
class CurrentTicketListFragment : Fragment() {

    private lateinit var binding: FragmentCurrentTicketListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCurrentTicketListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTickets(binding.currentTicketList, binding.currentEmptyText, past = false)
    }
}
