/*
 * Shows one ticket, whose id comes from the navigation arguments. loadMessages fetches the ticket,
 * fills the adapter and shows either the reply bar or the new-ticket offer by isPast. sendMessage
 * posts the trimmed text and appends the message the server returns. Every callback touches the
 * views only through onUi, which skips the work once the view is gone, and every failure shows the
 * same connection toast.
 */
package com.teldetro.desk360.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldetro.desk360.R
import com.teldetro.desk360.connection.Desk360RetrofitFactory
import com.teldetro.desk360.databinding.Desk360FragmentTicketDetailBinding
import com.teldetro.desk360.helper.Desk360Constants
import com.teldetro.desk360.model.Desk360MessageResponse
import com.teldetro.desk360.model.Desk360TickeMessage
import com.teldetro.desk360.view.adapter.Desk360TicketMessageAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One ticket with its messages. A running ticket can be answered from the reply bar; a closed or
 * expired one offers a new ticket instead.
 */
class Desk360TicketDetailFragment : Fragment() {

    private lateinit var binding: Desk360FragmentTicketDetailBinding
    /**
     * The adapter lives as long as the fragment, not its view; each new view reloads and replaces
     * its messages.
     */
    private val adapter = Desk360TicketMessageAdapter()
    /**
     * Lazy, so the arguments are read only when first used, after the fragment has them.
     */
    private val args by lazy { Desk360TicketDetailFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Desk360FragmentTicketDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // stackFromEnd keeps a short conversation at the bottom, next to the reply bar.
        binding.messageList.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.messageList.adapter = adapter
        // Neither the reply bar nor the new-ticket offer until the server says what the ticket is.
        binding.sendMessageLayout.visibility = View.GONE
        binding.closedTicketLayout.visibility = View.GONE
        binding.sendMessageButton.setOnClickListener { sendMessage() }
        binding.createNewTicketButton.setOnClickListener {
            findNavController().navigate(Desk360TicketDetailFragmentDirections.actionTicketDetailFragmentToAddNewTicketFragment())
        }
        // Runs on every view creation, so coming back to this screen fetches the messages again.
        loadMessages()
    }

    private fun loadMessages() {
        binding.detailLoading.visibility = View.VISIBLE
        Desk360RetrofitFactory.getInstance().desk360Service
            .getMessages(Desk360Constants.authorization(), args.ticketId)
            .enqueue(object : Callback<Desk360TickeMessage> {
                override fun onResponse(call: Call<Desk360TickeMessage>, response: Response<Desk360TickeMessage>) {
                    // The body is read here, before the switch to the main thread.
                    val ticket = response.body()?.data
                    onUi {
                        binding.detailLoading.visibility = View.GONE
                        if (response.isSuccessful && ticket != null) {
                            // A ticket whose messages are null shows an empty list.
                            adapter.setMessages(ticket.messages ?: emptyList())
                            scrollToLast()
                            // Exactly one of the two bars becomes visible: a "closed" or "expired"
                            // ticket shows the offer, any other status shows the reply bar.
                            binding.sendMessageLayout.visibility = if (ticket.isPast) View.GONE else View.VISIBLE
                            binding.closedTicketLayout.visibility = if (ticket.isPast) View.VISIBLE else View.GONE
                        } else {
                            // On failure both bars stay hidden, so nothing can be sent for a
                            // ticket whose state is unknown.
                            showError()
                        }
                    }
                }

                override fun onFailure(call: Call<Desk360TickeMessage>, t: Throwable) {
                    onUi {
                        binding.detailLoading.visibility = View.GONE
                        showError()
                    }
                }
            })
    }

    /** Sends the reply bar's text; an empty text is refused here. */
    private fun sendMessage() {
        // Trimmed first, so "   " counts as empty and gets the error.
        val text = binding.messageEditText.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) {
            binding.messageEditText.error = getString(R.string.desk360_error_message)
            return
        }
        // The button stays disabled until the answer comes, so the same text cannot be posted
        // twice.
        binding.sendMessageButton.isEnabled = false
        Desk360RetrofitFactory.getInstance().desk360Service
            .addMessage(Desk360Constants.authorization(), args.ticketId, text)
            .enqueue(object : Callback<Desk360MessageResponse> {
                override fun onResponse(call: Call<Desk360MessageResponse>, response: Response<Desk360MessageResponse>) {
                    val message = response.body()?.data
                    onUi {
                        binding.sendMessageButton.isEnabled = true
                        if (response.isSuccessful && message != null) {
                            // The server's message is appended, with its own date; the field is
                            // cleared only on success, so a failed text stays there for another
                            // try.
                            adapter.addMessage(message)
                            scrollToLast()
                            binding.messageEditText.setText("")
                        } else {
                            showError()
                        }
                    }
                }

                override fun onFailure(call: Call<Desk360MessageResponse>, t: Throwable) {
                    onUi {
                        binding.sendMessageButton.isEnabled = true
                        showError()
                    }
                }
            })
    }

    private fun scrollToLast() {
        // An empty list would scroll to -1, so it is skipped.
        if (adapter.itemCount > 0) binding.messageList.scrollToPosition(adapter.itemCount - 1)
    }

    private fun showError() {
        Toast.makeText(requireContext(), R.string.desk360_error_connection, Toast.LENGTH_LONG).show()
    }

    /** Runs [block] on the main thread while this screen still has its view. */
    private fun onUi(block: () -> Unit) {
        // activity is null once the fragment is detached, and view is null after onDestroyView; in
        // either case the block is dropped instead of touching stale views.
        activity?.runOnUiThread { if (view != null) block() }
    }
}
