/*
 * Lets the user pick a bedtime and a wake-up time on a circular dial for one date, shows the sleep
 * length, and sends the result to the server as a manual sleep record. onCreate inflates the
 * layout and reads the "currentDate" extra, then initView attaches the dial and the save button.
 * Dial callbacks update startDate and endDate and their labels, then call setDiff. Saving builds a
 * SleepStatisticsModel with two log entries and passes it to editStatistics. The isClicked flag
 * blocks a second submission until the request finishes.
 */
package com.selvolor.sleeptic.view.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.databinding.ActivityManuelInsertSleepdataBinding
import com.selvolor.sleeptic.helper.CircleAlarmTimerView
import com.selvolor.sleeptic.helper.InterstitialAdFactory
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.helper.dateToStringConvert
import com.selvolor.sleeptic.helper.longToTimeStr
import com.selvolor.sleeptic.helper.toCalendar
import com.selvolor.sleeptic.helper.toDateExt
import com.selvolor.sleeptic.helper.toDateMillis
import com.selvolor.sleeptic.helper.toDateTimeStr
import com.selvolor.sleeptic.model.SleepLogModel
import com.selvolor.sleeptic.model.SleepStatisticsModel
import com.selvolor.sleeptic.model.WeeklyStatisticsResponse
import com.teldetro.ares.helper.CacheManager
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Call
import retrofit2.Response
import java.text.ParseException
import java.util.Calendar

class ManuelInsertSleepDataActivity : AppCompatActivity(), KoinComponent {

