// Stand-in for Google Fit's com.google.android.gms.fitness.request.DataReadRequest
// (play-services-fitness is not served): a history read over a time range, optionally aggregated
// into time buckets.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    private final DataType inputType;
    private final DataType aggregateType;
    private final long bucketMillis;
    private final long startMillis;
    private final long endMillis;

    private DataReadRequest(Builder b) {
        this.inputType = b.inputType;
        this.aggregateType = b.aggregateType;
        this.bucketMillis = b.bucketMillis;
        this.startMillis = b.startMillis;
        this.endMillis = b.endMillis;
    }

    public DataType getInputType() {
        return inputType;
    }

    public DataType getAggregateType() {
        return aggregateType;
    }

    /** 0 when the read is not bucketed by time. */
    public long getBucketDuration(TimeUnit unit) {
        return unit.convert(bucketMillis, TimeUnit.MILLISECONDS);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private DataType inputType;
        private DataType aggregateType;
        private long bucketMillis;
        private long startMillis;
        private long endMillis;

        public Builder aggregate(DataType inputDataType, DataType outputDataType) {
            this.inputType = inputDataType;
            this.aggregateType = outputDataType;
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit unit) {
            if (duration <= 0) throw new IllegalArgumentException("Must specify a valid minimum duration for an activity segment");
            this.bucketMillis = unit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            this.startMillis = unit.toMillis(start);
            this.endMillis = unit.toMillis(end);
            return this;
        }

        /**
         * Google Fit's build also rejects an aggregating request that has no bucketing strategy;
         * this stub accepts one and leaves the bucket duration at 0.
         */
        public DataReadRequest build() {
            if (inputType == null) throw new IllegalStateException("Must add at least one data type");
            if (startMillis <= 0 || endMillis <= startMillis) throw new IllegalStateException("Invalid start/end time");
            return new DataReadRequest(this);
        }
    }
}
