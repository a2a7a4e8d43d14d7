/*
 * Runs a foreground service that reads the accelerometer and, when enabled, the microphone, in one
 * of two modes chosen by the "sensorListenType" extra. onStartCommand posts a notification and
 * starts a loop on the main-thread handler that registers sensorEventListener about once per
 * second. The listener unregisters itself after each event, so it sees roughly one reading per
 * second. In sleep mode each movement restarts a countdown that writes sleep log 1; in the other
 * mode movement shortens a countdown that stops the service. The audio callback records while
 * high-frequency sound lasts, saveSounds classifies each recording, and onDestroy saves statistics
 * and tears everything down.
 */
package com.selvolor.sleeptic.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import com.selvolor.sleeptic.R
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.helper.Logger
import com.selvolor.sleeptic.helper.RxBus
import com.selvolor.sleeptic.helper.Utils
import com.selvolor.sleeptic.helper.toDateTimeStr
import com.selvolor.sleeptic.helper.snoreAnalaysis.calculators.AudioCalculator
import com.selvolor.sleeptic.helper.snoreAnalaysis.core.Callback
import com.selvolor.sleeptic.helper.snoreAnalaysis.core.Recorder
import com.selvolor.sleeptic.view.activity.MainActivity
import com.selvolor.sleeptic.viewmodel.LocalDailyStatisticsViewModel
import com.teldetro.ares.helper.CacheManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Calendar

import org.koin.core.KoinComponent
import org.koin.core.inject

class SensorBackgroundService : Service(), KoinComponent {
    /**
     * Injected through Koin; only the non-sleep branch of onStartCommand reads it, for
     * notification texts.
     */
    val cacheManager: CacheManager by inject()

    private var mSensorManager: SensorManager? = null
    /**
     * Created on the thread that constructs the service, so the audio decisions and the sensor
     * re-registration loop both run on that thread's looper. onDestroy sets it to null, and that
     * is what ends the self-reposting loop.
     */
    internal var handler: Handler? = Handler()
    /**
     * Replaced each time r runs; the thread only performs the first loop step and then ends.
     */
    internal var thread: Thread? = Thread()

    /**
     * Holds the pending sleep or wakeup countdown. Each reschedule removes the pending runnable
     * from the old handler before swapping in a fresh one, so only the latest countdown stays
     * posted.
     */
    internal var handlerControl: Handler? = Handler()
    private var threadControl: Thread? = Thread()

    /**
     * Stays 0 until the first sensor event sets it to 1, so the initial countdown is posted only
     * once per service instance.
     */
    private var counter = 0

    /**
     * Starter runnable posted 1 s after onStartCommand; it spawns a thread that begins the
     * once-per-second registration loop.
     */
    internal var r: Runnable? = null
    /**
     * Posted by onSensorChanged; fires after secondsAfterSleep with no movement and writes sleep
     * log 1.
     */
    internal var rControlSleepTime: Runnable? = null
    /**
     * Fires when the wakeup countdown ends; it cancels notifications and stops the service.
     */
    internal var rControlWakeupTime: Runnable? = null
    private var interrupteRecorderDisposable: Disposable? = null
    private var localDailyStatisticsViewModel: LocalDailyStatisticsViewModel? = null
    /**
     * 1 in sleep mode, 0 otherwise; selects the branch in onSensorChanged and onDestroy.
     */
    private var listenType: Int = 0

    /**
     * Time of the last detected movement in sleep mode, or of service creation if none; stored as
     * "sleep_start_time".
     */
    private var sleepTime = Calendar.getInstance()

    /**
     * Countdown lengths in milliseconds, read once when the service is created; the defaults are
     * 900000 ms (15 minutes) and 18000000 ms (5 hours). They are vals, so every sensor event
     * writes the same value minus 1000 back. Each service instance therefore shortens the stored
     * value by one second, e.g. 900000 becomes 899000 for the next run.
     */
    private val secondsAfterSleep = (SelvoLor.instance.aresPreferences?.getString("second_sleep_after")
        ?: "900000").toLong()
    private val secondsAfterWakeup = (SelvoLor.instance.aresPreferences?.getString("second_wakeup_after")
        ?: "18000000").toLong()

