/*
 * Shows the screen that comes before the new ticket form, styled from the configuration in
 * Desk360Constants.currentType. onCreateView inflates the binding. onViewCreated then wires the
 * button, shows the host activity's bottom bar, and applies font weights, button style and icon
 * tint from the create_pre_screen and general_settings sections. The code casts the hosting
 * activity to Desk360BaseActivity, and that cast throws if the host is any other activity.
 */
package com.teldetro.desk360.view.fragment

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.teldetro.desk360.R
import com.teldetro.desk360.databinding.FragmentPreNewTicketBinding
import com.teldetro.desk360.helper.Desk360Constants
import com.teldetro.desk360.helper.Desk360CustomStyle
import com.teldetro.desk360.view.activity.Desk360BaseActivity

class PreNewTicketFragment : Fragment() {

    private lateinit var binding: FragmentPreNewTicketBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentPreNewTicketBinding.inflate(inflater, container, false)
        // Ties data-binding updates to the view lifecycle, so they stop when the view is destroyed
        // rather than when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens the new ticket form and removes this screen from the back stack
        binding.preScreenButton.setOnClickListener {
            // Because the pop goes up to and including this destination, pressing Back from the
            // form skips the pre-screen.
            findNavController().navigate(
                PreNewTicketFragmentDirections.actionPreNewTicketFragmentToAddNewTicketFragment(),
                NavOptions.Builder().setPopUpTo(R.id.preNewTicketFragment, true).build()
            )
        }

        // The bar is looked up in the activity's layout, not this fragment's. The safe call below
        // skips it when that layout has no such view.
        val composeLayout =
            (activity as Desk360BaseActivity).findViewById<ConstraintLayout>(R.id.contactUsMainBottomBar)
        composeLayout?.visibility = View.VISIBLE
        (activity as Desk360BaseActivity).changeMainUI()

        Desk360CustomStyle.setFontWeight(
            binding.preScreenButtonText,
            context,
            Desk360Constants.currentType?.data?.create_pre_screen?.button_text_font_weight
        )
        Desk360CustomStyle.setFontWeight(
            (binding.preScreenDesc) as TextView,
            context,
            Desk360Constants.currentType?.data?.create_pre_screen?.description_font_weight
        )
        Desk360CustomStyle.setFontWeight(
            (binding.subTitlePreScreen) as TextView,
            context,
            Desk360Constants.currentType?.data?.create_pre_screen?.sub_title_font_weight
        )
        Desk360CustomStyle.setStyle(
            Desk360Constants.currentType?.data?.create_pre_screen?.button_style_id,
            binding.preScreenButton,
            requireContext()
        )
        binding.preScreennButtonIcon.setImageResource(R.drawable.zarf)
        // The icon is tinted with the button text color so that it matches the label. SRC_ATOP
        // keeps the icon's shape and replaces its colors.
        binding.preScreennButtonIcon.setColorFilter(
            Color.parseColor(
                Desk360Constants.currentType?.data?.create_pre_screen?.button_text_color
            ), PorterDuff.Mode.SRC_ATOP
        )
        Desk360CustomStyle.setFontWeight(
            (binding.txtBottomFooterPreScreen) as TextView,
            context,
            Desk360Constants.currentType?.data?.general_settings?.bottom_note_font_weight
        )

        // Lets the footer note scroll within its own bounds when the text is longer than the view.
        binding.txtBottomFooterPreScreen.movementMethod = ScrollingMovementMethod()
    }

}
