/*
 * Turns raw accelerometer events into shake callbacks. Each event's three axes are divided by
 * standard gravity and combined into one magnitude in g. A reading above the threshold fires the
 * listener only if no shake fired in the previous half second. Times come from the
 * elapsed-realtime clock, so changes to the wall clock do not affect the gap.
 */
package com.selvolor.sleeptic.helper.duties;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * An accelerometer listener that reports a shake each time the acceleration exceeds 2.5 g, at
 * most once every 500 ms.
 */
public class DetectShake implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }

    private static final float SHAKE_THRESHOLD_G = 2.5f;
    private static final long MIN_GAP_MS = 500;

    private final OnShakeListener listener;
    private long lastShake;

    public DetectShake(OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events from other sensor types and readings with fewer than three values are dropped; an
        // event with a null sensor is still measured.
        if (listener == null || (event.sensor != null && event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
                || event.values == null || event.values.length < 3) {
            return;
        }
        float gx = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gy = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gz = event.values[2] / SensorManager.GRAVITY_EARTH;
        // A device at rest reads about 1 g; a reading of (0, 0, 29.4) m/s² gives about 3.0 g and
        // counts, while exactly 2.5 g does not.
        double gForce = Math.sqrt(gx * gx + gy * gy + gz * gz);
        if (gForce <= SHAKE_THRESHOLD_G) return;
        long now = SystemClock.elapsedRealtime();
        // A lastShake of 0 means no shake yet, so the first one is never held back.
        if (lastShake != 0 && now - lastShake < MIN_GAP_MS) return;
        lastShake = now;
        listener.onShake();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
