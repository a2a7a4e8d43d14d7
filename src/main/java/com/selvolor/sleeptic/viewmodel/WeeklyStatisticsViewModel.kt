/*
 * Backs a weekly sleep statistics screen. It fetches paged weekly summaries and date-ranged weekly
 * statistics through the shared Retrofit service, and posts show and hide loading events over
 * EventBus around each request. Results are published through LiveData. Summaries first pass
 * through convertDate, which fills display strings and bar-chart data, builds the reversed pager
 * list, and only then sets the LiveData. Localized layout labels come from the inner bindable
 * observable, which is refreshed when the language changes.
 */
package com.selvolor.sleeptic.viewmodel

import android.util.Log
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.BarEntry
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.model.HorizontalListModel
import com.selvolor.sleeptic.model.WeeklyStatisticDetail
import com.selvolor.sleeptic.model.WeeklyStatisticsNewResponse
import com.selvolor.sleeptic.model.WeeklyStatisticsResponse
import com.selvolor.sleeptic.view.activity.MainActivity
import java.util.ArrayList
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class WeeklyStatisticsViewModel : BaseViewModel() {

    /**
     * Rebinds every label and then refetches the first five summaries (limit 5, offset 0), because
     * convertDate bakes localized words into the item strings.
     */
    override fun onLanguageChanged() {
        observable.notifyProperties()

        val mapWeeklyStatisticDateChart = HashMap<String, String>()
        mapWeeklyStatisticDateChart["limit"] = "5"
        mapWeeklyStatisticDateChart["offset"] = "0"
        weeklyStatistics(mapWeeklyStatisticDateChart)
    }

    var pagerListValues: MutableList<HorizontalListModel> = ArrayList()

    var staticWeeklyStatisticsResponse: MutableLiveData<List<WeeklyStatisticDetail>?>? = MutableLiveData()
    var weeklyStatisticsResponse: MutableLiveData<WeeklyStatisticsNewResponse?>? = MutableLiveData()


    fun weeklyStatistics(mapWeeklyStatics:HashMap<String,String>) {
        EventBus.getDefault().post(MainActivity.SHOW_LOADING)
        RetrofitFactory.instance.httpService.weeklyStatistics(mapWeeklyStatics).enqueue(object : BaseCallback<WeeklyStatisticsResponse>() {
           override fun onResponseSuccess(call: Call<WeeklyStatisticsResponse>, response: Response<WeeklyStatisticsResponse>) {
                EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                // A missing or empty data list publishes null instead of calling convertDate, so
                // observers get null rather than an empty list. The loader is hidden before either
                // branch runs.
                if (response.isSuccessful && response.body()?.data != null && !response.body()!!.data!!.isEmpty()) {
                    convertDate(response.body()!!)
                } else {
              staticWeeklyStatisticsResponse?.value = null
                }
            }
        })
    }

    fun getInfosForWeek(firstDayOfWeek:String,lastDayOfWeek:String) {
        EventBus.getDefault().post(MainActivity.SHOW_LOADING)
        RetrofitFactory.instance.httpService.getStatisticsOfLastWeek(start_date = firstDayOfWeek,end_date = lastDayOfWeek)
            .enqueue(object : BaseCallback<WeeklyStatisticsNewResponse>() {
                override fun onResponseSuccess(call: Call<WeeklyStatisticsNewResponse>, response: Response<WeeklyStatisticsNewResponse>) {
                    // An unsuccessful response leaves the previous LiveData value in place, but
                    // the loader is still hidden.
                    if (response.isSuccessful) {
                        weeklyStatisticsResponse?.value = response.body()
                    }
                    EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                }

                // Calls the base handling first, then hides the loader so the indicator does not
                // stay up after a network error.
                override fun onFailure(call: Call<WeeklyStatisticsNewResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    Log.d("error",t.localizedMessage ?: t.toString())
                    EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                }
            })
    }

    fun convertDate(body: WeeklyStatisticsResponse) {
        // Starts a fresh list so that repeated fetches, such as after a language change, do not
        // stack week labels from earlier responses.
        pagerListValues = ArrayList()

        // Each item of body.data is modified in place, and that same list is what gets published
        // at the end.
        for (i in 0 until body.data?.size!!) {
            //convert seconds to H,M
            body.data!![i].countryDataForWeekly =
                (body.data!![i].country_avg!! / 3600).toString() + "h " + body.data!![i].country_avg!! % 3600 / 60 + "m"
            body.data!![i].stepsForWeekly = body.data!![i].steps.toString()
            // The percent sign goes before the number, so an efficiency of 85 becomes "%85".
            body.data!![i].effForWeekly = "%" + body.data!![i].efficiency.toString()
            // With whole seconds, 27000 gives 27000/3600 = 7 and 27000%3600/60 = 30, so the result
            // is "7h 30m".
            body.data!![i].sleepTime =
                (body.data!![i].sleep_time!! / 3600).toString() + "h " + body.data!![i].sleep_time!! % 3600 / 60 + "m"
            body.data!![i].nameOfLanguage = "${Utils.countryName()}  ${cacheManager.getStaticKeys()?.get("COMMON_AVERAGE")}"
            // The debt list is reversed before the chart entries are built, so x position 0 holds
            // the last element of the list as received.
            body.data!![i].debt = body.data!![i].debt?.asReversed()
            for (list in 0 until body.data!![i].debt!!.size) {
                body.data!![i].debt!![list].let {

                    // The y value is the debt converted to hours: 5400 seconds gives 1.5. The x
                    // value is the entry's position, which lines up with the matching "Week n"
                    // label in valuesXAxis.
                    body.data!![i].valuesDebt.add(BarEntry(list.toFloat(), it.sleep_debt.toFloat() / 3600))
                    body.data!![i].valuesXAxis.add("Week " + it.week)

                }
            }
            body.data!![i].settingsList = body.data?.get(i)?.settings!!
            HorizontalListModel().apply {
                name = cacheManager.getStaticKeys()?.get("COMMON_WEEK") + " " + body.data!![i].week
                value = body.data!![i].week
                pagerListValues.add(this)
            }
        }

        // The pager order is opposite to body.data, so pager index i corresponds to data index
        // size-1-i.
        pagerListValues = pagerListValues.asReversed()
        // This is set last so observers only ever see fully converted items.
        staticWeeklyStatisticsResponse?.value = body.data

    }

    var observable = WeeklyObservable()

    inner class WeeklyObservable : BaseObservable() {
        // Id 0 is the data-binding "all properties" id, so every bindable getter below is read
        // again.
        internal fun notifyProperties() {
            notifyPropertyChanged(0)
        }

        @Bindable
        fun getText_sleep_time(): String {
            return Utils.getStaticString("SLEEP_STATISTICS_SCREEN_SLEEP_TIME")
        }

        @Bindable
        fun getText_bed_time(): String {
            return Utils.getStaticString("COMMON_BEDTIME")
        }

        @Bindable
        fun getText_wake_up_time(): String {
            return Utils.getStaticString("COMMON_WAKEUP_TIME")
        }

        @Bindable
        fun getText_sleep_quality(): String {
            return Utils.getStaticString("SLEEP_STATISTICS_SLEEP_QUALITY")
        }

        @Bindable
        fun getText_steps(): String {
            return Utils.getStaticString("SLEEP_STATISTICS_SCREEN_STEPS")
        }

        @Bindable
        fun getText_average(): String {
            return Utils.getStaticString("COMMON_AVERAGE")
        }

        @Bindable
        fun getText_sleep_dept(): String {
            return Utils.getStaticString("SUM_SLEEP_DEBT")
        }

        @Bindable
        fun getText_sleep_warning(): String {
            return Utils.getStaticString("SLEEP_WARNING")
        }

        @Bindable
        fun getHourStaticWeek(): String {
            // Keeps only the lowercased first character of the translation, so "Hour" becomes "h".
            // This needs a non-empty string.
            return Utils.getStaticString("COMMON_HOUR").substring(0, 1).toLowerCase()
        }

        @Bindable
        fun getMinuteStaticWeek(): String {
            return Utils.getStaticString("COMMON_MINUTES").substring(0, 1).toLowerCase()
        }
    }
}
