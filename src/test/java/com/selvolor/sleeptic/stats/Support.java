package com.selvolor.sleeptic.stats;

import static org.junit.Assert.assertEquals;

import com.selvolor.sleeptic.connection.RetrofitFactory;
import com.selvolor.sleeptic.model.SleepStatisticsModel;
import com.selvolor.sleeptic.model.realmModel.StepsModel;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;

/** Puts data on the stand-in backend through the app's own HttpService, as the app's screens send it. */
final class Support {
    private Support() {
    }

    /** A night ending on date at wake; it started at bed the same day, or the day before when bed is later. */
    static void putNight(String date, String bed, String wake) throws IOException {
        LocalDate day = LocalDate.parse(date);
        LocalDate bedDay = LocalTime.parse(bed).isAfter(LocalTime.parse(wake)) ? day.minusDays(1) : day;
        SleepStatisticsModel night = new SleepStatisticsModel();
        night.setDate(date);
        night.setGo_to_bed(bedDay + " " + bed);
        night.setSleep_start_time(bedDay + " " + bed);
        night.setWakeup_time(date + " " + wake);
        night.setSleep_target("07:00");
        assertEquals(200, RetrofitFactory.getInstance().getHttpService().sleepEdit(night).execute().code());
    }

    static void putSteps(String date, int steps) throws IOException {
        StepsModel model = new StepsModel();
        model.setDate(date);
        model.setNumber_of_steps(steps);
        assertEquals(200, RetrofitFactory.getInstance().getHttpService()
                .steps(new ArrayList<>(Collections.singletonList(model))).execute().code());
    }
}
