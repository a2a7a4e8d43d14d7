// Part of the stand-in for Google Fit (play-services-fitness is not served and its host, Google Play
// services, is absent): the Fit platform on this device, one per application. It reads the device's
// step-counter sensor (Sensor.TYPE_STEP_COUNTER) through SensorManager, hands live cumulative counts to
// the registered listeners, records every reading it sees as step deltas (the history), and answers
// the history calls from what it recorded. When a client first looks for data sources it starts the
// app's declared FitnessSensorService(s), as the platform binds them to learn the app's own sensors.
package com.google.android.gms.fitness;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.fitness.service.FitnessSensorService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

final class FitDevice {
    private static final String TAG = "FitDevice";
    private static final Map<Context, FitDevice> DEVICES = new WeakHashMap<>();

    private final Context app;
    private final SensorManager sensorManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final DataSource stepCounterSource;
    private final DataSource stepDeltaSource;
    private final Set<DataType> subscriptions = new HashSet<>();
    /** Recorded step deltas, in the order they were recorded or inserted. */
    private final List<DataPoint> history = new ArrayList<>();
    private final Map<OnDataPointListener, SensorEventListener> listeners = new HashMap<>();
    private boolean sensorServicesStarted;
    private SensorEventListener recorder;
    private SensorEvent lastEvent;
    private Integer lastCount;
    private long lastTime;

