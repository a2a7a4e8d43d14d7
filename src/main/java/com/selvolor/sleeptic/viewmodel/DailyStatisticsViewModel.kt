/*
 * Loads a week of daily sleep statistics and single-day statistics from the HTTP service, then
 * turns them into display strings and chart series for data binding. dailyStatics posts
 * SHOW_LOADING and enqueues the request. A non-empty body goes to convertDate, which builds seven
 * day slots, formats each slot that has data and then publishes the body through
 * staticDailyStatisticsResponse. getInfoForDay posts its body to dailyStatisticsResponse.
 * DailyObservable serves localized labels, and onLanguageChanged refreshes those labels and
 * fetches the first week again.
 */
package com.selvolor.sleeptic.viewmodel

import android.util.Log

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.selvolor.sleeptic.BR
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.helper.toDateExt
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.DailyStatisticsDetail
import com.selvolor.sleeptic.model.DailyStatisticsResponse
import com.selvolor.sleeptic.model.HorizontalListModel
import com.selvolor.sleeptic.model.SleepStatisticsDayResponse
import com.selvolor.sleeptic.view.activity.MainActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Response

/**
 * Screen state for daily statistics; the lists and label fields are reset on each convertDate call
 * and handed into the DailyStatisticsDetail objects.
 */
class DailyStatisticsViewModel : BaseViewModel() {

    var observable = DailyObservable()
    /**
     * After convertDate this refers to the weekday names of the last slot with data, because it is
     * replaced for every such slot.
     */
    var xAlixList = arrayListOf<String>()
    private var dayList = arrayListOf<HorizontalListModel>()
    private var valuesQualityTarget: ArrayList<BarEntry> = ArrayList()
    private var valuesQualitySleepTime = ArrayList<BarEntry>()
    private var valuesDebt: ArrayList<BarEntry> = ArrayList()
    private var weatherIconSet: ArrayList<Int> = ArrayList()
    private var valuesSleepTime: ArrayList<BarEntry> = ArrayList()
    private var bedTime: ArrayList<Entry> = ArrayList()
    private var sleepQualityTxt: String? = null
    private var sleepDebtTxt: String? = null
    private var wakeupTxt: String? = null
    private var timeSleptTxt: String? = null
    private var timeInBedTxt: String? = null
    private var efficiencyTxt: String? = null
    private var dateForDailyTxt: String? = null
    /**
     * The seven formatted slots, today first, including empty placeholders; rebuilt as a new list
     * on each convertDate call.
     */
    var dailyStatisticsDetailList: ArrayList<DailyStatisticsDetail>? = arrayListOf()
    /**
     * Working list of slots that is cleared and refilled in place, so any holder of this instance
     * sees the new contents.
     */
    var dailyStatisticsDetailListFilled: ArrayList<DailyStatisticsDetail>? = arrayListOf()
    /**
     * Set only after convertDate has filled the detail lists; set to null when a response has no
     * usable data.
     */
    var staticDailyStatisticsResponse: MutableLiveData<DailyStatisticsResponse>? = MutableLiveData<DailyStatisticsResponse>()

    private var _dailyStatisticsResponse = MutableLiveData<SleepStatisticsDayResponse>()

    val dailyStatisticsResponse: LiveData<SleepStatisticsDayResponse>
        get() = this._dailyStatisticsResponse

    /**
     * Labels are re-read first so bound views switch language, then page 0 with seven items is
     * fetched again so the formatted day names match the new locale.
     */
    override fun onLanguageChanged() {
        observable.notifyProperties()
        val mapDailyStatics = hashMapOf<String, String>()
        mapDailyStatics["offset"] = "0"
        mapDailyStatics["limit"] = "7"
        dailyStatics(mapDailyStatics)
    }

    /**
     * The map is sent as the request's query values, such as offset and limit. Loading is hidden
     * only from onResponseSuccess here.
     */
    fun dailyStatics(mapDailyStatics: HashMap<String, String>) {
        EventBus.getDefault().post(MainActivity.SHOW_LOADING)

        RetrofitFactory.instance.httpService.dailyStatistics(mapDailyStatics)
            .enqueue(object :
                BaseCallback<DailyStatisticsResponse?>() {
                override fun onResponseSuccess(
                    call: Call<DailyStatisticsResponse?>,
                    response: Response<DailyStatisticsResponse?>
                ) {
                    // Treats a missing body, null data or an empty data list like an unsuccessful
                    // response.
                    if (response.isSuccessful && response.body()?.data != null && response.body()!!.data!!.isNotEmpty()) {
                        convertDate(response.body()!!)

                        EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                    } else {
                        // Posting null lets observers show the no-data state instead of keeping
                        // old values.
                        staticDailyStatisticsResponse?.value = null

                        EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                    }
                }

            })
    }

