// Stand-in for Google Fit's com.google.android.gms.fitness.SensorsApi (play-services-fitness is not
// served): finds the device's data sources and registers live listeners on them.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.fitness.result.DataSourcesResult;

import java.util.Collections;
import java.util.List;

/**
 * Unlike Google Fit's SensorsApi, which is an interface whose calls are carried out by Google Play
 * services, this is a final class. It answers each call at once, on the calling thread, from the
 * client's fit.device(), and returns that answer already wrapped in a DoneResult.
 */
public final class SensorsApi {
    SensorsApi() {
    }

    public PendingResult<DataSourcesResult> findDataSources(GoogleApiClient client, DataSourcesRequest request) {
        FitClient fit = Fitness.connected(client, Fitness.SENSORS_KEY);
        if (fit == null) {
            return new DoneResult<>(new DataSourcesResult(Collections.<DataSource>emptyList(), Fitness.notConnected()), client.getLooper());
        }
        List<DataSource> sources = fit.device().findDataSources(request.getDataTypes());
        Status status = new Status(sources.isEmpty() ? FitnessStatusCodes.SUCCESS_NO_DATA_SOURCES : CommonStatusCodes.SUCCESS);
        return new DoneResult<>(new DataSourcesResult(sources, status), client.getLooper());
    }

    /** Live data points of the request's source go to the listener, on the main thread. */
    public PendingResult<Status> add(GoogleApiClient client, SensorRequest request, OnDataPointListener listener) {
        FitClient fit = Fitness.connected(client, Fitness.SENSORS_KEY);
        Status status = fit == null ? Fitness.notConnected()
                : fit.device().addListener(request, listener) ? new Status(CommonStatusCodes.SUCCESS)
                : new Status(CommonStatusCodes.ERROR, "No such data source");
        return new DoneResult<>(status, client.getLooper());
    }

    /** Stops the live data points that add sent to the listener. */
    public PendingResult<Status> remove(GoogleApiClient client, OnDataPointListener listener) {
        FitClient fit = Fitness.connected(client, Fitness.SENSORS_KEY);
        if (fit != null) fit.device().removeListener(listener);
        return new DoneResult<>(fit == null ? Fitness.notConnected() : new Status(CommonStatusCodes.SUCCESS), client.getLooper());
    }
}
