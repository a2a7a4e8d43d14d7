/*
 * Lets the user choose an alarm time on two wheel views, hours 0–23 and minutes 0–59, and hands
 * the choice to AlarmSettingsActivity through the shared fields of AlarmItem.Factory. onCreateView
 * inflates the binding or reuses an existing one. onViewCreated sizes the wheels from the screen
 * width, attaches the adapters and listeners, and preselects either the values stored in
 * AlarmItem.Factory or values derived from the current time. The wheel listeners keep
 * hourViewCurrentPos and minuteViewCurrentPos in step, and the set button copies them out.
 * onResume closes the screen once the "completedSettings" preference flag is true.
 */
package com.selvolor.sleeptic.view.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.FragmentAlarmyBinding
import com.selvolor.sleeptic.helper.AnimationHelper
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.InterstitialAdFactory
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.helper.setHeight
import com.selvolor.sleeptic.helper.toHourStringType
import com.selvolor.sleeptic.helper.toMinuteStringType
import com.selvolor.sleeptic.helper.wheelview.TextDrawable
import com.selvolor.sleeptic.model.AlarmItem
import com.selvolor.sleeptic.view.activity.AlarmSettingsActivity
import com.selvolor.sleeptic.view.activity.MainActivity
import com.selvolor.sleeptic.view.adapter.WheelArrayAdapter
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import java.util.Calendar

class TimePickerFragment : BaseFragment() {

    private var binding: FragmentAlarmyBinding? = null
    var viewModel: AlarmViewModel? = null
    /**
     * A wheel position is used directly as the hour or minute because each adapter entry equals
     * its index.
     */
    private var hourViewCurrentPos = 0
    private var minuteViewCurrentPos = 0
    /**
     * This is created once, with the fragment. The set button overwrites only the hour and minute,
     * so the date, seconds and milliseconds stay as they were at creation.
     */
    private var alarmCreateTime = Calendar.getInstance()

