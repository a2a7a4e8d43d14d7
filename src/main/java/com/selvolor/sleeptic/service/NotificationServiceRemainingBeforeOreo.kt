/*
 * Shows local notifications for alarm and sleep events, picking the kind from the integer extra
 * "mNotificationId" that arrives with each intent on the IntentService worker. onHandleIntent
 * stores that id in a field and calls at most one builder method, since every branch tests a
 * different value. Each builder reads its title and message from the cached static keys, builds a
 * notification and posts it under the same id, so a later post with that id replaces the shown
 * one. The id field is shared state: builders read it for notify and for some PendingIntent
 * request codes, so onHandleIntent must set it first. sleepAnalysis and remindingWakeupTime also
 * start SensorBackgroundService and pass on the reminder and sensor-type extras.
 */
package com.selvolor.sleeptic.service

import android.annotation.SuppressLint
import android.app.IntentService
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.helper.AresPreferences
import com.selvolor.sleeptic.helper.getCalender
import com.selvolor.sleeptic.helper.strMillisToCalendar
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.view.activity.MainActivity
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import com.teldetro.ares.helper.CacheManager
import java.util.Calendar
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * IntentService hands each intent to onHandleIntent one at a time on a worker thread, and
 * KoinComponent makes the inject() delegate below available.
 */
