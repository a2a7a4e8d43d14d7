/*
 * Robolectric tests of the sleep target tab and the target alarm settings. The first drags the
 * 24-hour dial handles and checks the stored bed time, wake time and span. It also checks the two
 * reminders scheduled with AlarmManager, one carrying the sleep listen type and one the wake-up
 * type. The second walks from the tab into the settings screen and through its delay, ringtone and
 * duties screens, each opened from its queued intent. Saving must then write the day pattern and
 * choices into the stored alarm item. assertTarget and reminder read shared preferences and the
 * shadow alarm manager after the UI has saved.
 */
package com.selvolor.sleeptic.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.selvolor.sleeptic.AppTest;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.SelvoLor;
import com.selvolor.sleeptic.helper.CircleAlarmTimerView;
import com.selvolor.sleeptic.helper.Utils;
import com.selvolor.sleeptic.model.realmModel.RealmAlarmItem;
import com.selvolor.sleeptic.view.activity.DelayedSettingsActivity;
import com.selvolor.sleeptic.view.activity.DutiesListActivity;
import com.selvolor.sleeptic.view.activity.MainActivity;
import com.selvolor.sleeptic.view.activity.RingtoneSelectedActivity;
import com.selvolor.sleeptic.view.activity.TargetAlarmSettingsActivity;
import com.selvolor.sleeptic.view.fragment.TargetFragment;
import com.selvolor.sleeptic.viewmodel.AlarmViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Map;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class SleepTargetTest extends AppTest {
    /**
     * One hour in milliseconds, the unit of the stored sleep span.
     */
    private static final long HOUR = 3600_000L;

    @Test
    public void theTargetTabSetsBedAndWakeTimesAndTheRemindersFollow() throws Exception {
        MainActivity main = SleepSupport.startMain();
        TargetFragment target = (TargetFragment) main.getSupportFragmentManager().findFragmentByTag(TargetFragment.class.getName());
        CircleAlarmTimerView[] dial = new CircleAlarmTimerView[1];
        // Waits for the fragment's view and a dial with nonzero width, since drag coordinates are
        // computed from the dial's size.
        SleepSupport.until(() -> target.getView() != null
                && (dial[0] = SleepSupport.find(target.getView(), CircleAlarmTimerView.class)) != null && dial[0].getWidth() > 0);

        // to bed at 22:00 instead of 23:00, up at 07:00: saved at once, over midnight
        SleepSupport.dragDial(dial[0], 23 * 60, 22 * 60);
        SleepSupport.until(() -> SleepSupport.prefs().contains("weekdaysSleepTarget"));
        // Status 1 here, bed before midnight and wake after it; in the second case, with both
        // after midnight, it is 0.
        assertEquals(1, SleepSupport.prefs().getInt("sleepDayStatus", -1));
        // 22:00 to 07:00 the next morning is 9 hours.
        assertTarget(22, 0, 7, 0, 9 * HOUR);

        // to bed at 00:30, up at 08:00: moving the wake-up time asks first, then saves both
        SleepSupport.dragDial(dial[0], 22 * 60, 30);
        SleepSupport.dragDial(dial[0], 7 * 60, 8 * 60);
        // Moving the wake handle opens a confirmation dialog; saving from it is what stores the
        // wake target.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.save_button).performClick();
        SleepSupport.until(() -> SleepSupport.prefs().contains("weekdaysWakeupTarget"));
        assertEquals(0, SleepSupport.prefs().getInt("sleepDayStatus", -1));
        // 00:30 to 08:00 is 7 h 30 m, 27,000,000 ms.
        assertTarget(0, 30, 8, 0, 7 * HOUR + 30 * 60_000L);
    }

    @Test
    public void theTargetAlarmSettingsSaveDaysSnoozeRingtoneAndMission() throws Exception {
        MainActivity main = SleepSupport.startMain();
        new AlarmViewModel(null).addAlarm(0);   // the target alarm the intro makes
        SleepSupport.prefs().edit().putString("listen_before_sleep_time", "2700000").commit(); // a reminder 45 minutes ahead
        TargetFragment target = (TargetFragment) main.getSupportFragmentManager().findFragmentByTag(TargetFragment.class.getName());
        SleepSupport.until(() -> target.getView() != null);
        // The tap only queues the settings activity's start, so the test builds the activity from
        // that intent.
        target.getView().findViewById(R.id.target_alarm_settings).performClick();
        Intent open = SleepSupport.next(main);
        assertEquals(TargetAlarmSettingsActivity.class.getName(), open.getComponent().getClassName());
        TargetAlarmSettingsActivity settings = Robolectric.buildActivity(TargetAlarmSettingsActivity.class, open).setup().get();

        // the "what's new" hint comes first, once
        Dialog hint = ShadowDialog.getLatestDialog();
        // Closing the hint marks it as seen in preferences.
        hint.findViewById(R.id.saveButton).performClick();
        assertTrue(SleepSupport.prefs().getBoolean("improvement_target_alarm_dialog", false));

        // Sunday and Saturday off
        settings.findViewById(R.id.sun).performClick();
        settings.findViewById(R.id.sat).performClick();
        Map<String, Boolean> days = SelvoLor.getInstance().getAresPreferences().getSleepTargetDays();
        assertFalse(days.get("sundaySleepTarget"));
        assertTrue(days.get("mondaySleepTarget"));
        assertFalse(days.get("saturdaySleepTarget"));

        // snooze 10 minutes, the third alarm tone and the shake mission, each on its own screen
        settings.findViewById(R.id.delayed_settings).performClick();
        // Row 4 of the delay list gives a delay of 10, row 2 of the tones a sound path ending in
        // _alarm_03, and row 3 of the duties id 4, as the final checks show.
        choose(SleepSupport.next(settings), DelayedSettingsActivity.class, 4);
        // Storage permissions are granted before the ringtone screen opens.
        Shadows.shadowOf(SelvoLor.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settings.findViewById(R.id.select_alarm_sound).performClick();
        choose(SleepSupport.next(settings), RingtoneSelectedActivity.class, 2);
        settings.findViewById(R.id.duties_selected).performClick();
        choose(SleepSupport.next(settings), DutiesListActivity.class, 3);

        // the do-not-disturb question, answered "never ask again" and cancel, saves
        settings.findViewById(R.id.save_or_update_alarm).performClick();
        Dialog dnd = ShadowDialog.getLatestDialog();
        // Ticking "don't ask again" then cancelling stores the don't-ask flag and still completes
        // the save and closes the screen.
        dnd.findViewById(R.id.dont_ask_again_layout).performClick();
        dnd.findViewById(R.id.do_not_disturb_cancel).performClick();
        assertTrue(SleepSupport.prefs().getBoolean("doNotDisturbAsk", false));
        assertTrue(SleepSupport.prefs().getBoolean("completedSettings", false));
        assertTrue(settings.isFinishing());
        RealmAlarmItem alarm = Realm.getDefaultInstance().where(RealmAlarmItem.class).findAll().get(0);
        // Days run Sunday to Saturday, so Sunday and Saturday off give 0 at both ends and 1 in
        // between.
        assertEquals("0,1,1,1,1,1,0", alarm.getRepeat());
        assertEquals(10, alarm.getDelayed());
        assertTrue(alarm.getSound_path().endsWith("_alarm_03"));
        assertEquals(4, alarm.getDuties_id());
        assertEquals("2700000", SleepSupport.prefs().getString("listen_before_sleep_time", null)); // kept
        // Saving also schedules the reminder with request code 198765.
        assertNotNull(reminder(198765));
    }

    /** Opens the screen the intent names and taps the row at position (the list's rows take the choice). */
    private static void choose(Intent open, Class<? extends Activity> screen, int position) throws InterruptedException {
        // The intent must name the expected screen before it is built.
        assertEquals(screen.getName(), open.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, open).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        // Takes the first RecyclerView under the window's decor view and waits until the row at
        // position is bound.
        SleepSupport.until(() -> (list[0] = SleepSupport.find(activity.getWindow().getDecorView(), RecyclerView.class)) != null
                && list[0].findViewHolderForAdapterPosition(position) != null);
        list[0].findViewHolderForAdapterPosition(position).itemView.performClick();
        // Back closes the screen, returning the choice to the settings screen.
        activity.onBackPressed();
    }

    /** The stored target and the two reminders (bedtime less its lead, wake-up less its lead). */
    private static void assertTarget(int bedHour, int bedMinute, int wakeHour, int wakeMinute, long span) {
        Calendar bed = Calendar.getInstance();
        // Bed and wake times are stored as millisecond strings and compared only by minute of day,
        // so the stored date does not matter.
        bed.setTimeInMillis(Long.parseLong(SleepSupport.prefs().getString("weekdaysSleepTime", null)));
        assertEquals(bedHour * 60 + bedMinute, bed.get(Calendar.HOUR_OF_DAY) * 60 + bed.get(Calendar.MINUTE));
        Calendar wake = Calendar.getInstance();
        wake.setTimeInMillis(Long.parseLong(SleepSupport.prefs().getString("weekdaysWakeupTime", null)));
        assertEquals(wakeHour * 60 + wakeMinute, wake.get(Calendar.HOUR_OF_DAY) * 60 + wake.get(Calendar.MINUTE));
        assertEquals(span, Long.parseLong(SleepSupport.prefs().getString("weekdaysSleepDif", null)));

        ShadowAlarmManager.ScheduledAlarm sleep = reminder(198765);
        // Adding the bedtime lead back to the reminder's trigger time must land on the bedtime
        // minute; the wake-up reminder works the same way.
        assertTimeOfDay(bedHour, bedMinute, sleep.getTriggerAtMs() + Utils.INSTANCE.getSecondsBeforeSleep());
        assertEquals("sleep", Shadows.shadowOf(sleep.operation).getSavedIntent().getStringExtra("sensorListenType"));
        ShadowAlarmManager.ScheduledAlarm wakeup = reminder(198766);
        assertTimeOfDay(wakeHour, wakeMinute, wakeup.getTriggerAtMs() + Utils.INSTANCE.getSecondsBeforeWakeup());
        assertEquals("wakeup", Shadows.shadowOf(wakeup.operation).getSavedIntent().getStringExtra("sensorListenType"));
    }

    private static void assertTimeOfDay(int hour, int minute, long at) {
        // The moment must be in the future, so the reminder is for the next occurrence; it is then
        // compared as minute of day, e.g. 22:00 is 1320.
        assertTrue(at > System.currentTimeMillis());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at);
        assertEquals(hour * 60 + minute, c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE));
    }

    /**
     * Finds the scheduled alarm whose pending intent has this request code and throws an
     * AssertionError if none does, so a call alone asserts it exists.
     */
    private static ShadowAlarmManager.ScheduledAlarm reminder(int requestCode) {
        AlarmManager alarms = (AlarmManager) SelvoLor.getInstance().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf(alarms).getScheduledAlarms()) {
            if (alarm.operation != null && Shadows.shadowOf(alarm.operation).getRequestCode() == requestCode) return alarm;
        }
        throw new AssertionError("no reminder " + requestCode);
    }
}
