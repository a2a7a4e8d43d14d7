/*
 * Loads monthly sleep statistics from the HTTP service and turns them into display-ready values
 * published through LiveData. monthlyStatistics requests a page of months. If the result is
 * non-empty, convertDate reverses the list, reformats dates, turns second durations into hours,
 * builds bar-chart entries and axis month names from each month's debt, and fills pagerListValues
 * with one tab per month before posting the list. getInfosForMonth fetches one date range and
 * posts the raw body to monthlyStatisticsResponse. Both requests post SHOW_LOADING to EventBus
 * before enqueueing and post HIDE_LOADING from their callbacks.
 */
package com.selvolor.sleeptic.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.BarEntry
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.helper.toMonthName
import com.selvolor.sleeptic.model.HorizontalListModel
import com.selvolor.sleeptic.model.MonthlyResponseDetail
import com.selvolor.sleeptic.model.MonthlyStatisticsResponse
import com.selvolor.sleeptic.model.SleepStatisticsMonthlyResponse
import com.selvolor.sleeptic.view.activity.MainActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class MonthlyStatisticsViewModel : BaseViewModel() {

    var staticMonthlyResponse: MutableLiveData<List<MonthlyResponseDetail>>? = MutableLiveData<List<MonthlyResponseDetail>>()
    var pagerListValues : MutableList<HorizontalListModel> = ArrayList()
    var monthlyStatisticsResponse: MutableLiveData<SleepStatisticsMonthlyResponse?>? = MutableLiveData<SleepStatisticsMonthlyResponse?>()

    /**
     * Reloads the first page, five months from offset 0, so that convertDate builds the dates and
     * month names again with the locale current at that time.
     */
    override fun onLanguageChanged(){
        val map = HashMap<String, String>()
        map["limit"] = "5"
        map["offset"] = "0"
        monthlyStatistics(map)
    }

    fun monthlyStatistics(mapWeeklyStatics: HashMap<String, String>) {
        EventBus.getDefault().post(MainActivity.SHOW_LOADING)
        RetrofitFactory.getInstance().getHttpService().monthlyStatistics(
            mapWeeklyStatics
        )
            .enqueue(object : BaseCallback<MonthlyStatisticsResponse?>() {
                override fun onResponseSuccess(
                    call: Call<MonthlyStatisticsResponse?>,
                    response: Response<MonthlyStatisticsResponse?>
                ) {
                    EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                    // A missing body, null data or an empty list all post null rather than an
                    // empty list, so observers must handle null.
                    if (response.isSuccessful && response.body()?.data != null && response.body()!!.data!!.isNotEmpty()) {
                        convertDate(response.body()!!)
                    } else {
                        staticMonthlyResponse?.value = null
                    }
                }
            })
    }

    fun getInfosForMonth(firstDay : String, lastDay : String) {
        EventBus.getDefault().post(MainActivity.SHOW_LOADING)
        RetrofitFactory.getInstance().getHttpService().getStatisticsOfLastMonth(firstDay, lastDay)
            .enqueue(object : BaseCallback<SleepStatisticsMonthlyResponse?>() {
                override fun onResponseSuccess(
                    call: Call<SleepStatisticsMonthlyResponse?>,
                    response: Response<SleepStatisticsMonthlyResponse?>
                ) {
                   // An unsuccessful response leaves the previous value untouched. A successful
                   // response with no body posts null.
                   if (response.isSuccessful){
                       monthlyStatisticsResponse?.value = response.body()
                   }
                    EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                }

                override fun onFailure(
                    call: Call<SleepStatisticsMonthlyResponse?>,
                    t: Throwable
                ) {
                    super.onFailure(call, t)
                    Log.d("error",t.localizedMessage)
                    EventBus.getDefault().post(MainActivity.HIDE_LOADING)
                }
            })
    }

    fun convertDate(body: MonthlyStatisticsResponse) {

        // Reversing makes index i here the same index that item.value stores for the pager tab
        // below.
        body.data = body.data!!.asReversed()
        pagerListValues.clear()
        for (i in body.data!!.indices) {
            // Parses a yyyy-MM-dd value and reformats it as day, full month name and year in the
            // default locale. A null field becomes the text "null", which parse rejects with a
            // ParseException.
            body.data!![i].shortest_night = SimpleDateFormat(
                "dd MMMM yyyy",
                Locale.getDefault()
            ).format(
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).parse( body.data?.get(i)?.shortest_night.toString())
            )

            // Integer division truncates to whole hours: 27000 seconds gives 7 and is shown as
            // "7h".
            body.data!![i]._str_shortest_night_sleep_time = ((body.data?.get(i)?.shortest_night_sleep_time?.toInt()?.div(3600)).toString()) + "h"

            body.data!![i].longest_night = SimpleDateFormat(
                "dd MMMM yyyy",
                Locale.getDefault()
            ).format(
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).parse(body.data?.get(i)?.longest_night.toString())
            )

            body.data!![i]._str_longest_night_sleep_time = ((body.data?.get(i)?.longest_night_sleep_time?.toInt()?.div(3600)).toString()) + "h"


            // The debt list is reversed as well, so bar index j follows the reversed order.
            body.data!![i].debt = body.data!![i].debt?.asReversed()


            for (j in body.data?.get(i)?.debt!!.indices) {

                // x is the bar index and y is debt in fractional hours, so 5400 seconds becomes
                // 1.5. valuesDebt and valuesXAxis grow in step, so entry j pairs with label j.
                body.data!![i].valuesDebt.add(BarEntry(j.toFloat(), (body.data!![i].debt!![j].sleep_debt.toFloat() / 3600)))
                // Calendar.MONTH is zero-based, so month is taken as 0 for January. The other
                // fields keep the current date.
                val mouth = Calendar.getInstance()
                mouth[Calendar.MONTH] = body.data!![i].debt!![j].month
                body.data!![i].valuesXAxis.add(mouth.toMonthName());
            }

            val calendar: Calendar = Calendar.getInstance()
            calendar[Calendar.MONTH] = body.data!![i].month!!
            val monthName = calendar.toMonthName()
            val item = HorizontalListModel()
            item.name = monthName
            item.value = i
            // Entries are appended on every call. The list is cleared before the loop.
            pagerListValues.add(item)
            // The !! throws if a month arrives without settings.
            body.data!![i].settingsList = body.data?.get(i)?.settings!!
        }
        // setValue needs the main thread. Retrofit's enqueue delivers its callbacks there on
        // Android.
        staticMonthlyResponse?.value = body.data

    }
}
