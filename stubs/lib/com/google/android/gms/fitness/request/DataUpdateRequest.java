// Stand-in for Google Fit's com.google.android.gms.fitness.request.DataUpdateRequest
// (play-services-fitness is not served): replaces the history of a data set's type within an interval.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;

import java.util.concurrent.TimeUnit;

public final class DataUpdateRequest {
    private final DataSet dataSet;
    private final long startMillis;
    private final long endMillis;

    private DataUpdateRequest(Builder b) {
        this.dataSet = b.dataSet;
        this.startMillis = b.startMillis;
        this.endMillis = b.endMillis;
    }

    public DataSet getDataSet() {
        return dataSet;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private DataSet dataSet;
        private long startMillis;
        private long endMillis;

        public Builder setDataSet(DataSet dataSet) {
            this.dataSet = dataSet;
            return this;
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit unit) {
            this.startMillis = unit.toMillis(startTime);
            this.endMillis = unit.toMillis(endTime);
            return this;
        }

        /** Every point of the set must lie within the interval being replaced. */
        public DataUpdateRequest build() {
            if (dataSet == null) throw new IllegalStateException("Must set the data set");
            if (startMillis <= 0 || endMillis < startMillis) throw new IllegalStateException("Invalid time interval");
            for (DataPoint p : dataSet.getDataPoints()) {
                if (p.getStartTime(TimeUnit.MILLISECONDS) < startMillis || p.getEndTime(TimeUnit.MILLISECONDS) > endMillis) {
                    throw new IllegalStateException("Data point outside the update interval: " + p);
                }
            }
            return new DataUpdateRequest(this);
        }
    }
}
