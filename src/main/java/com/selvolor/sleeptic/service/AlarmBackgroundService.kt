/*
 * Runs the alarm once it fires: it looks up the stored alarm by the "alarm_id" extra, shows an
 * ongoing foreground notification that opens the activity for the alarm's duty, and plays the
 * alarm sound on the alarm stream. onStartCommand sets everything up and posts a one-second tick
 * on a main-thread Handler. Each tick restores the alarm stream volume, vibrates briefly when the
 * alarm allows it, and restarts the MediaPlayer when playback has finished. onDestroy ends the
 * tick by clearing the handler, stops the player, and puts back the interruption filter that was
 * saved when do-not-disturb was overridden.
 */
package com.selvolor.sleeptic.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator

import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.model.realmModel.RealmAlarmItem
import com.selvolor.sleeptic.view.activity.duties.BrickBroker
import com.selvolor.sleeptic.view.activity.duties.GameOfEmojisActivity
import com.selvolor.sleeptic.view.activity.duties.MemoryGameActivity
import com.selvolor.sleeptic.view.activity.duties.MissionNoneActivity
import com.selvolor.sleeptic.view.activity.duties.PuzzleActivity
import com.selvolor.sleeptic.view.activity.duties.ShakeActivity
import com.selvolor.sleeptic.view.activity.duties.SolveMathActivity
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import com.teldetro.ares.helper.CacheManager

import java.io.IOException
import java.io.Serializable

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Foreground service that shows the alarm notification, plays the alarm sound and vibrates.
 */
class AlarmBackgroundService : Service(), KoinComponent {
    /**
     * Drives the one-second tick. It is recreated on each start, and onDestroy sets it to null,
     * which the tick reads as the signal to stop reposting itself.
     */
    private var handler: Handler? = null
    private val mAllowRebind = false
    /**
     * Assigned in onStartCommand before the tick is posted, because the tick reads it every
     * second.
     */
    internal lateinit var mAudioManager: AudioManager

    // Binder given to clients
    private val mBinder: IBinder? = null

    // Notification
    var mNotification: Notification? = null
    /**
     * Holds only one player at a time; the old one is released before a new one is created.
     */
    private var mp: MediaPlayer? = null
    private var updateRunnable: Runnable? = null
    internal var thread: Thread? = null
    private var vibrator: Vibrator? = null
    /**
     * Holds the filter in force before the first override, or null if the filter was never
     * changed, so onDestroy knows whether to restore it.
     */
    private var previousInterruptionFilter: Int? = null

    val cacheManager: CacheManager by inject()

    /**
     * With START_REDELIVER_INTENT, the system restarts the service with the last intent if the
     * process is killed, so the alarm_id extra is delivered again.
     */
    private var mStartMode = START_REDELIVER_INTENT
    private val alarmViewModel = AlarmViewModel()

    /**
     * Binding is not supported here: the binder is always null.
     */
    override fun onBind(intent: Intent): IBinder? {
        // A client is binding to the service with bindService()
        return mBinder
    }

    override fun onUnbind(intent: Intent): Boolean {
        // All clients have unbound with unbindService()
        return mAllowRebind
    }


    /**
     * The vibrator obtained here is only used by onDestroy to cancel vibration; the tick fetches
     * its own from the application context.
     */
    override fun onCreate() {
        // The service is being created
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

    }

    override fun onRebind(intent: Intent) {
        // A client is binding to the service with bindService(),
        // after onUnbind() has already been called
    }