    /**
     * Last readings truncated to Int. They start at 0, so the first event counts as movement
     * unless some axis truncates to 0.
     */
    private var oldSensorValueX: Int = 0
    private var oldSensorValueY: Int = 0
    private var oldSensorValueZ: Int = 0

    /**
     * Created only in sleep mode when "snore_analysis_status" is true; otherwise it stays null and
     * every recorder?. call does nothing.
     */
    private var recorder: Recorder? = null
    /**
     * True while a recording is in progress; checked before starting and before saving, so each
     * recording is stopped once.
     */
    private var saveStatus = false
    /**
     * Deadline set 20 s after the last buffer at 2000 Hz or above; a lower buffer arriving after
     * it ends the recording.
     */
    private var recordMeter = System.currentTimeMillis() + 20000
    /**
     * Hard cap set 20 minutes after a recording starts; it is checked only when a buffer at 2000
     * Hz or above arrives.
     */
    private var recordMaxMeterParams = System.currentTimeMillis()

    private var audioCalculator: AudioCalculator? = AudioCalculator()

    /**
     * Cleared in onDestroy so that audio results already posted to the handler are ignored.
     */
    private var isRunning = true

    /**
     * Counts buffers in [2000, 4000) Hz during the current recording, while hertzCounter4000
     * counts buffers at 4000 Hz and above; saveSounds resets both.
     */
    private var hertzCounter2000 = 0

    private var hertzCounter4000 = 0
    /**
     * Toggled through RxBus; while false no new recording starts, but listening goes on.
     */
    private var recordable = true

