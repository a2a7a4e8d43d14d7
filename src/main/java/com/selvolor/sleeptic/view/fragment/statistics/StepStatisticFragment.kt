/*
 * Shows step counts as a bar chart: one bar per day in the seven-day mode, or one bar per week
 * otherwise, depending on SleepAnalysisFragment.isSevenDays. onViewCreated observes the matching
 * activity-scoped view model and stores the received list. It then configures the chart, which
 * reads that stored list to build the x-axis labels. Finally it builds bar entries and passes them
 * to drawStepStatistics. The binding and view models are created once and reused if the fragment's
 * view is recreated.
 */
package com.selvolor.sleeptic.view.fragment.statistics

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.FragmentStepStatisticBinding
import com.selvolor.sleeptic.helper.AnimationHelper
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.helper.today
import com.selvolor.sleeptic.model.SleepStatisticsMonthlyData
import com.selvolor.sleeptic.model.WeeklyStatisticsData
import com.selvolor.sleeptic.view.fragment.BaseFragment
import com.selvolor.sleeptic.viewmodel.MonthlyStatisticsViewModel
import com.selvolor.sleeptic.viewmodel.WeeklyStatisticsViewModel

class StepStatisticFragment: BaseFragment() {
    private var binding: FragmentStepStatisticBinding?= null
    private var viewModelMonthly: MonthlyStatisticsViewModel?= null
    private var viewModelWeekly: WeeklyStatisticsViewModel?= null
    /**
     * Latest response lists; setDrawBarChartProperties reads them to build one x-axis label per
     * bar.
     */
    private var monthlyList: List<SleepStatisticsMonthlyData>?= null
    private var weeklyList: List<WeeklyStatisticsData>?= null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding outlives view recreation, so later onCreateView calls return the same root.
        // View models come from the hosting activity, so this fragment shares their instances with
        // other fragments of that activity.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_step_statistic, container, false)
            viewModelMonthly = ViewModelProviders.of(activity!!).get(MonthlyStatisticsViewModel::class.java)
            viewModelWeekly = ViewModelProviders.of(activity!!).get(WeeklyStatisticsViewModel::class.java)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The mode flag is read once per view creation, and only one of the two responses is
        // observed.
        if (SleepAnalysisFragment.isSevenDays) {
            viewModelWeekly?.weeklyStatisticsResponse?.observe(viewLifecycleOwner) {

                if (it != null) {
                    // Must be assigned before setDrawBarChartProperties, whose label loop
                    // dereferences weeklyList with !!.
                    weeklyList = it.data

                    setDrawBarChartProperties()

                    val entries = ArrayList<BarEntry>()
                    // The x value is the list position, so the third day gets x = 2 and lines up
                    // with label index 2 of the formatter.
                    for (i in 0 until (it.data?.size!!)) {

                        if(it.data!![i].steps != 0) {
                            val res: Float = it.data!![i].steps.toFloat()
                            entries.add(BarEntry(i.toFloat(), res))
                        } else {
                            // days without steps still get a minimal bar
                            entries.add(BarEntry(i.toFloat(), 1.toFloat()))
                        }
                    }
                    drawStepStatistics(entries)
                }
            }
        } else {
            viewModelMonthly?.monthlyStatisticsResponse?.observe(viewLifecycleOwner) {

                if (it != null) {
                    // Set first for the same reason as weeklyList: the label loop reads
                    // monthlyList.
                    monthlyList = it.data

                    setDrawBarChartProperties()

                    val entries = ArrayList<BarEntry>()
                    for (i in 0 until (it.data?.size!!)) {

                        if(it.data!![i].steps != 0) {
                            val res: Float = it.data!![i].steps.toFloat()
                            entries.add(BarEntry(i.toFloat(), res))
                        } else {
                            // weeks without steps still get a minimal bar
                            entries.add(BarEntry(i.toFloat(), 1.toFloat()))
                        }
                    }
                    drawStepStatistics(entries)
                }
            }
        }
    }

    private fun setDrawBarChartProperties() {
        binding?.run {
            barChartStep.description?.isEnabled = false
            barChartStep.setMaxVisibleValueCount(60)
            barChartStep.setPinchZoom(false)
            barChartStep.setDrawBarShadow(false)
            barChartStep.setDrawGridBackground(false)

            barChartStep.axisLeft?.setDrawAxisLine(false)
            barChartStep.axisLeft?.enableGridDashedLine(50f, 30f, 1f)

            barChartStep.setScaleEnabled(false)

            barChartStep.axisRight?.isEnabled = false
            barChartStep.axisRight?.setDrawLabels(false)

            val y = barChartStep.axisLeft
            y?.textColor = Color.parseColor("#8785b6")
            y?.labelCount = 5
            // The maximum is recomputed from each new data set, while the floor stays at 0 so even
            // the placeholder value 1 rises from the axis.
            y?.resetAxisMaximum()
            y?.axisMinimum = 0f

            barChartStep.axisRight?.setDrawAxisLine(false)
            barChartStep.axisRight?.setDrawGridLines(false)

            // Runs on every emission, since the properties are reapplied for each update.
            barChartStep.animateY(1500)
            barChartStep.legend?.isEnabled = false

            val xAxis = barChartStep.xAxis
            xAxis?.isEnabled = true
            xAxis?.position = XAxis.XAxisPosition.BOTTOM
            xAxis?.spaceMax= 0.6f
            xAxis?.spaceMin= 0.9f
            xAxis?.setDrawGridLines(false)
            xAxis?.isEnabled = true

            val mValues: ArrayList<String> = ArrayList()
            if(SleepAnalysisFragment.isSevenDays) {
                weeklyList?.let {
                    // Asks for as many labels as entries; false lets the chart space them rather
                    // than forcing the exact count.
                    xAxis?.setLabelCount(it.size, false)
                }
                for(i in 0 until (weeklyList?.size!!)) {

                    // A null date gives an empty label, so indices stay aligned with the bars.
                    mValues.add(weeklyList!![i].date?.today() ?: "")
                }
            } else {
                monthlyList?.let {
                    xAxis?.setLabelCount(it.size, false)
                }
                for(i in 0 until (monthlyList?.size!!)) {
                    // Example: week 3 yields "3. " followed by the localized string stored under
                    // COMMON_WEEK.
                    mValues.add(monthlyList!![i].week.toString() + ". " + Utils.getStaticString("COMMON_WEEK"))
                }
            }

            // IndexAxisValueFormatter turns x value i into mValues[i], so the order of mValues
            // must match the entry indices built in onViewCreated.
            val formatter: IAxisValueFormatter = IndexAxisValueFormatter(mValues)
            xAxis?.valueFormatter = formatter
            xAxis?.textColor = Color.parseColor("#8785b6")
            xAxis?.textSize = 8f
            xAxis?.spaceMin= 0.9f
            xAxis?.yOffset = 10f
            xAxis?.setDrawLabels(true)
            xAxis?.enableGridDashedLine(50f, 30f, 1f)
            xAxis?.setDrawAxisLine(false)

        }
    }

    private fun drawStepStatistics(values: ArrayList<BarEntry>) {
        binding?.run {

            // When the chart already holds a data set, only its values are swapped and both data
            // and chart are notified so ranges are recomputed. The colour, width and value
            // settings from the first build stay in place.
            if (barChartStep.data != null && barChartStep.data?.dataSetCount ?: 0 > 0) {
                val setComp1 = barChartStep.data!!.getDataSetByIndex(0) as BarDataSet
                setComp1.values = values
                barChartStep.data?.notifyDataChanged()
                barChartStep.notifyDataSetChanged()

            } else {
                // First draw: one data set in the single bar colour, with value labels off.
                val set1 = BarDataSet(values, "Data Set")
                set1.setColors(Color.parseColor("#4948e6"))
                set1.setDrawValues( false)
                val dataSets: MutableList<IBarDataSet> = ArrayList()
                dataSets.add(set1)
                val data = BarData(dataSets)
                barChartStep.data = data
                // The bar width of 0.1 x-units leaves thin bars with wide gaps at a spacing of 1.
                // setFitBars pads the x range so the outer bars are not cut in half.
                data.barWidth = .1f
                barChartStep.setFitBars(true)
            }
            // Triggers the redraw for both branches.
            barChartStep.invalidate()
        }
    }

    /**
     * Runs the exit animation on the root view only when the fragment is attached and a listener
     * is given; otherwise nothing happens and the listener is not called. It relies on
     * onCreateView having set binding.
     */
    override fun exitAnim(listener: AresGenericInterface<Boolean>?) {
        val activity = activity
        if (activity != null && listener != null) {
            AnimationHelper.instance
                .showExitAnim(activity as Context, binding!!.root, listener)
        }
    }

    companion object {
        /**
         * Attaches an empty arguments bundle; the fragment reads no arguments.
         */
        fun newInstance(): StepStatisticFragment {
            val args = Bundle()
            val fragment = StepStatisticFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
