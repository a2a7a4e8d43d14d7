/*
 * Shows an intro page where the user picks a weekday sleep length from 3 to 15 hours on a number
 * picker. Picker index 0..12 maps to hours as index + 3. The choice is stored in preferences under
 * weekdaysSleepDif as milliseconds in a string. onCreateView writes an 8-hour default on first
 * inflation, and onViewCreated then reads the stored value back to position the picker.
 */
package com.selvolor.sleeptic.view.fragment.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.IntroPagerItemFourBinding
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.view.fragment.BaseFragment

class IntroFourFragment : BaseFragment() {
    /**
     * Inflated once and reused; a null value marks the first onCreateView, which is when the
     * default is written.
     */
    private var binding: IntroPagerItemFourBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.headerText?.text = Utils.getStaticString("SLEEPTIC_INTRO_5")
        val hour = Utils.getStaticString("COMMON_HOUR")
        binding?.numberPicker?.minValue = 0
        binding?.numberPicker?.maxValue = 12
        binding?.numberPicker?.isFocusable = false
        binding?.numberPicker?.isFocusableInTouchMode = false
        // Wrapping lets scrolling past 15 hours continue at 3.
        binding?.numberPicker?.wrapSelectorWheel = true

        // Thirteen labels, one per picker index 0..12, so index i reads as i + 3 hours.
        val inHoursList = arrayOf("3 $hour", "4 $hour", "5 $hour", "6 $hour", "7 $hour", "8 $hour", "9 $hour",
            "10 $hour", "11 $hour", "12 $hour", "13 $hour", "14 $hour", "15 $hour")
        binding?.numberPicker?.displayedValues = inHoursList

        // Saves milliseconds: index 5 gives (5 + 3) * 3600000 = 28800000, which is 8 hours.
        binding?.numberPicker?.setOnValueChangedListener { _, _, newVal ->
            SelvoLor.instance.aresPreferences?.setString("weekdaysSleepDif",
                ((newVal + 3) * 60 * 60 * 1000).toString())
        }

        val weekDaySleepDif =
            SelvoLor.instance.aresPreferences?.getString("weekdaysSleepDif")
        // Reverses the save: 28800000 / 3600000 - 3 = 5. A missing value falls back to 8 hours,
        // which is index 5.
        binding?.numberPicker?.value = ((weekDaySleepDif?.toLong() ?: (8 * 3600000L)) / 3600000 - 3).toInt()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            SelvoLor.instance.aresPreferences?.setString(
                "weekdaysSleepDif", (8 * 3600000).toString())
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.intro_pager_item_four, container, false)
        }
        return binding?.root
    }

    /**
     * No exit animation here, and the listener is not invoked.
     */
    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
    }

    companion object {
        fun newInstance(): IntroFourFragment {
            val args = Bundle()
            val fragment = IntroFourFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
