/*
 * Keeps daily step counts in the default Realm database and uploads them to the server.
 * updateSteps overwrites the count stored for a date or, if there is none, adds a row with the
 * next free id. getStepsList reads every row in id order into plain StepsModel objects.
 * sentToServiceAllSteps sends a snapshot of that list and, on a confirmed reply, deletes the rows
 * that match what was sent. All methods share one lazily opened Realm instance, which onCleared
 * closes.
 */
package com.selvolor.sleeptic.viewmodel

import com.selvolor.sleeptic.connection.BaseCallback
import com.selvolor.sleeptic.connection.RetrofitFactory
import com.selvolor.sleeptic.model.WeeklyStatisticsResponse
import com.selvolor.sleeptic.model.realmModel.RealmStepsModel
import com.selvolor.sleeptic.model.realmModel.StepsModel
import io.realm.Realm
import io.realm.Sort
import retrofit2.Call
import retrofit2.Response

class StepsViewModel : BaseViewModel() {

    //realm instance
    private var realm: Realm? = null


    //all steps list
    private val stepsList = ArrayList<StepsModel>()


    override fun onLanguageChanged() {

    }

    /**
     * Closing the shared instance and setting it to null lets a later call reopen it, since each
     * method opens it again when it is null.
     */
    override fun onCleared() {
        realm?.close()
        realm = null
        super.onCleared()
    }


    //region add to realm
    private fun addSteps(stepsCount: Int, date: String) {
        var id: Int
        if (realm == null) {
            realm = Realm.getDefaultInstance()
        }
        realm!!.executeTransaction { realm1: Realm ->
            val maxId = realm!!.where(RealmStepsModel::class.java).max("id")
            // Ids run one past the current maximum: an empty table gives 1, and a table whose
            // highest id is 7 gives 8.
            id = if (maxId == null) 1 else maxId.toInt() + 1
            val row: RealmStepsModel = realm!!.createObject(RealmStepsModel::class.java, id)
            row.date = date
            row.steps_count = stepsCount
        }
    }
    //endregion

    //region update Realm
    fun updateSteps(stepsCount: Int, date: String) {
        var oneRow = false
        if (realm == null) {
            realm = Realm.getDefaultInstance()
        }
        realm!!.executeTransaction { realm1: Realm ->
            val rows = realm!!.where(RealmStepsModel::class.java).`in`("date", arrayOf(date)).findAll()
            // The rows come from a query on this exact date, so any match carries it; the first
            // matching row takes the new count and no row is added.
            if (rows.size == 0) {
                oneRow = false
            } else {
                val firstRow = rows[0]
                val lastRow = rows[rows.size - 1]
                if (lastRow?.date == date) {
                    firstRow?.steps_count = stepsCount
                    oneRow = true
                } else {
                    oneRow = false
                }
            }
        }
        // addSteps runs only after the first transaction has finished, because it opens a
        // transaction of its own.
        if (!oneRow) {
            addSteps(stepsCount, date)
        }
    }
    //endregion

    //region get all data from realm
    fun getStepsList(): ArrayList<StepsModel> {
        if (realm == null) {
            realm = Realm.getDefaultInstance()
        }
        val realmList = realm!!.where(RealmStepsModel::class.java).sort("id", Sort.ASCENDING).distinct("id").findAll()
        // stepsList is one shared list, cleared and refilled on each call, so a list returned
        // earlier changes when this method runs again.
        stepsList.clear()
        for (realmStepsModel in realmList) {
            val stepsModel = StepsModel()
            stepsModel.date = realmStepsModel.date!!
            stepsModel.number_of_steps = realmStepsModel.steps_count!!
            stepsList.add(stepsModel)
        }
        return stepsList
    }
    //endregion

    //region Delete all object from model
    fun deleteSteps() {
        if (realm == null) {
            realm = Realm.getDefaultInstance()
        }
        realm!!.executeTransaction { realm -> realm.delete(RealmStepsModel::class.java) }
    }

    private fun deleteSentSteps(sent: List<StepsModel>) {
        if (realm == null) {
            realm = Realm.getDefaultInstance()
        }
        realm!!.executeTransaction { realm1: Realm ->
            for (step in sent) {
                // A row is removed only if both its date and its count still equal the sent
                // values, so a day whose count changed after sending stays for the next upload.
                realm1.where(RealmStepsModel::class.java).equalTo("date", step.date).equalTo("steps_count", step.number_of_steps).findAll().deleteAllFromRealm()
            }
        }
    }
    //endregion

    //region send to Service steps
    fun sentToServiceAllSteps() {

        val service = RetrofitFactory.getInstance().httpService
        // The copy keeps the sent snapshot fixed even if getStepsList refills its shared list
        // before the reply arrives.
        val sentSteps = ArrayList(getStepsList())
        service.steps(sentSteps).enqueue(object :  BaseCallback<WeeklyStatisticsResponse?>() {
            override fun onResponseSuccess(call: Call<WeeklyStatisticsResponse?>, realmStepsModel: Response<WeeklyStatisticsResponse?>) {
                if (realmStepsModel.isSuccessful && realmStepsModel.body() != null) {
                    // The sent rows are deleted only when the HTTP call succeeds and the body reports
                    // 200; otherwise they stay for the next send.
                    if (realmStepsModel.body()!!.response_code == 200) {
                        deleteSentSteps(sentSteps)
                    }
                }
            }
        })
    }
    //endregion

}
