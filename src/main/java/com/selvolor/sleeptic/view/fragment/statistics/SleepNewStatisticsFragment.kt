/*
 * Shows one day's sleep statistics from a daily statistics view model in a data-bound layout, with
 * a pie chart for efficiency. setData observes the view model's response and uses only its first
 * day entry. If that entry exists, the layout switches to its filled look and gets formatted
 * values; otherwise it switches to the empty look with zero placeholders and a visible
 * manual-entry link. The binding is inflated once and reused when the view is recreated, and
 * onResume binds the view model and calls setData again.
 */
package com.selvolor.sleeptic.view.fragment.statistics

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.databinding.SleepStatisticsFragmentLayoutBinding
import com.selvolor.sleeptic.helper.AnimationHelper
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.toDateExt
import com.selvolor.sleeptic.view.activity.ManuelInsertSleepDataActivity
import com.selvolor.sleeptic.view.fragment.BaseFragment
import com.selvolor.sleeptic.view.fragment.statistics.SleepAnalysisFragment.Companion.currentDateDaily
import com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel
import java.util.ArrayList
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Suppress("DEPRECATION")
class SleepNewStatisticsFragment : BaseFragment() {

    private var binding: SleepStatisticsFragmentLayoutBinding? = null
    /**
     * Koin's sharedViewModel scopes this to the host activity, so fragments of the same activity
     * share one instance and its response.
     */
    private val dailyViewModel: DailyStatisticsViewModel by sharedViewModel()
    private var logSize = 0
    /**
     * Unit suffixes appended after the hour and minute numbers; every emission overwrites them
     * from the view model before any text is formatted.
     */
    private var hourStatic = "s"
    private var minuteStatic = "d"