    // Snore analysis: counts sounds in the 2-4 kHz and 4 kHz+ bands and records while they last
    private val callback = object : Callback {
        // Computes the frequency on the calling thread, then posts the decision to handler so that
        // all recording state changes on one thread; once handler is null the post is skipped.
        override fun onBufferAvailable(bs: ByteArray) {
            audioCalculator?.setBytes(bs)
            val d = audioCalculator?.frequency
            handler?.post(Runnable {
                if (isRunning) {
                    if (d != null) {
                        // Trace: a 2500 Hz buffer increments hertzCounter2000, moves recordMeter
                        // 20 s ahead and starts a recording if none is running. A later 800 Hz
                        // buffer arriving more than 20 s after the last high one saves the
                        // recording.
                        if (d.toInt() >= 2000) {
                            if (d.toInt() < 4000) {
                                hertzCounter2000++
                            } else {
                                hertzCounter4000++
                            }
                            recordMeter = System.currentTimeMillis() + 20000
                            if (!saveStatus && recordable) {
                                // saveStatus is set only after recordStart returns, so a failed
                                // start leaves it false and the next high buffer tries again.
                                try {
                                    recorder?.recordStart()
                                    saveStatus = true
                                    recordMaxMeterParams = System.currentTimeMillis() + (20 * 60 * 1000)
                                } catch (e1: IOException) {
                                    e1.printStackTrace()
                                } catch (e2: IllegalStateException) {
                                    e2.printStackTrace()
                                }
                            }
                            // Cuts a sound longer than 20 minutes; because saveStatus is then
                            // false, the next high buffer starts a new recording.
                            if (recordMaxMeterParams < System.currentTimeMillis() && saveStatus) {
                                saveStatus = false
                                saveSounds()
                            }
                        } else {
                            if (System.currentTimeMillis() > recordMeter && saveStatus) {
                                saveStatus = false
                                saveSounds()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Disposes any earlier subscription first, so repeated onStartCommand calls keep a single
     * listener; events are observed on the main thread, the same thread as the audio decisions.
     */
    private fun interruptRecorder() {
        interrupteRecorderDisposable?.dispose()
        interrupteRecorderDisposable =
            RxBus.listen(String::class.java).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Ends the current recording at once and blocks new ones until
                        // "resumeRecorder" arrives.
                        if (it == "interruptRecorder") {
                            if (saveStatus) {
                                saveStatus = false
                                saveSounds()
                            }
                            recordable = false
                        }

                        if (it == "resumeRecorder") {
                            recordable = true
                        }
                    },
                    { t ->
                        Logger.log("t: ${t.message}")
                    })
    }

    // Logs the recorded sleep phase, stops the recording and goes back to listening
    private fun saveSounds() {
        // deep stays true unless buffers at 4000 Hz and above outnumber those in 2000-4000 Hz. For
        // example, 30 against 12 writes log 2 and stops with false, while a tie such as 10 against
        // 10 writes log 3 and stops with true.
        var deep = true
        try {

            if (hertzCounter4000 > hertzCounter2000) {
                deep = false
                localDailyStatisticsViewModel?.addSleepLog(2)
            } else {
                localDailyStatisticsViewModel?.addSleepLog(3)
            }

            hertzCounter4000 = 0
            hertzCounter2000 = 0
            recorder?.stopRecord(deep)
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        } finally {
            // Runs even if stopping failed, so listening always resumes with a fresh 20 s window.
            recordMeter = System.currentTimeMillis() + 20000
            recorder?.startListen()
        }
    }

    /**
     * Unregisters itself at the end of every event; the loop started by r registers it again about
     * once per second.
     */
    internal var sensorEventListener: SensorEventListener = object : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent) {

            if (listenType == 1) {
                // First event only: starts the sleep countdown from now.
                if (counter < 1) {
                    mSensorManager?.unregisterListener(this)
                    counter = 1
                    handlerControl!!.removeCallbacks(rControlSleepTime)
                    handlerControl = Handler()
                    sleepTime = Calendar.getInstance()
                    SelvoLor.instance.aresPreferences?.setString("sleep_start_time", sleepTime.toDateTimeStr())
                    handlerControl?.postDelayed(rControlSleepTime, secondsAfterSleep)
                }

                // Movement means all three truncated axes changed, so old (0, 9, 0) to new (1, 9,
                // 1) is not movement because Y stayed 9. Old values are updated only here and so
                // hold the position at the last movement. Each movement restarts the countdown, so
                // sleep log 1 is written only after a full secondsAfterSleep with no movement.
                if (oldSensorValueX != (event.values?.get(0)?.toInt() ?: -1) && oldSensorValueY != (event.values?.get(1)?.toInt() ?: -1) &&
                    oldSensorValueZ != (event.values?.get(2)?.toInt() ?: -1)
                ) {
                    mSensorManager?.unregisterListener(this)

                    oldSensorValueX = event.values?.get(0)?.toInt() ?: -1
                    oldSensorValueY = event.values?.get(1)?.toInt() ?: -1
                    oldSensorValueZ = event.values?.get(2)?.toInt() ?: -1

                    handlerControl?.removeCallbacks(rControlSleepTime)
                    handlerControl = Handler()
                    sleepTime = Calendar.getInstance()
                    SelvoLor.instance.aresPreferences?.setString("sleep_start_time", sleepTime.toDateTimeStr())
                    handlerControl!!.postDelayed(rControlSleepTime, secondsAfterSleep)
                }
                SelvoLor.instance.aresPreferences?.setString("second_sleep_after", (secondsAfterSleep - 1000).toString())
            } else {
                // First event only: starts the long wakeup countdown.
                if (counter < 1) {
                    counter = 1
                    handlerControl?.removeCallbacks(rControlWakeupTime)
                    handlerControl = Handler()
                    handlerControl?.postDelayed(rControlWakeupTime, secondsAfterWakeup)
                }

                // Movement cuts the remaining countdown to 5 s, and each later movement restarts
                // those 5 s, so the service stops 5 s after the last movement.
                if (oldSensorValueX != (event.values?.get(0)?.toInt() ?: -1) && oldSensorValueY != (event.values?.get(1)?.toInt() ?: -1) &&
                    oldSensorValueZ != (event.values?.get(2)?.toInt() ?: -1)
                ) {
                    mSensorManager?.unregisterListener(this)

                    handlerControl?.removeCallbacks(rControlWakeupTime)

                    handlerControl = Handler()
                    handlerControl?.postDelayed(rControlWakeupTime, 5000)
                }

                // Unlike sleep mode, these values update on every event, so movement is measured
                // against the previous reading.
                oldSensorValueX = event.values?.get(0)?.toInt() ?: -1
                oldSensorValueY = event.values?.get(1)?.toInt() ?: -1
                oldSensorValueZ = event.values?.get(2)?.toInt() ?: -1

                SelvoLor.instance.aresPreferences?.setString("second_wakeup_after", (secondsAfterWakeup - 1000).toString())
            }

            // Ends this registration; the loop registers the listener again about a second later.
            mSensorManager?.unregisterListener(this)
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

        }

    }


    /**
     * Every call resubscribes to RxBus. A non-null intent picks sleep mode only when the extra
     * equals "sleep" and the other mode for any other value or none. A null intent posts the
     * notification on Android O and later and then stops the service. START_REDELIVER_INTENT asks
     * the system to restart the service with the last intent if it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {


        interruptRecorder()

        if (intent != null) {
            // A fresh view model for each start; onDestroy creates another one in the non-sleep
            // mode.
            localDailyStatisticsViewModel = LocalDailyStatisticsViewModel()
            val bundle = intent.extras

            if (bundle?.getString("sensorListenType") == "sleep") {
                listenType = 1

                val titleText = Utils.getStaticString("SLEEP_MODE_PAGE_GOODNIGHT") + " " + String(Character.toChars(128564))
                val bodyText = Utils.getStaticString("SLEEP_ANALYSIS")

                // On Android O and later the channel is created before the notification, and
                // startForeground with id 1 keeps the service in the foreground; older versions
                // post no notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val context = applicationContext
                    val notificationManager =
                        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val notificationChannel =
                        NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
                    notificationChannel.setShowBadge(true)
                    notificationChannel.enableVibration(true)
                    notificationChannel.enableLights(false)
                    notificationChannel.lightColor = Color.parseColor("#e8334a")
                    notificationChannel.description = "Sleeptic"
                    notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    notificationManager.createNotificationChannel(notificationChannel)

                    val contentIntent = PendingIntent.getActivity(context, 10031, Intent(this, MainActivity::class.java), 134217728)
                    val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val notification =
                        NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.sleeptic_notification_icon)
                            .setContentIntent(contentIntent).setAutoCancel(false).setContentTitle(titleText).setOngoing(true)
                            .setVibrate(longArrayOf(1000)).setPriority(Notification.PRIORITY_MAX).setSound(defaultSoundUri, AudioManager.STREAM_NOTIFICATION)
                            .setStyle(NotificationCompat.BigTextStyle().bigText(bodyText)).setContentText(bodyText).build()
                    startForeground(1, notification)

                }


                mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
                val senAccelerometer = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

                rControlSleepTime = Runnable {
                    localDailyStatisticsViewModel?.addSleepLog(1)
                }

                r = object : Runnable {
                    override fun run() {

                        // The new thread runs this runnable once, and it then posts itself to
                        // handler, so later runs happen every 1000 ms on handler's thread. The
                        // null check ends the loop after onDestroy clears handler, since
                        // removeCallbacks(r) there does not remove this inner runnable.
                        thread = Thread(object : Runnable {
                            override fun run() {
                                if (handler != null) {
                                    handler!!.postDelayed(this, 1000)

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        // With this overload, the sampling period and the maximum
                                        // report latency are in microseconds; the listener
                                        // unregisters after its first event regardless.
                                        mSensorManager!!.registerListener(sensorEventListener, senAccelerometer, 1000, 1000)

                                    } else {
                                        mSensorManager!!.registerListener(sensorEventListener, senAccelerometer, 1000)
                                    }
                                }
                            }
                        })

                        thread!!.start()
                    }
                }

                if (SelvoLor.instance.aresPreferences?.getBoolean("snore_analysis_status") == true) {
                    Log.d("snoreAnalysis", "başladı")
                    // The only place a Recorder is created, so the non-sleep mode never records.
                    recorder = Recorder(callback, this, "/Snore_${System.currentTimeMillis()}.pcm")
                    recorder?.startListen()
                }

                // Starts the loop after 1 s.
                handler!!.postDelayed(r, 1000)
            } else {
                listenType = 0
                // The title is null if the key is missing; the body falls back to "Goodmorning".
                val wakeupText = cacheManager.staticKeys?.get("COMMON_WAKEUP_TIME")
                val bodyText = cacheManager.staticKeys?.get("COMMON_GOOD_MORNING") ?: "Goodmorning"

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val context = applicationContext
                    val notificationManager =
                        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val notificationChannel =
                        NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
                    notificationChannel.setShowBadge(true)
                    notificationChannel.enableVibration(true)
                    notificationChannel.enableLights(false)
                    notificationChannel.lightColor = Color.parseColor("#e8334a")
                    notificationChannel.description = "Sleeptic"
                    notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    notificationManager.createNotificationChannel(notificationChannel)
                    val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val contentIntent = PendingIntent.getActivity(context, 10030, Intent(), 134217728)
                    val notification =
                        NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.sleeptic_notification_icon)
                            .setLargeIcon(Bitmap.createBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.sleeptic_logo)))
                            .setAutoCancel(false).setContentIntent(contentIntent).setContentTitle(wakeupText)
                            .setOngoing(true).setVibrate(longArrayOf(1000, 500)).setPriority(Notification.PRIORITY_MAX)
                            .setSound(defaultSoundUri, AudioManager.STREAM_NOTIFICATION)
                            .setStyle(NotificationCompat.BigTextStyle().bigText(bodyText)).setContentText(bodyText).build()
                    startForeground(1, notification)

                }

                mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
                val senAccelerometer = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

                // Cancels notifications 10030 and 10031, leaves the foreground and stops the
                // service, which leads to onDestroy.
                rControlWakeupTime = Runnable {
                    val manager = SelvoLor.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    manager.cancel(10030)
                    manager.cancel(10031)

                    stopForeground(true)
                    stopSelf()
                }

                r = object : Runnable {
                    override fun run() {

                        thread = Thread(object : Runnable {
                            override fun run() {

                                if (handler != null) {
                                    handler!!.postDelayed(this, 1000)

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        // Report latency here is 3000, against 1000 in sleep mode.
                                        mSensorManager!!.registerListener(sensorEventListener, senAccelerometer, 1000, 3000)
                                    } else {
                                        mSensorManager!!.registerListener(sensorEventListener, senAccelerometer, 1000)
                                    }
                                }
                            }
                        })

                        thread!!.start()
                    }
                }

                val r1 = Runnable {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mSensorManager!!.registerListener(sensorEventListener, senAccelerometer, 1000, 3000)
                    } else {
                        mSensorManager!!.registerListener(sensorEventListener, senAccelerometer, 1000)
                    }
                }

                handler!!.postDelayed(r, 1000)
            }

        } else {
            // The notification is posted and then removed at once, so a restart without an intent
            // enters the foreground before stopping.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                val titleText = Utils.getStaticString("SLEEP_MODE_PAGE_GOODNIGHT") + " " + String(Character.toChars(128564))
                val bodyText = Utils.getStaticString("SLEEP_ANALYSIS")

                val context = applicationContext
                val notificationManager =
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notificationChannel =
                    NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
                notificationChannel.setShowBadge(true)
                notificationChannel.enableVibration(true)
                notificationChannel.enableLights(false)
                notificationChannel.lightColor = Color.parseColor("#e8334a")
                notificationChannel.description = "Sleeptic"
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(notificationChannel)

                val contentIntent = PendingIntent.getActivity(context, 10031, Intent(this, MainActivity::class.java), 134217728)
                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notification =
                    NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.sleeptic_notification_icon)
                        .setContentIntent(contentIntent).setAutoCancel(false).setContentTitle(titleText).setOngoing(true)
                        .setVibrate(longArrayOf(1000)).setPriority(Notification.PRIORITY_MAX).setSound(defaultSoundUri, AudioManager.STREAM_NOTIFICATION)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(bodyText)).setContentText(bodyText).build()
                startForeground(1, notification)

            }
            stopForeground(true)
            stopSelf()
        }

        return START_REDELIVER_INTENT
    }

    /**
     * Returns null, so the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }


    /**
     * Unregisters the sensor, cancels notifications, saves the data for the current mode, finishes
     * or stops the recorder and clears the handlers.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSensorManager?.unregisterListener(sensorEventListener)
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        manager.apply {
            cancel(10031)
            cancel(10030)
            cancel(10035)
        }

        stopForeground(true)

        // The non-sleep mode marks the analysis as ended and adds statistics ending now. If no
        // sleep start was stored, it first stores "targetLastEditTime" or, failing that, now minus
        // 7 hours, so 07:00 gives 00:00.
        if (listenType == 0) {
            if (SelvoLor.instance.aresPreferences != null) {
                SelvoLor.instance.aresPreferences?.setBoolean("sleepAnalysisStart", false)
            }
            localDailyStatisticsViewModel = LocalDailyStatisticsViewModel()
            // Elvis binds tighter than !=, so a missing value compares as "".
            if (SelvoLor.instance.aresPreferences!!.getString("sleep_start_time") ?: "" != "") {
                localDailyStatisticsViewModel!!.addStatistics(Calendar.getInstance().toDateTimeStr())
            } else {
                val savingCal = Calendar.getInstance()
                savingCal.add(Calendar.HOUR_OF_DAY, -7)
                val targetLastEditTime =
                    SelvoLor.instance.aresPreferences!!.getString("targetLastEditTime") ?: savingCal.toDateTimeStr()
                SelvoLor.instance.aresPreferences!!.setString(
                    "sleep_start_time",
                    targetLastEditTime
                )
                localDailyStatisticsViewModel!!.addStatistics(Calendar.getInstance().toDateTimeStr())
            }
        } else if (listenType == 1) {
            // Sleep mode stores the time of the last movement as the sleep start.
            if (SelvoLor.instance.aresPreferences != null) {
                SelvoLor.instance.aresPreferences?.setString("sleep_start_time", sleepTime.toDateTimeStr())
            }
        }

        // Same classification as saveSounds, but without resetting the counters or restarting
        // listening, since the service is ending.
        if (saveStatus) {
            try {
                if (hertzCounter4000 > hertzCounter2000) {
                    localDailyStatisticsViewModel?.addSleepLog(2)
                    recorder?.stopRecord(false)
                } else {
                    localDailyStatisticsViewModel?.addSleepLog(3)
                    recorder?.stopRecord(true)
                }
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
            }
        } else {
            try {
                recorder?.listenStop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        // Set before the handler is cleared, so audio results still queued are dropped.
        isRunning = false;
        recorder?.stopSnoreAnalysis()
        stopSelf()
        handler?.removeCallbacks(r)

        if (interrupteRecorderDisposable != null && !interrupteRecorderDisposable!!.isDisposed) {
            interrupteRecorderDisposable?.dispose()
        }

        // Clearing handler ends the sensor loop at its next null check; the control handler is
        // cleared only after its pending countdowns are removed.
        thread = null
        handler = null
        handlerControl?.removeCallbacks(rControlSleepTime)
        handlerControl?.removeCallbacks(rControlWakeupTime)
        threadControl = thread
        handlerControl = handler
    }


    companion object {
        /**
         * Used by every notification built in onStartCommand, so both modes post to the same
         * channel.
         */
        const val CHANNEL_ID = "scom.selvolor.sleeptic.CHANNEL_ID_REMINDING"
        const val CHANNEL_NAME = "Notification Reminding"
    }
}
