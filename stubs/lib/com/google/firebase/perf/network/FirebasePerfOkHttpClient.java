// Stand-in for com.google.firebase:firebase-perf's FirebasePerfOkHttpClient (firebase-perf is not
// served by the registry): it hands each call on to OkHttp, logging how long the call took instead
// of reporting it to Firebase Performance Monitoring.
package com.google.firebase.perf.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private static final String TAG = "FirebasePerf";

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        long start = System.nanoTime();
        try {
            return call.execute();
        } finally {
            log(call, start);
        }
    }

    public static void enqueue(Call call, final Callback callback) {
        final long start = System.nanoTime();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log(call, start);
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                log(call, start);
                callback.onResponse(call, response);
            }
        });
    }

    private static void log(Call call, long start) {
        Log.d(TAG, call.request().method() + " " + call.request().url() + " " + (System.nanoTime() - start) / 1_000_000 + " ms");
    }
}