    private FitDevice(Context app) {
        this.app = app;
        this.sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        String gms = "com.google.android.gms";
        this.stepCounterSource = new DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .setType(DataSource.TYPE_RAW).setName("step_counter").setAppPackageName(gms).build();
        this.stepDeltaSource = new DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED).setName("estimated_steps").setAppPackageName(gms).build();
    }

    static synchronized FitDevice of(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        FitDevice device = DEVICES.get(app);
        if (device == null) {
            device = new FitDevice(app);
            DEVICES.put(app, device);
        }
        return device;
    }

    private Sensor stepCounter() {
        return sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
    }

    private static boolean isSteps(DataType type) {
        return DataType.TYPE_STEP_COUNT_CUMULATIVE.equals(type) || DataType.TYPE_STEP_COUNT_DELTA.equals(type);
    }

    // ---- sensors

    List<DataSource> findDataSources(List<DataType> types) {
        startAppSensorServices();
        List<DataSource> sources = new ArrayList<>();
        if (stepCounter() != null && types.contains(DataType.TYPE_STEP_COUNT_CUMULATIVE)) {
            sources.add(stepCounterSource);
        }
        return sources;
    }

    /** False when the request is for no step source of this device or the device has no step counter. */
    boolean addListener(SensorRequest request, OnDataPointListener listener) {
        Sensor sensor = stepCounter();
        if (sensor == null || !stepCounterSource.getDataType().equals(request.getDataSource().getDataType())) {
            return false;
        }
        SensorEventListener eventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                DataPoint point = record(event);
                if (point != null) listener.onDataPoint(point);
            }

            @Override
            public void onAccuracyChanged(Sensor s, int accuracy) {
            }
        };
        long micros = request.getSamplingRate(TimeUnit.MICROSECONDS);
        removeListener(listener);
        listeners.put(listener, eventListener);
        return sensorManager.registerListener(eventListener, sensor,
                micros < 0 ? SensorManager.SENSOR_DELAY_NORMAL : (int) Math.min(micros, Integer.MAX_VALUE), main);
    }

    void removeListener(OnDataPointListener listener) {
        SensorEventListener eventListener = listeners.remove(listener);
        if (eventListener != null) sensorManager.unregisterListener(eventListener);
    }

    /**
     * Records one step-counter reading (each event once, however many listeners hear it) and returns
     * it as a cumulative data point. The counter counts since the device started, so the history gets
     * the difference from the previous reading (all of it after a restart of the counter).
     */
    private synchronized DataPoint record(SensorEvent event) {
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) return null;
        int count = (int) event.values[0];
        long now = System.currentTimeMillis();
        if (event != lastEvent) {
            lastEvent = event;
            if (lastCount != null) {
                int delta = count >= lastCount ? count - lastCount : count;
                if (delta > 0) history.add(stepDelta(lastTime, now, delta));
            }
            lastCount = count;
            lastTime = now;
        }
        DataPoint point = new DataPoint(stepCounterSource).setTimestamp(now, TimeUnit.MILLISECONDS);
        point.getValue(Field.FIELD_STEPS).setInt(count);
        return point;
    }

    private DataPoint stepDelta(long start, long end, int steps) {
        DataPoint point = new DataPoint(stepDeltaSource).setTimeInterval(start, end, TimeUnit.MILLISECONDS);
        point.getValue(Field.FIELD_STEPS).setInt(steps);
        return point;
    }

    /** Starts each FitnessSensorService the app declares, once. */
    private void startAppSensorServices() {
        synchronized (this) {
            if (sensorServicesStarted) return;
            sensorServicesStarted = true;
        }
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services == null) return;
            for (ServiceInfo service : info.services) {
                Class<?> clazz;
                try {
                    clazz = Class.forName(service.name, false, app.getClassLoader());
                } catch (ClassNotFoundException e) {
                    continue;
                }
                if (FitnessSensorService.class.isAssignableFrom(clazz)) {
                    app.startService(new Intent(FitnessSensorService.SERVICE_INTERFACE).setClassName(app, service.name));
                }
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            Log.w(TAG, "cannot start the app's sensor services", e);
        }
    }

    // ---- recording

    /** True for a new subscription; the platform then keeps reading the step counter itself. */
    boolean subscribe(DataType type) {
        synchronized (this) {
            if (!subscriptions.add(type)) return false;
            if (!isSteps(type) || recorder != null) return true;
            recorder = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    record(event);
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
        }
        main.post(() -> {
            Sensor sensor = stepCounter();
            if (sensor != null) sensorManager.registerListener(recorder, sensor, SensorManager.SENSOR_DELAY_NORMAL, main);
        });
        return true;
    }

    // ---- history

    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Sum of the recorded steps whose interval starts within [start, end). */
    private synchronized Integer sum(long start, long end) {
        Integer total = null;
        for (DataPoint p : history) {
            long t = p.getStartTime(TimeUnit.MILLISECONDS);
            if (t >= start && t < end) total = (total == null ? 0 : total) + p.getValue(Field.FIELD_STEPS).asInt();
        }
        return total;
    }

    DataSet dailyTotal(DataType type) {
        DataSet set = DataSet.create(stepDeltaSource);
        long now = System.currentTimeMillis();
        long start = startOfToday();
        Integer total = isSteps(type) ? sum(start, now + 1) : null;
        if (total != null) set.add(stepDelta(start, now, total));
        return set;
    }

    /** Replaces, within the request's interval, the points that this app added; the recorded steps stay. */
    synchronized void update(DataUpdateRequest request) {
        DataSet set = request.getDataSet();
        if (!isSteps(set.getDataType())) return;
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        for (Iterator<DataPoint> it = history.iterator(); it.hasNext(); ) {
            DataPoint p = it.next();
            if (app.getPackageName().equals(p.getDataSource().getAppPackageName())
                    && p.getStartTime(TimeUnit.MILLISECONDS) >= start && p.getEndTime(TimeUnit.MILLISECONDS) <= end) it.remove();
        }
        history.addAll(set.getDataPoints());
    }

    /** Aggregated step sums per time bucket, or one set of the summed range when not bucketed. */
    DataReadResult read(DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long bucket = request.getBucketDuration(TimeUnit.MILLISECONDS);
        List<Bucket> buckets = new ArrayList<>();
        List<DataSet> sets = new ArrayList<>();
        if (!isSteps(request.getInputType())) {
            return new DataReadResult(buckets, sets, new Status(FitnessStatusCodes.SUCCESS_NO_DATA_SOURCES));
        }
        if (bucket > 0) {
            for (long b = start; b < end; b += bucket) {
                long bEnd = Math.min(b + bucket, end);
                buckets.add(new Bucket(b, bEnd, Collections.singletonList(sumSet(b, bEnd))));
            }
        } else {
            sets.add(sumSet(start, end));
        }
        return new DataReadResult(buckets, sets, new Status(CommonStatusCodes.SUCCESS));
    }

    private DataSet sumSet(long start, long end) {
        DataSet set = DataSet.create(stepDeltaSource);
        Integer total = sum(start, end);
        if (total != null) set.add(stepDelta(start, end, total));
        return set;
    }
}
