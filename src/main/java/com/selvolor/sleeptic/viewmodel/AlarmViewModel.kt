/*
 * Stores alarms as RealmAlarmItem rows in one Realm database, and works out which enabled alarm
 * rings next. New or edited alarms take their field values from the static AlarmItem.Factory
 * holder, and getTargetAlarm copies the first type-0 row back into that holder. Every method
 * shares one Realm instance, which is opened when first needed and closed in onCleared. Each edit,
 * except updateAlarmStatus with setNextAlarm false, ends in remainingTime(0). That call reloads
 * the sorted list through refreshList and posts it to the LiveData. It then picks the nearest
 * upcoming alarm, saves it to the app preferences and publishes "remainingAlarm" on RxBus.
 */
package com.selvolor.sleeptic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.helper.AresGenericInterface
import com.selvolor.sleeptic.helper.RxBus
import com.selvolor.sleeptic.model.AlarmItem
import com.selvolor.sleeptic.model.BaseAlarmItem
import com.selvolor.sleeptic.model.realmModel.RealmAlarmItem
import io.realm.Realm
import io.realm.Sort
import io.realm.exceptions.RealmMigrationNeededException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AlarmViewModel : BaseViewModel {
    /**
     * Opened with Realm.getDefaultInstance() by whichever method runs first, and set back to null
     * in onCleared so a later call opens it again. Realm instances stay tied to the thread that
     * opened them.
     */
    private var realm: Realm? = null
    /**
     * Receives baseAlarmItem through postValue on every refreshList call; the same BaseAlarmItem
     * object is posted each time.
     */
    private val alarmListTable: MutableLiveData<BaseAlarmItem> = MutableLiveData<BaseAlarmItem>()
    /**
     * Holds managed Realm objects that refreshList clears and refills. This same list instance is
     * returned to callers and set on baseAlarmItem, so they all see later refreshes.
     */
    private val alarmList = ArrayList<RealmAlarmItem>()
    private var baseAlarmItem: BaseAlarmItem = BaseAlarmItem()

    var listener: AresGenericInterface<Any>? = null

    @JvmOverloads constructor(listener: AresGenericInterface<Any>? = null) {
        this.listener = listener
    }

    /**
     * Creates a row with the next free id, copies every alarm field from AlarmItem.Factory, forces
     * is_enable to true and stores the given type.
     */
    fun addAlarm(type: Int) {
        if (realm == null) realm = Realm.getDefaultInstance()
        realm!!.executeTransaction(object : Realm.Transaction {
            override fun execute(bgRealm: Realm) {
                //Generate auto increment for Id
                var nextId = 0
                // Realm's max returns null on an empty table, which gives id 1; with ids 1 and 3
                // stored, the new id is 4.
                val id_ = realm!!.where(RealmAlarmItem::class.java).max("id")
                if (id_ == null) nextId = 1 else nextId = id_.toInt() + 1
                //Create Alarm
                val x = realm!!.createObject<RealmAlarmItem>(RealmAlarmItem::class.java, nextId)
                x.is_vibration = AlarmItem.Factory.is_vibration
                x.sound_level = AlarmItem.Factory.sound_level
                x.wake_up_hour = AlarmItem.Factory.wake_up_hour
                x.wake_up_minute = AlarmItem.Factory.wake_up_minute
                x.is_enable = true
                x.delayed = AlarmItem.Factory.delayed
                x.sound_path = AlarmItem.Factory.sound_path
                x.duties_id = AlarmItem.Factory.duties_id
                x.repeat = AlarmItem.Factory.repeat
                x.duties_level = AlarmItem.Factory.duties_level
                x.alarm_create_time = AlarmItem.Factory.alarm_create_time
                x.type = type
            }
        })
        remainingTime(0)
    }

    /**
     * Sets is_enable on the row with this id and returns the managed row, or null when no row
     * matches. The next alarm is recomputed only when setNextAlarm is true.
     */
    fun updateAlarmStatus(setNextAlarm: Boolean, id: Int, status: Boolean): RealmAlarmItem? {
        var updateAlarm: RealmAlarmItem? = null
        if (realm == null) realm = Realm.getDefaultInstance()
        realm!!.executeTransaction(object : Realm.Transaction {
            override fun execute(bgRealm: Realm) {
                var result: RealmAlarmItem? = realm!!.where(RealmAlarmItem::class.java)
                    .`in`("id", arrayOf(id)).findAll().firstOrNull()
                result?.let {
                    it.is_enable = status
                    updateAlarm = it
                }
            }
        })
        if (setNextAlarm) {
            remainingTime(0)
        }
        return updateAlarm
    }

    /**
     * Selects the row by AlarmItem.Factory.id rather than by a parameter, so Factory.id must be
     * set first. When no row matches, nothing changes, but remainingTime still runs.
     */
    fun updateAlarm(type : Int) {
        if (realm == null) realm = Realm.getDefaultInstance()
        realm!!.executeTransaction {
            val result = realm!!.where(RealmAlarmItem::class.java)
                .`in`("id", arrayOf(AlarmItem.Factory.id)).findAll().firstOrNull()
            result?.let {
                it.is_vibration = AlarmItem.Factory.is_vibration
                it.sound_level = AlarmItem.Factory.sound_level
                it.sound_path = AlarmItem.Factory.sound_path
                it.wake_up_hour = AlarmItem.Factory.wake_up_hour
                it.alarm_create_time = AlarmItem.Factory.alarm_create_time
                it.wake_up_minute = AlarmItem.Factory.wake_up_minute
                it.delayed = AlarmItem.Factory.delayed
                it.is_enable = true
                it.repeat = AlarmItem.Factory.repeat
                it.duties_id = AlarmItem.Factory.duties_id
                it.duties_level = AlarmItem.Factory.duties_level
                it.type = type
            }
        }
        remainingTime(0)
    }

    /**
     * Overwrites the first type-0 row with the Factory values. wake_up_hour and wake_up_minute are
     * left as stored, because updateAlarmTarget sets those separately.
     */
    fun updateTargetAlarm() {
        if (realm == null) realm = Realm.getDefaultInstance()
        realm!!.executeTransaction {
            val result = realm!!.where(RealmAlarmItem::class.java)
                .`in`("type", arrayOf(0)).findAll().firstOrNull() ?: return@executeTransaction
            result.let {
                it.is_vibration = AlarmItem.Factory.is_vibration
                it.sound_level = AlarmItem.Factory.sound_level
                it.sound_path = AlarmItem.Factory.sound_path
                it.alarm_create_time = AlarmItem.Factory.alarm_create_time
                it.delayed = AlarmItem.Factory.delayed
                it.is_enable = true
                it.repeat = AlarmItem.Factory.repeat
                it.duties_id = AlarmItem.Factory.duties_id
                it.duties_level = AlarmItem.Factory.duties_level
                it.type = 0
            }
        }
        remainingTime(0)
    }

    /**
     * Changes only the wake-up time of the first type-0 row; when no such row exists, the
     * transaction commits empty.
     */
    fun updateAlarmTarget(wake_up_hour: Int , wake_up_minute: Int) {
        if (realm == null) realm = Realm.getDefaultInstance()
        realm!!.executeTransaction {
            val result = realm!!.where(RealmAlarmItem::class.java)
                .`in`("type", arrayOf(0)).findAll()
            if (result.size == 0)
                return@executeTransaction
            val mAlarmTarget = result.get(0)
            mAlarmTarget?.let {
                it.type = 0
                it.wake_up_hour = wake_up_hour
                it.wake_up_minute = wake_up_minute
            }
        }
        remainingTime(0)
    }

    /**
     * refreshList runs first, which also reposts the LiveData, and null is returned at once when
     * no alarms are stored. Otherwise the row with this id is read inside a transaction.
     */
    fun getAlarmById(id: Int): RealmAlarmItem? {
        var updateAlarm: RealmAlarmItem? = null
        if (refreshList().isEmpty()) return updateAlarm
        if (realm == null) realm = Realm.getDefaultInstance()
        realm!!.executeTransaction(object : Realm.Transaction {
            override fun execute(bgRealm: Realm) {
                val result = realm!!.where(RealmAlarmItem::class.java)
                    .`in`("id", arrayOf(id)).findAll()
                if (result.size > 0) {
                    updateAlarm = result.get(0) as RealmAlarmItem
                }
            }
        })
        return updateAlarm
    }

    override fun onLanguageChanged() {
    }

    /**
     * Closing the Realm makes every managed RealmAlarmItem handed out earlier, including the
     * entries in alarmList, invalid to read.
     */
    override fun onCleared() {
        realm?.close()
        realm = null
        super.onCleared()
    }

    /**
     * Copies the first type-0 row into AlarmItem.Factory, turning a null sound_path into "". id,
     * type and the row itself are not copied or returned. When no type-0 row exists, Factory keeps
     * its old values.
     */
    fun getTargetAlarm() {
        var updateAlarm: RealmAlarmItem? = null
        if (realm == null) realm = Realm.getDefaultInstance()
        realm!!.executeTransaction(object : Realm.Transaction {
            override fun execute(bgRealm: Realm) {
                val result = realm!!.where(RealmAlarmItem::class.java)
                    .`in`("type", arrayOf(0)).findAll()
                if (result.size > 0) {
                    updateAlarm = result.get(0)
                }
                updateAlarm?.let {
                    AlarmItem.Factory.is_enable = it.is_enable
                    AlarmItem.Factory.sound_path = it.sound_path ?: ""
                    AlarmItem.Factory.is_vibration = it.is_vibration
                    AlarmItem.Factory.sound_level = it.sound_level
                    AlarmItem.Factory.delayed = it.delayed
                    AlarmItem.Factory.repeat = it.repeat
                    AlarmItem.Factory.wake_up_minute = it.wake_up_minute
                    AlarmItem.Factory.wake_up_hour = it.wake_up_hour
                    AlarmItem.Factory.alarm_create_time = it.alarm_create_time
                    AlarmItem.Factory.duties_id = it.duties_id
                    AlarmItem.Factory.duties_level = it.duties_level
                }
            }
        })
    }

    /**
     * When opening fails with RealmMigrationNeededException, the whole default Realm file is
     * deleted and reopened empty, so every stored alarm is discarded.
     */
    fun refreshList(): ArrayList<RealmAlarmItem> {
        if (realm == null) {
            realm = try {
                Realm.getDefaultInstance()
            } catch (e: RealmMigrationNeededException) {
                Realm.deleteRealm(Realm.getDefaultConfiguration())
                Realm.getDefaultInstance()
            }
        }
        // Rows with a lower type come first, and rows of the same type are ordered by id.
        val listR = realm!!.where(RealmAlarmItem::class.java)
            .sort("type", Sort.ASCENDING, "id", Sort.ASCENDING)
            .distinct("id").findAll()
        alarmList.clear()
        for (item in listR!!) {
            alarmList.add(item)
        }
        baseAlarmItem.alarmList = alarmList
        // postValue lets this run on a background thread; the observers get the value later on the
        // main thread.
        alarmListTable.postValue(baseAlarmItem)
        return alarmList
    }

    /**
     * Deletes the first row with this id and refreshes the list inside the transaction.
     * remainingTime then refreshes it again after the commit.
     */
    fun deleteAlarm(id: Int) {
        if (realm == null) realm = Realm.getDefaultInstance()
        realm!!.executeTransaction(object : Realm.Transaction {
            override fun execute(bgRealm: Realm) {
                val result = realm!!.where(RealmAlarmItem::class.java)
                    .`in`("id", arrayOf(id)).findAll()
                if (result != null && result.size > 0) {
                    result.get(0)!!.deleteFromRealm()
                    refreshList()
                }
            }
        })
        remainingTime(0)
    }

    // Finds the nearest upcoming enabled alarm, stores it in the preferences
    // and returns its day name and time, or "" when there is none.
    fun remainingTime(source: Int): String {
        // The scan below reads only alarmList, so it must be refreshed first.
        refreshList()
        var closestDate: Calendar
        var currentDate = Calendar.getInstance()
        // currentDate is moved two seconds ahead and is used only to read today's weekday.
        currentDate.add(Calendar.SECOND, 2)
        closestDate = Calendar.getInstance()
        closestDate.set(Calendar.MILLISECOND, 0)
        // Calendar numbers weekdays from SUNDAY = 1 to SATURDAY = 7, and the repeat flags are
        // indexed the same way, so index j - 1 belongs to weekday j.
        val day = currentDate.get(Calendar.DAY_OF_WEEK)
        // closestDate starts eight days ahead as an upper bound; a candidate is kept only when it
        // is earlier than the best found so far.
        closestDate.add(Calendar.DAY_OF_MONTH, 8)
        var received = false
        var timeLeft: Long? = null
        var dayName = ""
        var isRepeat = false
        var idAlarm = -1
        for (i in 0 until alarmList.size) {
            val selectedDate = Calendar.getInstance()
            val nextDate = Calendar.getInstance()
            nextDate.set(Calendar.SECOND, 0)
            nextDate.set(Calendar.MILLISECOND, 0)
            if (alarmList.get(i).is_enable) {
                // repeat is a comma-separated list of "0"/"1" flags. An alarm with at least one
                // "1" is handled as repeating, and any other as a one-time alarm at
                // alarm_create_time.
                if (alarmList.get(i).repeat.contains("1")) {
                    val repeatDays = alarmList.get(i).repeat.split(",")
                    val repeatDaysSize = repeatDays.size
                    // Example: on Wednesday, day = 4, so j runs from 4 to 7. If repeat lists fewer
                    // than four flags, this pass is skipped.
                    if (day <= repeatDaysSize) {
                        for (j in day..repeatDaysSize) {
                            if (repeatDays.get(j - 1) == "1" && alarmList.get(i).is_enable) {
                                nextDate.set(Calendar.HOUR_OF_DAY, alarmList.get(i).wake_up_hour)
                                nextDate.set(Calendar.MINUTE, alarmList.get(i).wake_up_minute)
                                // Moves nextDate to weekday j within the Calendar's current week,
                                // keeping the hour and minute that were just set.
                                nextDate.set(Calendar.DAY_OF_WEEK, j)
                                // selectedDate holds the time at the start of this iteration, so
                                // today's slot is skipped once its minute has passed.
                                if (nextDate.timeInMillis > selectedDate.timeInMillis) {
                                    // Days are tried in increasing order, so once a day is not
                                    // earlier than the current best, the later days of this alarm
                                    // cannot be either.
                                    if (nextDate.timeInMillis >= closestDate.timeInMillis) break
                                    closestDate.timeInMillis = nextDate.timeInMillis
                                    dayName = SimpleDateFormat(
                                        "EEEE", Locale.getDefault()
                                    ).format(
                                        closestDate.timeInMillis
                                    )
                                    timeLeft = closestDate.timeInMillis
                                    idAlarm = alarmList.get(i).id
                                    isRepeat = true
                                    received = true
                                }
                            }
                        }
                    }
                } else {
                    // A one-time alarm whose stored time is still ahead is taken as it is, cut
                    // down to the whole minute.
                    if (alarmList.get(i).alarm_create_time > Calendar.getInstance().timeInMillis) {
                        nextDate.timeInMillis = alarmList.get(i).alarm_create_time
                        nextDate.set(Calendar.SECOND, 0)
                        nextDate.set(Calendar.MILLISECOND, 0)
                        if (nextDate.timeInMillis > Calendar.getInstance().timeInMillis) {
                            if (nextDate.timeInMillis < closestDate.timeInMillis) {
                                closestDate.timeInMillis = nextDate.timeInMillis
                                dayName = SimpleDateFormat(
                                    "EEEE", Locale.getDefault()
                                ).format(
                                    closestDate.timeInMillis
                                )
                                timeLeft = closestDate.timeInMillis
                                idAlarm = alarmList.get(i).id
                                isRepeat = false
                                received = true
                            }
                        }
                    } else {
                        nextDate.timeInMillis = alarmList.get(i).alarm_create_time
                        nextDate.set(Calendar.SECOND, 0)
                        nextDate.set(Calendar.MILLISECOND, 0)
                        // A one-time alarm whose time has passed is tried again one day later.
                        if (nextDate.timeInMillis < closestDate.timeInMillis) {
                            nextDate.add(Calendar.DAY_OF_MONTH, 1)
                            // 86400000 ms is one day. If an alarm set for yesterday 07:00 moves to
                            // today 07:00, it is kept only while now is before today 07:00.
                            if (86400000 > Calendar.getInstance().timeInMillis - nextDate.timeInMillis && nextDate.timeInMillis > Calendar.getInstance().timeInMillis) {
                                if (nextDate.timeInMillis < closestDate.timeInMillis) {
                                    closestDate.timeInMillis = nextDate.timeInMillis
                                    dayName = SimpleDateFormat(
                                        "EEEE", Locale.getDefault()
                                    ).format(
                                        closestDate.timeInMillis
                                    )
                                    timeLeft = closestDate.timeInMillis
                                    idAlarm = alarmList.get(i).id
                                    isRepeat = false
                                    received = true
                                }
                            }
                        }
                    }
                }
                // Nothing found for the rest of this week: check the repeating days of next week
                if (!received) {
                    // Example: day = 4 adds 4 days, which moves selectedDate to the coming Sunday,
                    // and the next lines set it to 00:00:05. Slots before that moment are
                    // rejected.
                    selectedDate.add(Calendar.DAY_OF_MONTH, -1 * day + 8)
                    // nextDate is moved one week ahead, so setting DAY_OF_WEEK below picks a day
                    // in next week.
                    nextDate.add(Calendar.WEEK_OF_YEAR, 1)
                    selectedDate.set(Calendar.HOUR_OF_DAY, 0)
                    selectedDate.set(Calendar.MINUTE, 0)
                    selectedDate.set(Calendar.SECOND, 5)
                    // This inner loop scans every alarm again and hides the outer i. After it
                    // finds a slot, received is true, so later outer iterations skip this pass.
                    for (i in 0 until alarmList.size) {
                        if (alarmList.get(i).is_enable) {
                            val repeatDays = alarmList.get(i).repeat.split(",")
                            // Weekdays up to and including today are tried here; later days were
                            // covered in the current-week pass.
                            for (j in 1..day) {
                                if (repeatDays.get(j - 1) == "1") {
                                    nextDate.set(Calendar.HOUR_OF_DAY, alarmList.get(i).wake_up_hour)
                                    nextDate.set(Calendar.MINUTE, alarmList.get(i).wake_up_minute)
                                    nextDate.set(Calendar.DAY_OF_WEEK, j)
                                    // Kept only if the slot falls after the start of next week and
                                    // is earlier than the best found so far.
                                    if (nextDate.timeInMillis > selectedDate.timeInMillis && nextDate.timeInMillis < closestDate.timeInMillis) {
                                        closestDate.timeInMillis = nextDate.timeInMillis
                                        dayName = SimpleDateFormat(
                                            "EEEE", Locale.getDefault()
                                        ).format(
                                            closestDate.timeInMillis
                                        )
                                        timeLeft = closestDate.timeInMillis
                                        isRepeat = true
                                        received = true
                                        idAlarm = alarmList.get(i).id
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Seconds and milliseconds are cleared so that the saved text shows the hour and minute of
        // the chosen slot.
        closestDate.set(Calendar.SECOND, 0)
        closestDate.set(Calendar.MILLISECOND, 0)
        // repeatAlarm is saved as 0 only when a one-time alarm was chosen; it is 1 for a repeating
        // alarm and also when nothing was found.
        SelvoLor.instance.getAresPreferences()?.setInt("repeatAlarm", if (received) (if (isRepeat) 1 else 0) else 1)
        // alarmId is -1 when no alarm was found.
        SelvoLor.instance.getAresPreferences()?.setInt("alarmId", if (received) idAlarm else -1)
        // nextAlarmDate holds the chosen time in epoch milliseconds as a string, or "" when
        // nothing was found.
        SelvoLor.instance.getAresPreferences()?.setString(
            "nextAlarmDate",
            if (received) timeLeft.toString() else ""
        )
        // Example: a Monday slot at 7:05 is saved as "Monday  07:05", with two spaces and the
        // weekday name in the default locale.
        SelvoLor.instance.getAresPreferences()?.setString(
            "nextAlarm",
            if (received) "$dayName  ${
                String.format(
                    "%02d",
                    closestDate.get(Calendar.HOUR_OF_DAY)
                )
            }:${String.format("%02d", closestDate.get(Calendar.MINUTE))}" else ""
        )
        // Only source 0 publishes the event, and every caller in this class passes 0; any other
        // value just computes and saves.
        if (source == 0) RxBus.publish("remainingAlarm")
        // Returns the same text saved under nextAlarm, or "" when no alarm is coming up.
        return if (received) "$dayName  ${
            String.format(
                "%02d",
                closestDate.get(Calendar.HOUR_OF_DAY)
            )
        }:${String.format("%02d", closestDate.get(Calendar.MINUTE))}" else ""
    }
}
