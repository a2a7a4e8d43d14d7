/*
 * Process-wide holder for a shared MediaPlayer, a default artwork loader, and string keys, date
 * patterns and integer flags used across the app. The class can only be instantiated from inside
 * itself, and the companion's INSTANCE is the sole object. Both player accessors go through the
 * companion's single mediaPlayer field. player creates the MediaPlayer on demand, while
 * playerOrNull reads or replaces the field without creating anything.
 */
package com.selvolor.sleeptic.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import com.selvolor.sleeptic.R

class AresConstants private constructor() {
    var playerOrNull: MediaPlayer?
        get() = mediaPlayer
        set(value) {
            mediaPlayer = value
        }

    val player: MediaPlayer
        get() {
            // If the field is null, a new MediaPlayer is created here. The next access after
            // playerOrNull is cleared therefore returns a fresh, unprepared player.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            return mediaPlayer!!
        }

    fun getDefaultAlbumArt(context: Context): Bitmap? {
        // BitmapFactory.decodeResource returns null when the resource cannot be decoded as a
        // bitmap, so callers must handle a null result.
        var bitmap: Bitmap? = null
        val bfo = BitmapFactory.Options()
        try {
            bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.status_bar_logo, bfo)
        } catch (e: Throwable) {
            // decoding failures leave the art as null
        }
        return bitmap
    }

    interface ACTION {
        /**
         * The interface's companion serves only as a namespace. These are plain vals, not const,
         * so Java reaches them through the companion.
         */
        companion object {
            val STARTFOREGROUND_ACTION = "com.selvolor.sleeptic.action.startforeground"
            val STOPFOREGROUND_ACTION = "com.selvolor.sleeptic.action.stopforeground"
            val PLAY_ACTION = "com.selvolor.sleeptic.action.play"
        }
    }

    interface NOTIFICATION_ID {
        companion object {
            val FOREGROUND_SERVICE = 101
            val CHANNEL_ID = "com.selvolor.sleeptic.CHANNEL_ID_MEDIACONTROLLER"
            val CHANNEL_NAME = "Sleep Sounds"
        }
    }

    companion object {
        const val WEEK_DAYS_SLEEP_TIME = "weekdaysSleepTime"
        const val TARGET_LAST_EDIT_TIME = "targetLastEditTime"
        const val WEEKDAYS_SLEEP_TARGET_PREPARE = "weekdaysSleepTargetPrepare"
        const val WEEKDAYS_WAKEUP_TARGET_PREPARE = "weekdaysWakeupTargetPrepare"
        const val WEEKDAYS_SLEEP_TARGET = "weekdaysSleepTarget"
        const val WEEKDAYS_WAKEUP_TARGET = "weekdaysWakeupTarget"
        const val WEEK_DAYS_WAKEUP_TIME = "weekdaysWakeupTime"
        const val WEEK_DAYS_SLEEP_DIF = "weekdaysSleepDif"
        const val SLEEP_START_TIME = "sleep_start_time"
        const val SHOW_AD_AT_STARTUP = 1
        const val SHOW_AD = true
        const val FREE = 1
        const val SHOW_LANDING_PAGE_FOR_DEEPLINK = 1
        const val SHOW_LANDING_PAGE = true
        const val FIRST_OPEN_BY_DEEPLING = "first_open_by_deeplink"
        const val MONTHLY_SUBSCRIPTION = "PREMIUM_MONTHLY"
        const val WEEKLY_SUBSCRIPTION = "PREMIUM_WEEKLY"
        const val YEARLY_SUBSCRIPTION = "PREMIUM_YEARLY"
        const val CURRENT_DEEPLINK_OBJECT = "current_deeplink_object"
        const val CURRENT_DEEPLINK_PLATFORM = "current_deeplink_platform"
        const val REPEAT_ALARM = "repeatAlarm"
        const val ALARM_ID = "alarmId"
        const val NEXT_ALARM_DATE = "nextAlarmDate"
        const val DATE_FORMATTER = "yyyy-MM-dd"
        /**
         * The pattern "HH:mm" formats a time as, for example, "07:30".
         */
        const val TIME_FORMATTER_WITH_HOUR = "HH:mm:ss"
        const val DATE_TIME_FORMATTER = "yyyy-MM-dd HH:mm"
        const val TIME_FORMATTER = "HH:mm"
        /**
         * MMM produces locale-dependent month abbreviations, so parsing with this pattern depends
         * on the formatter's locale.
         */
        const val DATE_FORMATTER_V2 = "dd MMM yyyy"
        const val AUDIO_MANAGER_MAX_VOLUME = "audio_manager_max_volume"
        const val IMPROVEMENT_TARGET_ALARM_DIALOG = "improvement_target_alarm_dialog"
        const val IMPROVEMENT_EDIT_ALARM_ANIMATION = "improvement_edit_alarm_animation"
        const val LISTEN_BEFORE_SLEEP_TIME = "listen_before_sleep_time"
        const val SECOND_AFTER_WAKEUP = "second_wakeup_after"
        const val SECOND_AFTER_SLEEP = "second_sleep_after"
        const val SNORE_ANALYSIS_STATUS = "snore_analysis_status"
        const val SLEEP_DAY_STATUS = "sleepDayStatus"
        const val SLEEP_ANALYSIS_START = "sleepAnalysisStart"
        const val NEXT_ALARM = "nextAlarm"
        const val TRUE = 1
        const val FALSE = 0
        const val PREMIUM_USER = 1
        const val FREE_USER = 0
        const val PRODUCTS = "products"
        const val PREMIUM = 0
        /**
         * Backing field behind playerOrNull and player; companion scope makes it one per process.
         */
        private var mediaPlayer: MediaPlayer? = null
        /**
         * JvmField exposes INSTANCE as a static field to Java. It is created when the companion
         * initializes.
         */
        @JvmField
        val INSTANCE = AresConstants()
    }
}
