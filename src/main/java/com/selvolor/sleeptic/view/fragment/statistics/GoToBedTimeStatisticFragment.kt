/*
 * Draws a line chart of bedtimes, with one point per day in seven-day mode or one point per week
 * otherwise. The mode comes from SleepAnalysisFragment.isSevenDays. onCreateView builds the
 * binding and fetches both activity-scoped view models once, and reuses them when the view is
 * created again. onViewCreated observes the matching response. For each non-null response it
 * stores the list, configures the axes from that list in setLineDrawLineProperties, then hands the
 * points to drawGoToBedStatistics. The list has to be stored before the axis setup runs, because
 * the x labels are built from it.
 */
package com.selvolor.sleeptic.view.fragment.statistics

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.FragmentGoToBedTimeStatisticBinding
import com.selvolor.sleeptic.helper.AnimationHelper
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.MyYAxisValueFormatter
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.helper.today
import com.selvolor.sleeptic.model.SleepStatisticsMonthlyData
import com.selvolor.sleeptic.model.SleepStatisticsMonthlyResponse
import com.selvolor.sleeptic.model.WeeklyStatisticsData
import com.selvolor.sleeptic.model.WeeklyStatisticsNewResponse
import com.selvolor.sleeptic.view.fragment.BaseFragment
import com.selvolor.sleeptic.viewmodel.MonthlyStatisticsViewModel
import com.selvolor.sleeptic.viewmodel.WeeklyStatisticsViewModel

class GoToBedTimeStatisticFragment : BaseFragment() {

    /**
     * Kept after the view is destroyed, so a new onCreateView returns the same root instead of
     * inflating again.
     */
    private var binding: FragmentGoToBedTimeStatisticBinding? = null
    private var viewModelMonthly: MonthlyStatisticsViewModel? = null
    /**
     * Read by setLineDrawLineProperties to build monthly x labels, so it is assigned before that
     * call.
     */
    private var monthlyList: List<SleepStatisticsMonthlyData>? = null
    private var viewModelWeekly: WeeklyStatisticsViewModel? = null
    private var weeklyList: List<WeeklyStatisticsData>? = null

    companion object {

        /**
         * The Bundle is empty and no arguments are read back.
         */
        fun newInstance(): GoToBedTimeStatisticFragment {
            val fragment = GoToBedTimeStatisticFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflation and view-model lookup happen only the first time, so later calls skip both.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_go_to_bed_time_statistic,
                container,
                false
            )
            // Scoped to the activity, so every fragment in that activity gets the same view model
            // instances; activity!! throws if the fragment is detached.
            viewModelMonthly = ViewModelProviders.of(activity!!).get(MonthlyStatisticsViewModel::class.java)
            viewModelWeekly = ViewModelProviders.of(activity!!).get(WeeklyStatisticsViewModel::class.java)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is read once per view creation, so changing it later has no effect until the
        // view is rebuilt.
        if (SleepAnalysisFragment.isSevenDays) {
            // Tied to viewLifecycleOwner, so the observer is removed with the view, and LiveData
            // delivers its latest value again when a new view observes.
            viewModelWeekly?.weeklyStatisticsResponse?.observe(viewLifecycleOwner,
                Observer<WeeklyStatisticsNewResponse?> { sleepStatisticsWeeklyResponse ->
                    if (sleepStatisticsWeeklyResponse != null) {

                        weeklyList = sleepStatisticsWeeklyResponse.data
                        setLineDrawLineProperties()

                        //set data
                        val yValues : ArrayList<Entry> = ArrayList()
                        // Each x value is the index i, which lines up with the label built at the
                        // same index in setLineDrawLineProperties.
                        for (i in 0 until sleepStatisticsWeeklyResponse.data?.size!!) {
                            yValues.add(
                                Entry(
                                    i.toFloat(),
                                    convertToHour(sleepStatisticsWeeklyResponse.data!![i].sleep_start_time)
                                )
                            )
                        }
                        drawGoToBedStatistics(yValues)
                    }
                }
            )
        } else {
            // Monthly data plots a seconds value converted to whole hours, not a time string.
            viewModelMonthly?.monthlyStatisticsResponse?.observe(viewLifecycleOwner,
                Observer<SleepStatisticsMonthlyResponse?> { sleepStatisticsMonthlyResponse ->
                    if (sleepStatisticsMonthlyResponse != null) {

                        monthlyList = sleepStatisticsMonthlyResponse.data
                        setLineDrawLineProperties()

                        //set data
                        val yValues : ArrayList<Entry> = ArrayList()
                        for (i in 0 until sleepStatisticsMonthlyResponse.data?.size!!) {
                            // A value of 81000 seconds becomes 1350 minutes, which becomes hour
                            // 22, so any fraction of an hour is dropped.
                            yValues.add(Entry(i.toFloat(), timeConversion(sleepStatisticsMonthlyResponse.data!![i].sleep_start_time).toFloat()))
                        }
                        drawGoToBedStatistics(yValues)
                    }
                }
            )
        }
    }

    // Reads the hour from the first two characters of the start time
    private fun convertToHour(sleep_start_time: String?): Float {
        // A null time leaves 0, so that point is drawn at the bottom of the 0 to 24 axis.
        var hour = 0f
        if (sleep_start_time != null) {
            // "23:40" yields 23f; the minutes are ignored.
            hour = sleep_start_time.substring(0, 2).toFloat()
        }
        return hour
    }

