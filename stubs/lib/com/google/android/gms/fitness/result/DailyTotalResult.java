// Stand-in for Google Fit's com.google.android.gms.fitness.result.DailyTotalResult
// (play-services-fitness is not served): today's total of a data type.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;

public final class DailyTotalResult implements Result {
    private final DataSet total;
    private final Status status;

    public DailyTotalResult(DataSet total, Status status) {
        this.total = total;
        this.status = status;
    }

    /** Null when the read failed. */
    public DataSet getTotal() {
        return total;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