    companion object {
        /**
         * The arguments Bundle is attached empty; nothing here reads it back.
         */
        fun newInstance(): SleepNewStatisticsFragment {
            val args = Bundle()
            val fragment = SleepNewStatisticsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The exit animation runs on the binding root only when both the activity and the callback are
     * non-null; otherwise nothing happens and the callback is never passed on.
     */
    override fun exitAnim(aresGenericInterface: AresGenericInterface<Boolean>?) {
        getActivity()?.let {
            aresGenericInterface?.let { it1 ->
                AnimationHelper.instance.showExitAnim(it, binding!!.root,
                    it1
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation happens only on the first call, so a recreated view gets the same root back
        // and keeps its last texts and images until new data arrives.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.sleep_statistics_fragment_layout,
                container,
                false
            )
            currentDateDaily
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
        binding!!.txtManualSettings.setOnClickListener {
            // The date falls back to the current time when currentDateDaily is null, then
            // toDateExt turns it into the extra.
            startActivity(
                Intent(context, ManuelInsertSleepDataActivity::class.java).putExtra(
                    "currentDate",
                    (currentDateDaily ?: Calendar.getInstance()).toDateExt()
                )
            )
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setData() {

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed;
        // suffixes are read first so the helpers below format with current values.
        dailyViewModel?.dailyStatisticsResponse?.observe(viewLifecycleOwner) { sleepData ->

            hourStatic = dailyViewModel.observable.hourStatic
            minuteStatic = dailyViewModel.observable.minuteStatic

            if (sleepData.data.size > 0) {

                // The log count is taken from the first entry, which is the only entry this screen
                // reads.
                logSize = sleepData.data[0].logs.size

                if (binding != null) {
                    setDailyStatisticsImagesBackground()

                    binding!!.textSleepTime.text = timeConversion(sleepData.data[0].sleep_time)
                    binding!!.textSleepDept.text = timeConversion(sleepData.data[0].sleep_debt)
                    binding!!.textSleepQuality.text = drawEfficiency(sleepData.data[0].efficiency)
                    // The start time is shown as it arrives, while the wake-up time below is
                    // seconds converted to HH:mm.
                    binding!!.textGoToBedTime.text =
                        sleepData.data[0].sleep_start_time.toString()
                    binding!!.textWakeUpTime.text =
                        convertToHourFormat(sleepData.data[0].wakeup_time)
                    binding!!.textSleepCountryAvarage.text =
                        timeConversion(sleepData.data[0].country_avg)
                    binding!!.textSteps.text = sleepData.data[0].steps.toString()
                }
            } else {
                setEmptyDailyStatisticsValue()
            }

        }

    }

    /*
   converts seconds to hours and minutes, example input 9460 gives 2 hours 37 minutes
    */

    @SuppressLint("SetTextI18n")
    private fun timeConversion(totalSeconds: Int): String {
        // For 3725 seconds, 3725/60 is 62, so minutes is 2 and hours is 1, giving "1" + hourStatic
        // + " 2" + minuteStatic; minutes are not zero-padded and hours do not wrap at 24.
        val minutes: Int = totalSeconds / 60 % 60
        val hours: Int = totalSeconds / 60 / 60
        return hours.toString() + hourStatic + " " + minutes + minuteStatic
    }

    /*
     converts seconds to a zero-padded "HH:mm" string
     */

    @SuppressLint("SetTextI18n")
    private fun convertToHourFormat(totalSeconds: Int): String {
        // For 29700 seconds, minutes is 495, so minutesValue is 15 and hours is 8, giving "08:15";
        // values of a day or more give hours of 24 and above.
        val minutes = totalSeconds / 60
        val minutesValue = minutes % 60
        val hours = minutes / 60
        val minute = if (minutesValue < 10) "0$minutesValue" else "" + minutesValue
        val hour = if (hours < 10) "0$hours" else "" + hours
        return "$hour:$minute"
    }

    override fun onResume() {
        super.onResume()
        // The view model is bound in each onResume so the layout's binding expressions read the
        // shared instance.
        setBaseViewModel(dailyViewModel)
        binding!!.dailyViewModel = dailyViewModel
        setData()
    }

    @SuppressLint("SetTextI18n")
    private fun drawEfficiency(efficiencyTemp: Float): String {
        val pieEntries = ArrayList<PieEntry>()
        // The remainder slice is added first and the efficiency slice second, so the two colours
        // below map to them in that order; the input is treated as a 0 to 100 percentage.
        val efficiency = 100 - efficiencyTemp
        pieEntries.add(PieEntry(efficiency, ""))
        pieEntries.add(PieEntry(efficiencyTemp, ""))
        val pieDataSet = PieDataSet(pieEntries, "")
        val pieData = PieData(pieDataSet)
        // Without a binding the chart is left as it was, but the label is still returned.
        if (binding != null) {
            binding?.mChart?.data = pieData
            //hide entry labels and values
            binding!!.mChart.setDrawEntryLabels(false)
            binding!!.mChart.data.setDrawValues(false)
            binding!!.mChart.legend.isEnabled = false
            //block touch
            binding!!.mChart.isRotationEnabled = false
            binding!!.mChart.setTouchEnabled(false)
            binding!!.mChart.setTransparentCircleColor(Color.parseColor("#161467"))
            binding!!.mChart.setTransparentCircleAlpha(255)
            binding!!.mChart.setHoleColor(Color.TRANSPARENT)
            binding!!.mChart.description.isEnabled = false
            val color = listOf(
                Color.parseColor("#3856b4"),
                Color.parseColor("#e0758c")
            )
            pieDataSet.setColors(color)
            binding!!.mChart.invalidate()
        }
        // The label truncates toward zero, so 87.6 gives "%87".
        return "%" + efficiencyTemp.toInt()
    }


    @SuppressLint("SetTextI18n")
    private fun setEmptyDailyStatisticsValue() {

        // The empty look uses dimmed text, empty chart drawables and cleared backgrounds; 0
        // efficiency fills the chart with the remainder slice only and labels it "%0".
        if (binding != null) {

            binding!!.txtManualSettings.visibility = VISIBLE
            binding!!.textGoToBedTime.setTextColor(Color.parseColor("#7491eb"))
            binding!!.textSleepTime.setTextColor(Color.parseColor("#7491eb"))
            binding!!.textSleepQuality.setTextColor(Color.parseColor("#7491eb"))
            binding!!.textSleepDept.setTextColor(Color.parseColor("#7491eb"))
            binding!!.imageView4.setImageDrawable(resources.getDrawable(R.drawable.chart_empty1))
            binding!!.imageView4.setBackgroundResource(0)
            binding!!.imageView5.setBackgroundResource(0)
            binding!!.imageView5.setImageDrawable(resources.getDrawable(R.drawable.dept_empty_chart))
            binding!!.imageView2.setImageDrawable(resources.getDrawable(R.drawable.empty_analog_background))

            binding!!.textSleepTime.text="0"+hourStatic+" 00"+minuteStatic
            binding!!.textSleepDept.text="0 s"
            binding!!.textSleepQuality.text=drawEfficiency(0.0f)
            binding!!.textGoToBedTime.text="00:00"
            binding!!.textWakeUpTime.text="00:00"
            binding!!.textSleepCountryAvarage.text="0"+hourStatic+" 00"+minuteStatic
            binding!!.textSteps.text="0"

        }
    }

    private fun setDailyStatisticsImagesBackground() {

        // This switches to the filled look, hiding the manual-entry link, whitening the texts and
        // giving imageView4 both an image and a background.
        if (binding != null) {
            binding!!.txtManualSettings.visibility = GONE
            binding!!.textGoToBedTime.setTextColor(Color.parseColor("#ffffff"))
            binding!!.textSleepQuality.setTextColor(Color.parseColor("#ffffff"))
            binding!!.textSleepTime.setTextColor(Color.parseColor("#ffffff"))
            binding!!.textSleepDept.setTextColor(Color.parseColor("#ffffff"))
            binding!!.imageView4.setImageDrawable(resources.getDrawable(R.drawable.chart_022))
            binding!!.imageView4.setBackgroundResource(R.drawable.chart_01)
            binding!!.imageView5.setImageDrawable(resources.getDrawable(R.drawable.statistic_barrow_sleep))
            binding!!.imageView2.setImageDrawable(resources.getDrawable(R.drawable.circule_style))
        }

    }
}
