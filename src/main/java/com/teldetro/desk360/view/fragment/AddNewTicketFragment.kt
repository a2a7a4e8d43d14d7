/*
 * Holds the new ticket form. Its text fields are bound to AddNewTicketViewModel, whose observable
 * holds the form state and the validity flags. The fragment builds the subject options with a
 * prompt row first, fills in the known name and e-mail, and on send marks every wrong field before
 * calling addSupportTicket with the chosen type id. It then follows the view model's loading,
 * createdTicket and error to show progress, move to the success screen or show a toast.
 */
package com.teldetro.desk360.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.teldetro.desk360.R
import com.teldetro.desk360.databinding.Desk360AddNewTicketLayoutBinding
import com.teldetro.desk360.helper.Desk360Constants
import com.teldetro.desk360.modelv2.Desk360Options
import com.teldetro.desk360.view.adapter.Desk360CustomSupportTypeAdapter
import com.teldetro.desk360.viewmodel.AddNewTicketViewModel

/**
 * The new ticket form: name, e-mail, subject (ticket type) and message. Each field is checked
 * before the ticket is sent; once stored, the success screen replaces the form.
 */
class AddNewTicketFragment : Fragment() {

    private lateinit var binding: Desk360AddNewTicketLayoutBinding
    private lateinit var viewModel: AddNewTicketViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Desk360AddNewTicketLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its form state survive a configuration
        // change.
        viewModel = ViewModelProvider(this).get(AddNewTicketViewModel::class.java)
        // Without a lifecycle owner, the binding would not follow the view model's LiveData.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Attaches the text watchers now, so the texts set below reach the view model.
        binding.executePendingBindings()

        val settings = Desk360Constants.currentType?.data
        // Row 0 is the "choose a subject" prompt; the ticket types follow.
        val options = listOf(Desk360Options(0, settings?.general_settings?.subject_field_text ?: "")) +
            (settings?.types ?: emptyList())
        binding.subjectType.adapter = Desk360CustomSupportTypeAdapter(requireContext(), R.layout.desk360_type_dropdown, options)
        binding.footerArea.text = settings?.create_screen?.bottom_note_text
        // The fields are filled only on first creation; after a recreation, the text the user
        // typed is kept.
        if (savedInstanceState == null) {
            if (Desk360Constants.userName.isNotBlank()) binding.nameEditText.setText(Desk360Constants.userName)
            Desk360Constants.userEmail?.takeIf { it.isNotBlank() }?.let { binding.emailEditText.setText(it) }
        }

        // The same options list feeds both the spinner and the id lookup in send, so the spinner
        // positions match the list indexes.
        binding.sendButton.setOnClickListener { send(options) }
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            binding.loadingProgress.visibility = if (loading == true) View.VISIBLE else View.GONE
            // The button stays disabled while a request runs, so one tap cannot send two tickets.
            binding.sendButton.isEnabled = loading != true
        })
        viewModel.createdTicket.observe(viewLifecycleOwner, Observer {
            findNavController().navigate(R.id.action_addNewTicketFragment_to_successScreenFragment)
        })
        // A null or blank error falls back to the generic connection message.
        viewModel.error.observe(viewLifecycleOwner, Observer { message ->
            Toast.makeText(
                requireContext(),
                if (message.isNullOrBlank()) getString(R.string.desk360_error_connection) else message,
                Toast.LENGTH_LONG
            ).show()
        })
    }

    /** Marks each wrong field; sends only when all are right. */
    private fun send(options: List<Desk360Options>) {
        val form = viewModel.observable
        // Each error is set on every tap, so a field that has been corrected loses its mark.
        binding.textInputLayout.error = if (form.nameValid) null else getString(R.string.desk360_error_name)
        binding.textInputLayout2.error = if (form.emailValid) null else getString(R.string.desk360_error_email)
        binding.textInputLayout4.error = if (form.messageValid) null else getString(R.string.desk360_error_message)
        val position = binding.subjectType.selectedItemPosition
        // Position 0 (the prompt) and -1 (no selection) both fail; with 3 options, only 1 and 2
        // pass.
        val typeChosen = position in 1 until options.size
        if (!typeChosen) {
            Toast.makeText(requireContext(), R.string.desk360_error_subject, Toast.LENGTH_SHORT).show()
        }
        // All four checks run before this, so one tap marks every wrong field instead of stopping
        // at the first.
        if (form.nameValid && form.emailValid && form.messageValid && typeChosen) {
            viewModel.addSupportTicket(options[position].id)
        }
    }
}
