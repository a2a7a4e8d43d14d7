/*
 * Lets the user pick a wake-up time on two number pickers and saves it, together with a derived
 * bedtime, as dial angles in preferences. onCreateView inflates the binding, and onViewCreated
 * then configures it. Each picker change updates the local hour or minute, recomputes the angles
 * through setData and writes the value back to AlarmItem.Factory. An RxBus string event
 * "introTwoFragmentValidate" triggers the same recomputation, so the stored angles can be
 * refreshed without a picker change. The subscription is disposed in onDestroy.
 */
package com.selvolor.sleeptic.view.fragment.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.IntroPagerItemTwoBinding
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.Logger
import com.selvolor.sleeptic.helper.RxBus
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.AlarmItem
import com.selvolor.sleeptic.view.fragment.BaseFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * A simple [Fragment] subclass.
 * Use the [IntroTwoFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class IntroTwoFragment : BaseFragment() {
    private var binding: IntroPagerItemTwoBinding? = null
    private var minuteValue = 0
    private var hourValue = 7
    private var introTwoFragmentValidate: Disposable? = null

    /**
     * Picker index i shows minute i*5, so indices 0..11 cover 00 to 55 and the selected minute is
     * always a multiple of five.
     */
    private val arrayMinutes = Array(12) {
        String.format("%02d", it * 5)
    }
    /**
     * The hour index equals the hour itself, 00 to 23, so arrayHours[value].toInt() returns value.
     */
    private val arrayHours = Array(24) {
        String.format("%02d", it)
    }

    companion object {
        fun newInstance(): IntroTwoFragment {
            val args = Bundle()
            val fragment = IntroTwoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.headerText?.setText(Utils.getStaticString("SLEEPTIC_INTRO_3"))

        binding?.timePickerHour?.apply {
            this.minValue = 0
            this.maxValue = arrayHours.size - 1
            this.isFocusable = false	
		    this.isFocusableInTouchMode = false	
            this.wrapSelectorWheel = true
            this.displayedValues = arrayHours
     		// Expects wake_up_hour in 0..23, because it is used directly as the picker index.
     		this.value = AlarmItem.Factory.wake_up_hour
            hourValue = arrayHours[this.value].toInt()
            this.setOnValueChangedListener { _, _, i1 ->
                hourValue = arrayHours[i1].toInt()
                setData()
				AlarmItem.Factory.wake_up_hour = hourValue
            }
        }
        binding?.timePickerMinute?.apply {
            this.minValue = 0
            this.maxValue = arrayMinutes.size - 1
            this.isFocusable = false	
		    this.isFocusableInTouchMode = false	
            this.wrapSelectorWheel = true
            this.displayedValues = arrayMinutes
			// Dividing by five maps the stored minute to its picker index and rounds down, so 37
			// selects index 7, shown as 35.
			this.value = AlarmItem.Factory.wake_up_minute / 5
            minuteValue = arrayMinutes[this.value].toInt()
            this.setOnValueChangedListener { _, _, i1 ->
                minuteValue = arrayMinutes[i1].toInt()
                setData()
				AlarmItem.Factory.wake_up_minute = minuteValue
            }
        }

        // onViewCreated can run again for a new view, so any earlier subscription is dropped
        // before a new one is made.
        introTwoFragmentValidate?.dispose()
        introTwoFragmentValidate = RxBus.listen(String::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { s ->
                when (s) {
                    "introTwoFragmentValidate" -> {
                        setData()
                    }
                }
            }, Consumer<Throwable> {
                Logger.log("Error handling " + it.localizedMessage)
            })
        }
		

    // Stores the wake-up time and the resulting sleep duration as dial angles in radians
    private fun setData() {
        // At 150 units per hour, 24 hours equal 3600 units, one full turn. For 7:30 this gives
        // 1050 + 75 = 1125, about 1.963 radians. minute*25/10 is integer division, so 5 minutes
        // gives 12, not 12.5.
        val weekdaysWakeupTarget =
                (((hourValue * 15 * 10) + (minuteValue * 25 / 10)) * 2 * Math.PI / 3600.0).toFloat()
        SelvoLor.instance.aresPreferences?.setFloat("weekdaysWakeupTarget", weekdaysWakeupTarget + 0.01f)

        // The sleep length is kept in milliseconds as a string, and seven hours is used when none
        // is stored.
        val weekdaysSleepDif =
                SelvoLor.instance.aresPreferences?.getString("weekdaysSleepDif") ?: (7 * 60 * 60 * 1000).toString()
        val newDay = 24 * 60 * 60 * 1000
        SelvoLor.instance.aresPreferences?.setInt("sleepDayStatus", 0)
        val newTime: Long
        // If the sleep length exceeds the milliseconds from midnight to the wake time, bedtime
        // falls on the previous day and sleepDayStatus becomes 1. Waking at 6:00 with seven hours
        // gives 86,400,000 − 3,600,000, which is 23:00, while waking at 7:30 gives 0:30 on the
        // same day.
        if (weekdaysSleepDif.toLong() > (hourValue * 60 * 60 * 1000) + (minuteValue * 60 * 1000)) {
            SelvoLor.instance.aresPreferences?.setInt("sleepDayStatus", 1)
            newTime = newDay - (weekdaysSleepDif.toLong() - ((hourValue * 60 * 60 * 1000) + (minuteValue * 60 * 1000)))
        } else {
            newTime = ((hourValue * 60 * 60 * 1000) + (minuteValue * 60 * 1000)) - weekdaysSleepDif.toLong()
        }
        val totalMinutes = newTime / 1000 / 60
        val totalHours = totalMinutes / 60
        // The bedtime becomes an angle on the same 3600-unit scale as the wake-up target.
        val weekdaysSleepTarget =
                ((25 * (totalMinutes % 60) / 10 + 150 * totalHours) * 2 * Math.PI / 3600.0).toFloat()
        SelvoLor.instance.aresPreferences?.setFloat("weekdaysSleepTarget", weekdaysSleepTarget + 0.01f)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before onViewCreated, which reaches the pickers through this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.intro_pager_item_two, container, false)
        return binding?.root
    }

    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {}

    override fun onDestroy() {
        super.onDestroy()
        if (introTwoFragmentValidate?.isDisposed == false)
            introTwoFragmentValidate?.dispose()
    }
}
