// Stand-in for Google Fit's com.google.android.gms.fitness.data.DataPoint (play-services-fitness is
// not served): the values of a data type's fields over a time interval, from a data source.
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataSource dataSource;
    private final Map<Field, Value> values = new HashMap<>();
    private long startNanos;
    private long endNanos;

    public DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
        for (Field f : dataSource.getDataType().getFields()) values.put(f, new Value());
    }

    public static DataPoint create(DataSource dataSource) {
        return new DataPoint(dataSource);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public Value getValue(Field field) {
        Value v = values.get(field);
        if (v == null) throw new IllegalArgumentException(field + " is not a field of " + getDataType());
        return v;
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit unit) {
        this.startNanos = unit.toNanos(startTime);
        this.endNanos = unit.toNanos(endTime);
        return this;
    }

    public DataPoint setTimestamp(long timestamp, TimeUnit unit) {
        return setTimeInterval(timestamp, timestamp, unit);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endNanos, TimeUnit.NANOSECONDS);
    }

    @Override
    public String toString() {
        return "DataPoint{" + values + " @" + getStartTime(TimeUnit.MILLISECONDS) + "-"
                + getEndTime(TimeUnit.MILLISECONDS) + " " + dataSource + "}";
    }
}
