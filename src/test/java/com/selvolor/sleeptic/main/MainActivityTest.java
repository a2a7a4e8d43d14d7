/*
 * Robolectric tests for the main screen: switching its five tabs, the Google Fit popup and the
 * step counting it starts, and the duties fetched at start together with the EventBus loading bar.
 * The steps test sends step-counter events both to MainActivity's listener and to the step service
 * that connecting causes to start. It reads the counts stored in Realm through steps() and checks
 * that a connectivity broadcast sends them to the server and clears them.
 */
package com.selvolor.sleeptic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;
import com.selvolor.sleeptic.AppTest;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.SelvoLor;
import com.selvolor.sleeptic.connection.RetrofitFactory;
import com.selvolor.sleeptic.model.AlarmItem;
import com.selvolor.sleeptic.model.DutiesItem;
import com.selvolor.sleeptic.model.DutiesResponse;
import com.selvolor.sleeptic.model.realmModel.RealmStepsModel;
import com.selvolor.sleeptic.service.SelvoLorGoogleFitService;
import com.selvolor.sleeptic.view.activity.MainActivity;
import com.selvolor.sleeptic.view.activity.SplashActivity;
import com.selvolor.sleeptic.view.fragment.AlarmListFragment;
import com.selvolor.sleeptic.view.fragment.OthersFragment;
import com.selvolor.sleeptic.view.fragment.SleepSoundsListFragment;
import com.selvolor.sleeptic.view.fragment.TargetFragment;
import com.selvolor.sleeptic.view.fragment.statistics.SleepAnalysisFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.time.LocalDate;
import java.util.List;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachOfTheFiveTabsOpensItsFragment() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posted work so the first fragment is attached before it is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(TargetFragment.class, shown(main).getClass());

        TabLayout tabs = main.findViewById(R.id.tablayout);
        Class<?>[] fragments = {TargetFragment.class, AlarmListFragment.class, SleepSoundsListFragment.class,
                SleepAnalysisFragment.class, OthersFragment.class};
        // Visits tabs 1 to 4 and then returns to 0, so the first tab is also checked after being
        // left; each tab index picks the expected class from fragments.
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            tabs.getTabAt(tab).select();
            ShadowLooper.idleMainLooper();
            Fragment shown = shown(main);
            assertEquals(fragments[tab], shown.getClass());
            assertTrue(shown.isVisible());
            // The premium overlay stays hidden on every tab.
            assertEquals(View.INVISIBLE, main.findViewById(R.id.premiumScreen).getVisibility());
        }
    }

    @Test
    public void theGoogleFitPopupConnectsAndTheFedStepsAreCountedAndSent() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The step counter and the activity-recognition permission are set up before the
        // activities start, so both are found when listeners register.
        Sensor stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(stepCounter);
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);

        SelvoLor.getInstance().getAresPreferences().setHasUserSeenTutorial(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get(); // registers the device the steps go to
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
        Dialog popup = main.getGoogleFitDialog();
        assertTrue(popup.isShowing()); // first open
        // The listener count before connecting; each registered listener adds one.
        int listeners = shadowOf(sensors).getListeners().size();
        popup.findViewById(R.id.connect_to_google_fit).performClick();
        waitUntil(() -> shadowOf(sensors).getListeners().size() == listeners + 1); // MainActivity's 3 s step listener
        assertFalse(popup.isShowing());

        // The step counter gives its count since the device started; the Fit platform counts from here.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(stepCounter, new float[]{1000}).build());

        // Connected, Fit starts the app's step service, which listens on the same sensor.
        Intent started = null;
        // If the step service was started more than once, the last intent is kept.
        for (Intent i : shadowOf(app).getAllStartedServices()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(SelvoLorGoogleFitService.class.getName())) started = i;
        }
        assertNotNull(started);
        Robolectric.buildService(SelvoLorGoogleFitService.class, started).create();
        // The service registers a second listener on the same step counter.
        waitUntil(() -> shadowOf(sensors).getListeners().size() == listeners + 2);
        // The service has stored nothing yet.
        assertNull(steps());

        // 42 is 1042 minus the first reading of 1000.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(stepCounter, new float[]{1042}).build());
        waitUntil(() -> steps() != null && steps() == 42); // today's steps, stored for upload
        String today = LocalDate.now().toString();
        // The stored row is dated with LocalDate's yyyy-MM-dd form of today.
        assertEquals(today, Realm.getDefaultInstance().where(RealmStepsModel.class).findAll().get(0).getDate());

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // back online: queued steps go out
        waitUntil(() -> server.log.contains("POST /profile/steps"));
        // The rows are removed once the POST has gone out.
        waitUntil(() -> Realm.getDefaultInstance().where(RealmStepsModel.class).findAll().isEmpty());
        // Reading last week's statistics back for today alone shows that the server recorded 42.
        assertEquals(42, RetrofitFactory.getInstance().getHttpService().getStatisticsOfLastWeek(today, today).execute().body().getData().get(0).getSteps());

        // The service's own write to the Fit history (done once yesterday's count is read back)
        // replaces only what the app added there: the recorded steps stay and count on.
        waitUntil(() -> app.getSharedPreferences("ares_framework", Context.MODE_PRIVATE).contains("yesterday_steps_count"));
        // The same base of 1000 gives 1050 − 1000 = 50, so the earlier 42 still count.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(stepCounter, new float[]{1050}).build());
        waitUntil(() -> steps() != null && steps() == 50);
    }

    @Test
    public void theStartKeepsTheVisibleMissionsWithTheChosenOneMarked() throws Exception {
        // Saved so that the shared static factory can be restored after this check.
        int chosen = AlarmItem.Factory.getDuties_id();
        AlarmItem.Factory.setDuties_id(4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the start to store the fetched duties in preferences.
        waitUntil(() -> SelvoLor.getInstance().getAresPreferences().getDuties() != null);
        assertTrue(server.log.contains("GET /duties"));
        DutiesResponse duties = SelvoLor.getInstance().getAresPreferences().getDuties();
        assertEquals(7, duties.getData().size());
        // Only the factory's chosen id, 4, is marked 1; the other six are 0.
        for (DutiesItem duty : duties.getData()) assertEquals(duty.getId() == 4 ? 1 : 0, duty.isChecked());
        // Restores the shared static value for later tests.
        AlarmItem.Factory.setDuties_id(chosen);

        // The loading bar follows the posted EventBus events: show makes it visible, and hide
        // makes it gone.
        EventBus.getDefault().post(MainActivity.Companion.getSHOW_LOADING());
        assertEquals(View.VISIBLE, main.findViewById(R.id.progressLoadingBar).getVisibility());
        EventBus.getDefault().post(MainActivity.Companion.getHIDE_LOADING());
        assertEquals(View.GONE, main.findViewById(R.id.progressLoadingBar).getVisibility());
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Today's stored step count, or null before the step service stored one. */
    private static Integer steps() {
        List<RealmStepsModel> rows = Realm.getDefaultInstance().where(RealmStepsModel.class).findAll();
        // Returns the last row's count, or null while no row exists.
        return rows.isEmpty() ? null : rows.get(rows.size() - 1).getSteps_count();
    }
}
