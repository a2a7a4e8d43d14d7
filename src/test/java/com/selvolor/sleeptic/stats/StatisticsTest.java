/*
 * Drives the statistics tab end to end under Robolectric. Each test seeds sleep, step, audio or
 * log data through the view models, the preferences, the HTTP service via Support, or files on
 * disk. It then follows the splash screen into the main activity, opens the tab and reads back
 * labels, chart entries and list rows. Several results arrive after background work, so tests wait
 * with waitUntil on a condition instead of asserting right after a click. Expected dates and clock
 * times use the default time zone, which the superclass sets to UTC for the class.
 */
package com.selvolor.sleeptic.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.google.android.material.tabs.TabLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.SelvoLor;
import com.selvolor.sleeptic.helper.snoreAnalaysis.AudioFileUtils;
import com.selvolor.sleeptic.model.realmModel.RealmSleepStatisticsModel;
import com.selvolor.sleeptic.model.realmModel.RealmStepsModel;
import com.selvolor.sleeptic.view.activity.MainActivity;
import com.selvolor.sleeptic.view.activity.ManuelInsertSleepDataActivity;
import com.selvolor.sleeptic.view.activity.SplashActivity;
import com.selvolor.sleeptic.view.fragment.SleepAudioFragment;
import com.selvolor.sleeptic.view.fragment.statistics.SleepAnalysisFragment;
import com.selvolor.sleeptic.viewmodel.LocalDailyStatisticsViewModel;
import com.selvolor.sleeptic.viewmodel.StepsViewModel;
import com.teldetro.ares.helper.CacheManager;
import com.teldetro.ares.helper.CacheStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Locale;

import io.realm.Realm;

