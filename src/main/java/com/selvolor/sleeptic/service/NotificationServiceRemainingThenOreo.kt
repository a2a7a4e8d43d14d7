/*
 * Builds and posts alarm-related notifications from background work queued through the companion's
 * enqueue helper. onHandleWork first makes sure the quiet channel exists, then reads an integer id
 * from the intent extras and routes to one of three builders: a snooze notice with a delete
 * action, a next-alarm notice that opens MainActivity, or a bedtime reminder on a second, louder
 * channel. Display texts come from cacheManager.staticKeys lookups joined with values from the
 * extras. The chosen id is kept in mNotificationId and is reused as the PendingIntent request code
 * and the notification id, so a new post with the same id replaces the earlier one. Notifications
 * are only built when running on API 26 or later.
 */
package com.selvolor.sleeptic.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat

import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.helper.AresPreferences
import com.selvolor.sleeptic.helper.getCalender
import com.selvolor.sleeptic.helper.strMillisToCalendar
import com.selvolor.sleeptic.view.activity.MainActivity
import com.teldetro.ares.helper.CacheManager

import java.util.Calendar

import org.koin.core.KoinComponent
import org.koin.core.inject

class NotificationServiceRemainingThenOreo : JobIntentService(), KoinComponent {
    
    /**
     * Holds the most recently built notification; each builder sets it and then passes it to
     * notify.
     */
    private var mNotification: Notification? = null
    internal var thread: Thread? = null
    internal lateinit var r: Runnable

    /**
     * Supplies the display texts: each title or message is a lookup in staticKeys by a fixed key.
     */
    val cacheManager: CacheManager by inject()


    /**
     * Starts at 10033 and is overwritten by every work item that carries extras.
     */
    private var mNotificationId = 10033


    //Oreo için (>=8.0)
    private fun createChannel() {


        // NotificationChannel exists only from API 26, so older devices skip channel setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val mNotificationManager = applicationContext!!
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


            // Calling createNotificationChannel again with an existing id does not replace the
            // channel's sound, vibration or importance settings, so running this for every work
            // item keeps the first settings.
            val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW
            )


            // Low importance plus no badge, vibration, sound or lights makes the snooze and
            // next-alarm notices appear silently.
            notificationChannel.setShowBadge(false)

            notificationChannel.enableVibration(false)
            notificationChannel.setSound(null, null)

            notificationChannel.enableLights(false)