    private fun drawGoToBedStatistics(yValues: ArrayList<Entry>) {
        binding?.let {
            // There is exactly one data set, and its entries are already ordered by index.
            val set1: LineDataSet?
            set1 = LineDataSet(yValues, "Data Set 1")
            set1.color = Color.parseColor("#00a0e0")
            set1.lineWidth = 2f
            set1.fillAlpha = 110
            set1.circleColor = Color.parseColor("#00a0e0") // Set the color of the circle
            set1.circleRadius = 5f // Set the radius of the circle
            set1.circleHoleRadius = 3f // Set the radius of the hole in the circle
            set1.circleHoleColor = Color.parseColor("#151385") // Set the color of the hole in the circle

            // Only the line and circles are drawn, with no number beside each point.
            set1.setDrawValues(false)
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets
            val data = LineData(dataSets)

            // Runs after setLineDrawLineProperties, so the axis formatters and the x animation are
            // already set when the data is attached.
            binding!!.bedTimeChart.data = data
        }
    }

    private fun setLineDrawLineProperties() {
        binding?.let {
            binding!!.bedTimeChart.isDragEnabled = true
            binding!!.bedTimeChart.isScaleEnabled = false
            binding!!.bedTimeChart.xAxis.isEnabled = true
            binding!!.bedTimeChart.legend.isEnabled = false
            binding!!.bedTimeChart.description.isEnabled = false

            //y axis
            binding!!.bedTimeChart.axisLeft.isDrawAxisLine = false
            // The dashes are 50 units long with 30-unit gaps and no phase offset.
            binding!!.bedTimeChart.axisLeft.enableGridDashedLine(50f, 30f, 1f)
            binding!!.bedTimeChart.axisRight.isEnabled = false
            binding!!.bedTimeChart.axisRight.setDrawLabels(false)
            binding!!.bedTimeChart.axisLeft.textColor = Color.parseColor("#8785b6")
            binding!!.bedTimeChart.axisRight.isDrawAxisLine = false
            binding!!.bedTimeChart.axisRight.setDrawGridLines(false)

            binding!!.bedTimeChart.animateX(1000)

            //y axis
            binding!!.bedTimeChart.axisLeft.valueFormatter = MyYAxisValueFormatter()
            binding!!.bedTimeChart.axisLeft.setLabelCount(6)
            // A fixed 0 to 24 range makes a point's height read as an hour of the day, with six
            // labels spread across it.
            binding!!.bedTimeChart.axisLeft.axisMaximum = 24f
            binding!!.bedTimeChart.axisLeft.axisMinimum = 0f

            //x axis
            binding!!.bedTimeChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            val xAxis = binding!!.bedTimeChart.xAxis
            // Extra space before the first point and after the last one, in x-axis units, so the
            // end circles are not clipped.
            xAxis.spaceMax = 0.6f
            xAxis.spaceMin = 0.9f
            xAxis.setDrawGridLines(false)
            xAxis.isEnabled = true

            val xVals = ArrayList<String>()

            if (SleepAnalysisFragment.isSevenDays) {
                // One label slot per entry; passing false lets the chart draw fewer labels when
                // they do not fit.
                xAxis.setLabelCount(weeklyList?.size!!, false)
                for (i in 0 until weeklyList?.size!!) {
                    // A missing date gives an empty label, so indices still match the entries.
                    xVals.add(weeklyList!![i].date?.today() ?: "")
                }
            } else {
                xAxis.setLabelCount(monthlyList?.size!!, false)
                for (i in 0 until monthlyList?.size!!) {
                    // Week 3 is labelled "3. " followed by the localized COMMON_WEEK string.
                    xVals.add(monthlyList!![i].week.toString() + ". " +
                            Utils.getStaticString("COMMON_WEEK"))
                }
            }
            // Maps each integer x value to xVals at that index, so the order here must match the
            // order of the entries.
            xAxis.valueFormatter = IndexAxisValueFormatter(xVals)
            xAxis.textColor = Color.parseColor("#8785b6")
            xAxis.textSize = 8f
            // Same value as the earlier spaceMin, so the minimum padding stays 0.9.
            xAxis.spaceMin = 0.9f
            xAxis.yOffset = 10f
            xAxis.setDrawLabels(true)
            xAxis.enableGridDashedLine(50f, 30f, 1f)
            xAxis.isDrawAxisLine = false
            // Forces a redraw with the new axis settings.
            binding!!.bedTimeChart.invalidate()
        }
    }


    // Converts a number of seconds to whole hours
    private fun timeConversion(totalSeconds: Int): Int {
        // Integer division truncates at both steps, so 3599 seconds gives 0 hours.
        val totalMinutes = totalSeconds / 60
        return totalMinutes / 60
    }

    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
        // The exit animation runs only with both an activity and a listener; otherwise the
        // listener is never called. binding!! assumes onCreateView has already run.
        if (activity != null && listener != null) {
            AnimationHelper.instance
                .showExitAnim(activity as Context, binding!!.root, listener)
        }
    }
}
