package com.selvolor.sleeptic.stats;

import com.selvolor.sleeptic.AppTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.util.TimeZone;

/** The statistics tests run in UTC: the app sends the sleep target as a clock time of the duration. */
abstract class UtcAppTest extends AppTest {
    private static TimeZone zone;

    @BeforeClass
    public static void utc() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @AfterClass
    public static void restoreZone() {
        TimeZone.setDefault(zone);
    }
}
