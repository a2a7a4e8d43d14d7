/*
 * Stores finished sleep sessions and timestamped sleep log events in a local Realm database,
 * uploads them, and wipes them once the server confirms. addStatistics is the entry point. It
 * writes a log event, checks the stored sleep start against the wake-up time, saves one statistics
 * row, clears the session preferences and starts the upload. getAllStatistics turns each stored
 * row into a SleepStatisticsModel and attaches the log events inside that row's sleep window
 * through getSleepLog. All methods share one Realm instance, which whichever method runs first
 * opens and keeps in the realm field.
 */
package com.selvolor.sleeptic.viewmodel

import android.util.Log

import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.helper.longToTimeStr
import com.selvolor.sleeptic.helper.stringToDateTimeConvert
import com.selvolor.sleeptic.helper.toDateTimeMillis
import com.selvolor.sleeptic.helper.toFileNameFormat
import com.selvolor.sleeptic.helper.toTimeStr
import com.selvolor.sleeptic.model.SleepLogModel
import com.selvolor.sleeptic.model.SleepStatisticsModel
import com.selvolor.sleeptic.model.WeeklyStatisticsResponse
import com.selvolor.sleeptic.model.realmModel.RealmSleepStatisticsModel
import com.selvolor.sleeptic.model.realmModel.SleepLogRealmModel

import io.realm.Realm
import io.realm.Sort

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Response

class LocalDailyStatisticsViewModel : BaseViewModel() {
    override fun onLanguageChanged() {
    }

    private var realm: Realm?= null
    /**
     * Cleared and refilled by each getAllStatistics call, which returns this same list object, so
     * a list a caller already holds is overwritten by the next call.
     */
    private val sleepStatisticsModelList: ArrayList<SleepStatisticsModel> = ArrayList()
    /**
     * Scratch buffer for getSleepLog; it is copied before returning, so each statistics row gets
     * its own list.
     */
    private val sleepLogModelList: ArrayList<SleepLogModel> = ArrayList()

    fun addStatistics(wakeup_time: String ) {
        Log.e("ZZZ","addStatistics")
        // The log event is written before any check, so it is stored even when the method returns
        // early because the start time is missing or the sleep is too short.
        addSleepLog(5)

        val wake_up_time = wakeup_time.stringToDateTimeConvert().timeInMillis

        val sleep_start_time = SelvoLor.getInstance().aresPreferences?.getString("sleep_start_time")
            ?.stringToDateTimeConvert()

        // With no stored start time, no statistics row is written and nothing is uploaded.
        if(sleep_start_time != null){
            // sleeps shorter than 40 minutes are not recorded
            if(wake_up_time - sleep_start_time.timeInMillis < 40 * 60 * 1000) {
                // Example: a start of 23:00 and a wake-up of 23:30 give 1,800,000 ms, which is
                // below 2,400,000 ms, so the method returns here and the start-time preferences
                // stay set.
                Log.e("ZZZ","addStatistics return")
                return
            }
            // This shadows the parsed Calendar with the raw preference string, which the row
            // stores for both go_to_bed and sleep_start_time.
            val sleep_start_time = SelvoLor.getInstance().aresPreferences?.getString("sleep_start_time")
            // The target sleep length is kept in milliseconds as a string and defaults to 7 hours
            // (25,200,000 ms); the catch branch also writes that default back to preferences.
            val sleep_target :Long = try{
                (SelvoLor.getInstance().aresPreferences?.getString("weekdaysSleepDif") ?: (7 * 60 * 60 * 1000).toString()).toLong()
            }catch (e: ClassCastException){
                (7 * 60 * 60 * 1000).toLong().run {
                    SelvoLor.getInstance().aresPreferences?.setString("weekdaysSleepDif", toString())
                    this
                }
            }
            var new_key = 0
            if (realm == null) {
                realm = Realm.getDefaultInstance()
            }
            // The current time is read once, before the transaction; the row's date is the day
            // addStatistics runs, formatted as yyyy-MM-dd.
            val inst = Calendar.getInstance()

            realm!!.executeTransaction(Realm.Transaction {
                //increase last element in primary key
                val maxRealm =
                    realm!!.where(RealmSleepStatisticsModel::class.java).max("id")
                // An empty table gives a null max, so the first row gets id 1; otherwise ids
                // continue from the highest, e.g. a max of 7 gives 8.
                if (maxRealm == null) {
                    new_key = 0 + 1
                } else {
                    new_key = maxRealm.toInt() + 1
                }

                val sleepStatisticsModelLive =
                    realm!!.createObject(RealmSleepStatisticsModel::class.java, new_key)
                sleepStatisticsModelLive.wakeup_time = wakeup_time
                sleepStatisticsModelLive.go_to_bed = sleep_start_time
                sleepStatisticsModelLive.sleep_start_time = sleep_start_time

                val currentdate: String
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                currentdate = dateFormat.format(inst.time)
                sleepStatisticsModelLive.date = currentdate

                sleepStatisticsModelLive.sound_id =
                    SelvoLor.getInstance().aresPreferences?.getInt("soundId")
                sleepStatisticsModelLive.sleep_target = sleep_target.longToTimeStr()
                // clear flags
                SelvoLor.getInstance().aresPreferences!!.setString("sleep_start_time", "")
                SelvoLor.getInstance().aresPreferences?.setBoolean("sleepAnalysisStart", false)
            })
            // The upload runs after the transaction has committed, so getAllStatistics already
            // sees the new row.
            sentToServiceAllStatistics()
        }
    }