    /**
     * The day string is passed to the service unchanged; only successful responses reach the
     * LiveData, and their body may still be null.
     */
    fun getInfoForDay(day: String) {
        EventBus.getDefault().post(MainActivity.SHOW_LOADING)

        RetrofitFactory.instance.httpService.getStatisticsOfDay(day)
            .enqueue(object :
                BaseCallback<SleepStatisticsDayResponse>() {
                override fun onResponseSuccess(
                    call: Call<SleepStatisticsDayResponse>,
                    response: Response<SleepStatisticsDayResponse>
                ) {
                    if (response.isSuccessful) {
                        // postValue keeps the update valid even when the callback does not run on
                        // the main thread.
                        _dailyStatisticsResponse.postValue(response.body())
                    }

                    EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                }

                // Calls the base handling first, then logs and hides the loading indicator so it
                // does not stay visible after a failed request.
                override fun onFailure(call: Call<SleepStatisticsDayResponse>, t: Throwable) {
                    super.onFailure(call, t)

                    Log.d("error", t.localizedMessage ?: t.toString())

                    EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                }
            })
    }

    /**
     * Must run with body.data non-null, because it is force-unwrapped below.
     */
    fun convertDate(body: DailyStatisticsResponse) {
        xAlixList = arrayListOf()
        dayList = arrayListOf()
        valuesQualityTarget = ArrayList()
        valuesQualitySleepTime = ArrayList()
        valuesDebt = ArrayList()
        weatherIconSet = ArrayList()
        valuesSleepTime = ArrayList()
        bedTime = ArrayList()
        dailyStatisticsDetailList = arrayListOf()
        // Each label is null when the cache holds no static-key map or lacks the key.
        timeSleptTxt = cacheManager.getStaticKeys()?.get("SLEEP_STATISTICS_SCREEN_SLEEP_TIME")
        timeInBedTxt = cacheManager.getStaticKeys()?.get("SLEEP_STATISTICS_SCREEN_TIME_IN_BED")
        efficiencyTxt = cacheManager.getStaticKeys()?.get("SLEEP_STATISTICS_EFFICIENCY")
        wakeupTxt = cacheManager.getStaticKeys()?.get("COMMON_WAKEUP_TIME")
        sleepQualityTxt = cacheManager.getStaticKeys()?.get("SLEEP_STATISTICS_SLEEP_QUALITY")
        sleepDebtTxt = cacheManager.getStaticKeys()?.get("SLEEP_STATISTICS_SLEEP_DEBT")

        dailyStatisticsDetailListFilled?.clear()

        // One entry per day of the last week; days without data get an empty placeholder
        for (i in 0..6) {
            // A fresh Calendar per pass gives today minus i days: i = 0 is today and i = 6 is six
            // days back, so slots come out newest first.
            val cal = Calendar.getInstance()
            cal.add(Calendar.DATE, -i)

            var isEmpty = true
            for (model in body.data!!) {
                // Matches on the date string; the break keeps only the first entry for a date.
                // Here isEmpty = 1 marks a slot with data, and 0 marks a placeholder.
                if (cal.toDateExt() == model.date) {
                    isEmpty = false
                    model.isEmpty = 1
                    dailyStatisticsDetailListFilled?.add(model)
                    break
                }
            }

            if (isEmpty) dailyStatisticsDetailListFilled?.add(DailyStatisticsDetail(date = cal.toDateExt(), isEmpty = 0))
        }

        for (detail in dailyStatisticsDetailListFilled!!) {
            // Expects the date in yyyy-MM-dd form; both served and placeholder dates go through
            // this parse.
            val date =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(detail.date!!)
            dateForDailyTxt =
                SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(date)
            detail.dateForDaily = dateForDailyTxt
            // Placeholders only receive dateForDaily; all other fields stay unset.
            if (detail.isEmpty != null && detail.isEmpty == 0)
            {

            } else {
                // Converts seconds to zero-padded hours and minutes; for example 27000 gives
                // 27000/3600 = 7 and 1800/60 = 30, so "07:30". Hours are not wrapped at 24.
                var hr = String.format("%02d", detail.sleep_time!! / 3600)
                var min = String.format("%02d", detail.sleep_time!! % 3600 / 60)
                detail.timeSleeptForDaily = "$hr:$min"

                hr = String.format("%02d", detail.wakeup_time!! / 3600)
                min = String.format("%02d", detail.wakeup_time!! % 3600 / 60)
                detail.wakeupForDaily = ("$hr:$min")
                // Minutes are not padded here; for example 29100 s gives 8 h with 300 s left, so
                // "8h 5m".
                detail.timeInBadForDaily =
                    (detail.time_in_bed!! / 3600).toString() + "h " + detail.time_in_bed!! % 3600 / 60 + "m"
                detail.countryDataForDaily =
                    (detail.country_avg!! / 3600).toString() + "h " + detail.country_avg!! % 3600 / 60 + "m"
                // The percent sign is placed before the value.
                detail.effForDaily = "%" + detail.sleep_target
                detail.stepsForDaily = detail.steps.toString()
                detail.wakeupTxt = wakeupTxt
                detail.timeSleptTxt = timeSleptTxt
                detail.timeInBedTxt = timeInBedTxt
                detail.sleepQualityTxt = sleepQualityTxt
                detail.sleepDebtTxt = sleepDebtTxt
                detail.efficiencyTxt = efficiencyTxt

                // The reversed copies flip the response order for the charts. The loop below
                // indexes all four by position up to the size of quality, so debt,
                // daily_sleep_time and daily_bed_time need at least that many items.
                val quality = detail.quality!!.reversed()
                val debt = detail.debt!!.reversed()
                val dailySleepTime = detail.daily_sleep_time!!.reversed()
                val dailyBedTime = detail.daily_bed_time!!.reversed()

                // New lists for each slot keep each slot's chart data separate; reusing one list
                // would make every slot show the last slot's series.
                xAlixList = arrayListOf()
                dayList = arrayListOf()
                valuesQualityTarget = ArrayList()
                valuesQualitySleepTime = ArrayList()
                valuesDebt = ArrayList()
                weatherIconSet = ArrayList()
                valuesSleepTime = ArrayList()
                bedTime = ArrayList()

                for (i in 0 until detail.quality!!.size) {
                    val date1 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(quality[i].date.toString())
                    val day: String = SimpleDateFormat("EEEE", Locale.getDefault()).format(date1)
                    xAlixList.add(day)
                    // Seconds become hours, for example 25200 becomes 7.0. This series starts at x
                    // = 1, while the others start at x = 0.
                    valuesQualitySleepTime.add(BarEntry((i + 1).toFloat(), quality[i].sleep_time!!.toFloat() / 3600))
                    valuesQualityTarget.add(BarEntry(i.toFloat(), quality[i].sleep_target!! / 3600F))
                    valuesDebt.add(BarEntry(i.toFloat(), debt[i].sleep_debt!! / 3600F))
                    valuesSleepTime.add(BarEntry(i.toFloat(), dailySleepTime[i].sleep_time!! / 3600F))
                    weatherIconSet.add(dailySleepTime[i].icon!!)
                    // The sleep start time is turned from seconds into fractional hours for the
                    // bedtime line chart.
                    bedTime.add(Entry(i.toFloat(), dailyBedTime[i].sleep_start_time!!.toFloat() / 3600F))
                }

                detail.bedTimeConvert = bedTime
                detail.valuesDebt = valuesDebt
                detail.valuesQualityTarget = valuesQualityTarget
                detail.valuesQualitySleepTime = valuesQualitySleepTime
                detail.valuesSleepTime = valuesSleepTime
                detail.weatherIconSet = weatherIconSet
                detail.dayList = dayList
                detail.xAxixList = xAlixList
            }
            // Placeholders are added as well, so this list always has seven slots in calendar
            // order.
            dailyStatisticsDetailList?.add(detail)
        }

        // Set last so observers read complete detail lists; value is set directly rather than
        // posted.
        staticDailyStatisticsResponse?.value = body
    }

