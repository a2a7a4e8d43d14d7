package com.selvolor.sleeptic.sdk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selvolor.sleeptic.AppTest;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.SelvoLor;
import com.selvolor.sleeptic.view.activity.MainActivity;
import com.selvolor.sleeptic.view.activity.SplashActivity;
import com.teldetro.ares.helper.CacheManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Steps the SDK tests share: the app's start up to its main screen, its tabs, and reading the stub server. */
abstract class SdkTest extends AppTest {

    static CacheManager cache() {
        return new CacheManager(RuntimeEnvironment.getApplication());
    }

    /** From the launcher, with the tutorial seen, to the main screen once the ares init has landed. */
    static MainActivity startToMain() throws Exception {
        SelvoLor.getInstance().getAresPreferences().setHasUserSeenTutorial(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
        waitUntil(() -> !cache().getStaticKeys().isEmpty());
        return main;
    }

    /** Taps a tab of the main screen (0 target ... 4 settings) and waits for its fragment. */
    static void selectTab(MainActivity main, int position) throws Exception {
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(position).select();
        waitUntil(() -> main.getSupportFragmentManager().getFragments().size() > 0);
    }

    /** Settings -> one of its rows. */
    static void openSettingsRow(MainActivity main, int row) throws Exception {
        selectTab(main, 4);
        waitUntil(() -> shown(main.findViewById(row)));
        main.findViewById(row).performClick();
    }

    static boolean shown(View view) {
        return view != null && view.isShown();
    }

    static int rows(View list) {
        return list == null ? -1 : ((RecyclerView) list).getChildCount();
    }

    /** What the stub server answers to a JSON POST (to put there what an earlier session would have left). */
    static String post(String path, String authorization, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (authorization != null) c.setRequestProperty("Authorization", authorization);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return read(c);
    }

    /** What the stub server answers to a GET (its inspection routes, or a host's API with a token). */
    static String get(String path, String authorization) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            if (authorization != null) c.setRequestProperty("Authorization", authorization);
            return read(c);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String read(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
