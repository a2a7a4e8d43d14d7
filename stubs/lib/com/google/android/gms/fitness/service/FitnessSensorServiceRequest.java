// Stand-in for Google Fit's com.google.android.gms.fitness.service.FitnessSensorServiceRequest
// (play-services-fitness is not served): a registration the platform asks an app sensor service for.
package com.google.android.gms.fitness.service;

import com.google.android.gms.fitness.data.DataSource;

import java.util.concurrent.TimeUnit;

public final class FitnessSensorServiceRequest {
    private final DataSource dataSource;
    private final long samplingRateMicros;

    public FitnessSensorServiceRequest(DataSource dataSource, long samplingRateMicros) {
        this.dataSource = dataSource;
        this.samplingRateMicros = samplingRateMicros;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public long getSamplingRate(TimeUnit unit) {
        return unit.convert(samplingRateMicros, TimeUnit.MICROSECONDS);
    }
}