    /**
     * The listener is never called when the activity or the listener is null. binding!! assumes
     * the view has already been created.
     */
    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
        if (activity != null && listener != null) {
            AnimationHelper.instance.showExitAnim(
                activity!!, binding!!.root, listener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to the host activity rather than to this fragment, so other
        // fragments of that activity get the same instance.
        viewModel = ViewModelProviders
            .of(activity as AppCompatActivity)
            .get(AlarmViewModel::class.java)

        binding?.backButton?.setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }

        binding?.setAlarmButton?.setOnClickListener {
            // For example, hour wheel at 7 and minute wheel at 30 give HOUR_OF_DAY 7 and MINUTE 30
            // on the creation date.
            alarmCreateTime.set(Calendar.HOUR_OF_DAY, hourViewCurrentPos)
            alarmCreateTime.set(Calendar.MINUTE, minuteViewCurrentPos)
            AlarmItem.Factory.wake_up_minute = minuteViewCurrentPos
            AlarmItem.Factory.wake_up_hour = hourViewCurrentPos
            // This is stored as epoch milliseconds.
            AlarmItem.Factory.alarm_create_time = alarmCreateTime.time.time
            // AlarmItem.Factory must be filled before the next screen opens, because that screen
            // gets no intent extras.
            initAlarmSettingsFragment()
        }

        binding?.alarmTimePickerTitle?.text = cacheManager.staticKeys?.get("ALARM_TIME_PICKER")
        val activityDisplay = activity!!.windowManager.defaultDisplay
        val point = Point()
        activityDisplay.getSize(point)
        val width = point.x
        // Integer math runs left to right. A width of 1080 gives 8640/17 = 508 for the radius and
        // 1016 for the container heights.
        binding!!.constraintLayout10.setHeight(width*8/17*2)
        binding!!.constraintLayout9.setHeight(width*8/17*2)
        binding!!.constraintLayout12.setHeight(width*8/17*2)
        binding!!.wheelViewHour.setWheelRadius(width*8/17)
        binding!!.wheelViewMinute.setWheelRadius(width*8/17)
        // Entry i sits at index i, so for example position 9 shows and means 9.
        val hoursAdapter = ArrayList<Int>(24)
        for(i in 0..23) {
            hoursAdapter.add(i)
        }
        val minutesAdapter = ArrayList<Int>(60)
        for(i in 0..59) {
            minutesAdapter.add(i)
        }
        binding!!.wheelViewHour.adapter = MaterialColorAdapter(hoursAdapter)
        binding!!.wheelViewMinute.adapter = MaterialColorAdapter(minutesAdapter)

        binding!!.wheelViewHour.setOnWheelItemSelectedListener { wheelView, textDrawable, position ->
            binding!!.selectedHour.text = String.format("%02d", position)
            hourViewCurrentPos = position
        }
        // When selection finishes, the wheel snaps back to the last position recorded by the
        // selected-item listener.
        binding!!.wheelViewHour.setOnItemSelectListenerFinish { wheelView, textDrawable, position ->
            binding!!.wheelViewHour.setSelected(hourViewCurrentPos)
        }
        binding!!.wheelViewHour.setOnWheelItemSelectedListener { wheelView, textDrawable, position ->
            binding!!.selectedHour.text = String.format("%02d", position)
            hourViewCurrentPos = position
        }
        // Tapping an item selects it and records its position at once, without waiting for a
        // scroll to settle.
        binding!!.wheelViewHour.setOnWheelItemClickListener { wheelView, position, isSelected, textDrawable ->
            binding!!.wheelViewHour.setSelected(position)
            hourViewCurrentPos = position
        }
        binding!!.wheelViewMinute.setOnWheelItemClickListener { wheelView, position, isSelected, textDrawable ->
            binding!!.wheelViewMinute.setSelected(position)
            minuteViewCurrentPos = position
        }
        binding!!.wheelViewMinute.setOnWheelItemSelectedListener { wheelView, textDrawable, position ->
            binding!!.selectedMinute.text = String.format("%02d", position)
            minuteViewCurrentPos = position
        }
        binding!!.wheelViewMinute.setOnItemSelectListenerFinish { wheelView, textDrawable, position ->
            binding!!.wheelViewMinute.setSelected(minuteViewCurrentPos)
        }
        binding!!.wheelViewMinute.setOnWheelItemSelectedListener { wheelView, textDrawable, position ->
            binding!!.selectedMinute.text = String.format("%02d", position)
            minuteViewCurrentPos = position
        }
        // A nonzero id preselects the hour and minute held in AlarmItem.Factory. Otherwise the
        // wheels start at the hour and minute read from the current time.
        if(AlarmItem.Factory.id != 0) {
            binding!!.selectedHour.text = String.format("%02d", AlarmItem.Factory.wake_up_hour)
            binding!!.wheelViewHour.setSelected(AlarmItem.Factory.wake_up_hour)
            binding!!.selectedMinute.text = String.format("%02d", AlarmItem.Factory.wake_up_minute)
            binding!!.wheelViewMinute.setSelected(AlarmItem.Factory.wake_up_minute)
        }
        else {
            binding!!.selectedHour.text = String.format("%02d", Calendar.getInstance().time.toHourStringType())
            binding!!.wheelViewHour.setSelected(Calendar.getInstance().time.toHourStringType())
            binding!!.selectedMinute.text = String.format("%02d", Calendar.getInstance().time.toMinuteStringType())
            binding!!.wheelViewMinute.setSelected(Calendar.getInstance().time.toMinuteStringType())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A cached binding is returned again after the container is cleared, so its root is not
        // added while still a child of that container. A fresh binding is inflated only the first
        // time.
        binding = if(binding != null) {
            container?.removeAllViews()
            binding
        } else {
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_alarmy, container, false)
        }
        return binding?.root
    }

    private fun initAlarmSettingsFragment() {
        // The ad is shown only for non-premium users while Utils.showAdAlarm is set. If
        // getInstance returns null, no ad is shown. The activity starts in every case.
        if(!cacheManager.isUserPremium && Utils.showAdAlarm) {
            InterstitialAdFactory.getInstance()
                ?.showAd()
        }
        val intent = Intent(context, AlarmSettingsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Builds a new TextDrawable on each getDrawable call, labelled with the plain number, so 5
     * shows as "5", not "05".
     */
    inner class MaterialColorAdapter(entries: List<Int>) : WheelArrayAdapter<Int>(entries) {

        /**
         * Holds the index most recently passed to getDrawable.
         */
        var position = 0
        private lateinit var textDrawable: TextDrawable

        override fun getTextDrawable(): TextDrawable {
            return textDrawable
        }

        /**
         * The drawable is also cached for getTextDrawable, which throws if called before any
         * getDrawable.
         */
        override fun getDrawable(position: Int): TextDrawable {
            this.position = position
            textDrawable = TextDrawable(position.toString(), activity as Context)
            return textDrawable
        }
    }

    override fun onResume() {
        // The flag is cleared before going back, so a later resume does not pop the screen again.
        if (activity is MainActivity) {
            if (SelvoLor.instance.getAresPreferences()
                    ?.getBoolean("completedSettings") == true) {
                SelvoLor.instance.getAresPreferences()
                    ?.setBoolean("completedSettings", false)
                (activity as MainActivity).onBackPressed()
            }
        }
        super.onResume()
    }

    companion object {
        /**
         * The arguments bundle is empty. It is set only so that arguments is not null.
         */
        fun newInstance(): TimePickerFragment {
            val bundle = Bundle()
            val fragment = TimePickerFragment()
            fragment.arguments = bundle
            return fragment
        }    }

}
