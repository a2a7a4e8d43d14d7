package com.teldetro.desk360.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.teldetro.desk360.databinding.FragmentPastTicketListBinding

/**
 * The past tab of the ticket list: the tickets that are over (closed or expired), from the list
 * screen's TicketListViewModel. A tap opens the ticket.
 */
class PastTicketListFragment : Fragment() {

    private lateinit var binding: FragmentPastTicketListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPastTicketListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTickets(binding.pastTicketList, binding.pastEmptyText, past = true)
    }
}
