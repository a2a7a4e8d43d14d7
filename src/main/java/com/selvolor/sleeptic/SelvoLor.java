package com.selvolor.sleeptic;

import android.content.Context;

import com.selvolor.sleeptic.helper.AresPreferences;
import com.selvolor.sleeptic.helper.RealmMigrationHelper;
import com.selvolor.sleeptic.helper.SingleLiveEvent;
import com.selvolor.sleeptic.model.aresModel.AppInitResponse;
import com.selvolor.sleeptic.model.aresModel.Localization;
import com.teldetro.ares.base.AresApplication;

/**
 * The Application. Holds the app-wide preferences and the purchase event, sets up the database and
 * starts Koin with the SDK parts (see AppModulesKt).
 */
public class SelvoLor extends AresApplication<AppInitResponse, Localization> {
    public static SelvoLor instance;

    private AresPreferences aresPreferences;
    private SingleLiveEvent<String> liveEvent;

    public static SelvoLor getInstance() {
        return instance;
    }

    /**
     * The base URL of the servers the app talks to: the system property "sleeptic.server" when set
     * (tests and the README's start point it at the stub server), else the string resource server_url.
     */
    public static String serverUrl() {
        String url = System.getProperty("sleeptic.server");
        return url != null ? url : instance.getString(R.string.server_url);
    }

    /**
     * Koin starts here, before onCreate: the receivers of the manifest inject at construction, and
     * Robolectric (the host here) makes them between attachBaseContext and onCreate.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        AppModulesKt.startAppKoin(this);
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        aresPreferences = new AresPreferences();
        liveEvent = new SingleLiveEvent<>();
        new RealmMigrationHelper().initalReal(this);
        AppModulesKt.startAppModules(this);
    }

    public AresPreferences getAresPreferences() {
        return aresPreferences;
    }

    public SingleLiveEvent<String> getLiveEvent() {
        return liveEvent;
    }
}
