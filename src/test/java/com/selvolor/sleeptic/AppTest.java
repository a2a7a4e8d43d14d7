package com.selvolor.sleeptic;

import android.app.Activity;
import android.content.Intent;

import com.selvolor.sleeptic.helper.InterstitialAdFactory;
import com.selvolor.sleeptic.helper.NativeAdFactory;
import com.selvolor.sleeptic.helper.RxBus;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.koin.core.context.GlobalContext;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

/**
 * Base of the app's tests: the stub server runs in-process on a free loopback port and the app's
 * setting "sleeptic.server" points at it before the Application starts.
 */
public abstract class AppTest {
    protected static StubServer server;

    /**
     * Every test class gets a fresh server on the port of the first, because some clients of the
     * app keep the base URL they first read for the life of the process.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        String url = System.getProperty("sleeptic.server");
        server = StubServer.start(url == null ? 0 : Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
        System.setProperty("sleeptic.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test makes a new Application, which starts Koin again. The host keeps one process for all
     * tests, so the process-wide singletons that hold what the last Koin handed them are made anew,
     * as they would be in a new process.
     */
    @After
    @SuppressWarnings("unchecked")
    public void stopKoin() throws Exception {
        GlobalContext.INSTANCE.stop();
        InterstitialAdFactory.Companion.setInstance(null);
        Field nativeAds = NativeAdFactory.class.getDeclaredField("instance");
        nativeAds.setAccessible(true);
        nativeAds.set(null, null);
        // The screens and services a test leaves open would go on answering the app's bus.
        Field bus = RxBus.class.getDeclaredField("publisher");
        bus.setAccessible(true);
        Field listeners = PublishSubject.class.getDeclaredField("subscribers"), none = PublishSubject.class.getDeclaredField("EMPTY");
        listeners.setAccessible(true);
        none.setAccessible(true);
        ((AtomicReference<Object>) listeners.get(bus.get(RxBus.INSTANCE))).set(none.get(null));
    }

    /** Runs the main looper until the condition holds (background work goes on meanwhile). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }

    /** The next activity that the given one starts, waiting for it. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
