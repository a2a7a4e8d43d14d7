package com.selvolor.sleeptic.connection;

import android.os.Handler;
import android.os.Looper;

import com.selvolor.sleeptic.SelvoLor;
import com.selvolor.sleeptic.model.Meta;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit for the app's backend. The base URL is the setting read by SelvoLor.serverUrl(); the
 * services are rebuilt when it changes. Each request carries the api_token of the stored init meta as
 * a bearer token unless the caller sets Authorization itself.
 */
public class RetrofitFactory {
    public static final RetrofitFactory instance = new RetrofitFactory();
    /** Callbacks run on the main thread, as Retrofit does on a device. */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String baseUrl;
    private HttpService httpService;
    private SslService sslService;
    private PrivacyService privacyService;

    public static RetrofitFactory getInstance() {
        return instance;
    }

    public HttpService getHttpService() {
        build();
        return httpService;
    }

    public SslService getSslService() {
        build();
        return sslService;
    }

    public PrivacyService getPrivacyService() {
        build();
        return privacyService;
    }

    private synchronized void build() {
        String url = SelvoLor.serverUrl() + "/";
        if (url.equals(baseUrl)) return;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Meta meta = SelvoLor.getInstance().getAresPreferences().getMeta();
                    if (request.header("Authorization") == null && meta != null && meta.getApi_token() != null) {
                        request = request.newBuilder().header("Authorization", "Bearer " + meta.getApi_token()).build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(logging)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .callbackExecutor(command -> MAIN.post(command))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        httpService = retrofit.create(HttpService.class);
        sslService = retrofit.create(SslService.class);
        privacyService = retrofit.create(PrivacyService.class);
        baseUrl = url;
    }
}
