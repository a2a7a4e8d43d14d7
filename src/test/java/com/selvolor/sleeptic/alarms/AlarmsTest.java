/*
 * Drives the alarm feature through the app's own screens under Robolectric. Before each test,
 * library singletons are cleared and the alarm tab of MainActivity is opened. The tests then
 * create alarms with make() by clicking through the picker and settings screens. They check the
 * Realm rows, the AlarmManager entry with request code 2345, and what firing, ringing, snoozing or
 * a reboot lead to. JobIntentService work is captured by the WorkRecorder shadow and run by hand
 * through runRemainingWork, so a test checks the notification that work posts.
 */
package com.selvolor.sleeptic.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.selvolor.sleeptic.AppTest;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.SelvoLor;
import com.selvolor.sleeptic.helper.GenerateAlarm;
import com.selvolor.sleeptic.helper.wheelview.WheelView;
import com.selvolor.sleeptic.model.AlarmItem;
import com.selvolor.sleeptic.model.realmModel.RealmAlarmItem;
import com.selvolor.sleeptic.service.AlarmBackgroundService;
import com.selvolor.sleeptic.service.AlarmBroadcastReceiver;
import com.selvolor.sleeptic.service.NotificationServiceRemainingThenOreo;
import com.selvolor.sleeptic.service.SensorBackgroundService;
import com.selvolor.sleeptic.view.activity.AlarmSettingsActivity;
import com.selvolor.sleeptic.view.activity.DelayedSettingsActivity;
import com.selvolor.sleeptic.view.activity.DutiesListActivity;
import com.selvolor.sleeptic.view.activity.MainActivity;
import com.selvolor.sleeptic.view.activity.RepeatActivity;
import com.selvolor.sleeptic.view.activity.RingtoneSelectedActivity;
import com.selvolor.sleeptic.view.activity.duties.MissionNoneActivity;
import com.selvolor.sleeptic.view.activity.duties.SolveMathActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlarmsTest.WorkRecorder.class)
public class AlarmsTest extends AppTest {

