// Stand-in for Google Fit's com.google.android.gms.fitness.FitnessStatusCodes (play-services-fitness is
// not served): Fit-specific status codes. Negative codes count as success (Status.isSuccess is code <= 0).
package com.google.android.gms.fitness;

public final class FitnessStatusCodes {
    public static final int SUCCESS = 0;
    /** A recording subscription for the data type already existed. */
    public static final int SUCCESS_ALREADY_SUBSCRIBED = -5001;
    /** No data source offers the requested data type. */
    public static final int SUCCESS_NO_DATA_SOURCES = -5000;

    private FitnessStatusCodes() {
    }
}
