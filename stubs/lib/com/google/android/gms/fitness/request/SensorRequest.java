// Stand-in for Google Fit's com.google.android.gms.fitness.request.SensorRequest
// (play-services-fitness is not served): a live registration on a data source at a sampling rate.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class SensorRequest {
    private final DataSource dataSource;
    private final DataType dataType;
    private final long samplingRateMicros;

    private SensorRequest(Builder b) {
        this.dataSource = b.dataSource;
        this.dataType = b.dataType != null ? b.dataType : b.dataSource.getDataType();
        this.samplingRateMicros = b.samplingRateMicros;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataType;
    }

    public long getSamplingRate(TimeUnit unit) {
        return unit.convert(samplingRateMicros, TimeUnit.MICROSECONDS);
    }

    public static final class Builder {
        private DataSource dataSource;
        private DataType dataType;
        private long samplingRateMicros = -1;

        public Builder setDataSource(DataSource dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setSamplingRate(long interval, TimeUnit unit) {
            if (interval < 0) throw new IllegalArgumentException("Cannot use a negative sampling interval");
            this.samplingRateMicros = unit.toMicros(interval);
            return this;
        }

        public SensorRequest build() {
            if (dataSource == null && dataType == null) {
                throw new IllegalStateException("Must call setDataSource() or setDataType()");
            }
            // Google Fit accepts a request that sets only a data type and chooses a source itself;
            // this stub requires a data source and does not check that a separately set data type
            // matches the source's type.
            if (dataSource == null) throw new IllegalStateException("Must call setDataSource()");
            return new SensorRequest(this);
        }
    }
}
