// Stand-in for Google Fit's com.google.android.gms.fitness.HistoryApi (play-services-fitness is not
// served): reads and updates the step history that the local platform recorded.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.Collections;

public final class HistoryApi {
    HistoryApi() {
    }

    /** The total since local midnight; the data set is empty when nothing was recorded today. */
    public PendingResult<DailyTotalResult> readDailyTotalFromLocalDevice(GoogleApiClient client, DataType dataType) {
        FitClient fit = Fitness.connected(client, Fitness.HISTORY_KEY);
        DailyTotalResult result = fit == null ? new DailyTotalResult(null, Fitness.notConnected())
                : new DailyTotalResult(fit.device().dailyTotal(dataType), new Status(CommonStatusCodes.SUCCESS));
        return new DoneResult<>(result, client.getLooper());
    }

    /** Replaces the recorded points of the set's type that lie within the request's interval. */
    public PendingResult<Status> updateData(GoogleApiClient client, DataUpdateRequest request) {
        FitClient fit = Fitness.connected(client, Fitness.HISTORY_KEY);
        Status status = fit == null ? Fitness.notConnected() : new Status(CommonStatusCodes.SUCCESS);
        if (fit != null) fit.device().update(request);
        return new DoneResult<>(status, client.getLooper());
    }

    public PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request) {
        FitClient fit = Fitness.connected(client, Fitness.HISTORY_KEY);
        DataReadResult result = fit == null
                ? new DataReadResult(Collections.<Bucket>emptyList(), Collections.<DataSet>emptyList(), Fitness.notConnected())
                : fit.device().read(request);
        return new DoneResult<>(result, client.getLooper());
    }
}
