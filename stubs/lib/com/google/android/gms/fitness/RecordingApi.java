// Stand-in for Google Fit's com.google.android.gms.fitness.RecordingApi (play-services-fitness is not
// served): subscribes the app to background recording of a data type into the history.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;

public final class RecordingApi {
    RecordingApi() {
    }

    /** Succeeds with SUCCESS_ALREADY_SUBSCRIBED when the type was already being recorded. */
    public PendingResult<Status> subscribe(GoogleApiClient client, DataType dataType) {
        FitClient fit = Fitness.connected(client, Fitness.RECORDING_KEY);
        Status status = fit == null ? Fitness.notConnected()
                : new Status(fit.device().subscribe(dataType) ? CommonStatusCodes.SUCCESS : FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED);
        return new DoneResult<>(status, client.getLooper());
    }
}
