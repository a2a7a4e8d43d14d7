// Stand-in for Google Fit's com.google.android.gms.fitness.result.DataSourcesResult
// (play-services-fitness is not served): the data sources found for a DataSourcesRequest.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSource;

import java.util.Collections;
import java.util.List;

public final class DataSourcesResult implements Result {
    private final List<DataSource> dataSources;
    private final Status status;

    public DataSourcesResult(List<DataSource> dataSources, Status status) {
        this.dataSources = Collections.unmodifiableList(dataSources);
        this.status = status;
    }

    public List<DataSource> getDataSources() {
        return dataSources;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
