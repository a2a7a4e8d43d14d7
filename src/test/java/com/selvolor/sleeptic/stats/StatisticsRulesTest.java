/*
 * Robolectric tests, run with UtcAppTest, of the rules behind sleep statistics. One test ends a
 * night through the local view model and checks what reaches Realm. The others register through
 * the splash screen, store nights and steps with Support, and read the day, thirty-day, paged
 * daily and paged weekly results. The expected numbers follow a 7-hour target: debt is the
 * shortfall, efficiency the share of the target slept capped at 100, and times are seconds from
 * midnight. register must run before any request the backend answers.
 */
package com.selvolor.sleeptic.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selvolor.sleeptic.SelvoLor;
import com.selvolor.sleeptic.connection.RetrofitFactory;
import com.selvolor.sleeptic.model.DailyStatisticsDetail;
import com.selvolor.sleeptic.model.SleepStatisticData;
import com.selvolor.sleeptic.model.SleepStatisticsMonthlyData;
import com.selvolor.sleeptic.model.WeeklyStatisticDetail;
import com.selvolor.sleeptic.model.realmModel.RealmSleepStatisticsModel;
import com.selvolor.sleeptic.model.realmModel.SleepLogRealmModel;
import com.selvolor.sleeptic.view.activity.SplashActivity;
import com.selvolor.sleeptic.viewmodel.DailyStatisticsViewModel;
import com.selvolor.sleeptic.viewmodel.LocalDailyStatisticsViewModel;
import com.selvolor.sleeptic.viewmodel.MonthlyStatisticsViewModel;
import com.selvolor.sleeptic.viewmodel.WeeklyStatisticsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.HashMap;
import java.util.List;

import io.realm.Realm;

