/*
 * Listens as a Google Fit sensor service for cumulative step readings and runs step bookkeeping on
 * a background thread for each reading. onCreate builds and connects one GoogleApiClient.
 * onConnected then finds cumulative step sources, and registerFitnessDataListener attaches this
 * object to each, so onDataPoint is where all later work starts. Each reading stores today's total
 * through StepsViewModel, may advance a wake-up counter kept in preferences, and writes a delta
 * point into history. It then reads per-day totals back, and showDataSet keeps yesterday's.
 */
package com.selvolor.sleeptic.service

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessStatusCodes
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.DataType.TYPE_STEP_COUNT_CUMULATIVE
import com.google.android.gms.fitness.data.DataType.TYPE_STEP_COUNT_DELTA
import com.google.android.gms.fitness.data.Field.FIELD_STEPS
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.DataSourcesRequest
import com.google.android.gms.fitness.request.DataUpdateRequest
import com.google.android.gms.fitness.request.OnDataPointListener
import com.google.android.gms.fitness.request.SensorRequest
import com.google.android.gms.fitness.result.DataSourcesResult
import com.google.android.gms.fitness.service.FitnessSensorService
import com.google.android.gms.fitness.service.FitnessSensorServiceRequest
import com.selvolor.sleeptic.SelvoLor
import com.selvolor.sleeptic.helper.Logger
import com.selvolor.sleeptic.helper.RealmMigrationHelper
import com.selvolor.sleeptic.helper.toDateTimeMillis
import com.selvolor.sleeptic.helper.toDateTimeStr
import com.selvolor.sleeptic.viewmodel.LocalDailyStatisticsViewModel
import com.selvolor.sleeptic.viewmodel.StepsViewModel
import java.text.DateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SelvoLorGoogleFitService : FitnessSensorService(), OnDataPointListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {
    /**
     * Created in onCreate and replaced by a fresh instance on every background run before
     * updateSteps is called.
     */
    private var stepsViewModel: StepsViewModel? = null

    /**
     * Holds the latest reading clamped to 0..100 and starts at 100. The background task reads it
     * when it runs, not when it was queued, so a newer reading may already have replaced it.
     */
    private var stepCountDelta = 100

    override fun onCreate() {
        super.onCreate()

        RealmMigrationHelper().initalReal(this)
        stepsViewModel = StepsViewModel()

        // Sensors, recording and history APIs are each used later: by onConnected, subscribe and
        // the background task. Connection results come back to this object's callbacks.
        mApiClient = GoogleApiClient.Builder(this)
            .addApi(Fitness.SENSORS_API)
            .addApi(Fitness.SENSORS_API)
            .addApi(Fitness.RECORDING_API)
            .addApi(Fitness.HISTORY_API)
            .addScope(Scope("https://www.googleapis.com/auth/fitness.activity.write"))
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .build()

        // connect() returns at once, and sensor work starts only in onConnected; on failure
        // onConnectionFailed just logs, so no listener is ever registered.
        mApiClient?.connect()
    }

    override fun onDestroy() {
        // The listener is removed only while connected, but disconnect runs either way.
        if (mApiClient?.isConnected == true) {
            Fitness.SensorsApi.remove(mApiClient, this)
        }
        mApiClient?.disconnect()
        super.onDestroy()
    }

    /**
     * No sources are offered and every register or unregister request is accepted without action;
     * step data arrives only through the listener added in registerFitnessDataListener.
     */
    override fun onFindDataSources(
        dataTypes: List<DataType>,
    ): MutableList<DataSource>? {
        return null
    }

    override fun onRegister(request: FitnessSensorServiceRequest): Boolean { return true }

    override fun onUnregister(dataSource: DataSource): Boolean { return true }

    /**
     * Null until onCreate builds it; every Fitness call here, including those on the background
     * thread, passes this same client.
     */
    private var mApiClient: GoogleApiClient? = null

    /**
     * The async result registers a listener on each returned source whose type matches; with zero
     * sources nothing is registered and onDataPoint never fires.
     */
    override fun onConnected(bundle: Bundle?) {
        val dataSourceRequest = DataSourcesRequest.Builder()
            .setDataTypes(TYPE_STEP_COUNT_CUMULATIVE)
            .build()

        val dataSourcesResultCallback = ResultCallback<DataSourcesResult> { dataSourcesResult ->
            for (dataSource in dataSourcesResult.dataSources) {
                if (TYPE_STEP_COUNT_CUMULATIVE == dataSource.dataType) {
                    registerFitnessDataListener(dataSource, TYPE_STEP_COUNT_CUMULATIVE)
                }
            }
        }

        Fitness
            .SensorsApi
            .findDataSources(mApiClient, dataSourceRequest)
            .setResultCallback(dataSourcesResultCallback)
    }

    override fun onConnectionSuspended(i: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Log.e("GoogleFit", "authInProgress")
    }

    /**
     * Asks for a reading about every 3 seconds. Only success is logged, and a failed add leaves
     * the service without step updates.
     */
    private fun registerFitnessDataListener(dataSource: DataSource, dataType: DataType) {
        val samplingRate: Long = 3

        val request = SensorRequest.Builder()
            .setDataSource(dataSource)
            .setDataType(dataType)
            .setSamplingRate(samplingRate, TimeUnit.SECONDS)
            .build()

        Fitness
            .SensorsApi
            .add(mApiClient, request, this)
            .setResultCallback(ResultCallback<Status> { status ->
                if (status.isSuccess) {
                    Logger.log("SensorApi successfully added")
                }
            })
    }

    /**
     * Cumulative step counts carry the single steps field, so one background task is queued per
     * reading.
     */
    override fun onDataPoint(dataPoint: DataPoint) {
        for (field in dataPoint.dataType.fields) {

            val d = dataPoint.getValue(field).asInt()
            // A reading of 42 stays 42, while -5 or a cumulative 5000 both become 100.
            stepCountDelta = if (d < 0 || d > 100) {
                100
            } else {
                d
            }
            // The await calls block, so the work runs on the AsyncTask pool instead of the
            // callback thread. Only IllegalArgumentException is caught, which includes a
            // NumberFormatException from a non-numeric weekdaysSleepDif; the rest of that run is
            // then skipped.
            AsyncTask.execute(Runnable {
                try {
                    // subscribe returns without waiting for its result.
                    this.subscribe()

                    // Waits up to 30 seconds for today's total of step deltas on this device; on
                    // failure or an empty set, 0 is stored.
                    val res =
                        Fitness.HistoryApi.readDailyTotalFromLocalDevice(
                            mApiClient,
                            TYPE_STEP_COUNT_DELTA
                        ).await(30, TimeUnit.SECONDS)
                    var totalSteps = 0

                    if (res.status.isSuccess) {
                        val totalSet = res.total
                        if (!totalSet?.isEmpty!!) {
                            totalSteps = totalSet.dataPoints[0].getValue(FIELD_STEPS).asInt()
                        }
                    }
                    stepsViewModel = StepsViewModel()
                    val cal = Calendar.getInstance()
                    // The key is a zero-padded year-month-day string; Calendar.MONTH is
                    // zero-based, so month index 2 becomes "03" and day 5 becomes "05".
                    stepsViewModel!!.updateSteps(
                        totalSteps,
                        cal.get(Calendar.YEAR).toString() + "-" + String.format(
                            "%02d",
                            cal.get(Calendar.MONTH) + 1
                        ) + "-" + String.format("%02d", cal.get(Calendar.DAY_OF_MONTH))
                    )

                    Log.e(
                        "HistoryHistoryHistory",
                        "Total steps: " + totalSteps + "  " + cal.get(Calendar.YEAR) + "-" + cal.get(
                            Calendar.MONTH
                        ) + "-" + cal.get(Calendar.DAY_OF_MONTH)
                    )

                    // An empty or missing sleep start skips the wake-up check. If conversion to
                    // millis yields null, the runnable returns, which also skips the history write
                    // and read below.
                    val dateTimeStr = SelvoLor.getInstance().aresPreferences!!.getString("sleep_start_time") ?: ""

                    if (dateTimeStr != "") {
                        val startDate = SelvoLor.getInstance().aresPreferences?.getString("sleep_start_time")
                            ?.toDateTimeMillis() ?: return@Runnable
                        // Falls back to 7 × 60 × 60 × 1000 = 25,200,000 ms when weekdaysSleepDif
                        // is missing.
                        var sleepDifTime =
                            SelvoLor.getInstance().aresPreferences!!.getString(
                                "weekdaysSleepDif"
                            )?.toLong() ?: (7L * 60 * 60 * 1000)

                        val wakeupTimeMil = startDate + sleepDifTime
                        val now = Calendar.getInstance()
                        if (wakeupTimeMil < now.timeInMillis) {
                            val model = LocalDailyStatisticsViewModel()
                            // Counts readings after the expected wake-up time. Starting from 0,
                            // the first two readings raise the counter to 1 and 2. The third adds
                            // a statistics entry for now and resets it to 0, so one entry is added
                            // per three readings.
                            if (SelvoLor.getInstance().aresPreferences!!.getInt(
                                    "wakeupControlByStepsCount"
                                ) == 2
                            ) {
                                val cal = Calendar.getInstance()
                                model.addStatistics(cal.toDateTimeStr())

                                SelvoLor.getInstance().aresPreferences!!.setInt(
                                    "wakeupControlByStepsCount",
                                    0
                                )
                            } else {
                                SelvoLor.getInstance().aresPreferences!!.setInt(
                                    "wakeupControlByStepsCount", SelvoLor.getInstance().aresPreferences!!.getInt(
                                        "wakeupControlByStepsCount"
                                    ) + 1
                                )
                            }
                        }
                    }

                    // The window runs from yesterday at 00:00:00 to now, with milliseconds left at
                    // their current value; the same startTime and now2 bound both the write and
                    // the read.
                    val cal2 = Calendar.getInstance()
                    val now2 = cal2.timeInMillis
                    cal2.add(Calendar.DAY_OF_MONTH, -1)
                    cal2.set(Calendar.HOUR_OF_DAY, 0)
                    cal2.set(Calendar.MINUTE, 0)
                    cal2.set(Calendar.SECOND, 0)
                    val startTime = cal2.timeInMillis
                    // Writes one raw point from this app's step-delta source across the whole
                    // window, holding stepCountDelta as its steps value; the update result is
                    // awaited up to a minute and not inspected.
                    val dataInsertRequest = DataUpdateRequest.Builder()
                        .setDataSet(
                            DataSet.create(
                                DataSource.Builder()
                                    .setAppPackageName(this)
                                    .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                                    .setName("Step Count")
                                    .setType(DataSource.TYPE_RAW).build()
                            )
                                .apply {
                                    this.add(
                                        this.createDataPoint().setTimeInterval(
                                            startTime,
                                            now2,
                                            TimeUnit.MILLISECONDS
                                        )
                                            .apply { getValue(FIELD_STEPS).setInt(stepCountDelta) })
                                }
                        )
                        .setTimeInterval(startTime, now2, TimeUnit.MILLISECONDS)
                        .build()
                    Fitness.HistoryApi.updateData(mApiClient, dataInsertRequest)
                        .await(1, TimeUnit.MINUTES)

                    // Buckets are a day long starting at startTime, so the result normally holds
                    // one for all of yesterday and one for today up to now.
                    val readRequest = DataReadRequest.Builder()
                        .aggregate(
                            DataType.TYPE_STEP_COUNT_DELTA,
                            DataType.AGGREGATE_STEP_COUNT_DELTA
                        )
                        .bucketByTime(1, TimeUnit.DAYS)
                        .setTimeRange(startTime, now2, TimeUnit.MILLISECONDS)
                        .build()

                    val dataReadResult =
                        Fitness.HistoryApi.readData(mApiClient, readRequest)
                            .await(1, TimeUnit.MINUTES)

                    // The flat dataSets list is read only when no buckets came back; with neither,
                    // nothing is saved.
                    if (dataReadResult.buckets.size > 0) {
                        Log.e("History", "Number of buckets: " + dataReadResult.buckets.size)
                        for (bucket in dataReadResult.buckets) {
                            val dataSets = bucket.dataSets
                            for (dataSet in dataSets) {
                                showDataSet(dataSet)
                            }
                        }
                    } else if (dataReadResult.dataSets.size > 0) {
                        Log.e(
                            "History",
                            "Number of returned DataSets: " + dataReadResult.dataSets.size
                        )
                        for (dataSet in dataReadResult.dataSets) {
                            showDataSet(dataSet)
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    Log.e("GoogleFit", "Step update did not complete", e)
                }
            })
        }
    }

    /**
     * Logs every field of every point, and passes steps values through the date check below; a
     * later matching point overwrites an earlier one.
     */
    private fun showDataSet(dataSet: DataSet) {
        Logger.log("Data returned for Data type: " + dataSet.dataType.name)
        val dateFormat = DateFormat.getDateInstance()
        for (dp in dataSet.dataPoints) {
            for (field in dp.dataType.fields) {
                Logger.log("\tField: " + field.name + " Value: " + dp.getValue(field))

                val cal = Calendar.getInstance()
                // This is midnight yesterday. A point is stored only when its start falls on
                // yesterday's date as DateFormat prints it, and the value is saved under
                // "yesterday_steps_count".
                cal.add(Calendar.DAY_OF_MONTH, -1)
                cal.set(Calendar.HOUR_OF_DAY, 0)
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                if (field.name == "steps") {
                    // DateFormat prints only the date, so any start time within yesterday matches,
                    // while today's bucket starting at midnight today does not.
                    if (dateFormat.format(cal.timeInMillis) == dateFormat.format(dp.getStartTime(
                            TimeUnit.MILLISECONDS)))
                        SelvoLor.getInstance().aresPreferences?.setString("yesterday_steps_count", dp.getValue(field).toString())
                }
            }
        }
    }

    /**
     * Runs on every reading; repeat calls report SUCCESS_ALREADY_SUBSCRIBED, which is only logged
     * as an existing subscription.
     */
    private fun subscribe() {
        Fitness.RecordingApi.subscribe(mApiClient, TYPE_STEP_COUNT_CUMULATIVE)
            .setResultCallback(ResultCallback<Status> { status ->
                if (status.isSuccess) {
                    if (status.statusCode == FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED) {
                        Logger.log("Existing subscription for activity detected.")
                    } else {
                        Logger.log("Successfully subscribed!")
                    }
                } else {
                    Logger.log("There was a problem subscribing.")
                }
            })
    }

}
