/*
 * Fetches yearly sleep statistics from the backend and reshapes them for a yearly statistics
 * screen. onLanguageChanged requests the first five entries through yearlyStatistics, which posts
 * loading events on the EventBus around the asynchronous call. A successful, non-empty body goes
 * to convertDate, and a failed or empty one clears staticYearlyResponse to null. convertDate
 * reverses the list, formats month names and durations, builds bar chart data, refills
 * pagerListValues and then publishes the list.
 */
package com.selvolor.sleeptic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.BarEntry
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.model.HorizontalListModel
import com.selvolor.sleeptic.model.YearlyStatisticsDetail
import com.selvolor.sleeptic.model.YearlyStatisticsResponse
import com.selvolor.sleeptic.view.activity.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class YearlyStatisticsViewModel: BaseViewModel() {

    /**
     * Cleared and rebuilt on each conversion with one entry per year, in the same reversed order
     * as the published list, so positions line up.
     */
    var pagerListValues: MutableList<HorizontalListModel> = arrayListOf()

    var staticYearlyResponse:MutableLiveData<List<YearlyStatisticsDetail>?>? = MutableLiveData()


    /**
     * Fetching again makes convertDate rerun its month name formatting, which uses the default
     * locale.
     */
    override fun onLanguageChanged() {
        val mapYearlyStatics = HashMap<String, String>().apply {
            this["limit"] = "5"
            this["offset"] = "0"
        }
        yearlyStatistics(mapYearlyStatics)
    }



    fun yearlyStatistics(mapWeeklyStatics: HashMap<String, String>) {
        EventBus.getDefault().post(MainActivity.SHOW_LOADING)

        RetrofitFactory
            .getInstance()
            .httpService
            .yearlyStatistics(mapWeeklyStatics)
            .enqueue(object : BaseCallback<YearlyStatisticsResponse>() {
                override fun onFailure(call: Call<YearlyStatisticsResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                }

                override fun onResponseSuccess(
                    call: Call<YearlyStatisticsResponse>,
                    response: Response<YearlyStatisticsResponse>
                ) {
                    // The loading indicator is hidden on any response, and in onFailure on a network error.
                    EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                    // A missing or empty data list is handled the same way as an HTTP error.
                    if (response.isSuccessful && response.body()?.data != null && response.body()!!.data!!.isNotEmpty()) {
                        convertDate(response.body()!!)

                    } else {
                        staticYearlyResponse?.value = null
                    }
                }
            })
    }


    fun convertDate(body: YearlyStatisticsResponse){

        // asReversed gives a reversed view, so index i below walks the entries in reverse order.
        body.data = body.data?.asReversed()

        pagerListValues.clear()

        for(i in 0 until body.data!!.size){
            // The month number is parsed with the pattern "MM" and then formatted with "MMMM" into
            // a full month name.
            val inputDateBestMonth: Date = SimpleDateFormat("MM", Locale.getDefault()).parse(body.data?.get(i)?.best_month.toString())

            val inputDateWorstMonth: Date = SimpleDateFormat("MM", Locale.getDefault()).parse(body.data?.get(i)?.worst_month.toString())

            body.data?.get(i)?.best_month = SimpleDateFormat("MMMM").format(inputDateBestMonth)

            // Seconds are split into hours and leftover minutes; for an integer value, 27000 gives
            // "7h 30m".
            body.data?.get(i)?.str_best_month_sleep_time = "${body.data?.get(i)?.best_month_sleep_time?.div(3600).toString()}h ${body.data?.get(i)?.best_month_sleep_time?.rem(3600)?.div(60)}m"

            body.data?.get(i)?.worst_month = SimpleDateFormat("MMMM").format(inputDateWorstMonth)

            body.data?.get(i)?.str_worst_month_sleep_time = "${body.data?.get(i)?.worst_month_sleep_time?.div(3600).toString()}h ${body.data?.get(i)?.worst_month_sleep_time?.rem(3600)?.div(60)}m"

            body.data?.get(i)?.debt = body.data?.get(i)?.debt?.asReversed()

            // Bar n sits at x = n with a height equal to its sleep_debt in hours, so 7200 gives
            // 2.0. Its year label is added in the same pass, so label n matches bar n.
            for (debtIndex in 0 until body.data?.get(i)?.debt!!.size) {
                body.data?.get(i)?.valuesDebt?.add(BarEntry(debtIndex.toFloat(), (body.data?.get(i)?.debt!![debtIndex].sleep_debt!!.toFloat()/3600)))
                body.data?.get(i)?.valuesXAxis?.add((body.data?.get(i)?.debt!![debtIndex].year.toString()))
            }

            pagerListValues.add(HorizontalListModel().apply {
                name = body.data?.get(i)!!.year.toString()
                value = body.data?.get(i)!!.year
            })

        }

        // Published only after pagerListValues is refilled, so observers find both lists
        // consistent.
        staticYearlyResponse?.value = body.data
    }
}
