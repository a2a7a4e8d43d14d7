/*
 * Handles two kinds of broadcast: device boot, and an alarm firing. On boot it refreshes or
 * cancels the remaining-time notification based on the stored nextAlarm value, then registers the
 * alarms and sleep/wake reminders again. Any other broadcast with extras is treated as an alarm:
 * it looks up the alarm by id and picks a mission activity from the alarm's duties_id. Premium
 * missions fall back to the plain screen for non-premium users, and one-shot alarms are switched
 * off. It then launches the activity, restarts AlarmBackgroundService, signals the recorder to
 * stop and logs a sleep entry.
 */
package com.selvolor.sleeptic.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.JobIntentService

import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.helper.GenerateAlarm
import com.selvolor.sleeptic.helper.RealmMigrationHelper
import com.selvolor.sleeptic.helper.RxBus
import com.selvolor.sleeptic.model.DutiesItem
import com.selvolor.sleeptic.view.activity.duties.BrickBroker
import com.selvolor.sleeptic.view.activity.duties.GameOfEmojisActivity
import com.selvolor.sleeptic.view.activity.duties.MemoryGameActivity
import com.selvolor.sleeptic.view.activity.duties.MissionNoneActivity
import com.selvolor.sleeptic.view.activity.duties.PuzzleActivity
import com.selvolor.sleeptic.view.activity.duties.ShakeActivity
import com.selvolor.sleeptic.view.activity.duties.SolveMathActivity
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import com.selvolor.sleeptic.viewmodel.LocalDailyStatisticsViewModel
import com.teldetro.ares.helper.CacheManager

import org.koin.core.KoinComponent
import org.koin.core.inject

class AlarmBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    private var alarmViewModal: AlarmViewModel? = null
    private var localDailyStatisticsViewModel: LocalDailyStatisticsViewModel? = null
    private var alarmId:Int?=null
    private val cacheManager: CacheManager by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // Runs first on every broadcast, before any view model in this method is constructed.
        RealmMigrationHelper().initalReal(context)
        localDailyStatisticsViewModel = LocalDailyStatisticsViewModel()

        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            alarmViewModal = AlarmViewModel()
            alarmViewModal!!.remainingTime(1)

            // An empty nextAlarm means no upcoming alarm, so notification 10033 is cancelled. If
            // aresPreferences is null, the safe call yields null, equals returns false, and the
            // else branch runs with a null time extra.
            if (SelvoLor.instance.aresPreferences?.getString("nextAlarm").equals("")) {
                val mNotificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNotificationManager.cancel(10033)

            } else {
                // From Android O, background apps cannot freely call startService, so the work is
                // queued through JobIntentService; older versions start the service directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val serviceIntent = Intent(
                        context,
                        NotificationServiceRemainingThenOreo::class.java
                    )
                    serviceIntent.putExtra(
                        "time",
                        SelvoLor.instance.aresPreferences?.getString("nextAlarm")

                    )
                    serviceIntent.putExtra("mNotificationId", 10033)
                    JobIntentService.enqueueWork(
                        SelvoLor.instance.applicationContext,
                        NotificationServiceRemainingThenOreo::class.java,
                        100002,
                        serviceIntent
                    )
                } else {
                    val serviceIntent = Intent(
                        SelvoLor.instance.applicationContext,
                        NotificationServiceRemainingBeforeOreo::class.java
                    )
                    serviceIntent.putExtra(
                        "time",
                        SelvoLor.instance.aresPreferences?.getString("nextAlarm")
                    )
                    serviceIntent.putExtra("mNotificationId", 10033)
                    SelvoLor.instance.applicationContext.startService(
                        serviceIntent
                    )
                }
            }

            // Boot clears alarms registered with AlarmManager, so all of them are scheduled again
            // here, whatever the notification branch did.
            val generateAlarm = GenerateAlarm()
            generateAlarm.setOnlyDaysAlarm(context)
            generateAlarm.setRemindingSleepTime(context)
            generateAlarm.setRemindingWakeupTime(context)
        } else {
            // A non-boot broadcast without extras is ignored completely.
            if (intent.extras != null) {
                val notificationData = intent.extras

                 // getInt returns 0 when the key is missing, so alarmId is then 0, never null.
                 alarmId = notificationData!!.getInt("alarm_id")

                alarmViewModal = AlarmViewModel()

                val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Both alarm-related notifications are cleared before the alarm screen opens.
                mNotificationManager.cancel(10034)

                val mNotificationManager2 = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                mNotificationManager2.cancel(10033)

                val alarmById = alarmId?.let { alarmViewModal?.getAlarmById(it) }



                var duties: DutiesItem? = null

                // Defaults to 1 (the plain alarm screen) when no alarm is found for the id.
                var intentPass = 1
                if (alarmById !=null) {
                    intentPass = alarmById.duties_id
                }

                val list = SelvoLor.instance.aresPreferences?.duties
                if (list != null) {
                    list.data?.let {
                        // The matching duty is used only for the premium check below; a null
                        // element in the list would throw on the !! here.
                        duties = it.firstOrNull { i -> i!!.id == intentPass }
                    }
                }

                // For example, duties_id 3 opens PuzzleActivity, and an unknown id such as 9 falls
                // back to MissionNoneActivity.
                var i = when (intentPass) {
                    1 -> Intent(context, MissionNoneActivity::class.java)
                    2 -> Intent(context, SolveMathActivity::class.java)
                    3 -> Intent(context, PuzzleActivity::class.java)
                    4 -> Intent(context, ShakeActivity::class.java)
                    5 -> Intent(context, MemoryGameActivity::class.java)
                    6 -> Intent(context, BrickBroker::class.java)
                    7 -> Intent(context, GameOfEmojisActivity::class.java)
                    else -> {
                        Intent(context, MissionNoneActivity::class.java)
                    }
                }

                // Non-premium users get the plain alarm screen instead of a premium mission
                if (!cacheManager.isUserPremium){
                    // If no duty with that id is in the cached list, the check is skipped and the
                    // mapped mission stays.
                    if (duties != null) {
                        if (duties!!.is_premium == 1 ){
                            i = Intent(context, MissionNoneActivity::class.java)
                        }
                    }
                }

                // A repeat value of 0, or a missing repeat key, marks a one-shot alarm, so its
                // status is set to off after it fires.
                if (notificationData!!.getInt("repeat") == 0) {
                    alarmViewModal!!.updateAlarmStatus(false, alarmId!!,false)

                }

                // NEW_TASK is needed to start an activity from a receiver context, and CLEAR_TASK
                // drops any existing task so the alarm screen opens alone.
                i.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                i.putExtra("alarm_id", alarmId!!)
                context.startActivity(i)

                // The service is stopped first, so the start below runs it fresh for this alarm
                // id.
                val mService = Intent(context, AlarmBackgroundService::class.java)
                mService.putExtra("alarm_id", alarmId!!)
                context.stopService(mService)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(mService)
                } else {
                    context.startService(mService)
                }


                // Subscribers listening for this string stop any running sleep recording.
                RxBus.publish("interruptRecorder")

                // A sleep log entry is added each time an alarm fires.
                localDailyStatisticsViewModel?.addSleepLog(4)

            }
        }
    }
}
