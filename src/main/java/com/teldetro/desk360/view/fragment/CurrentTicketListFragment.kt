package com.teldetro.desk360.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldetro.desk360.databinding.FragmentCurrentTicketListBinding
import com.teldetro.desk360.view.adapter.Desk360TicketListAdapter
import com.teldetro.desk360.viewmodel.TicketListViewModel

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
        val adapter = Desk360TicketListAdapter { ticket ->
            findNavController().navigate(
                Desk360TicketListFragmentDirections.actionGlobalTicketDetailFragment(ticketStatus = ticket.status ?: "", ticketId = ticket.id)
            )
        }
        binding.currentTicketList.layoutManager = LinearLayoutManager(requireContext())
        binding.currentTicketList.adapter = adapter
        ViewModelProvider(requireParentFragment()).get(TicketListViewModel::class.java).tickets
            .observe(viewLifecycleOwner, Observer { tickets ->
                val shown = tickets.filter { !it.isPast }
                adapter.setTickets(shown)
                binding.currentEmptyText.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
            })
    }
}
