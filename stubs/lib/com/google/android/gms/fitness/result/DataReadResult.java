// Stand-in for Google Fit's com.google.android.gms.fitness.result.DataReadResult
// (play-services-fitness is not served): the buckets of a bucketed read, or the data sets of a plain one.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.Collections;
import java.util.List;

public final class DataReadResult implements Result {
    private final List<Bucket> buckets;
    private final List<DataSet> dataSets;
    private final Status status;

    public DataReadResult(List<Bucket> buckets, List<DataSet> dataSets, Status status) {
        this.buckets = Collections.unmodifiableList(buckets);
        this.dataSets = Collections.unmodifiableList(dataSets);
        this.status = status;
    }

    public List<Bucket> getBuckets() {
        return buckets;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
