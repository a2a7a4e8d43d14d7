package com.selvolor.sleeptic.sleep;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.selvolor.sleeptic.SelvoLor;
import com.selvolor.sleeptic.view.activity.MainActivity;
import com.selvolor.sleeptic.view.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the sleep tests share: the app's start up to the main screen, views, touches, preferences. */
final class SleepSupport {
    private SleepSupport() {
    }

    /** The app's start for a returning user: the launcher runs its init, then opens the main screen. */
    static MainActivity startMain() throws InterruptedException {
        SelvoLor.getInstance().getAresPreferences().setHasUserSeenTutorial(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = next(splash);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    static Intent next(android.app.Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Runs the main looper until the condition holds, its clock going 20 ms on a turn so that layout
     * frames come (background work goes on meanwhile).
     */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }

    /** The first view of the given class under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The app's preferences (the store behind AresPreferences). */
    static SharedPreferences prefs() {
        return SelvoLor.getInstance().getSharedPreferences("ares_framework", Context.MODE_PRIVATE);
    }

    /** A finger drag on the 24-hour dial (00:00 at the top, clockwise) from one time of day to another. */
    static void dragDial(View dial, int fromMinutes, int toMinutes) {
        long t = SystemClock.uptimeMillis();
        touch(dial, t, MotionEvent.ACTION_DOWN, fromMinutes);
        touch(dial, t + 100, MotionEvent.ACTION_MOVE, toMinutes);
        touch(dial, t + 150, MotionEvent.ACTION_UP, toMinutes);
    }

    private static void touch(View dial, long time, int action, int minutes) {
        float density = dial.getResources().getDisplayMetrics().density;
        float radius = Math.min(dial.getWidth(), dial.getHeight()) / 2f - 20 * density;
        double angle = minutes * 2 * Math.PI / (24 * 60);
        float x = dial.getWidth() / 2f + radius * (float) Math.sin(angle);
        float y = dial.getHeight() / 2f - radius * (float) Math.cos(angle);
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        dial.dispatchTouchEvent(event);
        event.recycle();
    }
}
