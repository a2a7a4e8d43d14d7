// Part of the stand-in for Google Fit (play-services-fitness is not served): the PendingResult of a
// Fitness call, which the local platform answers at once; callbacks run on the client's looper.
package com.google.android.gms.fitness;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import java.util.concurrent.TimeUnit;

final class DoneResult<R extends Result> extends PendingResult<R> {
    private final R result;
    private final Handler handler;
    private volatile boolean canceled;

    DoneResult(R result, Looper looper) {
        this.result = result;
        this.handler = new Handler(looper);
    }

    @Override
    public R await() {
        return result;
    }

    @Override
    public R await(long time, TimeUnit unit) {
        return result;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void setResultCallback(ResultCallback<? super R> callback) {
        handler.post(() -> {
            if (!canceled) callback.onResult(result);
        });
    }

    @Override
    public void setResultCallback(ResultCallback<? super R> callback, long maxTime, TimeUnit unit) {
        setResultCallback(callback);
    }
}