            notificationChannel.description = "Sleeptic"
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            mNotificationManager.createNotificationChannel(notificationChannel)


        }


    }


    override fun onHandleWork(intent: Intent) {

        createChannel()

        if (intent.extras != null) {

            // getInt returns 0 when the key is missing, which matches none of the branches below,
            // so no notification is posted.
            mNotificationId = intent.extras!!.getInt("mNotificationId")

            // Each id selects exactly one builder: 10034 is the snooze notice, 10033 the
            // next-alarm notice and 10035 the bedtime reminder.
            if (mNotificationId == 10034) {

                //ALARM ERTELEME BİLGİLENDİRME NOTIFACATION
                delayedAlarmNotification(intent)
            }

            if (mNotificationId == 10033) {

                //BİR SONRAKİ ALARM UYARISI NOTIFACATION

                nextAlarmNotification(intent)
            }


            if (mNotificationId == 10035) {

                remindingGoToBed()

            }


        }

    }


    private fun delayedAlarmNotification(intent: Intent) {

        // The delete action is delivered as a broadcast to ReminderActionReceiver, carrying the
        // action name and the alarm id taken from this work item.
        val notificationIntent = Intent(applicationContext, ReminderActionReceiver::class.java)

        notificationIntent.putExtra("action", "deleteAlarm")
        notificationIntent.putExtra("alarmId", intent.extras?.getInt("alarmId"))


        val nextAlarm = cacheManager.staticKeys?.get("NEXT_ALARM")
        // The message is the looked-up label, a space, and the time extra; for example, label L
        // and time "07:15" give "L 07:15".
        val delayAlarm = cacheManager.staticKeys?.get("ALARM_TIME_DELAY") + " " + intent.extras?.getString("time")


        // Saves the snoozed time and date to preferences under nextAlarm and nextAlarmDate;
        // onHandleWork has already checked that extras is not null.
        SelvoLor.instance.aresPreferences?.setString("nextAlarm", intent.extras!!.getString("time"))
        SelvoLor.instance.aresPreferences?.setString("nextAlarmDate", intent.extras!!.getString("date"))


        notificationIntent.putExtra("title", nextAlarm)
        notificationIntent.putExtra("message", delayAlarm)
        notificationIntent.putExtra("notification", true)

        // The request code is 10034 here, and FLAG_UPDATE_CURRENT replaces the extras of an
        // existing matching PendingIntent, so the delete button always carries the latest alarmId.
        val resultPendingIntent = PendingIntent.getBroadcast(applicationContext, mNotificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val deleteAction = NotificationCompat.Action(
            R.drawable.ic_delete_orange_800_24dp,
            cacheManager.staticKeys?.get("COMMON_DELETE_BUTTON"), resultPendingIntent
        )


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Ongoing with auto-cancel off means the user cannot swipe the notice away, and
            // tapping it does not dismiss it; it stays until it is cancelled by its id.
            mNotification = NotificationCompat.Builder(this, CHANNEL_ID)

                .setSmallIcon(com.selvolor.sleeptic.R.drawable.sleeptic_notification_icon)
                .setAutoCancel(false).setContentTitle(nextAlarm)

                // Set the Notification to be Ongoing
                .setOngoing(true)
                .addAction(deleteAction)

                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(delayAlarm)
                ).setContentText(delayAlarm)
                .build()


        }


        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager


        notificationManager.notify(mNotificationId, mNotification)

    }


    private fun nextAlarmNotification(intent: Intent) {

        // Tapping this notification opens MainActivity with the same title and message passed as
        // extras.
        val notificationIntent = Intent(this, MainActivity::class.java)

        val nextAlarm = cacheManager.staticKeys?.get("NEXT_ALARM")
        val nextAlarmTimeText = cacheManager.staticKeys?.get("ALARM_TIME") + " " + (intent.extras?.getString("time") ?: null)


        notificationIntent.putExtra("title", nextAlarm)
        notificationIntent.putExtra("message", nextAlarmTimeText)
        notificationIntent.putExtra("notification", true)
        // NEW_TASK is set because the activity is started from a PendingIntent and not from inside
        // an existing activity task.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK


        val backIntent = PendingIntent.getActivity(
            applicationContext,
            mNotificationId,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            mNotification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentIntent(backIntent)
                .setSmallIcon(com.selvolor.sleeptic.R.drawable.sleeptic_notification_icon)
                .setContentTitle(nextAlarm)
                .setVibrate(longArrayOf(0))
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(nextAlarmTimeText)
                ).setContentText(nextAlarmTimeText)
                .build()


        }


        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(mNotificationId, mNotification)

    }


    private fun remindingGoToBed() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val ares: AresPreferences = SelvoLor.instance.aresPreferences!!

            // When no weekday sleep time is stored, it falls back to the current time from
            // Calendar.getInstance().getCalender(). The value is kept as a millisecond string and
            // turned back into a Calendar on the next line.
            val w: String = ares.getString("weekdaysSleepTime") ?: Calendar.getInstance().getCalender().timeInMillis.toString()

            val c = w.strMillisToCalendar()

            val go = cacheManager.staticKeys?.get("REMINDER_EVENT")
            // The hour and minute are zero-padded; for example, 7:05 with the GO_TO_BED_TIME key
            // missing gives "Bed Time 07:05".
            val finText = (cacheManager.staticKeys?.get("GO_TO_BED_TIME") ?: "Bed Time") + " " + String.format("%02d", c.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", c.get(
                Calendar.MINUTE))


            val mNotificationManager = applicationContext!!
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


            // A separate channel at default importance, with badge and vibration enabled, lets
            // this reminder alert the user, unlike the silent notices on CHANNEL_ID.
            val notificationChannel = NotificationChannel(
                CHANNEL_ID2,
                CHANNEL_NAME2, NotificationManager.IMPORTANCE_DEFAULT
            )


            //BADGE YAZISI İÇİN IKON ÜZERINDE KALSIN
            notificationChannel.setShowBadge(true)
            notificationChannel.enableVibration(true)
            notificationChannel.enableLights(false)
            notificationChannel.lightColor = Color.parseColor("#e8334a")

            notificationChannel.description = "Sleeptic"
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            mNotificationManager.createNotificationChannel(notificationChannel)


            // On API 26+ the channel's importance, sound and vibration settings decide how this
            // notification alerts.
            mNotification = NotificationCompat.Builder(this, CHANNEL_ID2)

                .setSmallIcon(com.selvolor.sleeptic.R.drawable.sleeptic_notification_icon)
                .setLargeIcon(
                    Bitmap.createBitmap(
                        BitmapFactory.decodeResource(
                            applicationContext.resources,
                            R.drawable.sleeptic_logo
                        )
                    )
                )
                .setContentTitle(go)
                .setVibrate(longArrayOf(1000, 500))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(finText)
                ).setContentText(finText)
                .build()


            // Posted with id 10035, so a later bedtime reminder replaces this one.
            mNotificationManager.notify(mNotificationId, mNotification)

        }


    }


    companion object {

        /**
         * Every call uses the same JOB_ID, because JobIntentService expects a fixed job id for
         * each service class.
         */
        internal fun enqueueWorkRemaning(context: Context, work: Intent) {
            enqueueWork(
                context,
                NotificationServiceRemainingThenOreo::class.java,
                JOB_ID,
                work
            )
        }

        // default id
        const val CHANNEL_ID = "scom.selvolor.sleeptic.CHANNEL_ID_REMANING"
        const val CHANNEL_NAME = " Notification Remaning"

        /**
         * This is the id of the bedtime reminder's channel, which is separate from the silent
         * CHANNEL_ID.
         */
        private const val CHANNEL_ID2 = "scom.selvolor.sleeptic.CHANNEL_ID_REMINDING"
        private const val CHANNEL_NAME2 = "Notification Reminding"

        // Job-ID
        private const val JOB_ID = 100002

    }


}
