/*
 * Robolectric tests of interstitials shown on the main screen's tab switches, and of the Pulpo
 * mediation SDK. They run against a stub server whose init, chosen through a system property for
 * the whole class, turns ads on. Each test starts from a fresh InterstitialAdFactory singleton. An
 * ad shows up as a started PlaceholderAdActivity intent, which startedAd drains from the
 * application's started-activity queue after idling the main looper.
 */
package com.selvolor.sleeptic.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lannevex.pulpo.Pulpo;
import com.lannevex.pulpo.models.MediationEvent;
import com.lannevex.pulpo.models.PulpoEnvironment;
import com.lannevex.pulpo.models.PulpoUserProperties;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.InterstitialAdFactory;
import com.selvolor.sleeptic.view.activity.MainActivity;
import com.teldetro.ares.landing.LandingActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;
import manager.eventbus.EventBus;
import manager.eventbus.EventModel;
import stubs.ads.PlaceholderAdActivity;
import stubs.billing.PlayStore;

/** Interstitials on the main screen's tab switches, and pulpo mediation. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends SdkTest {

    /** The ares server of these tests turns ads on (show_ads, ad_toolbar). */
    @BeforeClass
    public static void adsOn() {
        System.setProperty("stub.aresInit", "ares-init-ads.json");
    }

    @AfterClass
    public static void adsOff() {
        System.clearProperty("stub.aresInit");
        // Cleared after the class so later test classes do not inherit a factory that holds this
        // class's queue.
        InterstitialAdFactory.Companion.setInstance(null);
    }

    /** The factory is a process-wide singleton that keeps its queue and its pause between shows. */
    @Before
    public void newAdFactory() {
        // Reset before every test, or an ad loaded or a pause started in one test would decide
        // whether the next one shows.
        InterstitialAdFactory.Companion.setInstance(null);
    }

    @Test
    public void aFreeUsersTabSwitchShowsAnInterstitialAndTheAppGoesOnAfterIt() throws Exception {
        MainActivity main = startToMain();
        selectTab(main, 4); // the first switch loads an ad
        selectTab(main, 1); // the next one shows it
        Intent ad = startedAd();
        assertNotNull(ad);
        // The ad is built from the started intent and closed through its close button, as a user
        // would dismiss it.
        Activity shown = Robolectric.buildActivity(PlaceholderAdActivity.class, ad).setup().get();
        shown.findViewById(android.R.id.closeButton).performClick();
        assertTrue(shown.isFinishing());

        // back on the main screen; the next switch within the ad interval shows none
        selectTab(main, 4);
        // Waiting for the settings row shows this switch landed on settings, so the empty result
        // below is not just a switch that never happened.
        waitUntil(() -> shown(main.findViewById(R.id.frameLanguage)));
        // startedAd consumed the earlier ad intent, so null here means no new ad started within
        // the interval.
        assertEquals(null, startedAd());
        assertFalse(main.isFinishing());
    }

    @Test
    public void offlineNoAdLoadsAndTheSwitchGoesOnThenBackOnlineOneShows() throws Exception {
        MainActivity main = startToMain();
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back later in this test.
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network is how the test makes the device look offline to the ad loading.
        shadowOf(network).setActiveNetworkInfo(null);
        selectTab(main, 4);
        selectTab(main, 1);
        // The tab layout still showing means the switch went on without an ad.
        waitUntil(() -> shown(main.findViewById(R.id.tablayout)));
        assertEquals(null, startedAd());

        shadowOf(network).setActiveNetworkInfo(online);
        selectTab(main, 4);
        selectTab(main, 1);
        // Back online, a new pair of switches loads an ad and then shows it, as in the first test.
        assertNotNull(startedAd());
    }

    @Test
    public void aUserWhoBoughtPremiumSeesNoAds() throws Exception {
        PlayStore.setPaidForTests(true);
        // The finally block resets the static paid flag even if an assertion fails, so later tests
        // keep a non-paying store.
        try {
            MainActivity main = startToMain();
            openSettingsRow(main, R.id.layoutGoToPremiumSettings);
            // The settings row starts the SDK landing from MainActivity, taken here as that
            // activity's next started intent.
            LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, nextStarted(main)).setup().get();
            landing.findViewById(com.teldetro.ares.landing.R.id.btn_action).performClick();
            waitUntil(() -> cache().isUserPremium());
            assertTrue(server.log.contains("POST /ares/landing/validate"));

            // Three switches would load and then show an ad for a free user; none shows for a
            // premium one.
            selectTab(main, 1);
            selectTab(main, 4);
            selectTab(main, 1);
            assertEquals(null, startedAd());
        } finally {
            PlayStore.setPaidForTests(false);
        }
    }

    /** Nothing in the app calls pulpo yet: its SDK entry, from the main screen, with the served configuration. */
    @Test
    public void pulpoLoadsAndShowsTheConfiguredAdmostInterstitial() throws Exception {
        MainActivity main = startToMain();
        List<Integer> events = new CopyOnWriteArrayList<>();
        // Every bus event's type is recorded so the test can wait for each mediation stage.
        Disposable listening = EventBus.INSTANCE.subscribe(e -> events.add(e.getType()));
        try {
            Pulpo.INSTANCE.init(main, "sleeptic-pulpo-key", PulpoEnvironment.PRODUCTION);
            Pulpo.INSTANCE.setUserProperties(new PulpoUserProperties("device-1", "US", "en", "1.0", "android"));
            // The config request is checked only after PULPO_READY, since the ready event follows
            // the configuration fetch.
            waitUntil(() -> events.contains(MediationEvent.PULPO_READY.getValue()));
            assertTrue(server.log.contains("POST /pulpo/config"));
            Thread.sleep(5); // first_ad_time 0: shown once the configuration is older than that
            // A show with nothing loaded starts no activity, which startedAd confirms.
            Pulpo.INSTANCE.showAd(); // none loaded yet: none shows
            assertEquals(null, startedAd());

            Pulpo.INSTANCE.loadAd(main, "toolbar");
            waitUntil(() -> events.contains(MediationEvent.AD_LOADED.getValue()));
            Pulpo.INSTANCE.showAd();
            // After a successful load, the show starts the ad activity at once as MainActivity's
            // next intent.
            Intent ad = nextStarted(main);
            // The extra names the ad unit the configuration gives for the toolbar action.
            assertEquals("stand-in-admost-zone-toolbar", ad.getStringExtra("stand_in_ad_unit"));
            Robolectric.buildActivity(PlaceholderAdActivity.class, ad).setup().get().findViewById(android.R.id.closeButton).performClick();
            // Asserted without waiting, so the close event is expected to arrive within the click.
            assertTrue(events.contains(MediationEvent.AD_CLOSED.getValue()));

            // an action the configuration does not name has no ad unit: its load fails
            Pulpo.INSTANCE.loadAd(main, "not-configured");
            waitUntil(() -> events.contains(MediationEvent.AD_FAILED.getValue()));
        } finally {
            // Disposed in finally so the listener never outlives the test.
            listening.dispose();
        }
    }

    /** The placeholder ad screen the ad stand-ins started, if any (after the main looper ran). */
    private static Intent startedAd() {
        // Five idles of the main looper let chains of posted work run before the queue is read.
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper();
        Intent next;
        // The queue is drained up to the first ad screen; other started activities are dropped,
        // and a returned intent is consumed, so a later call sees only ads started after it.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(PlaceholderAdActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }
}