/** The statistics tab, its daily, 7/30-day, audio and log views, manual entry and the upload queue. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends UtcAppTest {
    /**
     * The Robolectric application, used for the Glide setup, the cache manager, permission grants
     * and media data sources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * 390 minutes is 6 h 30 min; against the 7 h target the debt is 0h 30m, and bed time is 390
     * minutes before the returned wake time.
     */
    @Test
    public void aNightQueuedBySleepModeIsUploadedAndTheDayShowsWhatTheServerComputed() throws Exception {
        Calendar now = queueTonight(390); // 6 h 30 min, before the device is registered: kept locally
        new StepsViewModel().updateSteps(4200, day(0));
        assertEquals(1, Realm.getDefaultInstance().where(RealmSleepStatisticsModel.class).findAll().size());

        MainActivity main = startMain(); // registered now: the start uploads the queue
        // Both local tables emptying is the sign here that the uploads finished, so the request
        // log is read only after that.
        waitUntil(() -> Realm.getDefaultInstance().where(RealmSleepStatisticsModel.class).findAll().isEmpty()
                && Realm.getDefaultInstance().where(RealmStepsModel.class).findAll().isEmpty());
        assertTrue(server.log.contains("POST /v1/sleep") && server.log.contains("POST /profile/steps"));

        openStatistics(main);
        waitUntil(() -> "6h 30m".equals(text(main, R.id.textSleepTime)));
        assertEquals("0h 30m", text(main, R.id.textSleepDept)); // target 7 h
        assertEquals("%92", text(main, R.id.textSleepQuality));
        assertEquals(clock(now, -390), text(main, R.id.textGoToBedTime));
        assertEquals(clock(now, 0), text(main, R.id.textWakeUpTime));
        assertEquals("4200", text(main, R.id.textSteps));
        assertEquals(View.GONE, main.findViewById(R.id.txtManualSettings).getVisibility());
    }

    @Test
    public void twoNightsEnteredByHandAreSavedAndAnEmptyDayOffersTheEntry() throws Exception {
        // Counted up front so that the later check sees exactly the two entries made in this test.
        long puts = server.log.stream().filter("PUT /v1/sleep"::equals).count();
        MainActivity main = startMain();
        openStatistics(main);
        main.findViewById(R.id.img_previous_day).performClick(); // yesterday: nothing recorded
        waitUntil(() -> main.findViewById(R.id.txtManualSettings).getVisibility() == View.VISIBLE);
        assertEquals("0h 00m", text(main, R.id.textSleepTime));

        enterByHand(main, R.id.txtManualSettings, day(-1), "23:00", "07:00"); // the dial's defaults
        // Written after the first entry, so only the second entry's dial opens on them. 22:30 is
        // 1350 minutes, and 1350 × 2π / 1440 ≈ 5.890 rad; 04:45 is 285 minutes, ≈ 1.244 rad; 7 h
        // is stored as the string of 7 × 3,600,000 = 25,200,000 ms.
        prefs().edit().putFloat("weekdaysSleepTarget", radian(22 * 60 + 30)).putFloat("weekdaysWakeupTarget", radian(4 * 60 + 45))
                .putString("weekdaysSleepDif", String.valueOf(7 * 3600_000)).commit(); // the user's targets: 22:30 to 04:45, 7 h of sleep
        // Two days back the entry is opened from the edit icon instead of the empty-day link.
        main.findViewById(R.id.img_previous_day).performClick();
        enterByHand(main, R.id.img_statistic_edit, day(-2), "22:30", "04:45");
        assertEquals(puts + 2, server.log.stream().filter("PUT /v1/sleep"::equals).count());

        main.findViewById(R.id.img_next_days_statictics).performClick(); // back to yesterday
        // 23:00 to 07:00 is 8 h, above the 7 h target, so the debt is 0h 0m and the quality 100.
        waitUntil(() -> "8h 0m".equals(text(main, R.id.textSleepTime)));
        assertEquals("0h 0m", text(main, R.id.textSleepDept));
        assertEquals("%100", text(main, R.id.textSleepQuality));
        main.findViewById(R.id.img_previous_day).performClick();
        // 22:30 to 04:45 is 6 h 15 min, 45 minutes short of 7 h.
        waitUntil(() -> "6h 15m".equals(text(main, R.id.textSleepTime)));
        assertEquals("0h 45m", text(main, R.id.textSleepDept));
        assertEquals("22:30", text(main, R.id.textGoToBedTime));
        assertEquals("04:45", text(main, R.id.textWakeUpTime));
    }

    /** A free user's pick of a day over a week back opens the landing; label and figures stay on the day shown before. */
    @Test
    public void aRefusedPickKeepsTheDayShownBefore() throws Exception {
        Glide.get(app); // the landing caches its images through Glide on a worker that may outlive the test: set Glide up here
        MainActivity main = startMain();
        // 23:00 to 06:00 is 7 h.
        Support.putNight(day(-1), "23:00", "06:00");
        openStatistics(main);
        main.findViewById(R.id.img_previous_day).performClick();
        waitUntil(() -> "7h 0m".equals(text(main, R.id.textSleepTime)));
        String yesterday = text(main, R.id.txtDate);

        // Ten days back lies past the week a free user may pick.
        pickDay(main, -10);
        // The refusal shows up as a request for the landing screen for a result, not as a change
        // of day.
        waitUntil(() -> {
            ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
            return open != null && com.teldetro.ares.landing.LandingActivity.class.getName().equals(open.intent.getComponent().getClassName());
        });
        assertEquals(yesterday, text(main, R.id.txtDate));
        assertEquals("7h 0m", text(main, R.id.textSleepTime));
    }

    /**
     * The 7-day chart has one entry per day, oldest first, so index i is today minus (6 − i) days.
     * Index 5 is yesterday (23:00–06:00, 7 h), index 4 has no night, and index 3 holds
     * 22:00–07:00, 9 h.
     */
    @Test
    public void theSevenAndThirtyDayChartsHoldEachDaysValues() throws Exception {
        MainActivity main = startMain();
        new CacheManager(app).write(CacheStore.IS_PREMIUM, true); // the ranges are premium
        Support.putNight(day(-1), "23:00", "06:00");
        Support.putNight(day(-3), "22:00", "07:00");
        Support.putSteps(day(-1), 8000);
        openStatistics(main);

        main.findViewById(R.id.txtDate).performClick();
        Dialog picker = shownDialog();
        picker.findViewById(R.id.calendar_last_seven_days).performClick();
        // Idled so that the range change and its label are applied before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Weekly", text(main, R.id.txtDate));
        BarLineChartBase<?> sleepTime = waitForChart(main, R.id.cubic_chart);
        assertEquals(7, entries(sleepTime));
        assertEquals(7f, y(sleepTime, 5), 0f); // yesterday: 7 h
        assertEquals(0f, y(sleepTime, 4), 0f);
        assertEquals(9f, y(sleepTime, 3), 0f);

        // Each option shows its own chart; waitForChart passes only once that chart has data and
        // is shown.
        main.findViewById(R.id.radio_sleep_quality).performClick();
        BarLineChartBase<?> quality = waitForChart(main, R.id.barChartSleepQuality);
        assertEquals(100f, y(quality, 5), 0f);
        assertEquals(1f, y(quality, 4), 0f); // a day without data gets the minimal bar
        main.findViewById(R.id.radio_steps).performClick();
        assertEquals(8000f, y(waitForChart(main, R.id.barChartStep), 5), 0f);

        main.findViewById(R.id.txtDate).performClick();
        shownDialog().findViewById(R.id.calendar_last_one_month).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Monthly", text(main, R.id.txtDate));
        BarLineChartBase<?> weeks = waitForChart(main, R.id.cubic_chart);
        int week = 0; // one point per week touched by the last 30 days, oldest first: its nights' mean hours
        // Starts at the Monday of the week holding the day 30 days back and steps a week at a time
        // until past today. The 31 days span 5 or 6 weeks, depending on the weekday.
        for (LocalDate monday = LocalDate.now().minusDays(30).with(DayOfWeek.MONDAY); !monday.isAfter(LocalDate.now()); monday = monday.plusWeeks(1)) {
            int seconds = 0, nights = 0;
            for (int[] night : new int[][]{{-1, 7}, {-3, 9}}) {
                LocalDate d = LocalDate.now().plusDays(night[0]);
                if (!d.isBefore(monday) && !d.isAfter(monday.plusDays(6))) { seconds += night[1] * 3600; nights++; }
            }
            // Integer division: two nights in one week give (7 + 9) × 3600 = 57,600 s, / 2 =
            // 28,800, / 3600 = 8. A week with one night gives its 7 or 9, and an empty week gives
            // 0.
            assertEquals(nights == 0 ? 0 : seconds / nights / 3600, y(weeks, week++), 0f);
        }
        // week now counts the loop's passes, so the chart must hold exactly one entry per week.
        assertEquals(week, entries(weeks));
    }

    @Test
    public void theAudioSegmentListsTheNightsClipAndPlaysIt() throws Exception {
        // Granted before the activity starts, so that reading storage is allowed when the list
        // loads.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = startMain();
        Support.putNight(day(0), "00:00", "07:00");
        // Seconds and milliseconds keep their current values; the row shows only HH:mm, so it
        // reads 03:12.
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 3);
        at.set(Calendar.MINUTE, 12);
        // The file name carries the same millis as the modification time set below.
        File clip = new File(AudioFileUtils.getWavFileAbsolutePath("3-" + at.getTimeInMillis()));
        try (FileOutputStream out = new FileOutputStream(clip)) { out.write(new byte[160_000]); }
        // setLastModified returns false when it fails, hence the assert.
        assertTrue(clip.setLastModified(at.getTimeInMillis()));
        // Registers a 10,000 ms duration for the clip's data source so the shadow player can
        // prepare it; the row shows this as 10s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(clip.getPath())), new ShadowMediaPlayer.MediaInfo(10_000, 0));

        openStatistics(main);
        main.findViewById(R.id.audio_segment).performClick();
        RecyclerView list = waitForList(main, R.id.snoreSoundsList);
        View row = list.getChildAt(0);
        assertEquals("03:12", ((TextView) row.findViewById(R.id.sounds_time)).getText().toString());
        assertEquals("10s", ((TextView) row.findViewById(R.id.sounds_size)).getText().toString());

        row.findViewById(R.id.play_pause_button).performClick();
        ShadowLooper.idleMainLooper();
        // The player is read through reflection from the fragment's private field.
        SleepAudioFragment audio = (SleepAudioFragment) main.getSupportFragmentManager().findFragmentByTag("SleepAudioFragment");
        MediaPlayer player = (MediaPlayer) org.robolectric.util.ReflectionHelpers.getField(audio, "player");
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, main.findViewById(R.id.seekBarParentLayout).getVisibility());
        // The row is fetched again after playing, and its button must now carry the pause icon.
        assertEquals(R.drawable.soundlist_pause_icon,
                shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.play_pause_button)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theLogSegmentListsTheNightsLogLines() throws Exception {
        // 420 minutes, a 7 h night, ending now.
        Calendar woke = queueTonight(420);
        MainActivity main = startMain();
        // Waits for the upload to clear the local table before the tab is opened.
        waitUntil(() -> Realm.getDefaultInstance().where(RealmSleepStatisticsModel.class).findAll().isEmpty());
        openStatistics(main);
        main.findViewById(R.id.log_segment).performClick();
        RecyclerView list = waitForList(main, R.id.sleepLogList);
        // One line comes from addSleepLog at the start and one from addStatistics at wake.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Fell asleep", ((TextView) list.getChildAt(0).findViewById(R.id.sleep_log_name)).getText().toString());
        assertEquals("Woke up", ((TextView) list.getChildAt(1).findViewById(R.id.sleep_log_name)).getText().toString());
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(woke.getTime()),
                ((TextView) list.getChildAt(1).findViewById(R.id.sleep_log_time)).getText().toString());
    }

    // ---- steps through the app ----

    /** As the sleep service does: the night started minutes ago ends now, with a log line at each end. */
    private static Calendar queueTonight(int minutes) {
        Calendar now = Calendar.getInstance();
        Calendar start = (Calendar) now.clone();
        start.add(Calendar.MINUTE, -minutes);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // Stored only to the minute; for example, with now at 08:00 and 390 minutes, the start is
        // 01:30.
        prefs().edit().putString("sleep_start_time", f.format(start.getTime())).commit();
        LocalDailyStatisticsViewModel local = new LocalDailyStatisticsViewModel();
        local.addSleepLog(1);
        try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); } // log lines are told apart by their time
        // The end is passed as the same minute-precision string of now.
        local.addStatistics(f.format(now.getTime()));
        return now;
    }

    /**
     * Marks the tutorial as seen and sets the preference flags before the splash runs, then
     * asserts that the splash's next started intent targets MainActivity. That intent is handed on
     * so MainActivity starts with what the splash sent.
     */
    private MainActivity startMain() throws Exception {
        SelvoLor.getInstance().getAresPreferences().setHasUserSeenTutorial(true);
        prefs().edit().putBoolean("googleFitPermission", true).putBoolean("firsOpen", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Selects tab index 3, then idles the main looper so the fragment transaction is done before
     * the container is checked.
     */
    private static void openStatistics(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof SleepAnalysisFragment);
    }

    /** Opens the manual entry from the given button, checks its date and saves the dial's times. */
    private void enterByHand(MainActivity main, int button, String date, String bed, String wake) throws Exception {
        main.findViewById(button).performClick();
        Intent intent = nextStarted(main);
        assertEquals(ManuelInsertSleepDataActivity.class.getName(), intent.getComponent().getClassName());
        // The manual entry must open on the day currently shown.
        assertEquals(date, intent.getStringExtra("currentDate"));
        ManuelInsertSleepDataActivity entry = Robolectric.buildActivity(ManuelInsertSleepDataActivity.class, intent).setup().get();
        assertEquals(bed, text(entry, R.id.start_time));
        assertEquals(wake, text(entry, R.id.end_time));
        entry.findViewById(R.id.save_manuel_sleep_data).performClick();
        // The entry finishes on save, and only then is the success flag in the preferences
        // checked.
        waitUntil(entry::isFinishing);
        assertTrue(prefs().getBoolean("manuelInsertSuccess", false));
    }

    /** Taps the day offset days from today in the date picker, a month back first when it lies before the selected day's month. */
    private static void pickDay(MainActivity main, int offset) {
        main.findViewById(R.id.txtDate).performClick();
        MaterialCalendarView calendar = shownDialog().findViewById(R.id.datePicker1);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, offset);
        // Example: on the 5th, an offset of −10 lands in the previous month, so the header's first
        // control is tapped once to go back a month.
        if (day.get(Calendar.MONTH) != calendar.getSelectedDate().getCalendar().get(Calendar.MONTH)) {
            ((ViewGroup) calendar.getChildAt(0)).getChildAt(0).performClick();
        }
        // The calendar's third child holds the rows of day cells; the first cell whose text equals
        // the day-of-month number is tapped.
        ViewGroup grid = (ViewGroup) calendar.getChildAt(2);
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                if (((TextView) row.getChildAt(c)).getText().toString().equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)))) {
                    row.getChildAt(c).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no such day");
    }

    /**
     * The latest dialog Robolectric recorded must be showing; both the date picker and its range
     * options are found in it.
     */
    private static Dialog shownDialog() {
        Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * isShown also requires the parents to be visible, so a chart behind an option that is not
     * selected does not pass.
     */
    private static BarLineChartBase<?> waitForChart(MainActivity main, int id) throws InterruptedException {
        waitUntil(() -> {
            View v = main.findViewById(id);
            return v instanceof BarLineChartBase && ((BarLineChartBase<?>) v).getData() != null && v.isShown();
        });
        return main.findViewById(id);
    }

    /**
     * Needs adapter items and at least one laid-out child, so getChildAt(0) is not null
     * afterwards.
     */
    private static RecyclerView waitForList(MainActivity main, int id) throws InterruptedException {
        waitUntil(() -> {
            RecyclerView list = main.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
        });
        return main.findViewById(id);
    }

    /**
     * Counts only the first data set.
     */
    private static int entries(BarLineChartBase<?> chart) {
        return chart.getData().getDataSetByIndex(0).getEntryCount();
    }

    /**
     * Reads the y of the entry at index in the first data set.
     */
    private static float y(BarLineChartBase<?> chart, int index) {
        return chart.getData().getDataSetByIndex(0).getEntryForIndex(index).getY();
    }

    /**
     * Casts to TextView, so any other view type throws a ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The preferences file that every step here reads and writes.
     */
    private static SharedPreferences prefs() {
        return SelvoLor.getInstance().getSharedPreferences("ares_framework", Context.MODE_PRIVATE);
    }

    /** yyyy-MM-dd of today plus offset days. */
    static String day(int offset) {
        // Uses the default zone, which is UTC while this class runs.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime());
    }

    /**
     * For example, with at at 08:00 and −390 minutes, the result is 01:30.
     */
    private static String clock(Calendar at, int minutes) {
        Calendar c = (Calendar) at.clone();
        c.add(Calendar.MINUTE, minutes);
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(c.getTime());
    }

    /** The dial's angle of a clock time (one turn a day, midnight at the top). */
    private static float radian(int minutesOfDay) {
        // 720 minutes (noon) gives π, and 1440 gives 2π.
        return (float) (minutesOfDay * 2 * Math.PI / (24 * 60));
    }
}
