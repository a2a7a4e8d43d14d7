/*
 * Shows a line chart of sleep duration in whole hours, either per day over a week or per week over
 * a month, depending on SleepAnalysisFragment.isSevenDays. The binding is created once, and both
 * statistics view models come from the host activity. onViewCreated observes only the LiveData
 * matching the mode. Each emission stores the response list, configures the chart axes and labels
 * from that stored list, turns each sleep_time into an Entry, and passes the entries to
 * drawSleepTimeStatistics, which either updates the existing data set or creates a styled one.
 */
package com.selvolor.sleeptic.view.fragment.statistics

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.FragmentSleepTimeStatisticBinding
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

class SleepTimeStatisticFragment : BaseFragment() {
    companion object {
        /**
         * The fragment receives an empty argument Bundle, so it carries no per-instance
         * parameters.
         */
        fun newInstance(): SleepTimeStatisticFragment {
            val args = Bundle()
            val fragment = SleepTimeStatisticFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Kept across view recreations: onCreateView reuses this binding instead of inflating again,
     * so the same root view and chart instance return when the fragment comes back.
     */
    private var binding: FragmentSleepTimeStatisticBinding? = null
    private var viewModelMonthly: MonthlyStatisticsViewModel? = null
    private var viewModelWeekly: WeeklyStatisticsViewModel? = null
    private var monthlyList: List<SleepStatisticsMonthlyData>? = null
    private var weeklyList: List<WeeklyStatisticsData>? = null

    /**
     * Runs the exit animation only when both the activity and the listener are non-null; binding!!
     * assumes onCreateView has already run.
     */
    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
        activity?.let {
            listener?.let { listener ->
                AnimationHelper.instance
                    .showExitAnim(it, binding!!.root, listener)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view models are fetched with the activity as scope, so they are the same instances,
        // with the same LiveData, that other components of this activity get from
        // ViewModelProviders.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_sleep_time_statistic, container, false
            )

            viewModelMonthly =
                ViewModelProviders.of(activity!!)
                    .get(MonthlyStatisticsViewModel::class.java)

            viewModelWeekly =
                ViewModelProviders.of(activity!!)
                    .get(WeeklyStatisticsViewModel::class.java)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is read here to pick which LiveData to observe; setDrawLineChartProperties
        // reads it again on every emission to choose its label list.
        if (SleepAnalysisFragment.isSevenDays) {
            viewModelWeekly?.let {
                it.weeklyStatisticsResponse?.observe(viewLifecycleOwner, object : Observer<WeeklyStatisticsNewResponse?> {
                    override fun onChanged(weeklyStatisticsResponse: WeeklyStatisticsNewResponse?) {
                        weeklyStatisticsResponse?.let {
                            // The list must be stored before setDrawLineChartProperties runs,
                            // because that method sizes the x labels from weeklyList with !!.
                            weeklyList = weeklyStatisticsResponse.data
                            if (binding != null) {
                                setDrawLineChartProperties()
                                val values = ArrayList<Entry>()
                                // The list index becomes the x value, so entry i lines up with
                                // label i from the IndexAxisValueFormatter set in
                                // setDrawLineChartProperties.
                                for (i in 0 until weeklyStatisticsResponse.data!!.size) {
                                    // Seconds are converted to whole hours with integer division,
                                    // e.g. 27000 gives 7 and 3599 gives 0.
                                    val sleep_time: Float =
                                        timeConversion(weeklyStatisticsResponse.data!!.get(i).sleep_time).toFloat()
                                    values.add(
                                        Entry(
                                            i.toFloat(),
                                            sleep_time
                                        )
                                    )
                                }
                                drawSleepTimeStatistics(values)
                            }
                        }
                    }
                })
            }
        } else {
            viewModelMonthly?.let {
                it.monthlyStatisticsResponse?.observe(viewLifecycleOwner, object : Observer<SleepStatisticsMonthlyResponse?> {
                    override fun onChanged(sleepStatisticsMonthlyResponse: SleepStatisticsMonthlyResponse?) {
                        sleepStatisticsMonthlyResponse?.let {
                            // Stored first for the same reason as in the weekly branch: the label
                            // code reads monthlyList with !!.
                            monthlyList = sleepStatisticsMonthlyResponse.data
                            if (binding != null) {
                                setDrawLineChartProperties()
                                val values = ArrayList<Entry>()
                                // Same index-to-x mapping as the weekly branch, so each week's
                                // point sits under its "N. week" label.
                                for (i in 0 until sleepStatisticsMonthlyResponse.data!!.size) {
                                    val sleep_time: Float =
                                        timeConversion(sleepStatisticsMonthlyResponse.data!!.get(i).sleep_time).toFloat()
                                    values.add(
                                        Entry(
                                            i.toFloat(),
                                            sleep_time
                                        )
                                    )
                                }
                                drawSleepTimeStatistics(values)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Reapplied on every emission, so the axis labels always follow the latest stored list.
     */
    private fun setDrawLineChartProperties() {
        if (binding == null) return

        // background color
        binding!!.cubicChart.setBackgroundColor(Color.TRANSPARENT)

        // disable description text
        binding!!.cubicChart.description?.isEnabled = false

        // disable touch gestures
        binding!!.cubicChart.setTouchEnabled(false)

        // disable dragging, enable scaling
        binding!!.cubicChart.isDragEnabled = false
        binding!!.cubicChart.setScaleEnabled(true)

        // force pinch zoom along both axis
        binding!!.cubicChart.setPinchZoom(true)

        binding!!.cubicChart.setDrawGridBackground(false)

        binding!!.cubicChart.axisRight?.isEnabled = false
        binding!!.cubicChart.axisRight?.setDrawLabels(false)
        binding!!.cubicChart.axisRight?.setDrawAxisLine(false)
        binding!!.cubicChart.axisLeft?.setDrawAxisLine(false)
        binding!!.cubicChart.axisLeft?.enableGridDashedLine(50f, 30f, 1f)

        //disable X-Axis in lineChart:
        binding!!.cubicChart.xAxis?.isEnabled = false

        // The left axis is fixed at 0 to 24, a full day in hours, with about six labels; false
        // lets the chart choose values that are not evenly forced.
        binding!!.cubicChart.axisLeft?.setLabelCount(6, false)
        binding!!.cubicChart.axisLeft?.axisMaximum = 24f
        binding!!.cubicChart.axisLeft?.axisMinimum = 0f
        binding!!.cubicChart.axisLeft?.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        binding!!.cubicChart.axisLeft?.textColor = Color.parseColor("#8785b6")

        binding!!.cubicChart.xAxis?.position = XAxis.XAxisPosition.BOTTOM//X边在下方
        // Adds padding, in x-axis units, before the first point and after the last one, so the end
        // points and their labels are not clipped at the edges.
        binding!!.cubicChart.xAxis?.spaceMax = 0.6F
        binding!!.cubicChart.xAxis?.spaceMin = 0.9F
        binding!!.cubicChart.xAxis?.setDrawGridLines(false)
        binding!!.cubicChart.xAxis?.isEnabled = true

        val xVals = ArrayList<String>()
        if (SleepAnalysisFragment.isSevenDays) {
            // One label per data point; the size is read with !!, so this needs the list to be
            // set.
            binding!!.cubicChart.xAxis?.setLabelCount(weeklyList?.size!!, false)
            for (i in 0 until weeklyList?.size!!) {
                // A missing date yields an empty label, which keeps the label indices aligned with
                // the entries.
                xVals.add(weeklyList?.get(i)?.date?.today() ?: "")
            }
        } else {
            binding!!.cubicChart.xAxis?.setLabelCount(monthlyList?.size!!, false)
            for (i in 0 until monthlyList?.size!!) {
                // Builds a label such as "3. " followed by the localized COMMON_WEEK string for
                // week number 3.
                xVals.add(monthlyList!![i].week.toString() + ". " + Utils.getStaticString("COMMON_WEEK"))
            }
        }
        // IndexAxisValueFormatter turns the x value into an index into xVals, so x = 2 shows
        // xVals[2].
        binding!!.cubicChart.xAxis?.valueFormatter = IndexAxisValueFormatter(xVals)
        binding!!.cubicChart.xAxis?.textColor = Color.parseColor("#8785b6")
        binding!!.cubicChart.xAxis?.textSize = 8f
        binding!!.cubicChart.xAxis?.spaceMin = 0.9f
        binding!!.cubicChart.xAxis?.yOffset = 10f
        binding!!.cubicChart.xAxis?.setDrawLabels(true)
        binding!!.cubicChart.xAxis?.enableGridDashedLine(50f, 30f, 1f)
        binding!!.cubicChart.xAxis?.setDrawAxisLine(false)

        binding!!.cubicChart.axisRight?.isEnabled = false
        binding!!.cubicChart.legend?.isEnabled = false
        // The one-second x-axis animation starts again every time the observer fires.
        binding!!.cubicChart.animateX(1000)
        binding!!.cubicChart.invalidate()

        // Left-axis values are formatted by MyYAxisValueFormatter.
        binding!!.cubicChart.axisLeft?.valueFormatter = MyYAxisValueFormatter()
    }

    /**
     * Either reuses the chart's first data set or builds one, so repeated emissions change the
     * values of a single line instead of adding more lines.
     */
    private fun drawSleepTimeStatistics(values: ArrayList<Entry>) {
        if (binding == null) return

        var set1: LineDataSet
        // Data already exists when an earlier emission drew the chart, or when the reused binding
        // still holds the previous chart.
        if (binding?.cubicChart!!.data != null && binding?.cubicChart!!.data!!.dataSetCount > 0) {
            set1 = binding?.cubicChart!!.data!!.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            // Both notifications are needed: the data object recalculates its ranges, and the
            // chart recomputes its axes from them.
            binding?.cubicChart!!.data!!.notifyDataChanged()
            binding?.cubicChart!!.notifyDataSetChanged()
        } else {
            // The label "DataSet 1" does not appear, because the legend is disabled in
            // setDrawLineChartProperties.
            set1 = LineDataSet(values, "DataSet 1")
            // Draws a smoothed curve through the points; an intensity of 0.2 sets how strongly
            // each segment bends.
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.cubicIntensity = 0.2f
            set1.setDrawCircles(true)
            set1.lineWidth = 2f
            set1.circleRadius = 4f
            set1.setDrawCircleHole(true)
            set1.circleHoleColor = Color.parseColor("#151385")
            set1.circleHoleRadius = 2f
            set1.circleColor = Color.parseColor("#31b697")
            set1.color = Color.parseColor("#31b697")
            set1.fillColor = Color.TRANSPARENT
            set1.fillAlpha = 0
            set1.setDrawFilled(true)

            // create a data object with the data sets
            val data = LineData(set1)
            // Turns off the number printed above each point; the left axis alone gives the hour
            // scale.
            data.setDrawValues(false)
            // set data
            binding?.cubicChart!!.setData(data)
        }
    }

    /**
     * Divides by 3600 with integer division, dropping partial hours, e.g. 5400 seconds gives 1.
     */
    private fun timeConversion(totalSeconds: Int): Int {
        return totalSeconds / 60 / 60
    }
}
