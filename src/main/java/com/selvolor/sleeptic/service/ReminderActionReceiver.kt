/*
 * Reacts to broadcasts in two ways, chosen by whether an "action" extra is present. Without one,
 * it reads "sensorListenType": for "wakeup" or "sleep" it stops SensorBackgroundService, saves an
 * elapsed-seconds counter to preferences, and restarts the sensor service (foreground on Android O
 * and later, plain service earlier), and it then re-arms both reminder times. The "sleep" path
 * also runs once per analysis, guarded by a preference flag, and records statistics and a
 * next-alarm notification. The "deleteAlarm" action clears the cached alarm, cancels notifications
 * and rebuilds the remaining-time notification only while a next alarm is still stored.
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
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.helper.toDateTimeStr
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import com.selvolor.sleeptic.viewmodel.LocalDailyStatisticsViewModel
import com.teldetro.ares.helper.CacheManager
import org.koin.core.KoinComponent
import java.util.Calendar

class ReminderActionReceiver: BroadcastReceiver(), KoinComponent {

    /**
     * Taken from Koin when the receiver is built; cacheManager is resolved from it lazily, and
     * only deleteAlarm ever reads it.
     */
    private val rootScope = getKoin().rootScope
    val cacheManager: CacheManager by lazy { rootScope.get() }
    private val generateAlarm: GenerateAlarm = GenerateAlarm()
    /**
     * Stays null unless the sleep path finds a stored, non-empty sleep_start_time.
     */
    private var localDailyStatisticsViewModel: LocalDailyStatisticsViewModel? = null
    var alarmViewModel: AlarmViewModel = AlarmViewModel()


    override fun onReceive(context: Context, intent: Intent) {

            // Runs first on every broadcast, so Realm is set up before either branch reads or
            // writes statistics or alarms.
            RealmMigrationHelper().initalReal(context)

            val action= intent.getStringExtra("action")

            // A missing action selects the sensor path; any non-null action goes to the when block
            // instead.
            if(action==null){

                    // If extras or the key is absent, neither branch matches, yet both reminders
                    // are still rescheduled after this block.
                    if (intent.extras?.get("sensorListenType")=="wakeup") {
                        context.stopService(Intent(context, SensorBackgroundService::class.java))
                        SelvoLor.instance.aresPreferences?.setString("second_wakeup_after", Utils.secondsAfterWakeup.toString())

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                            val snoozeIntent = Intent(context, SensorBackgroundService::class.java)
                            snoozeIntent.putExtra("sleep_time_reminding", intent.extras?.getString("sleep_time_reminding"))
                            snoozeIntent.putExtra("sensorListenType", intent.extras?.getString("sensorListenType"))

                            // Passed to the restarted service as its notification id; the sleep
                            // path passes 10031 instead.
                            snoozeIntent.putExtra("mNotificationId", 10030)
                            // From Android O a started background service must be launched with
                            // startForegroundService, which obliges the service to call
                            // startForeground promptly.
                            context.startForegroundService(snoozeIntent)

                        } else {
                            val i = Intent(SelvoLor.instance.applicationContext, NotificationServiceRemainingBeforeOreo::class.java)
                            i.putExtra("sleep_time_reminding", intent.extras?.getString("sleep_time_reminding"))
                            i.putExtra("sensorListenType", intent.extras?.getString("sensorListenType"))

                            i.putExtra("mNotificationId", 10030)
                            context.startService(i)
                        }
                    } else if (intent.extras?.get("sensorListenType")=="sleep") {

                        // The !! throws if aresPreferences is null. Once the flag is true, later
                        // "sleep" broadcasts skip this whole block until the flag is set back to
                        // false.
                        val alarmStartStatus = SelvoLor.instance.aresPreferences?.getBoolean("sleepAnalysisStart")!!
                        if(alarmStartStatus==false) {
                            SelvoLor.instance.aresPreferences?.setString("second_sleep_after", Utils.secondsAfterSleep.toString())
                            SelvoLor.instance.aresPreferences?.setString("targetLastEditTime", (Calendar.getInstance()).toDateTimeStr())
                            // The flag is written before the service is stopped and restarted.
                            SelvoLor.instance.aresPreferences?.setBoolean("sleepAnalysisStart", true)
                            context.stopService(Intent(context, SensorBackgroundService::class.java))

                            // The elvis turns a null start time into "", so statistics are added
                            // only when a real start time was stored.
                            if ((SelvoLor.instance.aresPreferences!!.getString("sleep_start_time") ?: "") != "") {
                                localDailyStatisticsViewModel = LocalDailyStatisticsViewModel()
                                localDailyStatisticsViewModel!!.addStatistics((Calendar.getInstance()).toDateTimeStr())
                            }

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                val snoozeIntent = Intent(context, SensorBackgroundService::class.java)
                                snoozeIntent.putExtra("sleep_time_reminding", intent.extras?.getString("sleep_time_reminding"))
                                snoozeIntent.putExtra("sensorListenType", intent.extras?.getString("sensorListenType"))
                                snoozeIntent.putExtra("mNotificationId", 10031)
                                context.startForegroundService(snoozeIntent)

                            } else {
                                val i = Intent(SelvoLor.instance.applicationContext, NotificationServiceRemainingBeforeOreo::class.java)
                                i.putExtra("sleep_time_reminding", intent.extras?.getString("sleep_time_reminding"))
                                i.putExtra("sensorListenType", intent.extras?.getString("sensorListenType"))

                                i.putExtra("mNotificationId", 10031)
                                context.startService(i)
                            }


                            // Posts a separate notification with id 10035 carrying the stored
                            // nextAlarm; job id 100002 matches the one deleteAlarm uses for the
                            // same service class, as JobIntentService expects per class.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val snoozeIntent = Intent(context, NotificationServiceRemainingThenOreo::class.java)
                                snoozeIntent.putExtra("time", SelvoLor.instance.aresPreferences?.getString("nextAlarm"))
                                snoozeIntent.putExtra("mNotificationId", 10035)
                                JobIntentService.enqueueWork(context, NotificationServiceRemainingThenOreo::class.java, 100002, snoozeIntent)
                            } else {
                                val i = Intent(SelvoLor.instance.applicationContext, NotificationServiceRemainingBeforeOreo::class.java)
                                i.putExtra("time", SelvoLor.instance.aresPreferences?.getString("nextAlarm"))
                                i.putExtra("mNotificationId", 10035)
                                SelvoLor.instance.applicationContext.startService(i)
                            }
                        }
                    }
                // Reached for "wakeup", "sleep" and an unmatched or missing sensorListenType, so
                // both reminders are re-armed on every action-less broadcast.
                generateAlarm.setRemindingSleepTime(context)
                generateAlarm.setRemindingWakeupTime(context)
                                }
            else {
                when (action) {
                    "deleteAlarm" -> {
                        deleteAlarm(context)
                    }
                }
                // Sent for any non-null action, including values the when block ignores, and
                // closes open system dialogs such as the notification shade.
                context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
            }

    }

    /**
     * Clears the cached next-alarm values, drops notification 10034, then either cancels 10033 or
     * re-posts it with the stored time, and finally removes the alarm and schedules the day-based
     * one.
     */
    private fun deleteAlarm(context: Context){
        cacheManager.clearObject("nextAlarm")
        cacheManager.clearObject("nextAlarmDate")
        val mManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        mManager.cancel(10034)
        alarmViewModel.remainingTime(1)
        // equals on a nullable String returns false for null, so a missing preference goes to the
        // else branch and sends a null time.
        if(SelvoLor.instance.aresPreferences?.getString("nextAlarm").equals("")){
            mManager.cancel(10033)
        }
        else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val snoozeIntent = Intent(context, NotificationServiceRemainingThenOreo::class.java)
                snoozeIntent.putExtra("time", SelvoLor.instance.aresPreferences?.getString("nextAlarm"))
                snoozeIntent.putExtra("mNotificationId", 10033)
                JobIntentService.enqueueWork(SelvoLor.instance.applicationContext, NotificationServiceRemainingThenOreo::class.java, 100002, snoozeIntent)
            } else {
                val i = Intent(SelvoLor.instance.applicationContext, NotificationServiceRemainingBeforeOreo::class.java)
                i.putExtra("time", SelvoLor.instance.aresPreferences?.getString("nextAlarm"))
                i.putExtra("mNotificationId", 10033)
                SelvoLor.instance.applicationContext.startService(i)
            }
        }
        // removeAlarm runs on the shared instance, while setOnlyDaysAlarm runs on a new
        // GenerateAlarm, after removal.
        generateAlarm.removeAlarm(context)
        GenerateAlarm().setOnlyDaysAlarm(context)
    }

}
