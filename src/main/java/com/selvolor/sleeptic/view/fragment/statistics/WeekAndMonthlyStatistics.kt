/*
 * Shows sleep statistics for either a seven-day or a monthly period, chosen by
 * SleepAnalysisFragment.isSevenDays when the view is created. onCreateView inflates the binding
 * once, reads the hour and minute suffix letters and gets both view models from the activity
 * scope. onViewCreated then observes only the matching view model's LiveData. A non-empty response
 * fills the summary texts with averaged times and puts SleepTimeStatisticFragment in the child
 * container, while an empty one dims the graphs and shows the no-data text. The radio group then
 * swaps the child fragment and heading for the chosen metric.
 */
package com.selvolor.sleeptic.view.fragment.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.FragmentWeekAndMonthlyStatisticsBinding
import com.selvolor.sleeptic.helper.AnimationHelper
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.SleepStatisticsMonthlyData
import com.selvolor.sleeptic.model.WeeklyStatisticsData
import com.selvolor.sleeptic.view.fragment.BaseFragment
import com.selvolor.sleeptic.viewmodel.MonthlyStatisticsViewModel
import com.selvolor.sleeptic.viewmodel.WeeklyStatisticsViewModel

class WeekAndMonthlyStatistics : BaseFragment() {
    private var viewModelMonthly: MonthlyStatisticsViewModel? = null
    private var viewModelWeekly: WeeklyStatisticsViewModel? = null
    private var binding: FragmentWeekAndMonthlyStatisticsBinding? = null
    private var listStaticsWeek: MutableList<Any>? = null
    private var manager: FragmentManager? = null
    /**
     * Both defaults are replaced in onCreateView by getFirstCharHourAndMinuteStaticKey, before
     * onViewCreated registers the observers that format any time.
     */
    private var hourStatic: String = "s"
    private var minuteStatic: String = "d"

    companion object{
        fun newInstance() =
                WeekAndMonthlyStatistics().apply {
                    arguments = Bundle().apply {

                    }
                }
    }
    /**
     * If either the activity or the listener is null, no animation runs. Otherwise the exit
     * animation plays on the root view of the cached binding.
     */
    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
        activity?.let { activity ->
            listener?.let {
                AnimationHelper.instance.showExitAnim(activity, binding!!.getRoot(), it)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // The binding is kept in a field, so when the view is created again, the same view tree is
        // returned and inflation and view model lookup run only the first time.
        if (binding == null) {

            binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_week_and_monthly_statistics, container, false)
            getFirstCharHourAndMinuteStaticKey()

            // These are scoped to the activity rather than this fragment, so the same instances
            // are shared with other fragments of that activity.
            viewModelMonthly = ViewModelProviders.of(activity!!)[MonthlyStatisticsViewModel::class.java]

            viewModelWeekly = ViewModelProviders.of(activity!!)[WeeklyStatisticsViewModel::class.java]

            manager = childFragmentManager
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On first creation this runs before the listener is attached at the end of the method, so
        // it does not trigger a child replacement. The first child comes from the observer
        // instead.
        binding!!.radioSleepTime.isChecked = true
        binding!!.textTypeStatistic.text = Utils.getStaticString("SLEEP_STATISTICS_SCREEN_SLEEP_TIME")
        if (SleepAnalysisFragment.isSevenDays) {
            // Observing with viewLifecycleOwner ties the observer to this view's lifetime, so it
            // is removed when the view is destroyed.
            viewModelWeekly?.weeklyStatisticsResponse?.observe(viewLifecycleOwner, Observer { dataWeakly ->
                if (dataWeakly!!.data!!.size > 0) {
                    setViewWhenDataFilled()
                    isDay = true
                    dataWeakly?.data?.let { getAvaragesWeekly(it) }
                    listStaticsWeek = dataWeakly.data as MutableList<Any>
                    replaceFragments(SleepTimeStatisticFragment.newInstance(), "SleepTimeStatisticFragment");
                } else {
                    setViewWhenDataEmpty()
                }
            })
        } else {
            viewModelMonthly?.monthlyStatisticsResponse?.observe(viewLifecycleOwner, Observer { response ->
                if (response!!.data!!.size > 0) {
                    setViewWhenDataFilled()
                    isDay = false
                    response.data?.let {
                        getAvaragesMonthly(it)
                    }
                    listStaticsWeek = response.data as MutableList<Any>
                    replaceFragments(SleepTimeStatisticFragment.newInstance(), "SleepTimeStatisticFragment");
                } else {
                    setViewWhenDataEmpty()
                }
            })
        }
        // Each known id sets the heading from a localized key and replaces the child with a new
        // fragment tagged by its class name. Any other id changes nothing.
        binding!!.rgrp.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { radioGroup, id ->
            when (id) {
                R.id.radio_steps -> {
                    binding!!.textTypeStatistic.text = Utils.getStaticString("SLEEP_STATISTICS_SCREEN_STEPS")
                    replaceFragments(StepStatisticFragment.newInstance(), "StepStatisticFragment");
                }

                R.id.radio_sleep_time -> {
                    binding!!.textTypeStatistic.text = Utils.getStaticString("SLEEP_STATISTICS_SCREEN_SLEEP_TIME")
                    replaceFragments(SleepTimeStatisticFragment.newInstance(), "SleepTimeStatisticFragment");
                }

                R.id.radio_go_to_bed_time -> {
                    binding!!.textTypeStatistic.text = Utils.getStaticString("COMMON_BEDTIME")
                    replaceFragments(GoToBedTimeStatisticFragment.newInstance(), "GoToBedTimeStatisticFragment");
                }

                R.id.radio_wake_up_time -> {
                    binding!!.textTypeStatistic.text = Utils.getStaticString("COMMON_WAKEUP_TIME")
                    replaceFragments(WakeUpTimeStatisticFragment.newInstance(), "WakeUpTimeStatisticFragment");
                }

                R.id.radio_sleep_quality -> {
                    binding!!.textTypeStatistic.text = Utils.getStaticString("SLEEP_STATISTICS_SLEEP_QUALITY")
                    replaceFragments(SleepQualityStatisticFragment.newInstance(), "SleepQualityStatisticFragment");
                }
            }
        })
    }

