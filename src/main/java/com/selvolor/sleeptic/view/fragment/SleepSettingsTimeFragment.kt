/*
 * Lets the user pick a time of 5, 10 or 15 with a radio group that is stored under the preference
 * key "valueOfTime1". When the view is created, the stored value checks its button, and a stored 0
 * is replaced by 15. The choice is written only when the back image is tapped, right before a back
 * press is sent to the activity. The binding is kept after the first inflation, so a recreated
 * view reuses the same root.
 */
package com.selvolor.sleeptic.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.SleepSettingsTimeFragmentBinding
import com.selvolor.sleeptic.helper.AnimationHelper
import com.selvolor.sleeptic.helper.AresGenericInterface

class SleepSettingsTimeFragment : BaseFragment() {

    private var binding: SleepSettingsTimeFragmentBinding? = null
    /**
     * The value keeps the last selection, starting at 0, and it is written even when no mapped
     * button is checked.
     */
    private var valueOfRadio: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On later calls the same root is returned, while the click handler, radio state and
        // static keys are set again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.sleep_settings_time_fragment, container, false)
        }
        backToSleepSettings()
        setRadioCheck()
        binding!!.staticKeys = cacheManager.staticKeys
        return binding!!.root
    }

    private fun getSelectedTime() {
        // With no button checked or an unmapped id, valueOfRadio is unchanged, so the previous
        // value, or 0, is saved.
        when (binding!!.rbGroupTimes.checkedRadioButtonId) {
            R.id.rbFive -> valueOfRadio = 5
            R.id.rbTen -> valueOfRadio = 10
            R.id.rbFifteen -> valueOfRadio = 15
        }
        SelvoLor.instance.aresPreferences?.setInt("valueOfTime1", valueOfRadio)
    }

    private fun setRadioCheck() {
        // Stored values other than 5, 10 or 15 leave the radio group as the layout defines it.
        val time: Int? = SelvoLor.instance.aresPreferences?.getInt("valueOfTime1")
        when (time) {
            5 -> binding!!.rbFive.isChecked = true
            10 -> binding!!.rbTen.isChecked = true
            15 -> binding!!.rbFifteen.isChecked = true
        }

        // A stored 0 is treated as no choice, so 15 is both saved and checked.
        if (time != null && time == 0) {
            SelvoLor.instance.aresPreferences?.setInt("valueOfTime1", 15)
            binding!!.rbFifteen.isChecked = true
        }
    }

    /**
     * Animates the fragment's current view, which throws if there is none.
     */
    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
        activity?.let {
            listener?.let { it1 ->
                AnimationHelper.instance.showExitAnim(it,
                        view!!,
                        it1)
            }
        }
    }

    fun backToSleepSettings() {
        // Saving before the back press ensures the setting is written before the screen is left.
        binding!!.imgBackFromTimesOfSleep.setOnClickListener {
            getSelectedTime()
            activity?.onBackPressed()
        }
    }

    companion object {
        fun newInstance(): SleepSettingsTimeFragment {
            val args = Bundle()
            val fragment = SleepSettingsTimeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
