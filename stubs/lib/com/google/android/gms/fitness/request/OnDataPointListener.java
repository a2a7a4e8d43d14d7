// Stand-in for Google Fit's com.google.android.gms.fitness.request.OnDataPointListener
// (play-services-fitness is not served): receives live data points of a sensor registration.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;

public interface OnDataPointListener {
    void onDataPoint(DataPoint dataPoint);
}