    /**
     * Each getter reads its label again on access, so notifyProperties is enough to refresh every
     * bound label.
     */
    inner class DailyObservable : BaseObservable() {

        @get:Bindable
        val text_analysis: String
            get() = Utils.getStaticString("COMMON_ANALYSIS")

        @get:Bindable
        val sleep_time: String
            get() = Utils.getStaticString("SLEEP_STATISTICS_SCREEN_SLEEP_TIME")

        @get:Bindable
        val sleep_debt: String
            get() = Utils.getStaticString("SLEEP_STATISTICS_SLEEP_DEBT")

        @get:Bindable
        val sleep_quality: String
            get() = Utils.getStaticString("SLEEP_STATISTICS_SLEEP_QUALITY")

        @get:Bindable
        val bed_time: String
            get() = Utils.getStaticString("COMMON_BEDTIME")

        @get:Bindable
        val wake_up_time: String
            get() = Utils.getStaticString("COMMON_WAKEUP_TIME")

        @get:Bindable
        val average: String
            get() = Utils.getStaticString("COMMON_AVERAGE")

        @get:Bindable
        val steps: String
            get() = Utils.getStaticString("SLEEP_STATISTICS_SCREEN_STEPS")

        @get:Bindable
        val save_automaticly: String
            get() = Utils.getStaticString("DAILY_STATISTICS_SAVE_BUTTON")

        @get:Bindable
        val hourStatic: String
            get() {
                // Keeps only the first character of the label, lower-cased in the default locale,
                // so the label must not be empty.
                var text = Utils.getStaticString("COMMON_HOUR")
                text = text.substring(0, 1)
                return text.toLowerCase(Locale.getDefault())
            }

        @get:Bindable
        val minuteStatic: String
            get() {
                var text = Utils.getStaticString("COMMON_MINUTES")
                text = text.substring(0, 1)
                return text.toLowerCase(Locale.getDefault())
            }

        internal fun notifyProperties() {
            // BR._all tells the binding to re-read every bindable property of this observable.
            notifyPropertyChanged(BR._all)
        }
    }
}
