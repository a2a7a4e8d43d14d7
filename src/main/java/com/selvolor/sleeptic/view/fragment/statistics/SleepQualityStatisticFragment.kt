/*
 * Draws a bar chart of sleep efficiency, using daily entries from the weekly view model when
 * SleepAnalysisFragment.isSevenDays is set and weekly entries from the monthly view model
 * otherwise. Both view models are shared with the activity, so data loaded elsewhere in that
 * activity reaches this fragment through LiveData. Each response is saved in weeklyList or
 * monthlyList before setDrawBarProperties runs, because that method builds the x-axis labels from
 * the saved list. drawSleepQualityStatics then either fills a new data set or refreshes the
 * existing one.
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
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.FragmentSleepQualityStatisticBinding
import com.selvolor.sleeptic.helper.AnimationHelper
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.helper.today
import com.selvolor.sleeptic.model.SleepStatisticsMonthlyData
import com.selvolor.sleeptic.model.SleepStatisticsMonthlyResponse
import com.selvolor.sleeptic.model.WeeklyStatisticsData
import com.selvolor.sleeptic.model.WeeklyStatisticsNewResponse
import com.selvolor.sleeptic.view.fragment.BaseFragment
import com.selvolor.sleeptic.viewmodel.MonthlyStatisticsViewModel
import com.selvolor.sleeptic.viewmodel.WeeklyStatisticsViewModel

class SleepQualityStatisticFragment : BaseFragment() {

    private var viewModelMonthly: MonthlyStatisticsViewModel? = null
    private var viewModelWeekly: WeeklyStatisticsViewModel? = null
    /**
     * Kept across view recreation: onCreateView inflates only when this is null, so later calls
     * return the same root view.
     */
    private var binding: FragmentSleepQualityStatisticBinding? = null

    /**
     * Holds the last weekly or monthly response, and only the one that matches isSevenDays is
     * filled. setDrawBarProperties reads it to build one x label per bar.
     */
    private var weeklyList: List<WeeklyStatisticsData?>? = null
    private var monthlyList: List<SleepStatisticsMonthlyData?>? = null

    companion object{
        /**
         * The arguments Bundle is empty, so the fragment takes no parameters.
         */
        fun newInstance() : SleepQualityStatisticFragment{
            val args = Bundle()
            val fragment = SleepQualityStatisticFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Nothing runs, and the listener is never called, when the fragment has no activity or the
     * listener is null. binding!! throws if this is called before onCreateView.
     */
    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
        activity?.let { mActivity ->
            if (listener != null) {
                AnimationHelper.instance.showExitAnim(mActivity, binding!!.root ,listener)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflation and the view model lookup happen only once, because the binding is reused.
        // ViewModelProviders.of(activity!!) gives instances shared with the activity and throws
        // when the fragment is detached.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sleep_quality_statistic, container, false)

            viewModelMonthly = ViewModelProviders.of(activity!!).get(MonthlyStatisticsViewModel::class.java)
            viewModelWeekly = ViewModelProviders.of(activity!!).get(WeeklyStatisticsViewModel::class.java)
        }
        return binding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The mode is read only when the view is created, so changing isSevenDays later has no
        // effect until the view is rebuilt.
        if (SleepAnalysisFragment.isSevenDays) {
            // Tied to viewLifecycleOwner, so the observer is removed with the view. A re-observe
            // gets the last response again and redraws it.
            viewModelWeekly?.weeklyStatisticsResponse?.observe(this.viewLifecycleOwner, Observer<WeeklyStatisticsNewResponse?> {
                if (it != null) {
                    weeklyList = it.data
                    this.setDrawBarProperties()
                    // Each entry's x value is its list index, and the IndexAxisValueFormatter set
                    // in setDrawBarProperties maps that index back to the label at the same
                    // position.
                    val values = ArrayList<BarEntry>()

                    // Requires data to be non-null, because size!! throws otherwise.
                    for (i in 0 until it.data?.size!!) {
                        // entries without efficiency still get a minimal bar
                        val efficiency =
                            if (it.data!![i].efficiency != 0.0f) {
                                // For example, an efficiency of 0.0 becomes 1 on the 0 to 100
                                // axis, which leaves a thin visible bar, while 72.5 is kept as it
                                // is.
                                it.data!![i].efficiency
                            }else
                                1f

                        values.add(
                            BarEntry(
                                i.toFloat(),
                                efficiency
                            )
                        )
                    }

                    drawSleepQualityStatics(values)

                }
            })
        }else {

            // Same steps as the weekly branch, but here each entry is one week of the month.
            viewModelMonthly?.monthlyStatisticsResponse?.observe(this.viewLifecycleOwner, Observer<SleepStatisticsMonthlyResponse?> {
                if (it != null) {
                    monthlyList = it.data
                    this.setDrawBarProperties()
                    val values = ArrayList<BarEntry>()

                    for (i in 0 until it.data?.size!!) {
                        // entries without efficiency still get a minimal bar
                        val efficiency =
                            if (it.data!![i].efficiency != 0.0f) {
                                it.data!![i].efficiency
                            }else
                                1f

                        values.add(
                            BarEntry(
                                i.toFloat(),
                                efficiency
                            )
                        )
                    }

                    drawSleepQualityStatics(values)

                }
            })
        }
    }

    /**
     * On the first call this creates a styled data set. On later calls it replaces the values of
     * the chart's first data set, which keeps its colour and bar width.
     */
    private fun drawSleepQualityStatics(values: ArrayList<BarEntry>) {
        if (binding != null) {
            val chart = binding!!.barChartSleepQuality
            // create a dataset and give it a type
            val set1 : BarDataSet

            // Without notifyDataChanged and notifyDataSetChanged, the chart would keep its old
            // min, max and entry count after the values are swapped.
            if (chart.data != null && chart.data!!.dataSetCount > 0) {
                set1 = chart.data!!.getDataSetByIndex(0) as BarDataSet
                set1.values = values
                chart.data?.notifyDataChanged()
                chart.notifyDataSetChanged()

            } else {
                set1 = BarDataSet(values, "Data Set")

                set1.setColors(Color.parseColor("#e0758c"))
                set1.setDrawValues(false)

                // create a data object with the data sets
                val dataSets = ArrayList<IBarDataSet>()
                dataSets.add(set1) // add the data sets

                val data = BarData(dataSets)
                chart.data = data

                // Entries sit 1 apart on x, so a width of 0.1 draws narrow bars with wide gaps.
                // setFitBars widens the x range by half a bar so the first and last bars are not
                // cut off.
                data.barWidth = 0.1f
                chart.setFitBars(true)
            }

            // Redraws the chart for either path.
            chart.invalidate()
        }
    }

    /**
     * Runs on every response before the data is drawn, so all styling is applied again and the Y
     * animation restarts each time.
     */
    private fun setDrawBarProperties(){
        if (binding != null) {
            val axisFormatter: IAxisValueFormatter
            val xAxisValues = ArrayList<String>()

            val chart = binding!!.barChartSleepQuality
            chart.description.isEnabled = false
            // values are not drawn when more than 60 entries are visible
            chart.setMaxVisibleValueCount(60)

            // scaling can now only be done on x- and y-axis separately
            chart.setPinchZoom(false)

            chart.setDrawBarShadow(false)
            chart.setDrawGridBackground(false)
            chart.setScaleEnabled(false)

            chart.axisLeft?.setDrawAxisLine(false)
            chart.axisLeft?.enableGridDashedLine(50.0f, 30.0f, 1.0f)
            chart.axisRight?.isEnabled = false
            chart.axisRight?.setDrawLabels(false)
            chart.axisLeft?.textColor = Color.parseColor("#8785b6")

            // The fixed 0 to 100 range puts every response on the same scale instead of fitting
            // the axis to the data.
            chart.axisLeft?.setLabelCount(5)
            chart.axisLeft?.axisMaximum = 100f
            chart.axisLeft?.axisMinimum = 0f
            chart.axisRight?.setDrawAxisLine(false)
            chart.axisRight?.setDrawGridLines(false)

            // The bars grow in over 1500 ms whenever a response arrives.
            chart.animateY(1500)

            val l = chart.legend
            l.isEnabled = false

            var xAxis = chart.xAxis

            xAxis?.let {

                it.isEnabled = true
                it.position = XAxis.XAxisPosition.BOTTOM
                // Adds extra space in x units past the last bar and before the first bar; spaceMin
                // is set again to the same value further down.
                it.spaceMax = 0.6f
                it.spaceMin = 0.9f

                it.setDrawGridLines(false)
                it.isEnabled = true

                xAxis = it
            }


            if (SleepAnalysisFragment.isSevenDays) {
                // One label per entry, not forced, so the chart may skip labels when space is
                // short.
                weeklyList?.let { xAxis.setLabelCount(it.size, false) }
                // weeklyList is assigned just before this method is called from the observer, so
                // size!! does not meet null on that path.
                for (i in 0 until weeklyList?.size!!) {
                    // Entries with no date, or where today() returns null, get an empty label.
                    xAxisValues.add(weeklyList?.get(i)?.date?.today() ?: "")
                }
            } else {
                monthlyList?.let { xAxis.setLabelCount(it.size, false) }
                for (i in 0 until monthlyList?.size!!) {
                    // Week 3, for example, gives "3. " followed by the localized COMMON_WEEK
                    // string.
                    xAxisValues.add("${monthlyList!![i]?.week}. ${Utils.getStaticString("COMMON_WEEK")}")
                }
            }

            // Maps an x value to the label at that index and yields an empty string for an index
            // outside the list.
            axisFormatter = IndexAxisValueFormatter(xAxisValues)

            xAxis?.valueFormatter = axisFormatter

            xAxis?.textColor = Color.parseColor("#8785b6")
            xAxis.textSize = 8.0f
            xAxis.spaceMin = 0.9f


            xAxis.yOffset = 10.0f

            xAxis.setDrawLabels(true)


            xAxis.enableGridDashedLine(50.0f, 30.0f, 1.0f)


            xAxis.setDrawAxisLine(false)

            // Forces a redraw so the new axis settings show even before the data is drawn.
            chart.invalidate()
        }
    }


}
