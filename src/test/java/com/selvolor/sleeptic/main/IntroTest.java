/*
 * Robolectric tests for the five-page intro that creates the first alarm. The full-run test opens
 * the intro the way a first-run splash does and fills each page through the pickers, day buttons
 * and mission row. It then checks the tutorial flag, the stored sleep need, the Realm alarm, the
 * alarm scheduled for the broadcast receiver and its row in main's alarm tab. The other tests open
 * the intro with no intent, to check the close-only path and the days label. The helpers next and
 * pick act as a user's tap and wheel scroll, and alarmClockOf is visible to the rest of the
 * package.
 */
package com.selvolor.sleeptic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.selvolor.sleeptic.AppTest;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.SelvoLor;
import com.selvolor.sleeptic.helper.AresPreferences;
import com.selvolor.sleeptic.helper.Utils;
import com.selvolor.sleeptic.model.realmModel.RealmAlarmItem;
import com.selvolor.sleeptic.service.AlarmBroadcastReceiver;
import com.selvolor.sleeptic.view.activity.IntroActivity;
import com.selvolor.sleeptic.view.activity.MainActivity;
import com.selvolor.sleeptic.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.List;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class IntroTest extends AppTest {

    @Test
    public void theFiveIntroPagesBuildTheFirstAlarmAndOpenMain() throws Exception {
        IntroActivity intro = startIntro();
        ViewPager pager = intro.findViewById(R.id.introPager);

        next(intro); // welcome
        pick(intro.findViewById(R.id.numberPicker), 4); // sleep need: 7 hours
        next(intro);
        pick(intro.findViewById(R.id.timePickerHour), 6); // wake up at 06:30
        pick(intro.findViewById(R.id.timePickerMinute), 6);
        next(intro);
        intro.findViewById(R.id.sun).performClick(); // weekdays only
        intro.findViewById(R.id.sat).performClick();
        assertEquals(Utils.INSTANCE.getStaticString("TARGET_SCREEN_WEEKDAYS"), text(intro, R.id.selectedDate));
        next(intro);
        // Four taps of the bottom button reach the last page, index 4.
        assertEquals(4, pager.getCurrentItem());
        waitUntil(() -> !text(intro, R.id.duties_name).isEmpty()); // the missions come from the backend
        assertEquals("Math", text(intro, R.id.duties_name));
        // Tapping the mission image picks Math, which is stored as duty id 2 below.
        intro.findViewById(R.id.dutiesImageLayout).performClick();
        next(intro); // start

        Intent toMain = nextStarted(intro);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The intro finishes once it has started main.
        assertTrue(intro.isFinishing());
        AresPreferences prefs = SelvoLor.getInstance().getAresPreferences();
        assertTrue(prefs.hasUserSeenTutorial());
        // The sleep need is stored as milliseconds in a string: 7 × 3600000 = 25200000.
        assertEquals(String.valueOf(7 * 3600000), RuntimeEnvironment.getApplication()
                .getSharedPreferences("ares_framework", Context.MODE_PRIVATE).getString("weekdaysSleepDif", null));

        List<RealmAlarmItem> alarms = Realm.getDefaultInstance().where(RealmAlarmItem.class).findAll();
        // Only the intro's alarm is stored.
        assertEquals(1, alarms.size());
        RealmAlarmItem alarm = alarms.get(0);
        assertEquals(6, alarm.getWake_up_hour());
        assertEquals(30, alarm.getWake_up_minute());
        // Seven comma-separated day flags, with the two switched-off days as 0.
        assertEquals("0,1,1,1,1,1,0", alarm.getRepeat());
        assertEquals(2, alarm.getDuties_id());

        Calendar at = Calendar.getInstance();
        // The trigger time of the alarm whose pending intent targets the broadcast receiver.
        at.setTimeInMillis(alarmClockOf(AlarmBroadcastReceiver.class).triggerAtTime);
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The next trigger falls on a weekday, at 06:30 and in the future.
        assertFalse(at.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || at.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
        assertTrue(at.getTimeInMillis() > System.currentTimeMillis());

        // The alarm tab lists it as the target alarm's row.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The list view exists only once the tab's fragment is shown, hence the null check inside
        // the wait.
        waitUntil(() -> main.findViewById(R.id.alarm_list) != null && ((RecyclerView) main.findViewById(R.id.alarm_list)).getChildCount() == 1);
        View row = ((RecyclerView) main.findViewById(R.id.alarm_list)).getChildAt(0);
        assertEquals("06:30", ((TextView) row.findViewById(R.id.wake_up_time)).getText().toString());
    }

    @Test
    public void withoutTheSplashExtraTheIntroOnlyCloses() throws Exception {
        // No intent, so the splash's shouldUserSeeIntro extra is missing.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ((ViewPager) intro.findViewById(R.id.introPager)).setCurrentItem(4, false);
        intro.findViewById(R.id.skipButton).performClick();
        assertTrue(intro.isFinishing());
        // Without the extra, the last button starts nothing and leaves the tutorial flag unset.
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
        assertFalse(SelvoLor.getInstance().getAresPreferences().hasUserSeenTutorial());
    }

    @Test
    public void theDaysLabelNamesEveryDayOrTheChosenDays() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ((ViewPager) intro.findViewById(R.id.introPager)).setCurrentItem(3, false);
        // On page 3 all days start selected, so the label names every day.
        assertEquals(Utils.INSTANCE.getStaticString("EVERYDAY"), text(intro, R.id.selectedDate));
        // Switching off Monday to Friday leaves the weekend.
        for (int day : new int[]{R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fri}) intro.findViewById(day).performClick();
        assertEquals(Utils.INSTANCE.getStaticString("TARGET_SCREEN_WEEKEND"), text(intro, R.id.selectedDate));
        intro.findViewById(R.id.sat).performClick();
        // With Saturday also off, only Sunday remains, shown as the default locale's full weekday
        // name.
        String label = text(intro, R.id.selectedDate).trim();
        Calendar sunday = Calendar.getInstance();
        // Moves the calendar to a Sunday so that the EEEE pattern formats Sunday's name.
        sunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        assertEquals(new SimpleDateFormat("EEEE", Locale.getDefault()).format(sunday.getTime()), label);
        // The per-day targets map keeps Saturday's entry as false.
        assertFalse(SelvoLor.getInstance().getAresPreferences().getSleepTargetDays().get("saturdaySleepTarget"));
    }

    /** The intro as the app's start opens it on a first run. */
    private static IntroActivity startIntro() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toIntro = nextStarted(splash);
        // A first-run splash asks for the intro with this extra set to true.
        assertTrue(toIntro.getBooleanExtra("shouldUserSeeIntro", false));
        return Robolectric.buildActivity(IntroActivity.class, toIntro).setup().get();
    }

    /** Taps the bottom button, then waits out its half-second guard against double taps. */
    private static void next(IntroActivity intro) throws InterruptedException {
        intro.findViewById(R.id.skipButton).performClick();
        // Finishing also ends the wait, because the last page's tap closes the intro.
        waitUntil(() -> intro.isFinishing() || intro.isClicked());
    }

    /** What a user's scroll of the wheel does: the value changes and the picker's listener hears it. */
    private static void pick(NumberPicker picker, int value) {
        int old = picker.getValue();
        // setValue does not notify the change listener, so the listener is read from
        // NumberPicker's private field and called with the old and new values.
        picker.setValue(value);
        NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(picker, "mOnValueChangeListener");
        listener.onValueChange(picker, old, value);
    }

    private static String text(IntroActivity intro, int id) {
        return ((TextView) intro.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first scheduled alarm whose saved intent names the receiver class, or fails with
     * the receiver's name.
     */
    static ShadowAlarmManager.ScheduledAlarm alarmClockOf(Class<?> receiver) {
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            // The pending intent's saved intent shows which component the alarm will fire.
            Intent target = shadowOf(a.operation).getSavedIntent();
            if (target.getComponent() != null && target.getComponent().getClassName().equals(receiver.getName())) return a;
        }
        throw new AssertionError("nothing scheduled for " + receiver.getSimpleName());
    }
}