/** The rules the statistics rest on: what is queued, and what the backend computes from what it stores. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsRulesTest extends UtcAppTest {

    /**
     * A night from 05:00 to 05:35 is 35 minutes: no statistics row is queued, but one log entry
     * with history id 5 is written.
     */
    @Test
    public void aNightShorterThanFortyMinutesIsNotQueuedButItsWakeUpIsLogged() {
        SelvoLor.getInstance().getSharedPreferences("ares_framework", Context.MODE_PRIVATE).edit()
                .putString("sleep_start_time", LocalDate.now() + " 05:00").commit();
        new LocalDailyStatisticsViewModel().addStatistics(LocalDate.now() + " 05:35");
        assertTrue(Realm.getDefaultInstance().where(RealmSleepStatisticsModel.class).findAll().isEmpty());
        List<SleepLogRealmModel> logs = Realm.getDefaultInstance().where(SleepLogRealmModel.class).findAll();
        assertEquals(1, logs.size());
        assertEquals(5, logs.get(0).getHistory_id());
    }

    @Test
    public void debtAndQualityAreMeasuredAgainstTheTargetAcrossMidnightAndAnEditReplacesTheNight() throws Exception {
        register();
        String yesterday = LocalDate.now().minusDays(1).toString();
        Support.putNight(yesterday, "23:30", "05:30");
        // 23:30 to 05:30 is 6 h = 21600 s; debt is 7 h − 6 h = 3600 s, and efficiency 6/7 = 85.7
        // percent.
        SleepStatisticData day = day(yesterday);
        assertEquals(6 * 3600, day.getSleep_time());
        assertEquals(3600, day.getSleep_debt()); // target 7 h
        assertEquals(85.7f, day.getEfficiency(), 0.001f);
        assertEquals("23:30", day.getSleep_start_time());
        // Times are seconds from midnight: 05:30 is 5·3600 + 30·60 = 19800.
        assertEquals(5 * 3600 + 30 * 60, day.getWakeup_time());

        Support.putNight(yesterday, "22:00", "07:30"); // edited by hand: longer than the target
        // day() requires exactly one entry, so the second store must replace the night, not add
        // one.
        day = day(yesterday);
        // 22:00 to 07:30 is 9.5 h = 34200 s; above the target, debt is 0 and efficiency stops at
        // 100.
        assertEquals(9 * 3600 + 30 * 60, day.getSleep_time());
        assertEquals(0, day.getSleep_debt());
        assertEquals(100f, day.getEfficiency(), 0f);
        // The day before yesterday stays empty: a night that began before midnight is stored under
        // its given date only.
        assertTrue(RetrofitFactory.getInstance().getHttpService().getStatisticsOfDay(LocalDate.now().minusDays(2).toString())
                .execute().body().getData().isEmpty());
    }

    @Test
    public void theThirtyDayViewAveragesEachWeeksNightsAndTotalsItsSteps() throws Exception {
        register();
        // Monday of last week, so both nights and both step days fall in one full past week inside
        // the thirty-day window.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1);
        Support.putNight(monday.toString(), "23:00", "05:00"); // 6 h, debt 1 h
        Support.putNight(monday.plusDays(1).toString(), "01:00", "09:00"); // 8 h, no debt
        Support.putSteps(monday.toString(), 3000);
        Support.putSteps(monday.plusDays(2).toString(), 5000);

        MonthlyStatisticsViewModel monthly = new MonthlyStatisticsViewModel();
        monthly.getInfosForMonth(LocalDate.now().minusDays(30).toString(), LocalDate.now().toString());
        waitUntil(() -> monthly.getMonthlyStatisticsResponse().getValue() != null);
        SleepStatisticsMonthlyData week = null;
        // The week is matched by ISO week number.
        for (SleepStatisticsMonthlyData w : monthly.getMonthlyStatisticsResponse().getValue().getData())
            if (w.getWeek() == monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)) week = w;
        // Nights of 6 h and 8 h average 7 h; debts of 1 h and 0 average 1800 s.
        assertEquals(7 * 3600, week.getSleep_time());
        assertEquals(1800, week.getSleep_debt());
        // Steps are summed, not averaged: 3000 + 5000, counting a day with no night.
        assertEquals(8000, week.getSteps());
        // A plain mean of 82800 s and 3600 s would be 43200, noon; averaging around midnight gives
        // 0. Wake-ups at 05:00 and 09:00 give 07:00.
        assertEquals(0, week.getSleep_start_time()); // 23:00 and 01:00: on average midnight, not noon
        assertEquals(7 * 3600, week.getWakeup_time());
    }

    @Test
    public void thePagedDailyAndWeeklyStatisticsCarryTheChartSeries() throws Exception {
        register();
        String today = LocalDate.now().toString();
        Support.putNight(today, "00:30", "07:00");

        DailyStatisticsViewModel daily = new DailyStatisticsViewModel();
        HashMap<String, String> page = new HashMap<>();
        page.put("offset", "0");
        // Offset 0 and limit 7 ask for seven days counting back from today, filled with
        // placeholders where no night exists.
        page.put("limit", "7");
        daily.dailyStatics(page);
        waitUntil(() -> daily.getStaticDailyStatisticsResponse().getValue() != null);
        List<DailyStatisticsDetail> days = daily.getDailyStatisticsDetailList();
        assertEquals(7, days.size());
        DailyStatisticsDetail first = days.get(0);
        assertEquals(today, first.getDate());
        // 00:30 to 07:00 is 6 h 30 m, leaving 0.5 h of debt against 7 h.
        assertEquals("06:30", first.getTimeSleeptForDaily());
        assertEquals("07:00", first.getWakeupForDaily());
        assertEquals(7, first.getValuesDebt().size());
        assertEquals(0.5f, first.getValuesDebt().get(6).getY(), 0.001f); // today is drawn last
        assertEquals(0, (int) days.get(1).isEmpty()); // yesterday: a placeholder

        WeeklyStatisticsViewModel weekly = new WeeklyStatisticsViewModel();
        weekly.weeklyStatistics(page);
        waitUntil(() -> weekly.getStaticWeeklyStatisticsResponse().getValue() != null);
        WeeklyStatisticDetail week = weekly.getStaticWeeklyStatisticsResponse().getValue().get(0);
        assertEquals("6h 30m", week.getSleepTime());
        // The weekly result carries 5 debt points, its last being this week's 0.5 h.
        assertEquals(5, week.getValuesDebt().size());
        assertEquals(0.5f, week.getValuesDebt().get(4).getY(), 0.001f);
    }

    private static SleepStatisticData day(String date) throws Exception {
        // Calls the backend synchronously with execute and requires exactly one entry for the
        // date.
        List<SleepStatisticData> data = RetrofitFactory.getInstance().getHttpService().getStatisticsOfDay(date).execute().body().getData();
        assertEquals(1, data.size());
        return data.get(0);
    }

    /** Registers the device and gets its api token, through the app's start. */
    private static void register() throws Exception {
        // Tutorial marked as seen before the splash runs, as SleepSupport.startMain does;
        // nextStarted is then given the splash activity.
        SelvoLor.getInstance().getAresPreferences().setHasUserSeenTutorial(true);
        nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }
}
