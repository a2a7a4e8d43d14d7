/*
 * Stores calendar events in the default Realm and reads them back as CalenderEventItem objects,
 * reusing one Realm instance that each method opens lazily and onCleared closes. addEvent writes a
 * row with the next free id inside a transaction, then calls getActiveEvent, which hands every
 * event dated now or later to GenerateAlarm. getEventByDate and getEventById copy the stored
 * fields into new CalenderEventItem objects, so callers get plain objects rather than Realm rows.
 */
package com.selvolor.sleeptic.viewmodel

import com.selvolor.sleeptic.helper.GenerateAlarm
import com.selvolor.sleeptic.model.CalenderEventItem
import com.selvolor.sleeptic.model.realmModel.RealmEventItem
import io.realm.Realm
import org.joda.time.DateTime
import java.util.ArrayList

class AddEventViewModel : BaseViewModel(){

    private var realm: Realm? = null
    /**
     * Shared by every getEventByDate call: it is cleared and refilled each time, so a list
     * returned earlier changes when the method runs again.
     */
    private val eventListByDate = ArrayList<CalenderEventItem>()

    override fun onLanguageChanged() {
    }

    override fun onCleared() {
        realm?.close()
        // Nulling the field lets the lazy null checks below open a fresh instance if a method is
        // called afterwards.
        realm = null
        super.onCleared()
    }

    //#for add event in realm db
    fun addEvent(date : String, startTime : String, endTime : String, title : String,description : String,dateOfMillisecond : DateTime) {
        if (realm == null) {
            realm = Realm.getDefaultInstance()
        }
        realm!!.executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                val maxValue = this@AddEventViewModel.realm!!.where(RealmEventItem::class.java!!).max("id")
                val nextID: Int
                // The new id is the current maximum plus one: with ids 3 and 7 stored the new row
                // gets 8, and an empty table gives 1.
                nextID = if (maxValue != null) {
                    maxValue!!.toInt() + 1
                } else {
                    1
                }

                // Passing the id to createObject sets the primary key at creation, and the fields
                // below are written on the managed object in the same transaction.
                val item = this@AddEventViewModel.realm!!.createObject(RealmEventItem::class.java!!, nextID)
                item!!.date = date
                item!!.startTime = startTime
                item!!.endTime = endTime
                item!!.title = title
                item!!.description = description
                item!!.dateOfMillisecond = dateOfMillisecond.millis
            }
        })

        //re-schedule reminders for all upcoming events
        getActiveEvent()
    }

    fun getEventByDate(date : String) : ArrayList<CalenderEventItem> {

        if (realm == null)
            realm = Realm.getDefaultInstance()

        // Matches rows whose date string equals the argument exactly, and a matched row with a
        // null startTime, endTime, title or description throws at the !! below.
        val result = realm!!.where(RealmEventItem::class.java!!).`in`("date", arrayOf(date)).findAll()

        eventListByDate.clear()

        result.forEach { realmEventItem ->
            val ev = CalenderEventItem()
            ev!!.startTime =  realmEventItem!!.startTime!!
            ev!!.endTime =  realmEventItem!!.endTime!!
            ev!!.name =  realmEventItem!!.title!!
            ev!!.description =  realmEventItem!!.description!!

            eventListByDate.add(ev)
        }
        return eventListByDate


    }
    //#get perticuler event by id
    fun getEventById(id : Int) : CalenderEventItem {
        if (realm == null)
            realm = Realm.getDefaultInstance()

        val result = realm!!.where(RealmEventItem::class.java!!).`in`("id", arrayOf(id)).findAll()

        // If no row has this id, the loop never runs and this blank CalenderEventItem is returned
        // instead of null.
        var returnEvent = CalenderEventItem()

        for (realmEventItem in result) {
            val ev = CalenderEventItem()
            ev!!.startTime =  realmEventItem!!.startTime!!
            ev!!.endTime =  realmEventItem!!.endTime!!
            ev!!.name =  realmEventItem!!.title!!
            ev!!.description =  realmEventItem!!.description!!
            returnEvent = ev

            // Only the first matching row is used.
            break
        }
        return returnEvent
    }

    //#get active event to manange alarm.
    fun getActiveEvent() {

        if (realm == null)
            realm = Realm.getDefaultInstance()

        realm!!.executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                // Only events whose stored millisecond time is at or after the current instant are
                // selected, so past events get no reminder.
                val result = this@AddEventViewModel.realm!!.where(RealmEventItem::class.java).greaterThanOrEqualTo("dateOfMillisecond", DateTime.now().getMillis()).findAll()

                result.forEach { realmEventItem ->
                    //do required alarm creation
                    val generateAlarm = GenerateAlarm()
                    generateAlarm.createEventReminding(realmEventItem!!)
                }

            }
        })
    }
}