    private var binding: ActivityManuelInsertSleepdataBinding? = null
    private var circleAlarmTimerView: CircleAlarmTimerView? = null
    private val cacheManager: CacheManager by inject()
    /**
     * Selected date in milliseconds. It is set from currentDate on each save and is the base for
     * both built timestamps.
     */
    private var currentDateLong: Long = 0
    /**
     * True while a save request is in flight. Both network callbacks clear it, so the button works
     * again after success or failure.
     */
    private var isClicked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fragment_enter, R.anim.fragment_exit)
        // Inflates only once, so a repeated onCreate on this instance reuses the existing binding.
        if (binding == null)
            binding =
                DataBindingUtil.setContentView(this, R.layout.activity_manuel_insert_sleepdata)
        if (intent != null)
            // Falls back to today when the extra is absent. If intent is null, currentDate stays
            // an empty string.
            currentDate = intent.getStringExtra("currentDate") ?: Calendar.getInstance().toDateExt()
        initView()
    }

    /**
     * Dial times parsed by toCalendar. Comparisons use their full millis, but the saved timestamps
     * copy only their hour and minute.
     */
    var startDate = Calendar.getInstance()
    var endDate = Calendar.getInstance()

    private var currentDate = ""
    private var sleepStartTime = ""
    private var wakeupTime = ""

    private fun initView() {
        if (circleAlarmTimerView == null) {
            circleAlarmTimerView = CircleAlarmTimerView(this)
            binding?.frameLayout?.addView(circleAlarmTimerView)
        }

        circleAlarmTimerView?.setOnTimeChangedListener(object :
            CircleAlarmTimerView.OnTimeChangedListener {
            override fun swapListener(circleButtonWakeup: Boolean, circleButtonSleep: Boolean) {}
            override fun wakeupTime(ending: String, mCurrentRadian1: Float, mPreRadian: Float) {
                try {
                    // If parsing fails, endDate keeps its old value while the label below still
                    // shows the new text.
                    endDate = ending.toCalendar()
                } catch (e: ParseException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

                binding?.endTime?.text = ending
                setDiff()
            }

            override fun sleepTime(starting: String, mCurrentRadian: Float, mPreRadian: Float) {
                binding?.startTime?.text = starting
                try {
                    startDate = starting.toCalendar()
                } catch (e: ParseException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                setDiff()
            }
        })

        // Labels come from cached static keys. A missing key or a null map leaves the text null.
        binding?.editDataDate?.text = currentDate.dateToStringConvert()

        binding?.effHours?.text = cacheManager.staticKeys?.get("COMMON_HOUR")
        binding?.effMinute?.text = cacheManager.staticKeys?.get("COMMON_MINUTES")
        binding?.targetWakeupTime?.text = cacheManager.staticKeys?.get("COMMON_WAKEUP_TIME")
        binding?.targetSleepTime?.text = cacheManager.staticKeys?.get("COMMON_BEDTIME")
        binding?.saveManuelSleepData?.text = cacheManager.staticKeys?.get("COMMON_SAVE_BUTTON")


        binding?.saveManuelSleepData?.setOnClickListener {
            // Ignores taps while a request is pending.
            if (isClicked) return@setOnClickListener
            isClicked = true
            currentDateLong = currentDate.toDateMillis()
            // A start time later than the wake-up time means sleep began on the previous day
            sleepStartTime = if (startDate.timeInMillis > endDate.timeInMillis) {
                val instance = Calendar.getInstance()
                instance.timeInMillis = currentDateLong
                instance.add(Calendar.DATE, -1)
                // Example for date D: start 23:30 and end 07:00 make start later, so bedtime
                // becomes D-1 23:30.
                instance[Calendar.HOUR_OF_DAY] = startDate[Calendar.HOUR_OF_DAY]
                instance[Calendar.MINUTE] = startDate[Calendar.MINUTE]
                instance.toDateTimeStr()
            } else {
                val instance = Calendar.getInstance()
                instance.timeInMillis = currentDateLong
                instance[Calendar.HOUR_OF_DAY] = startDate[Calendar.HOUR_OF_DAY]
                instance[Calendar.MINUTE] = startDate[Calendar.MINUTE]
                instance.toDateTimeStr()
            }

            // The wake-up time is always placed on the selected date itself.
            val instance = Calendar.getInstance()
            instance.timeInMillis = currentDateLong
            instance[Calendar.HOUR_OF_DAY] = endDate[Calendar.HOUR_OF_DAY]
            instance[Calendar.MINUTE] = endDate[Calendar.MINUTE]
            wakeupTime = instance.toDateTimeStr()

            val sleepStatisticsModel = SleepStatisticsModel()

            // The target is read as a millisecond string from preferences. It defaults to 7 h
            // (25,200,000 ms) when nothing is stored.
            val sleepTarget =
                SelvoLor.instance.aresPreferences?.getString("weekdaysSleepDif")?.toLong()
                    ?: 7 * 60 * 60 * 1000L

            sleepStatisticsModel.sleep_start_time = sleepStartTime
            sleepStatisticsModel.wakeup_time = wakeupTime
            // Bedtime and sleep start are sent as the same timestamp.
            sleepStatisticsModel.go_to_bed = sleepStartTime
            sleepStatisticsModel.date = currentDate
            sleepStatisticsModel.sleep_target = sleepTarget.longToTimeStr()
            val sleepLogModelArray = ArrayList<SleepLogModel>()
            val sleepLogModel1 = SleepLogModel()
            // The log carries exactly two entries: the sleep start tagged history_id 1, and the
            // wake-up tagged history_id 5.
            sleepLogModel1.history_id = 1
            sleepLogModel1.date_time = sleepStartTime
            sleepLogModelArray.add(sleepLogModel1)

            val sleepLogModel2 = SleepLogModel()
            sleepLogModel2.history_id = 5
            sleepLogModel2.date_time = wakeupTime
            sleepLogModelArray.add(sleepLogModel2)
            sleepStatisticsModel.logs = sleepLogModelArray

            editStatistics(sleepStatisticsModel)
        }
    }

    /**
     * Computes the sleep length shown on screen. When the start is later than the end, the gap
     * wraps around one day. Example: start 23:30 and end 07:00 give a gap of 16 h 30 min, so 24 h
     * minus that is 7 h 30 min, shown as 7 and 30. Otherwise the value is end minus start. The
     * labels change only when the result lies in [0, 24 h); anything else leaves the previous
     * values showing.
     */
    fun setDiff() {
        var diffValue =
            if (startDate.timeInMillis > endDate.timeInMillis) 24 * 60 * 60 * 1000 - (startDate.timeInMillis - endDate.timeInMillis) else endDate.timeInMillis - startDate.timeInMillis

        if (diffValue < 24 * 60 * 60 * 1000 && diffValue > -1) {
            diffValue /= 1000
            val minutes = diffValue / 60
            val hours = minutes / 60

            val diffHour = hours
            val diffMinute = minutes % 60
            binding?.diffHour?.text = diffHour.toString() + ""
            binding?.diffMinute?.text = diffMinute.toString() + ""
        }
    }

    /**
     * Shows the progress bar and posts the record through sleepEdit. On a successful response with
     * a body, it sets the "manuelInsertSuccess" preference and may show an interstitial ad to
     * non-premium users. It then leaves the screen.
     */
    private fun editStatistics(insertItem: SleepStatisticsModel) {
        binding?.progressLoadingBar?.visibility = View.VISIBLE
        RetrofitFactory.instance.httpService
            .sleepEdit(insertItem)
            .enqueue(object : BaseCallback<WeeklyStatisticsResponse>() {
                override fun onResponseSuccess(
                    call: Call<WeeklyStatisticsResponse>,
                    response: Response<WeeklyStatisticsResponse>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        SelvoLor.instance.aresPreferences?.setBoolean("manuelInsertSuccess", true)
                        if (!cacheManager.isUserPremium() && Utils.showAdStattistic) {
                            InterstitialAdFactory.getInstance()?.showAd()
                        }
                        try {
                            // Any NullPointerException thrown here is swallowed, so the progress
                            // reset below still runs.
                            onBackPressed()
                        } catch (e: NullPointerException) {
                        }
                    }
                    binding?.progressLoadingBar?.visibility = View.GONE
                    isClicked = false
                }

                // Logs the error, then hides the progress bar and clears isClicked so the user can
                // retry.
                override fun onFailure(call: Call<WeeklyStatisticsResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    Log.d(
                        "error",
                        t.localizedMessage
                    )
                    binding?.progressLoadingBar?.visibility = View.GONE
                    isClicked = false
                }
            })
    }
}
