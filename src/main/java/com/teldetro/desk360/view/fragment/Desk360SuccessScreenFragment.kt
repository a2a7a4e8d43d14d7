/*
 * Fills the title, description and button text from ticket_success_screen, and uses a string
 * resource when the button text is missing. The button pops back to the ticket list and keeps it,
 * or closes the host when the list is not on the back stack.
 */
package com.teldetro.desk360.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.teldetro.desk360.R
import com.teldetro.desk360.databinding.Desk360SuccessScreenLayoutBinding
import com.teldetro.desk360.helper.Desk360Constants

/**
 * Shown once a new ticket is stored; its button goes back to the ticket list, which reloads.
 */
class Desk360SuccessScreenFragment : Fragment() {

    private lateinit var binding: Desk360SuccessScreenLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Desk360SuccessScreenLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings = Desk360Constants.currentType?.data?.ticket_success_screen
        // A missing title or description leaves its view empty.
        binding.successTitle.text = settings?.title
        binding.successDescription.text = settings?.description
        binding.successButton.text = settings?.button_text ?: getString(R.string.desk360_title_tickets)
        binding.successButton.setOnClickListener {
            // With inclusive false, the list itself stays; popBackStack returns false when
            // ticketListFragment is not on the back stack, and the activity is finished instead.
            if (!findNavController().popBackStack(R.id.ticketListFragment, false)) activity?.finish()
        }
    }
}
