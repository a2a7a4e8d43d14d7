// Stand-in for Google Fit's com.google.android.gms.fitness.service.FitnessSensorService
// (play-services-fitness is not served): the base of an app service that the Fit platform starts to
// offer the app's own sensors. The platform stand-in (fitness.FitDevice) starts every such service the
// app declares when a client first looks for data sources.
package com.google.android.gms.fitness.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.List;

public abstract class FitnessSensorService extends Service {
    public static final String SERVICE_INTERFACE = "com.google.android.gms.fitness.service.FitnessSensorService";

    /** The app's own sources of the given types (null or empty when it offers none). */
    public abstract List<DataSource> onFindDataSources(List<DataType> dataTypes);

    public abstract boolean onRegister(FitnessSensorServiceRequest request);

    public abstract boolean onUnregister(DataSource dataSource);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
