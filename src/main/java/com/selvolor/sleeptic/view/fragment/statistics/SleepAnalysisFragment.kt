/*
 * Runs the sleep analysis screen: a date header with previous and next arrows, a calendar dialog
 * that can also switch to weekly or monthly summaries, and three segment tabs that each swap a
 * child fragment into frameContainerSleepAnalysis. One Calendar, currentDate, holds the day on
 * display. Each day change moves it, rewrites the label, asks the daily view model for that day
 * and calls isCurrentDay to set the next arrow. Without premium, picks older than about a week
 * open a purchase landing instead. onCreateView must run before onViewCreated, because the binding
 * and dialog it creates are used there.
 */
package com.selvolor.sleeptic.view.fragment.statistics

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.FragmentSleepStatisticNewBinding
import com.selvolor.sleeptic.helper.AnimationHelper
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.helper.toConvertString
import com.selvolor.sleeptic.helper.toDateExt
import com.selvolor.sleeptic.view.activity.MainActivity
import com.selvolor.sleeptic.view.activity.ManuelInsertSleepDataActivity
import com.selvolor.sleeptic.view.fragment.BaseFragment
import com.selvolor.sleeptic.view.fragment.SleepAudioFragment
import com.selvolor.sleeptic.view.fragment.SleepLogFragment
import com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel
import com.selvolor.sleeptic.viewmodel.MonthlyStatisticsViewModel
import com.selvolor.sleeptic.viewmodel.WeeklyStatisticsViewModel
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.landing.LANDINGSTATUS
import com.teldetro.ares.landing.LandingResult
import com.teldetro.ares.landing.LandingType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_sleep_statistic_new.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.Days
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SleepAnalysisFragment : BaseFragment(), View.OnClickListener, OnDateSelectedListener {
    /**
     * Resets all three segments to the unselected look first, then styles only the tapped one and
     * swaps in its child fragment, so one segment shows as selected after each tap. A null view or
     * an unknown id leaves all three unselected and the child fragment unchanged.
     */
    override fun onClick(v: View?) {

        statistic_segment.background = null
        audio_segment.background = null
        log_segment.background = null


        UIUpdate(statistic_segment)
        UIUpdate(audio_segment)
        UIUpdate(log_segment)

        when (v?.id) {
            statistic_segment.id -> {

                // The edit icon is visible only while the statistics tab is selected.
                img_statistic_edit.visibility = View.VISIBLE
                statistic_segment.setTextColor(Color.WHITE)
                statistic_segment.background = context!!.resources.getDrawable(R.drawable.shape_statistic_selected_segment_background)
                statistic_segment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.select_statistic_icon, 0, 0, 0)
                replaceFragments(SleepNewStatisticsFragment.newInstance(), "SleepNewStatisticsFragment")
            }

            log_segment.id -> {

                img_statistic_edit.visibility = View.GONE
                log_segment.setTextColor(Color.WHITE)
                log_segment.background = context!!.resources.getDrawable(R.drawable.shape_statistic_selected_segment_background)
                log_segment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.select_sleep_zzz_icon, 0, 0, 0)
                replaceFragments(SleepLogFragment.newInstance(), "SleepLogFragment")
            }

            audio_segment.id -> {

                img_statistic_edit.visibility = View.GONE
                audio_segment.setTextColor(Color.WHITE)
                audio_segment.background = context!!.resources.getDrawable(R.drawable.shape_statistic_selected_segment_background)
                audio_segment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.select_wave_statistic_button, 0, 0, 0)
                replaceFragments(SleepAudioFragment.newInstance(), "SleepAudioFragment")

            }
        }

    }

    private var sevenDays: TextView? = null
    private var oneMonth: TextView? = null
    /**
     * This is the activity's supportFragmentManager, not childFragmentManager, so replaceFragments
     * runs its transactions on the activity's fragment manager.
     */
    private var manager: FragmentManager? = null
    /**
     * Created in onCreateView only when a context exists; every use goes through a safe call, so a
     * null dialog simply means no picker appears.
     */
    private var myDialog: Dialog? = null
    private var binding: FragmentSleepStatisticNewBinding? = null
    private var dayOfStatistics: MaterialCalendarView? = null
    /**
     * True while a weekly or monthly summary replaces the daily view; the next calendar pick calls
     * monthlyOrWeeklyStatisticsClosed to restore the daily layout.
     */
    var openedWeeklyOrMonthly = false
    /**
     * All three view models are scoped to the activity, so other fragments that use the same owner
     * get the same instances.
     */
    private val viewModel: DailyStatisticsViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })
    private val viewModelMonthly: MonthlyStatisticsViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })
    private val viewModelWeekly: WeeklyStatisticsViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })
    /**
     * The arrows change this object in place with add(), and currentDateDaily is assigned this
     * same object, so both refer to one instance after those assignments.
     */
    var currentDate: Calendar = Calendar.getInstance()
    /**
     * Set in onViewCreated to now minus 6 days, keeping the clock time; the previous arrow stops
     * non-premium users once currentDate is at or before it.
     */
    var lastSevenDay: Calendar = Calendar.getInstance()
    /**
     * Lets one previous-day tap be processed at a time; the tap clears it and each branch sets it
     * back.
     */
    var isPreviousDayClicked = true

    /**
     * Plays the exit animation on the binding root only when attached to an activity and given a
     * listener; binding!! throws if the view was never created.
     */
    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
        this.activity?.let { activity ->
            listener?.let {
                AnimationHelper.instance.showExitAnim(activity, binding!!.root, listener)
            }
        }
    }


    /**
     * These fields are shared by every instance. isSevenDays picks the header title, and
     * currentDateDaily can be read without an instance.
     */
    companion object {
        var isSevenDays = true
        var currentDateDaily: Calendar? = null

        fun newInstance(): SleepAnalysisFragment {

            val args = Bundle()
            val fragment = SleepAnalysisFragment()
            fragment.arguments = args
            return fragment
        }


    }

    /**
     * Example: if today is June 10, sevenDayDate is June 3. Picking June 3 gives 0 and is blocked
     * for non-premium users, while June 4 gives 1 and loads. Premium users skip the check
     * entirely.
     */
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        if (openedWeeklyOrMonthly)
            monthlyOrWeeklyStatisticsClosed()

        val sevenDayDate = LocalDate.now().minusDays(7)
        // Converts the picked CalendarDay to a Joda LocalDate through a yyyy-MM-dd string; the
        // Date constructor counts years from 1900, hence the subtraction.
        val dateForClick = LocalDate.parse(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(date.year - 1900, date.month, date.day)))
        // Negative when the pick is earlier than sevenDayDate, so any date up to and including
        // that day lands in the blocked branch.
        val restDays = Days.daysBetween(sevenDayDate, dateForClick)
        val totalRestDays = restDays.days


        if (totalRestDays <= 0 && !cacheManager.isUserPremium()) {
            showLandingSleepFragment()
            // A blocked pick keeps currentDate, so the selection and label set below show the day
            // shown before rather than the refused day.
        } else {
            currentDate = date.calendar
            viewModel?.let { statisticsViewModel ->
                statisticsViewModel.getInfoForDay(currentDate.toDateExt())
            }
            currentDateDaily = currentDate
        }

        // Both branches re-sync the calendar selection and header label with currentDate before
        // the dialog closes.
        dayOfStatistics?.selectedDate = CalendarDay.from(currentDate.time)
        txtDate.text = currentDate.time.toConvertString()
        myDialog?.dismiss()
        isCurrentDay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog's views only exist after this setContentView, so the findViewById calls below
        // depend on it.
        myDialog?.setContentView(R.layout.datepicker_popup)
        myDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dayOfStatistics = myDialog?.findViewById(R.id.datePicker1)
        lastSevenDay = Calendar.getInstance()
        // Example: on June 10 at 14:00 this becomes June 4 at 14:00.
        lastSevenDay.add(Calendar.DATE, -6)

        dayOfStatistics?.setOnDateChangedListener(this)
        dayOfStatistics?.setSelectedDate(CalendarDay.from(Date()))

        binding?.let { bind ->
            bind.txtDate.setOnClickListener {

                // Limits and month mode are reapplied every time the header is tapped: the
                // earliest date is built from 2019, 1, 1 and the latest is today.
                dayOfStatistics!!.state().edit()
                    .setMinimumDate(CalendarDay.from(2019, 1, 1))
                    .setMaximumDate(CalendarDay.from(Date()))
                    .setCalendarDisplayMode(CalendarMode.MONTHS)
                    .commit()


                // Looked up again on each tap, and their click listeners are reassigned each time,
                // replacing the previous ones.
                sevenDays = myDialog?.findViewById(R.id.calendar_last_seven_days)
                oneMonth = myDialog?.findViewById(R.id.calendar_last_one_month)
                sevenDays?.text = Utils.getStaticString("WEEKLY_BUTTON_TITLE")
                oneMonth?.text = Utils.getStaticString("MONTHLY_BUTTON_TITLE")

                sevenDays?.setOnClickListener {

                    // Both flags change before the premium check, so they are set even when the
                    // landing opens instead of the summary.
                    isSevenDays = true
                    openedWeeklyOrMonthly = true

                    if (cacheManager.isUserPremium()) {


                        val calendar = Calendar.getInstance()
                        // Week range runs from now minus 7 days to now; June 10 gives June 3 to
                        // June 10.
                        calendar.add(Calendar.DATE, -7)

                        viewModelWeekly?.let { statisticsViewModel ->
                            statisticsViewModel.getInfosForWeek(calendar.toDateExt(), Calendar.getInstance().toDateExt())
                        }


                        // Header is switched to summary mode before the summary fragment is
                        // swapped in.
                        monthlyOrWeeklyStatisticsOpened()
                        replaceFragments(WeekAndMonthlyStatistics.newInstance(), "WeekAndMonthlyStatistics")
                    } else {
                        showLandingSleepFragment()
                    }
                    myDialog?.dismiss()
                }

                oneMonth?.setOnClickListener {

                    isSevenDays = false
                    openedWeeklyOrMonthly = true

                    if (cacheManager.isUserPremium()) {


                        val calendar = Calendar.getInstance()
                        // Month range runs from now minus 30 days to now; June 10 gives May 11 to
                        // June 10.
                        calendar.add(Calendar.DATE, -30)

                        viewModelMonthly?.let { statisticsViewModel ->
                            statisticsViewModel.getInfosForMonth(calendar.toDateExt(), Calendar.getInstance().toDateExt())
                        }


                        monthlyOrWeeklyStatisticsOpened()
                        replaceFragments(WeekAndMonthlyStatistics.newInstance(), "WeekAndMonthlyStatistics")
                    } else {
                        showLandingSleepFragment()
                    }
                    myDialog?.dismiss()
                }



                myDialog?.show()
            }

            bind.imgNextDaysStatictics.setOnClickListener {

                // No bound is checked here. isCurrentDay disables the arrow once currentDate
                // formats the same as today, and that is what stops stepping past today.
                currentDate.add(Calendar.DATE, 1)
                isCurrentDay()
                currentDateDaily = currentDate
                binding!!.txtDate.text = currentDate.time.toConvertString()
                viewModel?.let { statisticsViewModel ->
                    statisticsViewModel.getInfoForDay(currentDate.toDateExt())
                }
                dayOfStatistics?.selectedDate = CalendarDay.from(currentDate)
            }

            bind.imgPreviousDay.setOnClickListener {
                if (isPreviousDayClicked) {
                    isPreviousDayClicked = false
                    // Compares exact millis, not days. With today June 10, stepping back stops at
                    // about June 4 for non-premium users.
                    if (lastSevenDay.timeInMillis >= currentDate.timeInMillis && !cacheManager.isUserPremium()) {
                        showLandingSleepFragment()
                        // Reopens the gate after one second on GlobalScope, which is not tied to
                        // the fragment's lifecycle.
                        GlobalScope.launch {
                            delay(1000)
                            isPreviousDayClicked = true
                        }
                    } else {
                        currentDate.add(Calendar.DATE, -1)
                        isCurrentDay()
                        currentDateDaily = currentDate
                        dayOfStatistics?.selectedDate = CalendarDay.from(currentDate)
                        binding!!.txtDate.text = currentDate.time.toConvertString()
                        viewModel?.let { statisticsViewModel ->
                            statisticsViewModel.getInfoForDay(currentDate.toDateExt())
                        }
                        isPreviousDayClicked = true
                    }
                }
            }

            bind.imgStatisticEdit.setOnClickListener {

                // Passes the shown day, converted by toDateExt, as the currentDate extra.
                startActivity(Intent(context, ManuelInsertSleepDataActivity::class.java).putExtra("currentDate", currentDate.toDateExt()))

            }
        }


        // Labels come from cacheManager.staticKeys; a null map or a missing key leaves the text
        // null.
        statistic_segment.setOnClickListener(this)
        statistic_segment.text = cacheManager.staticKeys?.get("STATISTICS_NAVIGATION_TITLE")
        audio_segment.setOnClickListener(this)
        audio_segment.text = cacheManager.staticKeys?.get("COMMON_AUDIO")
        log_segment.setOnClickListener(this)
        log_segment.text = cacheManager.staticKeys?.get("HISTORY_NAVIGATION_TITLE")


    }

    /**
     * The binding survives view recreation, so the setup inside the null check runs once per
     * instance. Later calls only repeat the Google Fit check and return the same root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sleep_statistic_new, container, false)

            setBaseViewModel(viewModel)
            binding!!.dailyViewModel = viewModel

            manager = activity?.supportFragmentManager
            context?.let {
                myDialog = Dialog(it)
            }

            binding!!.imgStatisticEdit.visibility = View.VISIBLE
            // The statistics tab's content is the initial child, matching the visible edit icon
            // set just above.
            replaceFragments(SleepNewStatisticsFragment.newInstance(), "SleepNewStatisticsFragment")
            currentDate = Calendar.getInstance()
            binding!!.txtDate.text = currentDate.time.toConvertString()
            viewModel?.let { statisticsViewModel ->
                statisticsViewModel.getInfoForDay(currentDate.toDateExt())
            }
        }

        val googleFitAskedForPermission = SelvoLor.getInstance().aresPreferences?.getBoolean("googleFitPermission")


        // A false flag opens MainActivity's permission popup; the cast requires the host activity
        // to be MainActivity.
        if (!googleFitAskedForPermission!!) {
            (activity as MainActivity).googleFitPermissionPopup()
        }
        return binding!!.root
    }

    /**
     * Replaces whatever is in frameContainerSleepAnalysis without adding to the back stack, so tab
     * and summary switches create no back entries; commit runs asynchronously.
     */
    fun replaceFragments(fragment: Fragment, tag: String) {
        val fragmentTransaction = manager?.beginTransaction()
        fragmentTransaction?.replace(R.id.frameContainerSleepAnalysis, fragment, tag)
        fragmentTransaction?.commit()
    }

    /**
     * Reloads the day currentDate holds on every resume, for example after the manual-entry
     * activity opened by the edit icon closes.
     */
    override fun onResume() {
        setBaseViewModel(viewModel)
        binding!!.dailyViewModel = viewModel

        isCurrentDay()
        viewModel?.let { statisticsViewModel ->

            statisticsViewModel.getInfoForDay(currentDate.toDateExt())
        }

        super.onResume()

    }

    /**
     * Compares the toConvertString output for now and for currentDate. A match disables the next
     * arrow and dims it to half opacity; any other value enables it at full opacity.
     */
    fun isCurrentDay() {
        if (Calendar.getInstance().time.toConvertString() == currentDate.time.toConvertString()) {
            binding!!.imgNextDaysStatictics.isEnabled = false
            binding!!.imgNextDaysStatictics.alpha = 0.5f
        } else {
            binding!!.imgNextDaysStatictics.isEnabled = true
            binding!!.imgNextDaysStatictics.alpha = 1.0f

        }
    }

    /**
     * Segments use GONE, but the edit icon and arrows use INVISIBLE, so the arrows keep their
     * space in the header layout.
     */
    fun monthlyOrWeeklyStatisticsOpened() {
        binding?.let { bind ->
            bind.segmentButtonContainer.visibility = View.GONE
            bind.imgStatisticEdit.visibility = View.INVISIBLE
            if (isSevenDays)
                bind.txtDate.text = Utils.getStaticString("WEEKLY_BUTTON_TITLE")
            else
                bind.txtDate.text = Utils.getStaticString("MONTHLY_BUTTON_TITLE")
            bind.imgPreviousDay.visibility = View.INVISIBLE
            bind.imgNextDaysStatictics.visibility = View.INVISIBLE
        }
    }

    /**
     * Restores the segments, arrows, daily label and the statistics child fragment; the edit
     * icon's visibility and the segment styling are left untouched.
     */
    private fun monthlyOrWeeklyStatisticsClosed() {
        openedWeeklyOrMonthly = false
        binding?.let { bind ->
            bind.segmentButtonContainer.visibility = View.VISIBLE
            bind.txtDate.text = currentDate.time.toConvertString()
            bind.imgPreviousDay.visibility = View.VISIBLE
            bind.imgNextDaysStatictics.visibility = View.VISIBLE
            replaceFragments(SleepNewStatisticsFragment.newInstance(), "SleepNewStatisticsFragment")
        }
    }

    /**
     * Gives segment v its unselected icon by matching its id; a view that matches none of the
     * three keeps its current icon.
     */
    private fun UIUpdate(v: TextView) {
        // Set color when not selected
        v.setTextColor(Color.parseColor("#5b77ca"))

        when {
            v.id == statistic_segment.id -> v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unselect_statistic_icon, 0, 0, 0)
            v.id == log_segment.id -> v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unselect_sleep_zzz_icon, 0, 0, 0)
            v.id == audio_segment.id -> v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unselect_wave_statistic_button, 0, 0, 0)
        }
    }

    /**
     * Opens the purchase landing with key "SleepAnalysis", type OTHER and request code 1332, with
     * an empty callback; requireActivity throws if the fragment is detached.
     */
    fun showLandingSleepFragment() {
        aresLanding.showLanding("SleepAnalysis", LandingType.OTHER, requireActivity() as AppCompatActivity, 1332)
        { }
    }

    /**
     * Hands the event to the base class first, then closes the landing only for a LandingResult
     * with BOUGHT status; every other status is ignored.
     */
    override fun listener(event: Any) {
        super.listener(event)

        if (event is AresModelWrapper && event.name == LandingResult::class.java.simpleName) {
            when ((event.model as LandingResult).status) {
                LANDINGSTATUS.BOUGHT -> {
                    aresLanding.closeLanding()
                }
                else -> {}
            }
        }
    }
}