class NotificationServiceRemainingBeforeOreo : IntentService("NotificationServiceRemainingBeforeOreo"),
    KoinComponent {

    /**
     * Resolved lazily through Koin on first access. getStaticKeys() may return null, so every
     * lookup is null-safe, and only some messages add an elvis fallback.
     */
    val cacheManager: CacheManager by inject()
    private lateinit var mNotification: Notification
    /**
     * Holds the default only until onHandleIntent overwrites it. It is both the notify id and, in
     * some builders, the PendingIntent request code.
     */
    private var mNotificationId = 10033// Sets an ID for the notification
    private var alarmViewModel = AlarmViewModel()

    /**
     * Intents without extras are ignored. Bundle.getInt returns 0 for a missing key, and 0 matches
     * no branch, so such an intent posts nothing.
     */
    override fun onHandleIntent(intent: Intent?) {
        if (intent != null && intent.extras != null) {
            val extras = intent.extras
            // Must be stored before any builder runs, because the builders read the field, not the
            // extra.
            mNotificationId = extras!!.getInt("mNotificationId")
            // Delayed alarm
            if (mNotificationId == 10034)
                delayedAlarmNotification(intent)
            // Next alarm
            if (mNotificationId == 10033)
                nextAlarmNotification(intent)
            // Sleep Analysis
            if (mNotificationId == 10031)
                sleepAnalysis(intent)
            if (mNotificationId == 10030)
                remindingWakeupTime(intent)
            if (mNotificationId == 10035)
                remindingGoToBed()
        }
    }

    /**
     * Bir sonraki alarm notification
     */
    private fun nextAlarmNotification(intent: Intent) {

        // Tapping opens MainActivity with title, message and a notification flag as extras.
        val context = applicationContext
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mResultIntent = Intent(context, MainActivity::class.java)


        val strTitle  = cacheManager.getStaticKeys()?.get("NEXT_ALARM")
        // The key text, one space and the "time" extra are joined, e.g. "<ALARM_TIME text> 07:30".
        val strMessage = cacheManager.getStaticKeys()?.get("ALARM_TIME")  + " " +intent.extras!!.getString("time")

        mResultIntent.putExtra("title", strTitle)
        mResultIntent.putExtra("message", strMessage)
        mResultIntent.putExtra("notification", true)
        mResultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the existing PendingIntent and swaps in
        // the newest extras, so a repeat post updates rather than stacks.
        val mResultPendingIntent = PendingIntent.getActivity(context, 0, mResultIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // No channel id is given here, and priority is low. The vibrate pattern holds only a zero
        // initial delay with no vibrate segment after it.
        @SuppressLint("InlinedApi") val mBuilder = NotificationCompat.Builder(this)
            .setContentIntent(mResultPendingIntent)
            .setSmallIcon(R.drawable.sleeptic_notification_icon)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.sleeptic_logo))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentTitle(strTitle)
            .setVibrate(longArrayOf(0))
            .setStyle(NotificationCompat.BigTextStyle().bigText(strMessage))
            .setContentText(strMessage)
        // Built Notification
        mNotification = mBuilder.build()
        // Display Notificaiton
        mNotificationManager.notify(mNotificationId, mNotification)
    }

    /**
     * Delayed alarm notification
     */
    private fun delayedAlarmNotification(intent: Intent) {
        // Adds a Delete action that broadcasts to ReminderActionReceiver and saves the delayed
        // time and date to preferences.
        val context = applicationContext
        var mResultPendingIntent: PendingIntent? = null

        val stopIntent = Intent(context, ReminderActionReceiver::class.java)
        stopIntent.putExtra("action", "deleteAlarm")
        // Read with getInt, so a missing "alarmId" is sent on as 0.
        stopIntent.putExtra("alarmId", intent.extras!!.getInt("alarmId"))
        val strTitle = cacheManager.getStaticKeys()?.get("NEXT_ALARM")
        val strMessage = cacheManager.getStaticKeys()?.get("ALARM_TIME_DELAY")  + " " +intent.extras!!.getString("time")
        // Stores the "time" and "date" extras under "nextAlarm" and "nextAlarmDate". This is
        // skipped silently if aresPreferences is null.
        SelvoLor.instance.aresPreferences?.setString("nextAlarm", intent.extras!!.getString("time"))
        SelvoLor.instance.aresPreferences?.setString("nextAlarmDate", intent.extras!!.getString("date"))

        stopIntent.putExtra("title", strTitle)
        stopIntent.putExtra("message", strMessage)
        stopIntent.putExtra("notification", true)
        // The request code is the notification id (10034 on this path), which keeps this broadcast
        // apart from the request-0 activity intent. FLAG_UPDATE_CURRENT refreshes its extras.
        mResultPendingIntent = PendingIntent.getBroadcast(context, mNotificationId, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Set Notification Action
        val action = NotificationCompat.Action(
            R.drawable.ic_delete_orange_800_24dp,
            cacheManager.getStaticKeys()?.get("COMMON_DELETE_BUTTON") as CharSequence?,
           mResultPendingIntent
        )
        // Build Notification
        val mBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, "scom.selvolor.sleeptic.CHANNEL_ID_REMANING")
                .setSmallIcon(R.drawable.sleeptic_notification_icon)
                .setAutoCancel(false)
                .setContentTitle(strTitle)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.sleeptic_logo))
                .setOngoing(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(strMessage))
                .setContentText(strMessage)
                .addAction(action)

        // Built Notification
        mNotification = mBuilder.build()

        // Display Notificaiton
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.notify(mNotificationId, mNotification)
    }

    /**
     * Posts an ongoing max-priority notification that opens MainActivity, then starts sensor
     * listening.
     */
    private fun sleepAnalysis(intent: Intent) {
        val context = applicationContext
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var mResultPendingIntent: PendingIntent? = null
        val  mResultIntent = Intent(context, MainActivity::class.java)

        mResultIntent.putExtra("alarmId",intent.extras?.getInt("alarmId"))
        // SINGLE_TOP delivers the intent to an existing MainActivity at the top of the stack
        // through onNewIntent instead of creating a new instance.
        mResultIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        // Character.toChars turns the supplementary code point into a two-char surrogate pair,
        // which is appended after a space.
        val strTitle = "${Utils.getStaticString("SLEEP_MODE_PAGE_GOODNIGHT")} ${String(Character.toChars(0x1F634))}"
        val strMessage =Utils.getStaticString("SLEEP_ANALYSIS")

        mResultIntent.putExtra("title", strTitle)
        mResultIntent.putExtra("message", strMessage)
        mResultIntent.putExtra("notification", true)
        // The request code is the notification id (10031 here), with extras updated on reuse.
        mResultPendingIntent = PendingIntent.getActivity(context, mNotificationId, mResultIntent , PendingIntent.FLAG_UPDATE_CURRENT)

        // Build Notification
        val mBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.sleeptic_notification_icon)
                .setAutoCancel(false)
                .setContentTitle(strTitle)
                .setContentText(strMessage)
                .setContentIntent(mResultPendingIntent)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.sleeptic_logo))
                .setStyle(NotificationCompat.BigTextStyle().bigText(strMessage))
                .setContentText(strMessage)


        // Built Notification
        mNotification = mBuilder.build()

        // Display Notificaiton
        mNotificationManager.notify(mNotificationId, mNotification)

        // Forwards the two string extras as they arrive (null if absent) and tags the service
        // intent with 10031.
        val i = Intent(context, SensorBackgroundService::class.java)
        i.putExtra("sleep_time_reminding",intent.extras?.getString("sleep_time_reminding"))
        i.putExtra("sensorListenType",intent.extras?.getString("sensorListenType"))
        i.putExtra("mNotificationId",10031)
        startService(i)
    }

    /**
     * Uses the platform Notification.Builder directly. The annotation only silences lint's
     * API-level check.
     */
    @SuppressLint("NewApi")
    private fun remindingWakeupTime(intent: Intent) {
        val context = applicationContext

        val stopIntent = Intent(context, ReminderActionReceiver::class.java)
        stopIntent.putExtra("action", "deleteAlarm")
        stopIntent.putExtra("alarmId", intent.extras?.getInt("alarmId"))
        val strTitle = cacheManager.getStaticKeys()?.get("COMMON_WAKEUP_TIME")
        // Unlike the title, the message has a literal fallback when the key is absent.
        val strMessage = cacheManager.getStaticKeys()?.get("COMMON_GOOD_MORNING") ?: "Günaydın"

        stopIntent.putExtra("title", strTitle)
        stopIntent.putExtra("message", strMessage)
        stopIntent.putExtra("notification", true)
        // Build Notification
        val mBuilder: Notification.Builder =
            Notification.Builder(this)
                .setSmallIcon(R.drawable.sleeptic_notification_icon)
                .setAutoCancel(false)
                .setContentTitle(strTitle)
                .setContentText(strMessage)
                .setOngoing(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.sleeptic_logo))
                .setStyle(Notification.BigTextStyle().bigText(strMessage))
                .setContentText(strMessage)

        // Built Notification
        mNotification = mBuilder.build()

        // Display Notificaiton
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.notify(mNotificationId, mNotification)

        val i = Intent(context, SensorBackgroundService::class.java)
        i.putExtra("sleep_time_reminding",intent.extras?.getString("sleep_time_reminding"))
        i.putExtra("sensorListenType",intent.extras?.getString("sensorListenType"))
        // Sends 10031, not this path's 10030, so the sensor service sees the same id as from
        // sleepAnalysis.
        i.putExtra("mNotificationId",10031)
        startService(i)
    }

    /**
     * Shows a sounding bedtime reminder with the weekday sleep time formatted as HH:mm.
     */
    private fun remindingGoToBed(){

        // Requires aresPreferences to be initialized. The !! throws NullPointerException
        // otherwise.
        val prefs: AresPreferences = SelvoLor.instance.aresPreferences!!
        var strSleepTime = prefs.getString("weekdaysSleepTime")
        if(strSleepTime==null){
            // With no saved time, the current instant passed through getCalender is used, as a
            // millisecond string so both cases share the same parse below.
            strSleepTime= Calendar.getInstance().getCalender().timeInMillis.toString()
        }
        val setSleepTime  = strSleepTime.strMillisToCalendar()
        val strTitle  = cacheManager.getStaticKeys()?.get("REMINDER_EVENT")
        // Hour and minute are zero-padded, e.g. 7 and 5 give "07:05". A missing key falls back to
        // "Bed Time".
        val strMessage  = (cacheManager.getStaticKeys()?.get("GO_TO_BED_TIME") ?:"Bed Time")+ " " +"${String.format("%02d", setSleepTime.get(Calendar.HOUR_OF_DAY))}:${String.format("%02d", setSleepTime.get(Calendar.MINUTE))}"
        val context = applicationContext
        val builder: Notification.Builder =
            Notification.Builder(this)
                .setSmallIcon(R.drawable.sleeptic_notification_icon)
                .setLargeIcon(Bitmap.createBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.sleeptic_logo)))
                .setContentTitle(strTitle)
                .setVibrate(
                    longArrayOf(
                        1000,
                        500
                    )
                )
                .setPriority(NotificationCompat.PRIORITY_MAX).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(Notification.BigTextStyle().bigText( strMessage))
                .setContentText(strMessage)


        mNotification = builder.build()

        // Posted under id 10035, which replaces any earlier bedtime reminder.
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.notify(
            mNotificationId,
            mNotification
        )
    }
}