    private fun replaceFragments(fragment: Fragment, FRAGMENT_TAG: String) {
        // This goes through this fragment's child fragment manager, into a container inside this
        // fragment's layout.
        val transaction: FragmentTransaction? = manager?.beginTransaction()
        // replace removes whatever child is currently in the container. commit schedules the
        // transaction rather than running it at once. If onCreateView has not run, manager is null
        // and nothing happens.
        transaction?.replace(R.id.months_weeks_statistics_container, fragment, FRAGMENT_TAG)
        transaction?.commit()
    }

    override fun onResume() {
        super.onResume()
        // This needs onCreateView to have run first. On every resume, the weekly view model is
        // registered with BaseFragment and set as the layout's weeklyViewModel variable.
        setBaseViewModel(viewModelWeekly!!)
        binding!!.weeklyViewModel = viewModelWeekly
        if (binding!!.radioSleepTime.isChecked) binding!!.textTypeStatistic.text = Utils.getStaticString("SLEEP_STATISTICS_SCREEN_SLEEP_TIME")
        // The suffix letters are read again on each resume, so later formatting picks up any
        // changed localized strings.
        getFirstCharHourAndMinuteStaticKey()
    }

    /**
     * Set to true by the weekly observer and false by the monthly one.
     */
    private var isDay = true
    /**
     * Both averages are written to the summary texts as formatted times. For example, sleep_debt
     * values of 3600 and 1800 give 5400 / 2 = 2700 seconds, which is 0 hours and 45 minutes.
     */
    private fun getAvaragesMonthly(data: MutableList<SleepStatisticsMonthlyData>) {
        var average = 0
        var sleepDebtSum = 0
        for (i in data.indices) {
            // The terms are summed first and divided once, so only the final average truncates.
            // The caller only reaches this with a non-empty list.
            sleepDebtSum += data[i].sleep_debt
            average += data[i].country_avg
        }
        binding!!.countryAverages.text = timeConversion(average / data.size)
        binding!!.sleepDeptTime.text = timeConversion(sleepDebtSum / data.size)

    }

    // Formats seconds as "<hours><hourStatic> <minutes><minuteStatic>"
    private fun timeConversion(totalSeconds: Int): String {
        // For example, 3725 seconds gives 1 hour and 3725 / 60 = 62, and 62 % 60 = 2 minutes.
        // Minutes are not zero-padded.
        val hours = totalSeconds / 60 / 60
        val minutes = totalSeconds / 60 % 60
        return "$hours$hourStatic $minutes$minuteStatic"
    }

    /**
     * This matches getAvaragesMonthly field for field, but takes the weekly element type. Integer
     * division truncates, and the caller only reaches it with a non-empty list.
     */
    private fun getAvaragesWeekly(data: List<WeeklyStatisticsData>) {
        var average = 0
        var sleepDebtSum = 0
        for (i in data.indices) {
            // Same as the monthly version: the terms are summed first and divided once.
            sleepDebtSum += data[i].sleep_debt
            average += data[i].country_avg
        }
        binding!!.countryAverages.text = timeConversion(average / data.size)
        binding!!.sleepDeptTime.text = timeConversion(sleepDebtSum / data.size)
    }


    private fun setViewWhenDataEmpty() {
        binding?.let {
            it.graphsContainer.alpha = 0.2f
            it.txtNoDataEntry.visibility = View.VISIBLE
            // INVISIBLE keeps the container's space in the layout, while setViewWhenDataFilled
            // hides the no-data text with GONE.
            it.monthsWeeksStatisticsContainer.visibility = View.INVISIBLE
            // Unlike timeConversion, which would give 0 hours and 0 minutes with one digit, the
            // empty state writes the minutes as two digits.
            it.sleepDeptTime.text = "0$hourStatic 00$minuteStatic"
            it.countryAverages.text = "0$hourStatic 00$minuteStatic"
        }
    }

    private fun setViewWhenDataFilled() {
        binding?.let {
            it.graphsContainer.alpha = 1.0f
            it.txtNoDataEntry.visibility = View.GONE
            it.monthsWeeksStatisticsContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Only the first character of each localized word is kept, in lower case. substring(0, 1)
     * needs both strings to be non-empty.
     */
    private fun getFirstCharHourAndMinuteStaticKey() {
        hourStatic = Utils.getStaticString("COMMON_HOUR").substring(0, 1).toLowerCase()
        minuteStatic = Utils.getStaticString("COMMON_MINUTES").substring(0, 1).toLowerCase()
    }
}