    /**
     * Appends one log event stamped with the current time, both in milliseconds and as text.
     * getSleepLog later matches events to a session by the millisecond date, and ids are assigned
     * as in addStatistics.
     */
    fun addSleepLog(history_id: Int) {
        if (realm == null) {
            realm = Realm.getDefaultInstance()
        }

        realm!!.executeTransaction(Realm.Transaction {
            if (realm == null) {
                realm = Realm.getDefaultInstance()
            }
            var newSleepLogModelReaml: SleepLogRealmModel
            var new_key: Int
            //increase last element in primary key
            val maxRealm =
                realm!!.where(SleepLogRealmModel::class.java).max("id")
            new_key = if (maxRealm == null) {
                0 + 1
            } else {
                maxRealm.toInt() + 1
            }
            newSleepLogModelReaml =
                realm!!.createObject(SleepLogRealmModel::class.java, new_key)

            val inst = Calendar.getInstance()
            newSleepLogModelReaml.date = inst.timeInMillis
            newSleepLogModelReaml.date_time = Calendar.getInstance().toTimeStr()
            newSleepLogModelReaml.history_id = history_id
        })
    }



    /**
     * Rows are sorted by id, and distinct on the key leaves one entry per row. The !! on each
     * field throws if a stored row lacks that value, which cancels the transaction and aborts the
     * whole read.
     */
    fun getAllStatistics(): ArrayList<SleepStatisticsModel> {
        if (realm == null) {
            realm = Realm.getDefaultInstance()
        }
        realm!!.executeTransaction {

            val realmResults = realm!!.where(RealmSleepStatisticsModel::class.java).sort(
                    "id",
                    Sort.ASCENDING
                ).distinct("id").findAll()

                sleepStatisticsModelList.clear()
                realmResults.forEach { realmItem ->
                    val sleepStatisticsModelLive = SleepStatisticsModel()
                    sleepStatisticsModelLive.sleep_start_time = realmItem.sleep_start_time!!
                    sleepStatisticsModelLive.sleep_target = realmItem.sleep_target!!
                    sleepStatisticsModelLive.go_to_bed = realmItem.go_to_bed!!
                    sleepStatisticsModelLive.date = realmItem.date!!
                    sleepStatisticsModelLive.wakeup_time = realmItem.wakeup_time!!
                    // The log window comes from the row's stored start and wake-up strings,
                    // converted back to milliseconds.
                    sleepStatisticsModelLive.logs = getSleepLog(
                            sleepStatisticsModelLive.sleep_start_time.toDateTimeMillis(),
                            sleepStatisticsModelLive.wakeup_time.toDateTimeMillis()

                    )
                    sleepStatisticsModelList.add(sleepStatisticsModelLive)
                }


        }
        return sleepStatisticsModelList
    }


