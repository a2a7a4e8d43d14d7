/*
 * Plots wake-up hours as a line chart on the statistics screen: the seven-day series or the
 * per-week monthly series, chosen by SleepAnalysisFragment.isSevenDays. onCreateView inflates the
 * binding once and fetches both view models from the hosting activity, and onViewCreated observes
 * only the response that matches the flag. On each emission the list is stored in a field, the
 * axes and x labels are built from that field, and each wakeup_time is turned from seconds into a
 * whole hour before the points are drawn. The list must be stored before
 * setDrawLineChartProperties runs, because the label loop reads it.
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
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.FragmentWakeUpTimeStatisticBinding
import com.selvolor.sleeptic.helper.AnimationHelper
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.MyYAxisValueFormatter
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.helper.today
import com.selvolor.sleeptic.model.SleepStatisticsMonthlyData
import com.selvolor.sleeptic.model.WeeklyStatisticsData
import com.selvolor.sleeptic.view.fragment.BaseFragment
import com.selvolor.sleeptic.viewmodel.MonthlyStatisticsViewModel
import com.selvolor.sleeptic.viewmodel.WeeklyStatisticsViewModel

class WakeUpTimeStatisticFragment : BaseFragment() {

    /**
     * Kept between view recreations: onCreateView inflates only while this is null, so later calls
     * return the same root view.
     */
    private var binding: FragmentWakeUpTimeStatisticBinding? = null
    private var viewModelMonthly : MonthlyStatisticsViewModel? = null
    private var viewModelWeekly : WeeklyStatisticsViewModel? = null
    private var monthlyList: List<SleepStatisticsMonthlyData>? = null
    private var weeklyList: List<WeeklyStatisticsData>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_wake_up_time_statistic,
                container,
                false
            )
            // The view models are scoped to the activity, so this fragment gets the same instances
            // as any other fragment asking that activity.
            viewModelMonthly = ViewModelProviders.of(activity!!).get(MonthlyStatisticsViewModel::class.java)
            viewModelWeekly = ViewModelProviders.of(activity!!).get(WeeklyStatisticsViewModel::class.java)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is read only when the view is created, so changing it later does not switch
        // which response is observed.
        if(SleepAnalysisFragment.isSevenDays){
            viewModelWeekly?.apply {
                // If the LiveData itself is null, no observer is registered and the chart stays
                // empty.
                weeklyStatisticsResponse?.observe(viewLifecycleOwner, Observer {
                    it?.let {response ->
                        weeklyList = response.data
                        // weeklyList is set on the line above first, because the x labels are
                        // built from it inside this call.
                        setDrawLineChartProperties()
                        val values = ArrayList<Entry>()

                        // A response with null data throws here because of the not-null assertion.
                        val itemCount = response.data?.size!!
                        for (i in 0 until itemCount) {
                            // The x value is the list index, which lines up with the index-based x
                            // labels. For example, wakeup_time 27000 becomes 450 minutes, then 7,
                            // which is plotted as 7f.
                            val val1 = timeConversion(response.data!![i].wakeup_time).toFloat()
                            values.add(Entry(i.toFloat(), val1))
                        }
                        drawWakeUpTimeStatistics(values)
                    }
                })
            }
        } else {
            viewModelMonthly?.apply {
                monthlyStatisticsResponse?.observe(viewLifecycleOwner, Observer {
                    it?.let {response ->
                        monthlyList = response.data
                        setDrawLineChartProperties()
                        val values = ArrayList<Entry>()

                        // As in the weekly branch, null data throws and each point's x is its
                        // index.
                        val itemCount = response.data!!.size
                        for (i in 0 until itemCount) {
                            val val1 = timeConversion(response.data!![i].wakeup_time).toFloat()
                            values.add(Entry(i.toFloat(), val1))
                        }
                        drawWakeUpTimeStatistics(values)
                    }
                })

            }
        }
    }

    /**
     * Builds a single styled dataset from the given points and replaces whatever data the chart
     * held before.
     */
    private fun drawWakeUpTimeStatistics(yValues: ArrayList<Entry>) {
        binding?.let {
            val set1: LineDataSet

            // create a dataset
            set1 = LineDataSet(yValues, "Data Set 1")

            set1.color = Color.parseColor("#ff9b89")
            set1.lineWidth = 2f
            set1.fillAlpha = 110
            set1.circleColor = Color.parseColor("#ff9b89")
            set1.circleRadius = 5.0f
            set1.circleHoleRadius = 3.0f
            set1.circleHoleColor = Color.parseColor("#151385")
            // Point values are hidden, so the hour is shown only by position against the formatted
            // y axis.
            set1.setDrawValues(false)

            val dataSets = java.util.ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the datasets

            // create a data object with the datasets
            val data = LineData(dataSets)

            it.wakeUpTimeChart.data = data

        }

    }

    /**
     * Sets up both axes for the series now held in weeklyList or monthlyList, and rebuilds the x
     * labels each time it is called.
     */
    private fun setDrawLineChartProperties() {
        binding?.let {
            it.wakeUpTimeChart.isDragEnabled = true
            it.wakeUpTimeChart.setScaleEnabled(false)

            it.wakeUpTimeChart.xAxis?.isEnabled = true
            it.wakeUpTimeChart.legend?.isEnabled = false
            it.wakeUpTimeChart.description?.isEnabled = false
            it.wakeUpTimeChart.axisLeft?.setDrawAxisLine(false)
            it.wakeUpTimeChart.axisLeft?.enableGridDashedLine(50f, 30f, 1f)
            it.wakeUpTimeChart.axisRight?.isEnabled = false
            it.wakeUpTimeChart.axisRight?.setDrawLabels(false)
            it.wakeUpTimeChart.axisLeft?.textColor = Color.parseColor("#8785b6")
            it.wakeUpTimeChart.axisRight?.setDrawAxisLine(false)
            it.wakeUpTimeChart.axisRight?.setDrawGridLines(false)

            it.wakeUpTimeChart.animateX(1000)
            it.wakeUpTimeChart.axisLeft?.valueFormatter = MyYAxisValueFormatter()
            it.wakeUpTimeChart.axisLeft?.labelCount = 6
            // The 0 to 24 range matches timeConversion, which gives 0 to 23 for any time under
            // 86400 seconds.
            it.wakeUpTimeChart.axisLeft?.axisMaximum = 24f
            it.wakeUpTimeChart.axisLeft?.axisMinimum = 0f

            val xAxis: XAxis? = it.wakeUpTimeChart.xAxis
            xAxis?.let {
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.spaceMax = 0.6f
                xAxis.spaceMin = 0.9f
                xAxis.setDrawGridLines(false)
                xAxis.isEnabled = true
                val daysList: ArrayList<String> = ArrayList()

                if (SleepAnalysisFragment.isSevenDays) {
                    // One label is requested per point. Passing false lets the library show fewer
                    // labels when space is short.
                    weeklyList?.let { list -> xAxis.setLabelCount(list.size, false) }
                    // weeklyList must already be set. If it is null, the size assertion throws.
                    for (i in 0 until weeklyList?.size!!) {
                        // An empty label is added when the date or today(date) is null.
                        daysList.add(weeklyList!![i].date?.today() ?: "")
                    }
                } else {
                    monthlyList?.let { list -> xAxis.setLabelCount(list.size, false) }
                    for (i in 0 until monthlyList?.size!!) {
                        // A label reads as the week number, then ". ", then the localized
                        // COMMON_WEEK string, for example "3. " followed by that word.
                        daysList.add(monthlyList!![i].week.toString() + ". " + Utils.getStaticString("COMMON_WEEK"))
                    }
                }

                // Maps each x value i to daysList[i], the same index that onViewCreated uses for
                // each entry.
                xAxis.valueFormatter = IndexAxisValueFormatter(daysList)
                xAxis.textColor = Color.parseColor("#8785b6")
                xAxis.textSize = 8f

                xAxis.spaceMin = 0.9f
                xAxis.yOffset = 10f
                xAxis.setDrawLabels(true)

                xAxis.enableGridDashedLine(50f, 30f, 1f)
                xAxis.setDrawAxisLine(false)
            }
            it.wakeUpTimeChart.invalidate()
        }

    }

    /**
     * Integer division drops the remainder twice, so the result is whole hours rounded down. For
     * example, 28799 seconds gives 479 minutes, then 7, so 7:59 is plotted as 7.
     */
    private fun timeConversion(totalSeconds: Int): Int {
        val totalMinutes = totalSeconds / 60
        return totalMinutes / 60
    }

    /**
     * Plays the exit animation on the root view only when both an activity and a listener are
     * present. Otherwise it does nothing and the listener is not called.
     */
    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
        if (activity != null && listener != null) {
            AnimationHelper.instance.showExitAnim(activity!!, binding!!.root, listener)
        }
    }

    companion object {
        /**
         * The arguments bundle is empty. The chart mode comes from the static
         * SleepAnalysisFragment.isSevenDays flag, not from arguments.
         */
        fun newInstance(): WakeUpTimeStatisticFragment {
            return WakeUpTimeStatisticFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }
}