    /**
     * Every lookup below reads the same "alarm_id" extra; Bundle.getInt returns 0 when the extra
     * is absent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        try {
            val context: Context = applicationContext

            val alarm: RealmAlarmItem? = alarmViewModel.getAlarmById(intent?.extras!!.getInt("alarm_id"))
            // A missing alarm counts as duty 1. For example, duties_id 4 opens ShakeActivity,
            // while 9 or a missing alarm opens MissionNoneActivity.
            val dutyIntent: Intent = when (alarm?.duties_id ?: 1) {
                1 -> Intent(context, MissionNoneActivity::class.java)
                2 -> Intent(context, SolveMathActivity::class.java)
                3 -> Intent(context, PuzzleActivity::class.java)
                4 -> Intent(context, ShakeActivity::class.java)
                5 -> Intent(context, MemoryGameActivity::class.java)
                6 -> Intent(context, BrickBroker::class.java)
                7 -> Intent(context, GameOfEmojisActivity::class.java)
                else -> Intent(context, MissionNoneActivity::class.java)
            }

            // Texts come from cached static keys. For duty 1, they are swapped for the plain alarm
            // texts, and each keeps its earlier value when its key is absent.
            var title : String? = cacheManager.staticKeys?.get("COMMON_WAKEUP_TIME")
            var description : String? = cacheManager.staticKeys?.get("ALARM_TIME_DUTIES")
            val alarm2: RealmAlarmItem? = alarmViewModel.getAlarmById(intent!!.extras!!.getInt("alarm_id"))
            if ((alarm2?.duties_id ?: 1) == 1) {
                description = cacheManager.staticKeys?.get("COMMON_ALARM") ?: description
                title = cacheManager.staticKeys?.get("ALARM_TIME") ?: title
            }

            dutyIntent.putExtra("title", title)
            dutyIntent.putExtra("message", description)
            dutyIntent.putExtra("notification", true)
            // The id is boxed so the duty activity receives it as a Serializable extra.
            dutyIntent.putExtra("alarm_id", intent.extras?.getInt("alarm_id") as Serializable?)
            dutyIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Request code 0 with FLAG_UPDATE_CURRENT means every alarm shares one PendingIntent,
            // and its extras are replaced by the latest alarm's.
            val alarmIntent = PendingIntent.getActivity(context, 0, dutyIntent, PendingIntent.FLAG_UPDATE_CURRENT)


            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                // INTERRUPTION_FILTER_ALARMS requires notification policy access, so the filter is
                // only changed when that access is granted. The previous filter is restored in onDestroy.
                if (SelvoLor.getInstance().aresPreferences?.getBoolean("doNotDisturb")!!) {
                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    if (notificationManager.isNotificationPolicyAccessGranted) {
                        // Saved only the first time, so a second start does not record the ALARMS
                        // filter as the one to restore.
                        if (previousInterruptionFilter == null) previousInterruptionFilter = notificationManager.currentInterruptionFilter
                        notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALARMS)
                    }
                }
            }

            // The channel is silent, with no vibration or lights, because the service produces the
            // sound and vibration itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).let { notificationManager ->
                    val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
// Boolean value to set or unset Badge. true by default.
                    channel.setShowBadge(false)
// Boolean value to set or unset vibration
                    channel.enableVibration(false)
// sound for notification channel
                    channel.setSound(null, null)
// Boolean value to set or unset Light for channel
                    channel.enableLights(false)
// channel description
                    channel.description = "Sleeptic"
// sets whether notifications posted to this channel appear on the lockscreen
                    channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    notificationManager.createNotificationChannel(channel)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mNotification = Notification.Builder(this, CHANNEL_ID)
                            .setContentIntent(alarmIntent)
                        .setSmallIcon(R.drawable.sleeptic_notification_icon)
                        .setAutoCancel(false)
                        .setContentTitle(title)
                        .setOngoing(true)
                        .setStyle(Notification.BigTextStyle().bigText(description))
                        .setContentText(description)
                        .build()
                }
                // The same notification id is used on every start and on both API branches, so a
                // repeated start replaces the notification instead of adding a second one.
                startForeground(10032, mNotification)


            } else {

                // Before channels existed, importance came from the priority, so PRIORITY_MAX is
                // set here. A zero-length vibration pattern is also set, because the tick handles
                // vibration.
                val notiBuilder = Notification.Builder(this)
                        .setContentIntent(alarmIntent)
                    .setSmallIcon(R.drawable.sleeptic_notification_icon)
                mNotification = notiBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.sleeptic_logo))
                        .setAutoCancel(false)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentTitle(title)
                        .setOngoing(true)
                        .setVibrate(longArrayOf(0))
                        .setStyle(Notification.BigTextStyle().bigText(description))
                        .setContentText(description)
                        .build()
                startForeground(10032, mNotification)
            }


            // Cancels the previous start's pending tick before a new handler replaces it;
            // otherwise two loops would run in parallel.
            handler?.removeCallbacksAndMessages(null)
            handler = Handler()
            val levelAlarm: RealmAlarmItem? = alarmViewModel.getAlarmById(intent.extras!!.getInt("alarm_id"))
            // Uses the alarm's own level when the alarm exists; otherwise it uses the stored
            // maximum volume preference.
            val sound_level: Int = if (levelAlarm != null) {
                levelAlarm.sound_level
            } else {
                SelvoLor.getInstance().aresPreferences?.getInt("audio_manager_max_volume")!!
            }

            val soundAlarm: RealmAlarmItem? = alarmViewModel.getAlarmById(intent.extras!!.getInt("alarm_id"))
            var soundPath: Uri? = null
            if (soundAlarm?.sound_path != null) {
                val soundAlarm2: RealmAlarmItem? = alarmViewModel.getAlarmById(intent.extras!!.getInt("alarm_id"))
                soundPath = Uri.parse(soundAlarm2?.sound_path)
            }
            // A missing stored path falls back to the sound bundled in the app's raw resources.
            if (soundPath.toString() == "" || soundPath == null) {
                soundPath = Uri.parse("android.resource://com.selvolor.sleeptic/raw/_alarm_01")
            }


            mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // Unmute the streams, especially the alarm stream
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_UNMUTE, 0)
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_UNMUTE, 0)
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_UNMUTE, 0)
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_UNMUTE, 0)
            }else{
                mAudioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION,false)
                mAudioManager.setStreamMute(AudioManager.STREAM_ALARM,false)
                mAudioManager.setStreamMute(AudioManager.STREAM_ALARM,false)
                mAudioManager.setStreamMute(AudioManager.STREAM_SYSTEM,false)
            }



                // Releasing the previous player keeps a repeated start from playing two sounds at
                // once.
                mp?.release()
                mp = MediaPlayer()
                // A freshly created player is not playing, so this branch runs on every start.
                if (!mp?.isPlaying!!) {
                    if(soundPath != null){
                    mp?.setDataSource(this, soundPath)
                    }
                    // Looping stays off; replay is done by the tick, which recreates the player
                    // once playback ends.
                    mp?.isLooping = false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mp?.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                    }else{
                        mp?.setAudioStreamType(AudioManager.STREAM_ALARM)
                    }
                    // prepare() is synchronous and can throw IOException; that exception is caught
                    // at the end of onStartCommand, and the remaining setup is skipped.
                    mp?.prepare()

                    mp?.start()
                    // The inner listener is only created here, it is never registered
                    mp?.setOnCompletionListener {
                        MediaPlayer.OnCompletionListener { mediaPlayer ->
                            if(soundPath != null && mediaPlayer != null){
                                mediaPlayer.setDataSource(this@AlarmBackgroundService, soundPath)
                            }

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                mediaPlayer?.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                            }else{
                                mediaPlayer?.setAudioStreamType(AudioManager.STREAM_ALARM)
                                mediaPlayer?.prepare()
                            }

                            mediaPlayer?.isLooping = false
                            mediaPlayer?.prepare()
                            mediaPlayer?.start()
                        }
                    }

                }


            val alarm3: RealmAlarmItem? = alarmViewModel.getAlarmById(intent.extras!!.getInt("alarm_id"))
            // A missing alarm vibrates by default.
            val isVibration = alarm3?.is_vibration ?: true

            // Runs once, one second after start. The thread only executes the first pass of the
            // inner runnable; after that, the runnable reposts itself on the handler, so later
            // passes run on the handler's looper.
            updateRunnable = Runnable {
                thread = Thread(object: Runnable {

                    override fun run() {
                        try {
                            if (handler != null) {
                                // Reposting before the work means an exception later in this pass
                                // does not end the loop; only a null handler does.
                                handler?.postDelayed(this, 1000)
                                // Reasserts the level every second. For example, if the user
                                // lowers the alarm stream to 3 while sound_level is 7, it is set
                                // back to 7 within a second.
                                if (mAudioManager.getStreamVolume(AudioManager.STREAM_ALARM) != sound_level) mAudioManager.setStreamVolume(
                                    AudioManager.STREAM_ALARM,
                                    sound_level,
                                    0
                                )
                                if(isVibration){
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(VibrationEffect.createOneShot(300,VibrationEffect.DEFAULT_AMPLITUDE))
                                    } else {
                                        @Suppress("DEPRECATION")
                                        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(300)
                                    }
                                }


                                // When the sound has finished, a new player is built with the same
                                // settings, which makes the alarm repeat about once a second after
                                // each play-through.
                                if (soundPath != null && !mp?.isPlaying!!) {
                                        mp?.release()
                                        mp = MediaPlayer()
                                        mp?.reset()
                                        mp?.setDataSource(this@AlarmBackgroundService, soundPath)
                                        mp?.isLooping = false
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        mp?.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                                    }else{
                                        mp?.setAudioStreamType(AudioManager.STREAM_ALARM)
                                    }
                                    mp?.prepare()
                                    mp?.start()
                                }

                            }
                        }catch (e: IOException){

                        }catch (e: SecurityException){

                        }

                    }

                })

                // Starts the first pass of the loop on the new thread.
                thread?.start()
            }
            // The first tick runs one second after setup, not right away.
            handler?.postDelayed(updateRunnable, 1000)




        }
        catch (e: IOException){
            e.printStackTrace()
        }
        catch (e: SecurityException){

        }
        catch (e: IllegalStateException){

        }


        // The start mode is returned even when one of the exceptions above cut the setup short.
        return mStartMode
    }

    override fun onDestroy() {
        // The service is no longer used and is being destroyed
        // stop timer
        handler?.removeCallbacks(updateRunnable)
        thread = null
        // A tick that is already queued sees the null handler and does not repost, so the loop
        // ends.
        this.handler = null
        // Stops any vibration that is still running.
        vibrator?.cancel()
        // The player is stopped before it is released.
        mp?.stop()
        mp?.release()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only restores a filter if one was saved in onStartCommand.
            previousInterruptionFilter?.let { (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setInterruptionFilter(it) }
        }

        super.onDestroy()

    }

    /**
     * The same channel id is used both to create the channel and to build the notification, so the
     * two must stay equal.
     */
    companion object {
        /* Notification channel constants */
        const val CHANNEL_ID = "scom.selvolor.sleeptic.CHANNEL_ID_REMAINING"
        const val CHANNEL_NAME = " Notification Remaining"
    }
}
