/*
 * Feeds a RecyclerView of daily sleep statistics, one page per DailyStatisticsDetail in the given
 * list. getItemViewType uses each item's isEmpty value as the view type. onCreateViewHolder
 * inflates the empty layout for 0 and the chart layout for any other value, and ViewHolder casts
 * its untyped binding by that same number, so all three must agree. onBindViewHolder fills a chart
 * page with three MPAndroidChart bar charts and one line chart, reusing a recycled chart's bar
 * data sets when present; an empty page gets only the date and a save button. Both kinds of page
 * report taps through the optional onClickListItem, passing the bound position and item.
 */
package com.selvolor.sleeptic.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.databinding.DailyStatisticEmptyLayoutBinding
import com.selvolor.sleeptic.databinding.HorizontalScrollableListItemBinding
import com.selvolor.sleeptic.helper.MyValueFormatter
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.helper.ValueFormatter
import com.selvolor.sleeptic.helper.mpChart.BarChartCustomRenderer
import com.selvolor.sleeptic.model.DailyStatisticsDetail
import com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel

/**
 * Item positions map one to one onto dailyStatisticList, so getItemCount, getItemViewType and
 * onBindViewHolder must all index the same list.
 */
class HorizontalScrollAdapter(private val dailyStatisticList: ArrayList<DailyStatisticsDetail>, private val context: Context,
                              private val viewModel: DailyStatisticsViewModel) : RecyclerView.Adapter<HorizontalScrollAdapter.ViewHolder>() {

    /**
     * Optional tap handler set by the owner after construction. While it is null, taps on the edit
     * icon or the save button do nothing, because of the safe call.
     */
    var onClickListItem: OnClickListItem? = null

    /**
     * The binding is stored as Any and cast by viewType to get the root view: 0 means
     * DailyStatisticEmptyLayoutBinding and any other value means
     * HorizontalScrollableListItemBinding, so a mismatched pair fails with ClassCastException.
     * onBindViewHolder repeats the same cast using itemViewType.
     */
    class ViewHolder (  internal val binding : Any,viewType: Int) :
            RecyclerView.ViewHolder(if (viewType == 0) { (binding as DailyStatisticEmptyLayoutBinding).root } else { (binding as HorizontalScrollableListItemBinding).root })

    /**
     * Callback shared by both kinds of page; onBindViewHolder passes the position and item
     * captured at bind time.
     */
    interface OnClickListItem {
        fun clickItem(position :Int, item : DailyStatisticsDetail)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Fetched before the view type branch because both the chart page and the empty page use
        // it.
        val data = dailyStatisticList[position]

        // A nonzero view type means the item has data; 0 falls through to the empty page branch at
        // the bottom.
        if (holder.itemViewType != 0) {
            // Loaded from the app's assets on every bind. It is applied to the axis labels of all
            // four charts except the first chart's left axis, which gets Typeface.DEFAULT.
            val tf = Typeface.createFromAsset(context.assets, "ProximaNova-Regular.otf")
            (holder.binding as HorizontalScrollableListItemBinding).staticKeys = SelvoLor.getInstance().aresPreferences?.staticKeys
            holder.binding.dailyStatisticsData = data
            holder.binding.staticsDailyList.text = data.dateForDaily
            (holder.binding).barChart.setPinchZoom(false)
            (holder.binding).barChart.setDrawBarShadow(false)
            (holder.binding).barChart.setDrawGridBackground(false)
            (holder.binding).barChart.setMaxVisibleValueCount(60)
            (holder.binding).avarageInfo.text = Utils.countryName() + " " +  SelvoLor.getInstance().aresPreferences?.staticKeys?.get("COMMON_AVERAGE")
            (holder.binding).barChart.setPinchZoom(false)
            (holder.binding).barChart.setDrawBorders(false)
            // Looked up from itemView rather than through the binding. The listener is replaced on
            // every bind, so a recycled view reports the current position and item.
            holder.itemView.findViewById<ImageView>(R.id.editSleepData)
                    .setOnClickListener {
                        onClickListItem?.clickItem(position, data)
                    }

            // Shared by the left axes of the sleep debt and sleep time charts; the first chart
            // hides its left axis labels and is not given this formatter.
            val leftAxisFormatter: ValueFormatter = MyValueFormatter("h")
            // YAXIS
            val leftAxis: YAxis = (holder.binding).barChart.getAxisLeft()
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxis.axisMinimum = 0f
            leftAxis.typeface = Typeface.DEFAULT
            leftAxis.axisMinimum = 0f
            // A fixed 0 to 20 scale keeps bar heights comparable across pages instead of rescaling
            // to each day's values.
            leftAxis.axisMaximum = 20f
            leftAxis.textColor = Color.WHITE
            leftAxis.setDrawGridLines(false)
            leftAxis.setGranularity(6f)
            // With force set, the five label positions fall at 0, 5, 10, 15 and 20; the labels of
            // this axis are switched off further down.
            leftAxis.setLabelCount(5, true)
            leftAxis.spaceTop = 15f


            // XAXIS
            val xAxis: XAxis = (holder.binding).barChart.getXAxis()
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setCenterAxisLabels(false)
            xAxis.typeface = tf
            xAxis.textColor = Color.parseColor("#8785b6")
            xAxis.setDrawGridLines(false)

            xAxis.granularity = 1f
            xAxis.setLabelCount(5)
            // The x range 0 to 5 holds five day slots of width 1, matching granularity 1 and the
            // five labels.
            xAxis.axisMaximum = 5F
            xAxis.axisMinimum = 0f

            xAxis.setLabelCount(5, false);
            // Maps an x value to the string at that index in xAxixList; an x value outside the
            // list gets an empty label.
            xAxis.valueFormatter = IndexAxisValueFormatter(data.xAxixList)

            // LEGEND
            val l: Legend = (holder.binding).barChart.getLegend()
            // This is the only chart whose legend stays enabled, showing the two set labels side
            // by side below the plot.
            l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            l.orientation = Legend.LegendOrientation.HORIZONTAL
            l.setDrawInside(false)
            l.form = Legend.LegendForm.CIRCLE
            l.formSize = 9f
            l.textSize = 11f
            l.textColor = Color.WHITE
            l.xEntrySpace = 11f
            
            holder.binding.barChart.invalidate()

            val set1: BarDataSet

            // A recycled holder keeps the chart's BarData from an earlier bind, so the existing
            // sets receive the new values instead of new sets being built.
            if ((holder.binding).barChart.getData() != null &&
                    (holder.binding).barChart.getData().getDataSetCount() > 0) {
                set1 = (holder.binding).barChart.getData().getDataSetByIndex(0) as BarDataSet
                // Index 1 exists because the else branch always builds exactly two sets, target
                // first and sleep time second.
                val set2 = holder.binding.barChart.data.getDataSetByIndex(1) as BarDataSet

                set1.values = data.valuesQualityTarget
                set2.values = data.valuesQualitySleepTime

                // Both calls are needed: the first recomputes the data's minimum and maximum, and
                // the second makes the chart recompute its axes and layout from them.
                holder.binding.barChart.data.notifyDataChanged()
                holder.binding.barChart.notifyDataSetChanged()
            } else {

                // Legend labels come from the localized static keys; if the preferences or the key
                // are missing, the label is null.
                set1 = BarDataSet(data.valuesQualityTarget, SelvoLor.getInstance().aresPreferences?.staticKeys?.get("TARGET_NAVIGATION_TITLE"))

                set1.setDrawIcons(false)
                set1.color = Color.rgb(255, 151, 134)

                set1.valueTextColor = Color.WHITE

                val set2 = BarDataSet(data.valuesQualitySleepTime, SelvoLor.getInstance().aresPreferences?.staticKeys?.get("SLEEP_STATISTICS_SCREEN_SLEEP_TIME"))
                set2.color = Color.rgb(137, 166, 255)

                set2.valueTextColor = Color.WHITE

                // Values are drawn for neither set, so only the bars and the legend appear.
                set2.setDrawValues(false)
                set1.setDrawValues(false)

                val dataSets: ArrayList<IBarDataSet> = ArrayList<IBarDataSet>()
                dataSets.add(set1)
                dataSets.add(set2)

                val dataQuality = BarData(dataSets)

                holder.binding.barChart.setData(dataQuality)
            }
            // One group's width is (barWidth + barSpace) * 2 + groupSpace = (0.18 + 0.12) * 2 +
            // 0.4 = 1.0, so each day's pair of bars fills exactly one x unit and five days fill
            // the 0 to 5 axis.
            val groupSpace = 0.4f
            val barSpace = 0.12f // x2 dataset
            val barWidth = 0.18f // x2 dataset

            // Must be set before groupBars, which uses the bar width to work out each group's
            // width and reposition the entries.
            holder.binding.barChart.barData.barWidth = barWidth
            // Starting at 0 with the 1.0 group width, the first day's bars sit between 0 and 1,
            // the second day's between 1 and 2, and so on. groupBars rewrites the entries' x
            // values, which is why it runs again after new values are set on reuse.
            holder.binding.barChart.groupBars(0f, groupSpace, barSpace)

            holder.binding.barChart.axisRight.setDrawLabels(false)
            holder.binding.barChart.xAxis.setDrawLabels(true)
            // A new renderer is set on every bind, built from this chart's own animator and
            // viewport handler, the target color and the flag 0; the other two bar charts pass 1.
            holder.binding.barChart.setRenderer(BarChartCustomRenderer(holder.binding.barChart, holder.binding.barChart.animator, holder.binding.barChart.viewPortHandler, Color.rgb(255, 151, 134),0) )
            holder.binding.barChart.axisLeft.setDrawLabels(false)
            holder.binding.barChart.axisLeft.setDrawAxisLine(false)
            holder.binding.barChart.axisRight.setDrawAxisLine(false)
            holder.binding.barChart.xAxis.setDrawAxisLine(true)
            holder.binding.barChart.axisRight.setDrawGridLines(false)
            // With touch off, the chart consumes no touch events, so gestures reach the scrolling
            // list.
            holder.binding.barChart.setTouchEnabled(false)
            // Centering places each label in the middle of its one-unit group, under the pair of
            // bars rather than at the group's left edge.
            holder.binding.barChart.xAxis.setCenterAxisLabels(true)
            holder.binding.barChart.axisLeft.setCenterAxisLabels(true)
            holder.binding.barChart.xAxis.isGranularityEnabled = true
            holder.binding.barChart.isScaleEnabled = false
            holder.binding.barChart.description.isEnabled = false
            holder.binding.barChart.setNoDataText("")
            // Offsets are given as left, top, right, bottom, and all four charts use the same
            // values.
            holder.binding.barChart.setExtraOffsets(16f, 35f, 16f, 8f)
            holder.binding.barChart.invalidate()
            // Replays a 1.5 second rising animation every time the page is bound, including on
            // recycle.
            holder.binding.barChart.animateY(1500)

            // Sleep debt chart
            holder.binding.barChartSleepDebt.setPinchZoom(false)
            holder.binding.barChartSleepDebt.setDrawBarShadow(false)
            holder.binding.barChartSleepDebt.setDrawGridBackground(false)
            holder.binding.barChartSleepDebt.setMaxVisibleValueCount(60)
            holder.binding.barChartSleepDebt.setPinchZoom(false)
            holder.binding.barChartSleepDebt.setDrawGridBackground(false)
            holder.binding.barChartSleepDebt.setDrawBorders(false)


            // YAXIS
            val leftAxisSleep: YAxis = (holder.binding).barChartSleepDebt.getAxisLeft()
            leftAxisSleep.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxisSleep.spaceTop = 15f
            leftAxisSleep.axisMinimum = 0f
            // Same fixed 0 to 20 scale as the first chart; here the five forced labels 0, 5, 10,
            // 15 and 20 are drawn through leftAxisFormatter.
            leftAxisSleep.axisMaximum = 20f
            leftAxisSleep.typeface = tf
            leftAxisSleep.textColor = Color.parseColor("#8785b6")
            leftAxisSleep.setDrawGridLines(false)
            leftAxisSleep.valueFormatter = leftAxisFormatter
            leftAxisSleep.setLabelCount(5, true)
            leftAxisSleep.spaceBottom = 5f


            // XAXIS
            val xAxis1: XAxis = (holder.binding).barChartSleepDebt.getXAxis()
            xAxis1.position = XAxis.XAxisPosition.BOTTOM
            xAxis1.typeface = tf
            xAxis1.textColor = Color.parseColor("#8785b6")
            xAxis1.setDrawGridLines(false)
            xAxis1.granularity = 1f
            xAxis1.setLabelCount(5)
            xAxis1.setLabelCount(5, false)
            xAxis1.axisMaximum = 5F
            xAxis1.axisMinimum = 0f

            // The axisMinimum setter marks the minimum as custom, and writing the field afterwards
            // keeps that flag but moves the start to -0.5. With a bar width of 0.7, a bar at x = 0
            // spans -0.35 to 0.35, so a minimum of 0 would cut off its left half.
            xAxis1.mAxisMinimum = -0.5f


            xAxis1.valueFormatter = IndexAxisValueFormatter(data.xAxixList)
            holder.binding.barChartSleepDebt.setTouchEnabled(false)

            val lSleepDebt: Legend = (holder.binding).barChartSleepDebt.getLegend()
            lSleepDebt.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            lSleepDebt.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            lSleepDebt.orientation = Legend.LegendOrientation.HORIZONTAL
            lSleepDebt.setDrawInside(false)
            lSleepDebt.form = Legend.LegendForm.CIRCLE
            lSleepDebt.formSize = 9f
            lSleepDebt.textSize = 11f
            lSleepDebt.textColor = Color.WHITE
            lSleepDebt.xEntrySpace = 9f
            // The legend is configured but disabled; the single set is created with a null label.
            lSleepDebt.isEnabled = false

            // create a data object with the data sets
            val set3: BarDataSet
            // Same reuse rule as the first chart, but with only one set, at index 0.
            if (holder.binding.barChartSleepDebt.getData() != null &&
                    holder.binding.barChartSleepDebt.getData().getDataSetCount() > 0) {
                set3 = holder.binding.barChartSleepDebt.getData().getDataSetByIndex(0) as BarDataSet
                set3.values = data.valuesDebt
                holder.binding.barChartSleepDebt.data.notifyDataChanged()
                holder.binding.barChartSleepDebt.notifyDataSetChanged()
            } else {

                set3 = BarDataSet(data.valuesDebt, null)

                set3.setDrawIcons(false)
                set3.color = Color.rgb(137, 166, 255)
                set3.valueTextColor = Color.WHITE
                set3.setDrawValues(false)

                val dataSets3: ArrayList<IBarDataSet> = ArrayList<IBarDataSet>()
                dataSets3.add(set3)

                val dataSleepDebt = BarData(dataSets3)
                holder.binding.barChartSleepDebt.setData(dataSleepDebt)
            }
            // Ungrouped single bars 0.7 units wide leave a gap of 0.3 units between neighbouring
            // days.
            val barWidth3 = 0.7f

            holder.binding.barChartSleepDebt.barData.barWidth = barWidth3
            // Same renderer pattern as the first chart, with the sleep time color and the flag 1.
            holder.binding.barChartSleepDebt.setRenderer(BarChartCustomRenderer(holder.binding.barChartSleepDebt, holder.binding.barChartSleepDebt.animator, holder.binding.barChartSleepDebt.viewPortHandler, Color.rgb(137, 166, 255),1) )
            holder.binding.barChartSleepDebt.description = Description()
            holder.binding.barChartSleepDebt.axisLeft.setDrawLabels(true)
            holder.binding.barChartSleepDebt.axisRight.setDrawLabels(false)
            holder.binding.barChartSleepDebt.xAxis.setDrawLabels(true)
            holder.binding.barChartSleepDebt.axisRight.setDrawGridLines(false)
            holder.binding.barChartSleepDebt.setNoDataText("")
            holder.binding.barChartSleepDebt.axisLeft.setDrawAxisLine(true)
            holder.binding.barChartSleepDebt.axisRight.setDrawAxisLine(false)
            holder.binding.barChartSleepDebt.xAxis.setDrawAxisLine(true)
            holder.binding.barChartSleepDebt.isScaleEnabled = false
            holder.binding.barChartSleepDebt.description.isEnabled = false
            holder.binding.barChartSleepDebt.setExtraOffsets(16f,35f,16f,8f)
            holder.binding.barChartSleepDebt.animateY(1500)
            holder.binding.barChartSleepDebt.invalidate()

            ///////
            /// Third Chart
            ///////
            holder.binding.barChartSleepTime.setPinchZoom(false)
            // Third bar chart: a single set of sleep time values, built like the sleep debt chart
            // but in the target color.
            holder.binding.barChartSleepTime.setDrawBarShadow(false)
            holder.binding.barChartSleepTime.setMaxVisibleValueCount(60)
            holder.binding.barChartSleepTime.setDrawGridBackground(false)
            holder.binding.barChartSleepTime.setDrawBorders(false)
            // YAXIS
            val leftAxisSleepTime: YAxis = (holder.binding).barChartSleepTime.getAxisLeft()
            leftAxisSleepTime.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxisSleepTime.axisMinimum = 0f
            leftAxisSleepTime.axisMaximum = 20f
            leftAxisSleepTime.typeface = tf
            leftAxisSleepTime.textColor = Color.parseColor("#8785b6")
            leftAxisSleepTime.valueFormatter = leftAxisFormatter

            leftAxisSleepTime.setDrawGridLines(false)
            leftAxisSleepTime.setLabelCount(5, true)
            // A smaller top space than the sleep debt chart's 15.
            leftAxisSleepTime.spaceTop = 2f


            // XAXIS
            val xAxis2: XAxis = (holder.binding).barChartSleepTime.getXAxis()
            xAxis2.position = XAxis.XAxisPosition.BOTTOM
            xAxis2.typeface = tf
            xAxis2.textColor = Color.parseColor("#8785b6")
            xAxis2.setDrawGridLines(false)
            xAxis2.granularity = 1f
            xAxis2.isGranularityEnabled = true
            xAxis2.setLabelCount(5)
            xAxis2.setLabelCount(5, false)
            xAxis2.axisMaximum = 5F
            xAxis2.axisMinimum = 0f
            // Same -0.5 start as the sleep debt chart, leaving room for the 0.7 wide bar at x = 0.
            xAxis2.mAxisMinimum = -0.5f
            xAxis2.valueFormatter = IndexAxisValueFormatter(data.xAxixList)
            holder.binding.barChartSleepTime.setTouchEnabled(false)


            val lSleepTime: Legend = (holder.binding).barChartSleepTime.getLegend()
            lSleepTime.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            lSleepTime.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            lSleepTime.orientation = Legend.LegendOrientation.HORIZONTAL
            lSleepTime.setDrawInside(false)
            lSleepTime.form = Legend.LegendForm.CIRCLE
            lSleepTime.formSize = 9f
            lSleepTime.textSize = 11f
            lSleepTime.textColor = Color.WHITE
            lSleepTime.xEntrySpace = 9f
            lSleepTime.isEnabled = false

            // create a data object with the data sets
            val set2: BarDataSet

            if (holder.binding.barChartSleepTime.getData() != null &&
                    holder.binding.barChartSleepTime.getData().getDataSetCount() > 0) {
                set2 = holder.binding.barChartSleepTime.getData().getDataSetByIndex(0) as BarDataSet
                set2.values = data.valuesSleepTime
                // Icons are switched on again on reuse; they are drawn only for entries in
                // valuesSleepTime that carry an icon.
                set2.setDrawIcons(true)

                holder.binding.barChartSleepTime.data.notifyDataChanged()
                holder.binding.barChartSleepTime.notifyDataSetChanged()
            } else {

                set2 = BarDataSet(data.valuesSleepTime, null)
                set2.setDrawIcons(true)
                set2.color = Color.rgb(255, 151, 134)
                set2.valueTextColor = Color.WHITE
                set2.setDrawValues(false)
                // An offset of 12 on both axes is applied to each drawn icon.
                set2.iconsOffset = MPPointF(12f, 12f)

                val dataSets2: ArrayList<IBarDataSet> = ArrayList()
                dataSets2.add(set2)


                val dataSleepTime = BarData(dataSets2)
                holder.binding.barChartSleepTime.setData(dataSleepTime)

            }
            val barWidth2 = 0.7f

            holder.binding.barChartSleepTime.barData.barWidth = barWidth2
            holder.binding.barChartSleepTime.description.text = SelvoLor.getInstance().aresPreferences?.staticKeys?.get("SLEEP_STATISTICS_SCREEN_SLEEP_TIME")
            holder.binding.barChartSleepTime.axisLeft.setDrawLabels(true)
            holder.binding.barChartSleepTime.axisRight.setDrawLabels(false)
            holder.binding.barChartSleepTime.xAxis.setDrawLabels(true)
            holder.binding.barChartSleepTime.axisRight.setDrawGridLines(false)
            // Renderer built with the target color and the flag 1, rebuilt on every bind like the
            // other two.
            holder.binding.barChartSleepTime.setRenderer(BarChartCustomRenderer(holder.binding.barChartSleepTime, holder.binding.barChartSleepTime.animator, holder.binding.barChartSleepTime.viewPortHandler, Color.rgb(255, 151, 134),1) )
            holder.binding.barChartSleepTime.setDrawValueAboveBar(true)
            holder.binding.barChartSleepTime.description.isEnabled = false
            holder.binding.barChartSleepTime.axisLeft.setDrawAxisLine(true)
            holder.binding.barChartSleepTime.axisRight.setDrawAxisLine(false)
            holder.binding.barChartSleepTime.xAxis.setDrawAxisLine(true)
            holder.binding.barChartSleepTime.setNoDataText("")
            holder.binding.barChartSleepTime.setDrawGridBackground(false)
            holder.binding.barChartSleepTime.animateY(1500)
            holder.binding.barChartSleepTime.isScaleEnabled = false
            holder.binding.barChartSleepTime.setExtraOffsets(16f,35f,16f,8f)
            holder.binding.barChartSleepTime.invalidate()


            val set11: LineDataSet
            // Unlike the bar charts, the line chart gets a new data set and LineData on every bind
            // with no reuse branch, so bedTimeConvert replaces whatever the recycled chart showed.
            set11 = LineDataSet(data.bedTimeConvert, null)
            set11.setDrawValues(false)
            // Cubic Bezier mode draws a smoothed curve through the points instead of straight
            // segments.
            set11.mode = LineDataSet.Mode.CUBIC_BEZIER
            set11.valueTextColor = Color.WHITE
            set11.lineWidth = 2f
            set11.color = ContextCompat.getColor(context, R.color.noneNone)
            set11.setValueTextColor(ContextCompat.getColor(context, R.color.white))

            val lineXAxis: XAxis = (holder.binding).chartLine.getXAxis()
            lineXAxis.position = XAxis.XAxisPosition.BOTTOM
            lineXAxis.setGranularity(1f)

            val leftYAxis = (holder.binding).chartLine.getAxisRight()
            // The right y axis is turned off, so only the left axis configured below is drawn.
            leftYAxis.isEnabled = false
            leftYAxis.setDrawGridLines(false)

            val yAxis = (holder.binding).chartLine.getAxisLeft()
            yAxis.textColor = Color.parseColor("#8785b6")
            yAxis.axisMinimum = 0f
            yAxis.axisMaximum = 24f
            yAxis.valueFormatter = MyValueFormatter(":00")
            yAxis.typeface = tf
            yAxis.setDrawGridLines(false)
            // Unforced, so the chart chooses a rounded step for about three labels.
            yAxis.setLabelCount(3)

            yAxis.mAxisMinimum = -4f
            // The 0 to 24 setters mark both ends as custom, and the fields are then widened to -4
            // and 28, so a point at 0 or 24 sits 4 units inside the plot instead of on its edge.
            yAxis.mAxisMaximum = 28f

            yAxis.setDrawLimitLinesBehindData(false)
            yAxis.granularity = 1f
            yAxis.spaceBottom = 19f
            yAxis.spaceTop = 12f

            // XAXIS
            val xAxis01: XAxis = (holder.binding).chartLine.getXAxis()
            xAxis01.position = XAxis.XAxisPosition.BOTTOM
            xAxis01.typeface = tf
            xAxis01.textColor = Color.parseColor("#8785b6")
            xAxis01.setDrawGridLines(false)
            xAxis01.enableGridDashedLine((10).toFloat(), (10).toFloat(), 30f)
            xAxis01.setDrawLimitLinesBehindData(true)
            xAxis01.setAxisMaximum(5F)
            xAxis01.axisMinimum = 0f
            // Starts at -0.3, so a point at x = 0 is drawn slightly inside the left edge.
            xAxis01.mAxisMinimum = -0.3f
            xAxis01.valueFormatter = IndexAxisValueFormatter(data.xAxixList)

            val lineChart: Legend = (holder.binding).chartLine.getLegend()
            lineChart.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            lineChart.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            lineChart.orientation = Legend.LegendOrientation.HORIZONTAL
            lineChart.setDrawInside(false)
            lineChart.form = Legend.LegendForm.CIRCLE
            lineChart.formSize = 9f
            lineChart.textSize = 11f
            lineChart.textColor = Color.WHITE
            lineChart.xEntrySpace = 11f
            lineChart.isEnabled = false
            // create a data object with the data sets
            val lineData = LineData(set11)

            // The data is set after the axes are configured and is then animated along x for 1.5
            // seconds.
            holder.binding.chartLine.setData(lineData)

            (holder.binding).chartLine.animateX(1500)

            (holder.binding).chartLine.setDrawGridBackground(false)
            (holder.binding).chartLine.axisRight.setDrawAxisLine(false)
            (holder.binding).chartLine.axisLeft.setDrawAxisLine(true)
            (holder.binding).chartLine.isScaleEnabled = false
            (holder.binding).chartLine.setExtraOffsets(16f,35f,16f,8f)

            holder.binding.chartLine.invalidate()
            holder.binding.chartLine.setNoDataText("")
            val chart: LineChart = (holder.binding).chartLine
            chart.description.isEnabled = false
        }else{
            (holder.binding as DailyStatisticEmptyLayoutBinding).staticsDailyList.text = data.dateForDaily
            (holder.binding).emptyEditSleepData.text = Utils.getStaticString("DAILY_STATISTICS_SAVE_BUTTON")
            (holder.binding).emptyEditSleepData.setOnClickListener {
                // Same callback as the edit icon, so the owner receives the item whether or not it
                // has data and can tell the two apart by isEmpty.
                onClickListItem?.clickItem(position, data)
            }
        }
    }

    /**
     * Inflates one of two layouts, chosen by the value getItemViewType returned, and wraps the
     * binding with that same viewType so ViewHolder casts it correctly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        return if (viewType == 0) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = DataBindingUtil.inflate<DailyStatisticEmptyLayoutBinding>(
                LayoutInflater.from(parent.context),
                R.layout.daily_statistic_empty_layout,
                parent,
                false
            )
            holder = ViewHolder(binding, viewType)
            holder
        } else {
            val binding = DataBindingUtil.inflate<HorizontalScrollableListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.horizontal_scrollable_list_item,
                parent,
                false
            )
            holder = ViewHolder(binding, viewType)

            holder
        }
    }

    override fun getItemCount(): Int {
        return dailyStatisticList.size
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(dailyStatisticList[position].isEmpty!!)
        // The item's isEmpty Int is itself the view type: 0 for the empty page and any other value
        // for charts. The !! throws NullPointerException if an item's isEmpty is null.
        return dailyStatisticList[position].isEmpty!!
    }

}