    /**
     * Returns the events whose date lies between sleep start and five minutes after wake-up, in
     * ascending order; events with the same millisecond collapse to one through distinct. For
     * example, a start of 1,000,000 and a wake-up of 2,000,000 match dates from 1,000,000 up to
     * 2,300,000.
     */
    private fun getSleepLog(sleep_start_time: Long, wakeup_time: Long): ArrayList<SleepLogModel> {
        if (realm == null) {
            realm = Realm.getDefaultInstance()
        }
        val realmResults = realm!!.where(SleepLogRealmModel::class.java).between(
                "date", sleep_start_time, wakeup_time + 5*60*1000
            ).sort("date", Sort.ASCENDING).distinct("date").findAll()
        sleepLogModelList.clear()
        realmResults.forEach { realmItem ->
            val sleepLogModelLive = SleepLogModel()
            sleepLogModelLive.history_id = realmItem.history_id
            sleepLogModelLive.date = realmItem.date
            sleepLogModelLive.date_time = realmItem.date_time
            sleepLogModelList.add(sleepLogModelLive)
        }
        return ArrayList(sleepLogModelList)
    }



    /**
     * Removes every statistics row and every log event, not only those that were sent.
     */
    private fun deleteAllStatistics() {
        // This reuses the cached realm field, opening a default instance only when none is cached.
        if (realm == null) {
            realm = Realm.getDefaultInstance()
        }
        realm!!.executeTransaction(Realm.Transaction {

            realm!!.delete(RealmSleepStatisticsModel::class.java)
            realm!!.delete(SleepLogRealmModel::class.java)
        })
    }

    /**
     * Sends the full stored list rather than just the newest row, so rows kept after an
     * unconfirmed upload are sent again with the next session.
     */
    fun sentToServiceAllStatistics() {
        val apiService = RetrofitFactory.getInstance().httpService

        val call = apiService.sleep(getAllStatistics())
        call.enqueue(object : BaseCallback<WeeklyStatisticsResponse>() {
            override fun onResponseSuccess(
                call: Call<WeeklyStatisticsResponse>,
                response: Response<WeeklyStatisticsResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    val weeklyStatisticsResponse = response.body()
                    // Local data is deleted only when the body reports response_code 200; any
                    // other code leaves it in place for the next upload.
                    if (weeklyStatisticsResponse?.response_code == 200) {
                        deleteAllStatistics()
                    }
                }
            }

            // Failures are only passed on to BaseCallback; nothing is retried here.
            override fun onFailure(call: Call<WeeklyStatisticsResponse>, t: Throwable) {
                super.onFailure(call, t)
            }
        })
    }

    /**
     * Logs the statistics and two preference values at verbose level, then starts a logcat process
     * that writes to a file named from the current time plus name.
     */
    private fun printLog(name: String){
        // dump logcat into a timestamped file in the external files directory
        try {
            val mPath = SelvoLor.getInstance().getExternalFilesDir(null)?.path + File.separator + Calendar.getInstance().toFileNameFormat() + name +  ".log"
            Log.v("MyStatisticLog getAl: ", getAllStatistics().toString())
            Log.v("MyStatisticLog SlpTrgt:", SelvoLor.getInstance().aresPreferences?.getString("weekdaysSleepDif") ?: (7 * 60 * 60 * 1000).toString())
            Log.v("MyStatisticLog rmndslp:", SelvoLor.getInstance().aresPreferences?.getString("sleep_time_reminding") ?: "")

            // -v time prefixes each line with a timestamp, and *:V includes every tag at verbose
            // level and above.
            val logCommand = "logcat -f $mPath -v time *:V"
            Runtime.getRuntime().exec(logCommand)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

}
