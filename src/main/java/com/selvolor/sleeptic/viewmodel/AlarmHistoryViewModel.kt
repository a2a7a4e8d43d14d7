/*
 * Keeps a Realm row per day holding the hour an alarm went off, and reads the rows back for
 * display. updateAlarmHistoryDays looks for a row with today's date and overwrites its hour. When
 * there is none, it falls back to addAlarmHistory, which inserts a row with the next id, the hour,
 * the short day name and the date. The Realm instance is opened on first use and closed in
 * onCleared.
 */
package com.selvolor.sleeptic.viewmodel

import com.selvolor.sleeptic.model.realmModel.AlarmHistoryItem
import io.realm.Realm
import io.realm.Sort
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.ArrayList

class AlarmHistoryViewModel : BaseViewModel(){

    private var realm: Realm? = null
    private val alarmHistoryList = ArrayList<AlarmHistoryItem>()

    override fun onLanguageChanged() {
    }

    override fun onCleared() {
        super.onCleared()
        realm?.close()
        realm = null
    }


    fun addAlarmHistory(){
        // The hour is printed in 24-hour form, so 07 becomes 7 and 23 stays 23 after toInt.
        val alarmTime  = DateTimeFormat.forPattern("HH").print(DateTime.now())
        val hour = alarmTime.toInt()
        val day = DateTimeFormat.forPattern("EEE").print(DateTime.now())
        // The date uses the yyyy-MM-dd pattern that updateAlarmHistoryDays later matches against.
        val date = DateTimeFormat.forPattern("yyyy-MM-dd").print(DateTime.now())

        if (realm == null) {
            realm = Realm.getDefaultInstance()
        }
        realm!!.executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                val maxValue = this@AlarmHistoryViewModel.realm!!.where(AlarmHistoryItem::class.java!!).max("id")
                val nextID: Int
                // The next id is the maximum plus one, so stored ids 1 to 4 give 5, and an empty
                // table gives 1.
                nextID = if (maxValue != null) {
                    maxValue!!.toInt() + 1
                } else {
                    1
                }

                val item = this@AlarmHistoryViewModel.realm!!.createObject(AlarmHistoryItem::class.java!!, nextID)
                item!!.alarm_time = hour
                item!!.day_name = day
                item!!.date = date
            }
        })
    }
    fun updateAlarmHistoryDays(){
        // This is set inside the transaction and read after it. False means no row for today was
        // updated, so a new one must be added.
        var oldAclarmHistory = false
        val alarmTime  = DateTimeFormat.forPattern("HH").print(DateTime.now())
        val hour = alarmTime.toInt()
        val date = DateTimeFormat.forPattern("yyyy-MM-dd").print(DateTime.now())

        if (realm == null) {
            realm = Realm.getDefaultInstance()
        }

        realm!!.executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                val result = this@AlarmHistoryViewModel.realm!!.where(AlarmHistoryItem::class.java).`in`("date", arrayOf(date)).findAll()

                if (result.size == 0){
                    oldAclarmHistory = false

                }else{
                    var prevItem = result[0]
                    var tobeUpdateObj:AlarmHistoryItem?  = result!![result.size - 1]

                    if(tobeUpdateObj?.date == date){
                        // The hour is written to the first row for today, while the check reads
                        // the last one. With a single row for today, these are the same row.
                        prevItem?.alarm_time = hour
                        oldAclarmHistory = true
                    }
                    else{
                        oldAclarmHistory = false
                    }
                }

            }
        })

        // This runs after the first transaction has finished, because addAlarmHistory opens its
        // own transaction on the same instance and Realm does not allow nested ones.
        if (!oldAclarmHistory){
            addAlarmHistory()
        }

    }
    fun getAlarmHistory() : ArrayList<AlarmHistoryItem> {

        if (realm == null)
            realm = Realm.getDefaultInstance()


        // Rows come back in ascending id order, which matches insertion order given the
        // max-plus-one ids.
        val result = realm!!.where(AlarmHistoryItem::class.java!!).sort("id", Sort.ASCENDING).distinct("id").findAll()

        alarmHistoryList.clear()

        result.forEach { realmAlarmHistoryItem ->
            val ev = AlarmHistoryItem()
            ev!!.alarm_time =  realmAlarmHistoryItem!!.alarm_time!!
            ev!!.day_name =  realmAlarmHistoryItem!!.day_name

            alarmHistoryList.add(ev!!)
        }

        return alarmHistoryList

    }
}
