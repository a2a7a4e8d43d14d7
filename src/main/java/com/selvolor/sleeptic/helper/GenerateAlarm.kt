/*
 * Schedules the app's alarm broadcasts with AlarmManager: the main alarm and its snooze go to
 * AlarmBroadcastReceiver, and the sleep, wake-up and event reminders go to ReminderActionReceiver.
 * Trigger times come from SelvoLor.instance.aresPreferences or from the caller. The sleep and
 * wake-up reminders step forward through the weekdays enabled in sleepTargetDays to find the next
 * time still ahead. Each kind of broadcast has a fixed PendingIntent request code, so scheduling
 * again replaces the earlier one and removeAlarm can cancel it: 2345 for the main alarm and
 * snooze, 198765 and 198766 for the reminders, and 300000 plus the id for events. Each method that
 * calls setBootReceiverEnabled first stores its context argument in the lateinit field.
 */
package com.selvolor.sleeptic.helper

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.model.realmModel.RealmEventItem
import com.selvolor.sleeptic.service.AlarmBroadcastReceiver
import com.selvolor.sleeptic.service.NotificationServiceRemainingBeforeOreo
import com.selvolor.sleeptic.service.NotificationServiceRemainingThenOreo
import com.selvolor.sleeptic.service.ReminderActionReceiver
import com.selvolor.sleeptic.viewmodel.AlarmViewModel
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * The class holds no schedule of its own, because every trigger lives in AlarmManager; separate
 * instances that use the same request code replace each other's alarms.
 */
class GenerateAlarm {

    /**
     * Each public method except createEventReminding assigns this before setBootReceiverEnabled
     * reads it; reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private var isAlarmEnable = false
    /**
     * Only setAlarmDelayed uses this, to look up the snooze length of the ringing alarm.
     */
    private val alarmViewModel = AlarmViewModel()