    /**
     * Repeat strings hold seven flags with Sunday first, matching both dayViews in make() and
     * only().
     */
    private static final String EVERY_DAY = "1,1,1,1,1,1,1", NO_DAY = "0,0,0,0,0,0,0";
    /**
     * The saved duty ids differ from the row numbers: row 1 (MATH) is saved as duties_id 2, and
     * row 0 (NONE) as 1.
     */
    private static final int MATH = 1, NONE = 0; // rows of the duties list
    /**
     * Row 3 is saved as 5 delayed minutes and row 0 as 1, as the first test asserts.
     */
    private static final int FIVE_MINUTES = 3; // row of the snooze list (1, 2, 3, 5, 10, 15)

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    /** The JobIntentService work the app enqueues (Robolectric's JobScheduler keeps only the job). */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkRecorder extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Static, because Robolectric creates the shadow instance, and the test must reach what it
         * recorded. It is cleared before each test.
         */
        static final List<Intent> work = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            // Records the work intent and still lets the shadow schedule the job as usual.
            work.add(item.getIntent());
            return super.enqueue(job, item);
        }
    }

    @Before
    public void openTheAlarmTab() {
        // Library singletons that would otherwise keep the previous test's Application: a Dexter
        // request left open, and JobIntentService's enqueuers holding that app's JobScheduler.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(JobIntentService.class, "sClassWorkEnqueuer")).clear();
        WorkRecorder.work.clear();
        // Every media source gets a length of 60000 ms and no preparation delay, so the players
        // the app creates can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The storage permissions are granted up front, so the app's permission checks pass
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Lets the tab switch and the views it brings in settle before any test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's RxBus outlives the test: the main screen stops listening on it as it closes. */
    @After
    public void closeTheMainScreen() {
        mainController.pause().stop().destroy();
    }

    @Test
    public void twoAlarmsMadeInThePickerAndSettingsAreListedSwitchedOffEditedAndDeleted() throws Exception {
        // a is two hours ahead, and b is one hour ahead but three days later. For example, at
        // 10:00 a rings at 12:00 today and b at 11:00 three days on, so a is nearer even though
        // its hour is later.
        Calendar a = inMinutes(120), b = inMinutes(60);
        b.add(Calendar.DAY_OF_MONTH, 3);
        // b repeats only on its own weekday, so its next ring is the one three days away.
        String bDays = only(b.get(Calendar.DAY_OF_WEEK));
        make(a, EVERY_DAY, FIVE_MINUTES, 2, MATH, 4); // the list is empty, so the picker is open
        // make() closes the picker after saving, so the add button has to reopen it for the second
        // alarm.
        main.findViewById(R.id.add_alarm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        make(b, bDays, 0, 4, NONE, 6);

        List<RealmAlarmItem> saved = rows();
        assertEquals(2, saved.size());
        RealmAlarmItem first = saved.get(0), second = saved.get(1);
        assertEquals(EVERY_DAY, first.getRepeat());
        assertEquals(5, first.getDelayed());
        // Sound row n is saved as the raw resource _alarm_0(n+1): row 2 gives _alarm_03 here, and
        // row 4 gives _alarm_05 below.
        assertEquals("android.resource://com.selvolor.sleeptic/raw/_alarm_03", first.getSound_path());
        assertEquals(2, first.getDuties_id());
        assertEquals(4, first.getSound_level());
        assertEquals(bDays, second.getRepeat());
        assertEquals(1, second.getDelayed());
        assertEquals("android.resource://com.selvolor.sleeptic/raw/_alarm_05", second.getSound_path());
        assertEquals(1, second.getDuties_id());
        assertEquals(6, second.getSound_level());
        RecyclerView list = main.findViewById(R.id.alarm_list);
        // The list shows the rows in the order they were saved, with zero-padded 24-hour times.
        assertEquals(hhmm(a), rowTime(list, 0));
        assertEquals(hhmm(b), rowTime(list, 1));
        // The app keeps a single alarm entry, which points at whichever enabled alarm rings first.
        assertScheduled(a, first.getId()); // the nearest one

        list.getChildAt(0).findViewById(R.id.alarmStatus).performClick(); // switch the first off
        // Polled, because the disabled row is not visible at once when the click returns. Once a
        // is off, the single entry moves to b.
        waitUntil(() -> !rows().get(0).is_enable());
        assertScheduled(b, second.getId());

        list.getChildAt(1).findViewById(R.id.edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The edit button reopens the picker on the alarm's own hour.
        assertEquals(b.get(Calendar.HOUR_OF_DAY), ((WheelView) main.findViewById(R.id.wheel_view_hour)).getSelectedPosition());
        b.add(Calendar.MINUTE, 5);
        // With every row and the volume set to -1, make() changes only the time and, where they
        // differ, the days. The volume of 6 therefore has to survive the edit.
        make(b, bDays, -1, -1, -1, -1); // the volume untouched
        // The edit updates the existing row in place rather than adding a third one.
        assertEquals(2, rows().size());
        assertEquals(6, rows().get(1).getSound_level());
        assertEquals(b.get(Calendar.MINUTE), rows().get(1).getWake_up_minute());
        assertEquals(hhmm(b), rowTime(list, 1));

        list.getChildAt(0).findViewById(R.id.trash).performClick();
        // Advances the main looper half a second, so work that the delete posts with a delay also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<RealmAlarmItem> left = rows();
        assertEquals(1, left.size());
        assertEquals(second.getId(), left.get(0).getId());
        // The adapter and Realm both lose the deleted row, leaving only b.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theFiredAlarmOpensItsMissionAndRingsWithItsSoundVolumeAndVibration() throws Exception {
        Calendar at = inMinutes(30);
        make(at, EVERY_DAY, FIVE_MINUTES, 2, MATH, 3);
        int id = rows().get(0).getId();

        // The MATH duty leads the fired alarm to the math mission screen, and that screen receives
        // the alarm's id.
        Intent mission = fire(SolveMathActivity.class);
        assertEquals(id, mission.getIntExtra("alarm_id", 0));
        // players fail, as a device's do, when started before they are prepared
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ServiceController<AlarmBackgroundService> ringing = ring();
        // The ringing service runs in the foreground under notification id 10032.
        assertEquals(10032, shadowOf(ringing.get()).getLastForegroundNotificationId());
        // The player is read from the service's private "mp" field. It must already be playing
        // right after startCommand, before the looper advances.
        assertTrue(ReflectionHelpers.<MediaPlayer>getField(ringing.get(), "mp").isPlaying()); // at once
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // the first tick of the ramp
        // The volume ramps up tick by tick until it reaches the alarm's sound level of 3, while
        // the vibrator runs.
        waitUntil(() -> audio.getStreamVolume(AudioManager.STREAM_ALARM) == 3 && shadowOf(vibrator).isVibrating());
        // An alarm that repeats every day stays enabled after it fires.
        assertTrue(rows().get(0).is_enable()); // repeating
        // Stops the service, so its player and ramp do not run on into the next test.
        ringing.destroy();
    }

    @Test
    public void snoozeReschedulesByTheSnoozeMinutesAndPostsTheRemainingTimeNotification() throws Exception {
        make(inMinutes(30), EVERY_DAY, FIVE_MINUTES, 2, MATH, 3);
        int id = rows().get(0).getId();
        SolveMathActivity math = Robolectric.buildActivity(SolveMathActivity.class, fire(SolveMathActivity.class)).setup().get();
        // The click's time is bracketed because the snooze is computed from the clock at the
        // click. The trigger must fall between before plus 300000 ms and after plus 300000 ms.
        long before = System.currentTimeMillis();
        math.findViewById(R.id.txtDelayAlarmFromMath).performClick();
        long after = System.currentTimeMillis();
        assertTrue(math.isFinishing());

        ShadowAlarmManager.ScheduledAlarm snooze = alarm();
        assertTrue(snooze.getTriggerAtMs() >= before + 5 * 60000 && snooze.getTriggerAtMs() <= after + 5 * 60000);
        // The snooze reuses the alarm's own entry and keeps the id, so firing it reaches the same
        // alarm.
        assertEquals(id, shadowOf(snooze.operation).getSavedIntent().getIntExtra("alarm_id", 0));

        // Id 10034 is the snooze's remaining-time notification. Its text ends with the snoozed
        // time, for example 10:35 after a click at 10:30.
        Notification posted = runRemainingWork(10034);
        Calendar snoozed = Calendar.getInstance();
        snoozed.setTimeInMillis(snooze.getTriggerAtMs());
        assertTrue(posted.extras.getString(Notification.EXTRA_TEXT).endsWith(hhmm(snoozed)));
        // the next alarm the screens show is the snoozed one
        assertEquals(hhmm(snoozed), app.getSharedPreferences("ares_framework", Context.MODE_PRIVATE).getString("nextAlarm", null));
        // The first action of that notification is the delete action. Its intent carries the
        // action name and the alarm id.
        Intent delete = shadowOf(posted.actions[0].actionIntent).getSavedIntent();
        assertEquals("deleteAlarm", delete.getStringExtra("action"));
        assertEquals(id, delete.getIntExtra("alarmId", 0)); // the id the snooze passed on
    }

    @Test
    public void theSnoozeNotificationsDeleteActionDropsTheSnoozeAndReArmsTheAlarm() throws Exception {
        Calendar at = inMinutes(30);
        make(at, EVERY_DAY, FIVE_MINUTES, 2, MATH, 3);
        int id = rows().get(0).getId();
        Robolectric.buildActivity(SolveMathActivity.class, fire(SolveMathActivity.class)).setup().get()
                .findViewById(R.id.txtDelayAlarmFromMath).performClick();
        Notification posted = runRemainingWork(10034);

        // Clearing here means the 10033 work found below can only have been enqueued by the delete
        // action.
        WorkRecorder.work.clear();
        posted.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete action removes the snooze notification, and the entry goes back to the
        // alarm's set time.
        assertNull(shadowOf(notifications).getNotification(10034));
        assertScheduled(at, id); // back to the alarm's own time
        runRemainingWork(10033);
        // Id 10033 is the regular remaining-time notification, and it names the alarm's own time
        // again.
        assertTrue(shadowOf(notifications).getNotification(10033).extras.getString(Notification.EXTRA_TEXT).endsWith(hhmm(at)));
    }

    @Test
    public void theBedtimeReminderStartsSleepListeningAndPostsTheGoToBedNotification() throws Exception {
        // The reminder is set directly on the main screen rather than through the target tab.
        new GenerateAlarm().setRemindingSleepTime(main); // as the target tab does on its times
        ShadowAlarmManager.ScheduledAlarm reminder = null;
        for (ShadowAlarmManager.ScheduledAlarm s : shadowOf(alarmManager).getScheduledAlarms()) {
            // Request code 198765 marks the bedtime reminder among the scheduled entries. The last
            // match is kept.
            if (s.operation != null && shadowOf(s.operation).getRequestCode() == 198765) reminder = s;
        }
        assertNotNull(reminder);
        // Delivers what the reminder's PendingIntent would send, straight from this test's app.
        app.sendBroadcast(shadowOf(reminder.operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();

        Intent listening = null;
        for (Intent s : shadowOf(app).getAllStartedServices()) {
            if (s.getComponent().getClassName().equals(SensorBackgroundService.class.getName())) listening = s;
        }
        // The sensor service is started in sleep mode, and the flag that sleep analysis has begun
        // is saved.
        assertEquals("sleep", listening.getStringExtra("sensorListenType"));
        SharedPreferences prefs = app.getSharedPreferences("ares_framework", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("sleepAnalysisStart", false));
        String sleepAt = prefs.getString("weekdaysSleepTime", null);
        Calendar bed = Calendar.getInstance();
        // The stored sleep time is milliseconds kept as a string. When none is stored, the
        // expected time is today at 00:00.
        if (sleepAt != null) bed.setTimeInMillis(Long.parseLong(sleepAt));
        else bed.set(Calendar.HOUR_OF_DAY, 0);
        if (sleepAt == null) bed.set(Calendar.MINUTE, 0); // none set: midnight
        // The leading space makes the check match the whole time: "1:30" would also match the end
        // of "21:30", but " 21:30" would not.
        assertTrue(runRemainingWork(10035).extras.getString(Notification.EXTRA_TEXT).endsWith(" " + hhmm(bed)));
    }

    @Test
    public void aRepeatingAlarmWhoseOnlyDayIsTodayAndWhoseTimeHasPassedRingsNextWeek() throws Exception {
        // One minute ago, with only today's weekday set, so the next ring is exactly seven days
        // later at the same minute.
        Calendar at = inMinutes(-1);
        make(at, only(at.get(Calendar.DAY_OF_WEEK)), 0, 0, NONE, 3);
        at.add(Calendar.DAY_OF_MONTH, 7);
        assertScheduled(at, rows().get(0).getId());
    }

    @Test
    public void anAlarmWithoutRepeatDaysIsSwitchedOffWhenItFires() throws Exception {
        make(inMinutes(45), NO_DAY, 0, 0, NONE, 3);
        // The -1 default tells a missing extra apart from the 0 that a non-repeating alarm
        // carries.
        assertEquals(0, shadowOf(alarm().operation).getSavedIntent().getIntExtra("repeat", -1));
        fire(MissionNoneActivity.class);
        // A one-time alarm is disabled in Realm once it fires.
        assertFalse(rows().get(0).is_enable());
    }

    @Test
    public void aPremiumMissionRingsAsThePlainScreenForAFreeUser() throws Exception {
        // The duties come from the server, so the test waits until they are stored before choosing
        // one.
        waitUntil(() -> SelvoLor.getInstance().getAresPreferences().getDuties() != null);
        AlarmItem.Factory.setDuties_id(3); // the puzzle, premium in the served duties
        AlarmItem.Factory.setRepeat(EVERY_DAY);
        // Builds the alarm through the view model from the Factory fields, skipping the screens.
        new com.selvolor.sleeptic.viewmodel.AlarmViewModel().addAlarm(1);
        shadowOf(Looper.getMainLooper()).idle();
        // fire() fails if MissionNoneActivity is never started, which is the assertion of this
        // test.
        fire(MissionNoneActivity.class);
    }

    @Test
    public void afterARebootTheNextAlarmIsScheduledAgainAndShown() throws Exception {
        Calendar at = inMinutes(90);
        make(at, EVERY_DAY, 0, 0, NONE, 3);
        int id = rows().get(0).getId();
        // Cancelling the entry first means the check below can pass only if the boot broadcast
        // schedules it again.
        alarmManager.cancel(alarm().operation);
        WorkRecorder.work.clear();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertScheduled(at, id);
        // The boot also enqueues the 10033 remaining-time work, and running it must post that
        // notification.
        runRemainingWork(10033);
    }

    // ---- the screens, as a user goes through them ----

    /**
     * With the time picker open: picks the time, then in the settings the days, snooze row, sound row,
     * mission row and volume (each skipped when negative), and saves past the do-not-disturb prompt.
     */
    private void make(Calendar at, String days, int snoozeRow, int soundRow, int dutyRow, int volume) throws Exception {
        ((WheelView) main.findViewById(R.id.wheel_view_hour)).setSelected(at.get(Calendar.HOUR_OF_DAY));
        ((WheelView) main.findViewById(R.id.wheel_view_minute)).setSelected(at.get(Calendar.MINUTE));
        // Saving the picked time starts the settings screen, which is then built from the intent
        // the main screen started it with.
        main.findViewById(R.id.set_alarm_button).performClick();
        ActivityController<AlarmSettingsActivity> settingsController = open(main, AlarmSettingsActivity.class);
        Activity settings = settingsController.get();

        settings.findViewById(R.id.repeat_settings).performClick();
        Activity repeat = open(settings, RepeatActivity.class).get();
        int[] dayViews = {R.id.every_sunday_view, R.id.every_monday_view, R.id.every_tuesday_view,
                R.id.every_wednesday_view, R.id.every_thursday_view, R.id.every_friday_view, R.id.every_saturday_view};
        String[] now = AlarmItem.Factory.getRepeat().split(","), wanted = days.split(",");
        // Each day view toggles its flag, so only the days that differ from the current repeat
        // string are clicked. For example, turning "1,1,1,1,1,1,1" into "0,0,0,1,0,0,0" clicks six
        // views.
        for (int d = 0; d < 7; d++) if (!now[d].equals(wanted[d])) repeat.findViewById(dayViews[d]).performClick();
        repeat.findViewById(R.id.close_repeat).performClick();
        assertEquals(days, AlarmItem.Factory.getRepeat());

        if (snoozeRow >= 0) {
            settings.findViewById(R.id.delayed_settings).performClick();
            Activity delayed = open(settings, DelayedSettingsActivity.class).get();
            ((RecyclerView) delayed.findViewById(R.id.delayed_list)).getChildAt(snoozeRow).performClick();
            delayed.findViewById(R.id.close_repeat).performClick();
        }
        if (soundRow >= 0) {
            settings.findViewById(R.id.select_alarm_sound).performClick();
            Activity sounds = open(settings, RingtoneSelectedActivity.class).get();
            RecyclerView list = sounds.findViewById(R.id.sounds_list);
            // The sound list fills in after a delay, so this waits until the wanted row exists.
            waitUntil(() -> list.getChildCount() > soundRow);
            list.getChildAt(soundRow).performClick();
            sounds.findViewById(R.id.close_sounds).performClick();
        }
        if (dutyRow >= 0) {
            settings.findViewById(R.id.duties_selected).performClick();
            Activity duties = open(settings, DutiesListActivity.class).get();
            RecyclerView list = duties.findViewById(R.id.dutiesListRV);
            // The duty list is ready only when all seven duties are bound and the wanted row is on
            // screen.
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7 && list.getChildCount() > dutyRow);
            list.getChildAt(dutyRow).performClick();
            duties.onBackPressed();
        }
        // Pausing and resuming the settings screen makes it show the choices made on the other
        // screens. The check then confirms the snooze text starts with the stored minutes.
        settingsController.pause().resume(); // back on the settings, which show the choices
        assertTrue(((TextView) settings.findViewById(R.id.delayed_minute)).getText().toString()
                .startsWith(AlarmItem.Factory.getDelayed() + " "));
        if (volume >= 0) ((SeekBar) settings.findViewById(R.id.seekBar_volume_settings)).setProgress(volume);

        settings.findViewById(R.id.save_or_update_alarm).performClick();
        // Saving opens a do-not-disturb dialog, and its cancel button still lets the save finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.do_not_disturb_cancel).performClick();
        assertTrue(settings.isFinishing());
        mainController.pause().resume(); // the picker closes on the way back to the list
        shadowOf(Looper.getMainLooper()).idle();
        // Once the picker has closed, its set button is no longer in the view tree.
        assertNull(main.findViewById(R.id.set_alarm_button));
    }

    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) throws InterruptedException {
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Built with the started intent, so the screen gets the extras its caller put in.
        return Robolectric.buildActivity(screen, next).setup();
    }

    /**
     * Fires the scheduled alarm (its PendingIntent's broadcast, sent from this test's app: the app's
     * static RxBus may have let a main screen of an earlier test make the PendingIntent): its mission
     * screen is started, whose intent this returns.
     */
    private Intent fire(Class<? extends Activity> mission) {
        // The saved intent is sent from this test's app, as the comment above explains.
        app.sendBroadcast(shadowOf(alarm().operation).getSavedIntent()); // what the PendingIntent sends
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        do {
            started = shadowOf(app).getNextStartedActivity();
            assertNotNull(started);
        } while (!mission.getName().equals(started.getComponent().getClassName()));
        return started;
    }

    /** Runs the ringing service as the receiver started it. */
    private ServiceController<AlarmBackgroundService> ring() {
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            if (started.getComponent().getClassName().equals(AlarmBackgroundService.class.getName())) {
                // Runs the service from the intent the receiver used, with flags 0 and start id 1.
                return Robolectric.buildService(AlarmBackgroundService.class, started).create().startCommand(0, 1);
            }
        }
        throw new AssertionError("the ringing service was not started");
    }

    /** Runs the enqueued remaining-time work for the given notification id and returns what it posted. */
    private Notification runRemainingWork(int notificationId) {
        Intent work = null;
        // If more than one recorded intent has the id, the last one wins.
        for (Intent w : WorkRecorder.work) if (w.getIntExtra("mNotificationId", 0) == notificationId) work = w;
        assertNotNull(work);
        NotificationServiceRemainingThenOreo service = Robolectric.buildService(NotificationServiceRemainingThenOreo.class).create().get();
        // onHandleWork is called through reflection because it is protected, and it runs on the
        // test thread.
        ReflectionHelpers.callInstanceMethod(service, "onHandleWork", ClassParameter.from(Intent.class, work));
        Notification posted = shadowOf(notifications).getNotification(notificationId);
        assertNotNull(posted);
        return posted;
    }

    /** The app's one alarm entry (request 2345 to AlarmBroadcastReceiver). */
    private ShadowAlarmManager.ScheduledAlarm alarm() {
        // Idling first lets any scheduling posted to the main looper land before the entries are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowAlarmManager.ScheduledAlarm s : shadowOf(alarmManager).getScheduledAlarms()) {
            if (s.operation != null && shadowOf(s.operation).getRequestCode() == 2345) return s;
        }
        throw new AssertionError("no alarm scheduled");
    }

    private void assertScheduled(Calendar at, int id) {
        ShadowAlarmManager.ScheduledAlarm s = alarm();
        // Exact millisecond equality holds because inMinutes zeroes the seconds and milliseconds,
        // which the app's times do as well.
        assertEquals(at.getTimeInMillis(), s.getTriggerAtMs());
        assertEquals(AlarmManager.RTC_WAKEUP, s.getType());
        assertEquals(id, shadowOf(s.operation).getSavedIntent().getIntExtra("alarm_id", 0));
        assertEquals(AlarmBroadcastReceiver.class.getName(), shadowOf(s.operation).getSavedIntent().getComponent().getClassName());
    }

    private static List<RealmAlarmItem> rows() {
        // Each call runs a fresh query on the default Realm, so it returns the current rows.
        return Realm.getDefaultInstance().where(RealmAlarmItem.class).findAll();
    }

    private static Calendar inMinutes(int minutes) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, minutes);
        // For example, 10:17:42.315 plus 30 minutes becomes 10:47:00.000.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static String only(int dayOfWeek) {
        StringBuilder days = new StringBuilder();
        // Day numbers follow Calendar, with Sunday as 1, so only(4) gives "0,0,0,1,0,0,0"
        // (Wednesday).
        for (int d = 1; d <= 7; d++) days.append(d == 1 ? "" : ",").append(d == dayOfWeek ? "1" : "0");
        return days.toString();
    }

    private static String hhmm(Calendar c) {
        // Two-digit, 24-hour time, for example 07:05, in the same form the screens show.
        return String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    private static String rowTime(RecyclerView list, int row) {
        // Lets the list rebind before its row is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.getChildAt(row).findViewById(R.id.wake_up_time)).getText().toString();
    }
}
