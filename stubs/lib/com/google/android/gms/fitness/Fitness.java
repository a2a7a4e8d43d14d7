// Stand-in for Google Fit's com.google.android.gms.fitness.Fitness (play-services-fitness is not served
// and its host, Google Play services, is absent): the Fitness APIs to add to a GoogleApiClient (the
// served one), and the entry points of the sensors, recording and history calls. The data comes from
// the device's own step-counter sensor through the local platform, FitDevice.
package com.google.android.gms.fitness;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;

public final class Fitness {
    static final Api.ClientKey<FitClient> SENSORS_KEY = new Api.ClientKey<>();
    static final Api.ClientKey<FitClient> RECORDING_KEY = new Api.ClientKey<>();
    static final Api.ClientKey<FitClient> HISTORY_KEY = new Api.ClientKey<>();

    private static final Api.AbstractClientBuilder<FitClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER =
            new Api.AbstractClientBuilder<FitClient, Api.ApiOptions.NoOptions>() {
                @Override
                public FitClient buildClient(Context context, Looper looper, ClientSettings settings,
                                             Api.ApiOptions.NoOptions options,
                                             GoogleApiClient.ConnectionCallbacks callbacks,
                                             GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new FitClient(context, looper, callbacks);
                }
            };

    public static final Api<Api.ApiOptions.NoOptions> SENSORS_API = new Api<>("Fitness.SENSORS_API", CLIENT_BUILDER, SENSORS_KEY);
    public static final Api<Api.ApiOptions.NoOptions> RECORDING_API = new Api<>("Fitness.RECORDING_API", CLIENT_BUILDER, RECORDING_KEY);
    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = new Api<>("Fitness.HISTORY_API", CLIENT_BUILDER, HISTORY_KEY);

    public static final SensorsApi SensorsApi = new SensorsApi();
    public static final RecordingApi RecordingApi = new RecordingApi();
    public static final HistoryApi HistoryApi = new HistoryApi();

    private Fitness() {
    }

    /** The connected client of the API, or null when the GoogleApiClient is not connected. */
    static FitClient connected(GoogleApiClient client, Api.ClientKey<FitClient> key) {
        FitClient fit = client.getClient(key);
        return fit != null && fit.isConnected() ? fit : null;
    }

    static Status notConnected() {
        return new Status(CommonStatusCodes.API_NOT_CONNECTED, "GoogleApiClient is not connected yet.");
    }
}