    /**
     * Schedules the main alarm at the stored next-alarm time, moved forward by whole days until it
     * is no longer in the past; nothing is scheduled when the stored value is empty or missing.
     */
    fun setOnlyDaysAlarm(context: Context) {
        this.context = context

        val alarmMinute = SelvoLor.instance.aresPreferences?.getString("nextAlarmDate") ?: ""
        if (!alarmMinute.equals("")) {
            val c = Calendar.getInstance()
            // The stored text must be a decimal millisecond count, or toLong throws
            // NumberFormatException.
            c.timeInMillis = SelvoLor.instance.aresPreferences?.getString("nextAlarmDate")?.toLong()!!

            // Example: a stored 07:00:30 from three days ago, with now at 09:00, becomes 07:00:00;
            // the loop below then adds four days to reach tomorrow 07:00, since today's 07:00 has
            // already passed.
            c[Calendar.SECOND] = 0
            c[Calendar.MILLISECOND] = 0

            // Days are added until the time is no longer in the past.
            while (c.time.time < System.currentTimeMillis()) {
                c.add(Calendar.DAY_OF_MONTH, 1)
            }

            // These extras pass the stored alarm id and repeat value to AlarmBroadcastReceiver;
            // when the preferences object is null, both are null.
            val alarm = Intent(context, AlarmBroadcastReceiver::class.java)
            alarm.putExtra("alarm_id", SelvoLor.instance.aresPreferences?.getInt("alarmId"))
            alarm.putExtra("repeat", SelvoLor.instance.aresPreferences?.getInt("repeatAlarm"))


            // setAlarmDelayed and removeAlarm use the same request code 2345; FLAG_UPDATE_CURRENT
            // replaces the extras of a matching PendingIntent, and setting that PendingIntent
            // again replaces its earlier alarm.
            val pending = PendingIntent.getBroadcast(context, 2345, alarm, PendingIntent.FLAG_UPDATE_CURRENT)

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Below API 23 the code uses setExact from API 19, where set is inexact, and plain set
            // before 19; from API 23 setAlarmClock gives an exact alarm that the system shows as
            // the next alarm clock.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= 19) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, c.time.time, pending)
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, c.time.time, pending)
                }
            } else {
                // The same broadcast is also given as the AlarmClockInfo show intent.
                alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(c.time.time, pending), pending)
            }

            isAlarmEnable = true
            // 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED, so AlarmBroadcastReceiver is
            // switched on whenever this alarm is set.
            setBootReceiverEnabled(1)
        }
    }

    /**
     * Schedules the pre-sleep reminder for the next enabled weekday whose sleep time, less the
     * reminder lead, is still ahead; if the search finds no such day, the reminder is cancelled
     * instead.
     */
    fun setRemindingSleepTime(context: Context) {
        // set reminding for selected date
        val c = Calendar.getInstance()
        // The preferences object must be present here because of the !!; a missing sleep time
        // falls back to getDefaultSleepTime on a fresh Calendar.
        var sleepTime = SelvoLor.instance.aresPreferences!!.getString("weekdaysSleepTime")
        if (sleepTime == null) {
            var calendar = Calendar.getInstance()
            sleepTime = calendar.getDefaultSleepTime()
        }

        c.timeInMillis = sleepTime.toLong()
        var repeatingTime = true
        // Index 0 is Sunday and index 6 is Saturday, so each index is Calendar.DAY_OF_WEEK minus
        // one; a day missing from sleepTargetDays, or a null map, counts as enabled.
        val arrayOfRepeatSelection = ArrayList<Boolean>()
        arrayOfRepeatSelection.add(SelvoLor.instance.aresPreferences?.sleepTargetDays?.get("sundaySleepTarget") ?: true)
        arrayOfRepeatSelection.add(SelvoLor.instance.aresPreferences?.sleepTargetDays?.get("mondaySleepTarget") ?: true)
        arrayOfRepeatSelection.add(SelvoLor.instance.aresPreferences?.sleepTargetDays?.get("tuesdaySleepTarget") ?: true)
        arrayOfRepeatSelection.add(SelvoLor.instance.aresPreferences?.sleepTargetDays?.get("wednesdaySleepTarget") ?: true)
        arrayOfRepeatSelection.add(SelvoLor.instance.aresPreferences?.sleepTargetDays?.get("thursdaySleepTarget") ?: true)
        arrayOfRepeatSelection.add(SelvoLor.instance.aresPreferences?.sleepTargetDays?.get("fridaySleepTarget") ?: true)
        arrayOfRepeatSelection.add(SelvoLor.instance.aresPreferences?.sleepTargetDays?.get("saturdaySleepTarget") ?: true)

        // Both branches run the same search; when sleepDayStatus is 1, the start time is first
        // moved back one day, so the earliest candidate is a day earlier.
        if (SelvoLor.instance.aresPreferences != null && SelvoLor.instance.aresPreferences!!.getInt("sleepDayStatus") == 1) {
            c.add(Calendar.DAY_OF_MONTH, -1)

            var c1 = Calendar.getInstance()
            var startFinding = false
            // Example: on a Wednesday i is 4, so this loop tests indices 3 to 6 (Wednesday to
            // Saturday) and the wrap loop tests 0 to 3 (Sunday to the next Wednesday); that is at
            // most eight candidates, and each failed step moves c one day later.
            var i = c1.get(Calendar.DAY_OF_WEEK)

            // search the rest of this week, then wrap around, for a selected day still ahead
            for (j in i..arrayOfRepeatSelection.size) {
                if (arrayOfRepeatSelection[j - 1]) {
                    // A candidate counts only if c, minus the reminder lead and a further 10 ms,
                    // is after now, so a reminder whose time has passed today moves to a later
                    // day.
                    if (c.time.time - Utils.secondsBeforeSleep - 10 > System.currentTimeMillis()) {
                        startFinding = true
                        break
                    } else {
                        c.add(Calendar.DAY_OF_MONTH, 1)
                    }
                } else {
                    c.add(Calendar.DAY_OF_MONTH, 1)
                }
            }

            // today runs from 1 to 7, so indices 0 until today stay within the seven entries.
            if (!startFinding) {
                val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

                for (j in 0 until today) {
                    if (arrayOfRepeatSelection[j]) {
                        if (c.time.time - Utils.secondsBeforeSleep - 10 > System.currentTimeMillis()) {
                            startFinding = true
                            break
                        } else {
                            c.add(Calendar.DAY_OF_MONTH, 1)
                        }
                    } else {
                        c.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
            }
            // This is false when no candidate in the search lies ahead, for example when every day
            // is disabled; the reminder is then cancelled rather than set.
            repeatingTime = startFinding
        } else {
            // This is the same search as above, without the one-day shift back.
            var c1 = Calendar.getInstance()
            var startFinding = false
            var i = c1.get(Calendar.DAY_OF_WEEK)

            for (j in i..arrayOfRepeatSelection.size) {
                if (arrayOfRepeatSelection[j - 1]) {
                    if (c.time.time - Utils.secondsBeforeSleep - 10 > System.currentTimeMillis()) {
                        startFinding = true
                        break
                    } else {
                        c.add(Calendar.DAY_OF_MONTH, 1)
                    }
                } else {
                    c.add(Calendar.DAY_OF_MONTH, 1)
                }
            }

            if (!startFinding) {
                val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

                for (j in 0 until today) {
                    if (arrayOfRepeatSelection[j]) {
                        if (c.time.time - Utils.secondsBeforeSleep - 10 > System.currentTimeMillis()) {
                            startFinding = true
                            break
                        } else {
                            c.add(Calendar.DAY_OF_MONTH, 1)
                        }
                    } else {
                        c.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
            }
            repeatingTime = startFinding
        }

        // The context is stored here, before setBootReceiverEnabled reads it further down.
        this.context = context
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0
        // The lead is taken off the found time, so the broadcast fires ahead of the sleep time;
        // the HH:mm extra below shows this shifted time, not the sleep time itself.
        c.add(Calendar.MILLISECOND, -Utils.secondsBeforeSleep.toInt())
        Log.d("Control_setRemindingS", c.time.toString())
        val alarm = Intent(context, ReminderActionReceiver::class.java)
        alarm.putExtra(
            "sleep_time_reminding", String.format(
                "%02d", c[Calendar.HOUR_OF_DAY]
            ) + ":" + String.format("%02d", c[Calendar.MINUTE])
        )
        // The stored value is Calendar's toString text, not a millisecond value.
        SelvoLor.instance.aresPreferences?.setString("sleep_time_reminding", c.toString())
        alarm.putExtra("sensorListenType", "sleep")
        // Request code 198765 keeps this reminder apart from the wake-up one, so each replaces or
        // cancels only its own earlier schedule.
        val pending = PendingIntent.getBroadcast(context, 198765, alarm, PendingIntent.FLAG_UPDATE_CURRENT)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (repeatingTime) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= 19) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, c.time.time, pending)
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, c.time.time, pending)
                }
            } else {
                alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(c.time.time, pending), pending)
            }

            setBootReceiverEnabled(1)
        } else {
            alarmManager.cancel(pending)
            pending.cancel()
        }
    }

    fun setRemindingWakeupTime(context: Context) {
        // set reminding for selected date
        var wakeupTime = SelvoLor.instance.aresPreferences!!.getString("weekdaysWakeupTime")
        // A missing wake-up time falls back to getDefaultWakeupTime; the preferences object must
        // be present because of the !! above.
        if (wakeupTime == null) {
            var calendar = Calendar.getInstance()
            wakeupTime = calendar.getDefaultWakeupTime()
        }

        val c = Calendar.getInstance()
        c.timeInMillis = wakeupTime.toLong()
        var repeatingTime = true
        val arrayOfRepeatSelection = ArrayList<Boolean>()
        arrayOfRepeatSelection.add(SelvoLor.instance.aresPreferences?.sleepTargetDays?.get("sundaySleepTarget") ?: true)
        arrayOfRepeatSelection.add(SelvoLor.instance.aresPreferences?.sleepTargetDays?.get("mondaySleepTarget") ?: true)
        arrayOfRepeatSelection.add(SelvoLor.instance.aresPreferences?.sleepTargetDays?.get("tuesdaySleepTarget") ?: true)
        arrayOfRepeatSelection.add(SelvoLor.instance.aresPreferences?.sleepTargetDays?.get("wednesdaySleepTarget") ?: true)
        arrayOfRepeatSelection.add(SelvoLor.instance.aresPreferences?.sleepTargetDays?.get("thursdaySleepTarget") ?: true)
        arrayOfRepeatSelection.add(SelvoLor.instance.aresPreferences?.sleepTargetDays?.get("fridaySleepTarget") ?: true)
        arrayOfRepeatSelection.add(SelvoLor.instance.aresPreferences?.sleepTargetDays?.get("saturdaySleepTarget") ?: true)

        // As in the sleep reminder, the search is the same except that the start time uses the
        // wake-up value with Utils.secondsBeforeWakeup as the lead; when sleepDayStatus is 1, the
        // start moves back one day first.
        if (SelvoLor.instance.aresPreferences != null && SelvoLor.instance.aresPreferences!!.getInt("sleepDayStatus") == 1) {
            c.add(Calendar.DAY_OF_MONTH, -1)

            var c1 = Calendar.getInstance()
            var startFinding = false
            var i = c1.get(Calendar.DAY_OF_WEEK)

            // search the rest of this week, then wrap around, for a selected day still ahead
            for (j in i..arrayOfRepeatSelection.size) {
                if (arrayOfRepeatSelection[j - 1]) {
                    if (c.time.time - 10 - Utils.secondsBeforeWakeup > System.currentTimeMillis()) {
                        startFinding = true
                        break
                    } else {
                        c.add(Calendar.DAY_OF_MONTH, 1)
                    }
                } else {
                    c.add(Calendar.DAY_OF_MONTH, 1)
                }
            }

            if (!startFinding) {
                val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

                for (j in 0 until today) {
                    if (arrayOfRepeatSelection[j]) {
                        if (c.time.time - Utils.secondsBeforeWakeup - 10> System.currentTimeMillis()) {
                            startFinding = true
                            break
                        } else {
                            c.add(Calendar.DAY_OF_MONTH, 1)
                        }
                    } else {
                        c.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
            }
            repeatingTime = startFinding
        } else {
            var c1 = Calendar.getInstance()
            var startFinding = false
            var i = c1.get(Calendar.DAY_OF_WEEK)

            for (j in i..arrayOfRepeatSelection.size) {
                if (arrayOfRepeatSelection[j - 1]) {
                    if (c.time.time - 10 - Utils.secondsBeforeWakeup > System.currentTimeMillis()) {
                        startFinding = true
                        break
                    } else {
                        c.add(Calendar.DAY_OF_MONTH, 1)
                    }
                } else {
                    c.add(Calendar.DAY_OF_MONTH, 1)
                }
            }

            if (!startFinding) {
                val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

                for (j in 0 until today) {
                    if (arrayOfRepeatSelection[j]) {
                        if (c.time.time - 10 - Utils.secondsBeforeWakeup > System.currentTimeMillis()) {
                            startFinding = true
                            break
                        } else {
                            c.add(Calendar.DAY_OF_MONTH, 1)
                        }
                    } else {
                        c.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
            }
            repeatingTime = startFinding
        }

        this.context = context
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0
        c.add(Calendar.MILLISECOND, -Utils.secondsBeforeWakeup.toInt())
        Log.d("Control_setRemindingW", c.time.toString())
        val alarm = Intent(context, ReminderActionReceiver::class.java)
        // Unlike the sleep reminder, this one sends an empty sleep_time_reminding extra and writes
        // no preference.
        alarm.putExtra("sleep_time_reminding", "")
        alarm.putExtra("sensorListenType", "wakeup")
        // Request code 198766 is this reminder's own slot, so a failed search cancels only the
        // wake-up reminder.
        val pending = PendingIntent.getBroadcast(context, 198766, alarm, PendingIntent.FLAG_UPDATE_CURRENT)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (repeatingTime) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= 19) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, c.time.time, pending)
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, c.time.time, pending)
                }
            } else {
                alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(c.time.time, pending), pending)
            }

            setBootReceiverEnabled(1)
        } else {
            alarmManager.cancel(pending)
            pending.cancel()
        }
    }

    /**
     * Snoozes the ringing alarm: it reschedules the main alarm broadcast after the alarm's delay
     * in minutes, starts a notification service that shows the new time, and enables the receiver.
     */
    fun setAlarmDelayed(i: Intent, context: Context) {
        this.context = context
        val alarm = Intent(context, AlarmBroadcastReceiver::class.java)
        alarm.putExtra("alarm_id", i.extras?.getInt("alarm_id"))
        // repeat is always 1 for the snoozed alarm, whatever value the incoming intent carried.
        alarm.putExtra("repeat", 1)

        // Reusing request code 2345 replaces the pending main alarm, so the snooze takes its place
        // instead of adding a second alarm.
        val pending = PendingIntent.getBroadcast(context, 2345, alarm, PendingIntent.FLAG_UPDATE_CURRENT)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The incoming intent must carry extras, or the !! throws; an unknown id or a null delayed
        // value gives a 3-minute snooze.
        val alarmItem = alarmViewModel.getAlarmById(i.extras!!.getInt("alarm_id"))
        val delayedTime = alarmItem?.delayed ?: 3

        // Example: a delayed value of 5 gives 5 * 1000 * 60 = 300000 ms, so the alarm fires five
        // minutes from now.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Calendar.getInstance().time.time + ((delayedTime * 1000) * 60), pending)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, Calendar.getInstance().time.time + ((delayedTime * 1000) * 60), pending)
            }
        } else {
            alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(Calendar.getInstance().time.time + ((delayedTime * 1000) * 60), pending), pending)
        }

        val delayTime = Date()
        // The displayed time comes from a separate clock read, so it can differ from the trigger
        // by the milliseconds between the two reads; its hours and minutes come from the
        // deprecated Date getters in the default time zone.
        delayTime.time = System.currentTimeMillis() + ((delayedTime * 1000) * 60)
        // From API 26 the work goes to NotificationServiceRemainingThenOreo.enqueueWorkRemaning;
        // earlier versions start NotificationServiceRemainingBeforeOreo with startService. Both
        // paths send the same extras, including the fixed notification id 10034.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intentService = Intent(context, NotificationServiceRemainingThenOreo::class.java)
            intentService.putExtra("time", String.format("%02d", delayTime.hours ) + ":" + String.format("%02d", delayTime.minutes))
            intentService.putExtra("date", delayTime.time.toString())
            intentService.putExtra("mNotificationId", 10034)
            intentService.putExtra("alarmId", i.extras?.getInt("alarm_id"))

            NotificationServiceRemainingThenOreo.enqueueWorkRemaning(context, intentService)
        } else {
            val intentService = Intent(context, NotificationServiceRemainingBeforeOreo::class.java)
            intentService.putExtra("time", String.format("%02d", delayTime.hours ) + ":" + String.format("%02d", delayTime.minutes))
            intentService.putExtra("date", delayTime.time.toString())
            intentService.putExtra("mNotificationId", 10034)
            intentService.putExtra("alarmId", i.extras?.getInt("alarm_id"))
            context.startService(intentService)
        }

        isAlarmEnable = true
        // This uses the context stored at the top of this method.
        setBootReceiverEnabled(1)
        // Back to sleep until the snooze ends: the sleep recording that the alarm interrupted goes on.
        RxBus.publish("resumeRecorder")
    }

    /**
     * Schedules a reminder broadcast at the event's time, one PendingIntent per event id.
     */
    fun createEventReminding(event: RealmEventItem) {
        // The application-wide SelvoLor instance serves as the context; this method leaves the
        // context field and the receiver state untouched.
        val context: Context = SelvoLor.instance
        val reminder = Intent(context, ReminderActionReceiver::class.java)
        reminder.putExtra("title", event.title)
        reminder.putExtra("message", event.description)
        // Request codes are 300000 plus the event id; events with a null id all share 300000 and
        // replace one another.
        val pending = PendingIntent.getBroadcast(context, 300000 + (event.id ?: 0), reminder, PendingIntent.FLAG_UPDATE_CURRENT)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // With no event time, the method returns after the PendingIntent is already created, so
        // nothing is scheduled; set is inexact from API 19, so delivery may come later than the
        // event time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, event.dateOfMillisecond ?: return, pending)
    }

    /**
     * Cancels the main alarm or snooze by rebuilding a matching PendingIntent; extras take no part
     * in the match, so this bare intent with request code 2345 finds the one set by
     * setOnlyDaysAlarm or setAlarmDelayed.
     */
    fun removeAlarm(context: Context) {
        this.context = context

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        val pending =
            PendingIntent.getBroadcast(context, 2345, Intent(context, AlarmBroadcastReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
        // The alarm is cancelled in AlarmManager first and then the PendingIntent itself;
        // reminders under other request codes and the receiver's enabled state stay as they are.
        alarmManager!!.cancel(pending)
        pending.cancel()
    }

    /**
     * Sets the enabled state of AlarmBroadcastReceiver, with DONT_KILL_APP keeping the app process
     * running through the change; it reads the context field, which each caller sets first.
     */
    private fun setBootReceiverEnabled(componentEnabledState: Int) {
        val receiver = ComponentName(context, AlarmBroadcastReceiver::class.java)
        context.packageManager.setComponentEnabledSetting(
            receiver,
            componentEnabledState,
            PackageManager.DONT_KILL_APP
        )
    }
}
