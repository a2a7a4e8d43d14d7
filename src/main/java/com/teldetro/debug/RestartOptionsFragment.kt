/*
 * Shows a bottom sheet of restart choices for the debug screen. Each option row reports one
 * DebugActivity.RestartType to the listener the host has set, then closes the sheet. Cancel closes
 * the sheet without a callback. The host should assign the listener before the sheet is shown,
 * because a tap with no listener only dismisses. newInstance returns the fragment with an empty
 * arguments Bundle.
 */
package com.teldetro.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_restart_options.view.*

/**
 * A simple [Fragment] subclass.
 * Use the [RestartOptionsFragment.newInstance] factory method to
 * create an instance of this fragment.

 */
class RestartOptionsFragment : BottomSheetDialogFragment() {
    // The host implements this callback to learn which restart type the user picked.
    interface RestartOptionsClickedListenet {
        fun onRestartOptionsClicked(type : DebugActivity.RestartType)
    }

    // This is a plain field, so it is null again after the system recreates the fragment. Taps
    // then only close the sheet.
    var onrestartOptionsClickedListenet : RestartOptionsClickedListenet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_restart_options, container, false)

        // Each option reports its type first and then dismisses, so the listener runs while the
        // sheet is still attached.
        view.adjustFBTV.setOnClickListener {
            onrestartOptionsClickedListenet?.onRestartOptionsClicked(DebugActivity.RestartType.ADJUST_FACEBOOK)
            dismiss()
        }
        view.adjustGoogleTV.setOnClickListener {
            onrestartOptionsClickedListenet?.onRestartOptionsClicked(DebugActivity.RestartType.ADJUST_GOOGLE)
            dismiss()
        }
        view.adjustTwitterTV.setOnClickListener {
            onrestartOptionsClickedListenet?.onRestartOptionsClicked(DebugActivity.RestartType.ADJUST_TWITTER)
            dismiss()
        }
        view.adjustInstagramTV.setOnClickListener {
            onrestartOptionsClickedListenet?.onRestartOptionsClicked(DebugActivity.RestartType.ADJUST_INSTAGRAM)
            dismiss()
        }
        view.facebookTV.setOnClickListener {
            onrestartOptionsClickedListenet?.onRestartOptionsClicked(DebugActivity.RestartType.FACEBOOK)
            dismiss()
        }
        view.googleTV.setOnClickListener {
            onrestartOptionsClickedListenet?.onRestartOptionsClicked(DebugActivity.RestartType.GOOGLE)
            dismiss()
        }
        // Cancel dismisses without calling the listener, so the host receives no restart type.
        view.cancelTV.setOnClickListener {
            dismiss()
        }

        return view
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            RestartOptionsFragment().apply {
                // An empty Bundle is set here, so arguments is non-null for every instance built
                // through this factory.
                arguments = Bundle().apply {
                }
            }
    }
}
