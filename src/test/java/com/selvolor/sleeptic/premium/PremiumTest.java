/*
 * Robolectric tests drive the app's premium paths: the SDK landing opened from the settings tab,
 * the app's own deep-link landing, and a purchase run straight through InAppPurchaseHelper. They
 * check the outcome on the bus, in the stub server's request log, in the SDK cache and in which
 * settings container is visible. startMain and startOwnLanding run the splash start and then wait
 * in sdkStarted for the device token and the static texts before any screen is touched. startMain
 * subscribes once to the bus and records the closing landing statuses into results. PlayStore
 * flags set before the start decide how the store answers, and the @After hook puts them back and
 * restarts the server.
 */
package com.selvolor.sleeptic.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.selvolor.sleeptic.AppTest;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.SelvoLor;
import com.selvolor.sleeptic.helper.BillingClientCallback;
import com.selvolor.sleeptic.helper.InAppPurchaseHelper;
import com.selvolor.sleeptic.model.Product;
import com.selvolor.sleeptic.view.activity.LandingActivity;
import com.selvolor.sleeptic.view.activity.MainActivity;
import com.selvolor.sleeptic.view.activity.SplashActivity;
import com.selvolor.sleeptic.view.fragment.OthersFragment;
import com.teldetro.ares.data.model.AresModelWrapper;
import com.teldetro.ares.helper.CacheManager;
import com.teldetro.ares.landing.LANDINGSTATUS;
import com.teldetro.ares.landing.LandingResult;
import com.teldetro.aresbus.AresBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;
import stubs.StubServer;
import stubs.billing.PlayStore;

/** The SDK landing from Settings, the app's own landing, purchases. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest extends AppTest {
    /**
     * A concurrent list, so the bus callback can add statuses while the test thread polls and
     * compares it; only BOUGHT, CANCELED and CLOSED ever land here.
     */
    private final List<LANDINGSTATUS> results = new CopyOnWriteArrayList<>();
    /**
     * Stays null until the first startMain call, which is how startMain subscribes only once per
     * test; a second subscription would record every status twice and break the singletonList
     * assertions.
     */
    private Disposable resultListener;

    /**
     * No store, and a fresh server (same port) for the next test, whose Application starts before any
     * @Before: one test's purchase must not make the next one's device premium.
     */
    @After
    public void noStoreAndAFreshServer() throws Exception {
        // The paid flag is static store state, so it is reset here or the next test would start
        // with a store that completes purchases.
        PlayStore.setPaidForTests(false);
        // Disposed so this test's subscription stops appending to a list no later test reads.
        if (resultListener != null) resultListener.dispose();
        String url = server.url();
        server.stop();
        // The port is taken as everything after the last ':' of the URL, for example ":8080" gives
        // 8080; this assumes url() ends in the port digits, otherwise parseInt throws.
        server = StubServer.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
    }

    @Test
    public void goPremiumInSettingsOpensTheServedLandingAndClosingItLetsMainGoOn() throws Exception {
        MainActivity main = startMain();
        OthersFragment settings = settings(main);
        Activity landing = openSdkLanding(main, settings);
        // These texts are the ones the served landing configuration carries, so they show the
        // landing was filled from the server and not from defaults.
        assertEquals("Sleeptic Premium", text(landing, R.id.tv_title));
        assertEquals("Then 4.99 USD per month", text(landing, R.id.tv_price));
        assertEquals("START FREE TRIAL", text(landing, R.id.btn_action));

        // Closing through the cancel icon must yield exactly one CLOSED status and a cancelled
        // activity result.
        landing.findViewById(R.id.iv_cancel).performClick();
        waitUntil(landing::isFinishing);
        // A list equal to one CLOSED also proves no BOUGHT or CANCELED event was published
        // alongside it.
        assertEquals(Collections.singletonList(LANDINGSTATUS.CLOSED), results);
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(landing).getResultCode());
        // Main goes on: still free, and Settings can open the landing again
        assertFalse(main.isFinishing());
        assertEquals(View.VISIBLE, settings.getView().findViewById(R.id.containerFree).getVisibility());
        // Opening again proves the closed landing left settings usable; openSdkLanding also
        // re-checks the request code on this second start.
        assertNotNull(openSdkLanding(main, settings));
    }

    @Test
    public void aPurchaseOnTheLandingWithoutAStoreEndsUnpaid() throws Exception {
        MainActivity main = startMain();
        OthersFragment settings = settings(main);
        Activity landing = openSdkLanding(main, settings);

        // The log size before the click marks where this click's requests begin, so the subList
        // below looks only at what the click sent.
        int sent = server.log.size();
        landing.findViewById(R.id.btn_action).performClick();
        // With no store answering, the failure shows only as this toast, so the test waits on its
        // text rather than on the activity.
        waitUntil(() -> "The purchase could not be completed.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(landing.isFinishing());
        // No validation request after the click means the backend was never asked to grant
        // premium.
        assertFalse(server.log.subList(sent, server.log.size()).contains("POST /ares/landing/validate"));
        landing.findViewById(R.id.iv_cancel).performClick();
        waitUntil(landing::isFinishing);
        assertEquals(Collections.singletonList(LANDINGSTATUS.CLOSED), results);
        // The cache read is a fresh CacheManager, so this reflects the stored premium state and
        // not a value held by the landing.
        assertFalse(cache().isUserPremium());
        assertEquals(View.VISIBLE, settings.getView().findViewById(R.id.containerFree).getVisibility());
    }

    @Test
    public void aPurchaseTheStoreCompletesReachesMainAsBoughtAndShowsPremium() throws Exception {
        // Set before the start so the store the app talks to completes the purchase the landing
        // button starts.
        PlayStore.setPaidForTests(true);
        MainActivity main = startMain();
        OthersFragment settings = settings(main);
        Activity landing = openSdkLanding(main, settings);

        landing.findViewById(R.id.btn_action).performClick();
        waitUntil(landing::isFinishing);
        assertEquals(Collections.singletonList(LANDINGSTATUS.BOUGHT), results);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(landing).getResultCode());
        // Checked over the whole log, since the only validation in this test comes from the click
        // above.
        assertTrue(server.log.contains("POST /ares/landing/validate"));
        // The premium container flips only after validation comes back, so the test waits for it
        // instead of asserting at once.
        waitUntil(() -> settings.getView().findViewById(R.id.containerPremium).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, settings.getView().findViewById(R.id.containerFree).getVisibility());
        assertTrue(cache().isUserPremium());
    }

    @Test
    public void theAppsOwnLandingOpenedByTheStartShowsItsProductsAndAPurchaseEndsUnpaid() throws Exception {
        // This flag in the ares_framework preferences is what routes the deep-link start to the
        // app's own landing, as startOwnLanding's assertions check.
        prefs().edit().putBoolean("isShowLanding", true).commit();
        // The landing is built from the very intent the splash started, so it keeps the deep link
        // and the extras checked in startOwnLanding.
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, startOwnLanding(Uri.parse("sleeptic://landing?campaign=summer"))).setup().get();
        ViewPager pages = landing.findViewById(R.id.viewPagerLanding);
        // Four pages are expected in the landing's pager.
        assertEquals(4, pages.getAdapter().getCount());
        // Pages inflate after setup, so the test waits for a header view before reading its text.
        waitUntil(() -> pages.findViewById(R.id.headerText) != null);
        assertEquals("Sleep analysis", text(pages, R.id.headerText));
        assertEquals("Try for free", ((TextView) landing.findViewById(R.id.subscribeButton)).getText().toString()); // texts of the app's init

        int sent = server.log.size();
        landing.findViewById(R.id.subscribeButton).performClick();
        // One idle of the main looper lets the click's posted work run before the checks below.
        ShadowLooper.idleMainLooper();
        assertFalse(landing.isFinishing());
        // Only requests after the click are searched; no subscription request means nothing
        // reached the backend.
        assertFalse(server.log.subList(sent, server.log.size()).contains("POST /api/subscriptions"));
        // is_premium is an int flag, where 0 is free and 1 is premium, as the last test shows.
        assertEquals(0, SelvoLor.getInstance().getAresPreferences().getData().is_premium());
        assertFalse(cache().isUserPremium());
    }

    /** A declined campaign offer brings the rate gift, whose stars and feedback reach the backend; no premium comes of it. */
    @Test
    public void aCancelledPurchaseOnACampaignLandingOffersTheRateGiftButNoPremium() throws Exception {
        // The store is made to cancel, so the subscribe click ends as a declined offer.
        PlayStore.setCancellingForTests();
        // first_open_by_deeplink is added on top of isShowLanding, which makes the landing behave
        // as a campaign landing.
        prefs().edit().putBoolean("isShowLanding", true).putBoolean("first_open_by_deeplink", true).commit();
        Intent open = startOwnLanding(Uri.parse("sleeptic://landing?campaign=summer"));
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, open).setup().get();
        // The click must wait until the deep link is reported, the loading bar is gone and
        // products are stored, so the button acts on a loaded offer.
        waitUntil(() -> server.log.contains("POST /devices/deeplink")
                && landing.findViewById(R.id.progressLoadingBar).getVisibility() == View.GONE
                && !SelvoLor.getInstance().getAresPreferences().getProducts().isEmpty());

        landing.findViewById(R.id.subscribeButton).performClick();
        // The gift dialog is recognised by its star layout, because another dialog could also be
        // the latest one.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.starLayout) != null);
        // The cancelled purchase must have been reported to the backend as a declined campaign
        // before the gift shows.
        assertTrue(server.log.contains("POST /devices/deeplink/decline"));
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift.isShowing());
        ViewGroup stars = gift.findViewById(R.id.starLayout);
        assertEquals(5, stars.getChildCount());
        // Index 1 is the second of the five stars; a rating this low is expected to open the
        // feedback field checked next.
        stars.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, gift.findViewById(R.id.rateUsFeedback).getVisibility());
        ((EditText) gift.findViewById(R.id.userFeedback)).setText("too loud");
        // Sending the feedback is what finishes the landing.
        gift.findViewById(R.id.sendFeedback).performClick();
        waitUntil(landing::isFinishing);
        // The makepremium request carries the campaign from the link's query, yet the assertion
        // after it shows it grants no premium.
        waitUntil(() -> server.log.contains("GET /devices/makepremium?deeplink=summer"));
        assertTrue(server.log.contains("POST /devices/rate/feedback"));
        assertEquals(0, SelvoLor.getInstance().getAresPreferences().getData().is_premium());
    }

    /** The backend takes only a purchase the store completed: a made-up receipt leaves the user free, a bought one makes them premium. */
    @Test
    public void onlyAPurchaseTheStoreCompletedMakesTheUserPremium() throws Exception {
        PlayStore.setPaidForTests(true);
        MainActivity main = startMain();
        // get(0) relies on the backend's init listing the monthly product first.
        Product monthly = SelvoLor.getInstance().getAresPreferences().getMeta().getProducts().get(0); // served by the backend's init
        // A one-element array, so the anonymous callback can set the flag the lambdas then read.
        boolean[] completed = new boolean[1];
        // Every onPurchase call is recorded with its isRestore argument; a non-empty list means
        // the helper gave up on the purchase without completing it.
        List<Boolean> refused = new CopyOnWriteArrayList<>();
        InAppPurchaseHelper helper = new InAppPurchaseHelper();
        helper.initClient(new BillingClientCallback() {
            @Override
            public void onPurchaseCompleted() {
                completed[0] = true;
            }

            @Override
            public void onPurchase(boolean isRestore) {
                refused.add(isRestore);
            }
        });
        String pkg = SelvoLor.getInstance().getPackageName();
        // The Purchase is built from JSON with an empty signature, so it never came from the
        // store.
        Purchase madeUp = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"" + pkg + "\",\"productId\":\"sleeptic.premium.monthly\","
                + "\"type\":\"subs\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0,\"purchaseToken\":\"x\"}", "");
        // Handing the purchase to onPurchasesUpdated directly makes the helper treat it as a store
        // result and send it to the backend.
        helper.onPurchasesUpdated(BillingClient.BillingResponse.OK, Arrays.asList(madeUp));
        // Waiting for onPurchase means the backend answered; the asserts after it show that answer
        // was a refusal.
        waitUntil(() -> !refused.isEmpty());
        assertTrue(server.log.contains("POST /api/subscriptions"));
        assertFalse(completed[0]);
        assertEquals(0, SelvoLor.getInstance().getAresPreferences().getData().is_premium());

        // This purchase goes through the store, which completes it because the paid flag is on.
        helper.startPurchaseFlow(monthly, main, false);
        waitUntil(() -> completed[0]);
        // A completed purchase sets is_premium to 1 and also stores an expiration date from the
        // backend.
        assertEquals(1, SelvoLor.getInstance().getAresPreferences().getData().is_premium());
        assertNotNull(SelvoLor.getInstance().getAresPreferences().getMeta().getCurrent_subscription_expiration_date());
    }

    /** The app's start for a returning user, listening to the landing results from then on. */
    private MainActivity startMain() throws InterruptedException {
        // Marking the tutorial as seen makes the splash start MainActivity instead of the intro.
        SelvoLor.getInstance().getAresPreferences().setHasUserSeenTutorial(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's started intent is used so MainActivity gets exactly what the start passed
        // to it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
        sdkStarted();
        // Subscribed after the SDK start, so only statuses from this test's landings are recorded.
        if (resultListener == null) resultListener = AresBus.INSTANCE.getPublisher().subscribe(event -> {
            if (event instanceof AresModelWrapper && ((AresModelWrapper) event).getModel() instanceof LandingResult) {
                LANDINGSTATUS status = ((LandingResult) ((AresModelWrapper) event).getModel()).getStatus();
                // Statuses other than these three are not recorded, so results holds only how each
                // landing ended.
                if (status == LANDINGSTATUS.BOUGHT || status == LANDINGSTATUS.CANCELED || status == LANDINGSTATUS.CLOSED) results.add(status);
            }
        });
        return main;
    }

    /** The SDK part of the start is done: the ares server knows the device and its static texts are in. */
    private static void sdkStarted() throws InterruptedException {
        // The ares_cache preferences hold the device token written once the server knows the
        // device.
        SharedPreferences ares = SelvoLor.getInstance().getSharedPreferences("ares_cache", Context.MODE_PRIVATE);
        // A lookup that still returns its own key means the static texts are not loaded yet; both
        // conditions must hold before a screen is used.
        waitUntil(() -> !ares.getString("ares_user_token", "").isEmpty()
                && !"AND_LANDING_1_TITLE".equals(cache().getStaticKey("AND_LANDING_1_TITLE")));
    }

    /** The SDK cache of this test's Application (the premium state, the static texts). */
    private static CacheManager cache() {
        // A new CacheManager on each call, so every read reflects what is stored at that moment.
        return new CacheManager(SelvoLor.getInstance());
    }

    /** The settings tab (the fifth). */
    private static OthersFragment settings(MainActivity main) throws InterruptedException {
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tablayout)).getTabAt(4).select();
        // A holder array, so the polled lambda can keep the fragment it finds.
        OthersFragment[] found = new OthersFragment[1];
        // The fragment is looked up by its class-name tag and counted as ready only once its view
        // exists, since the callers click inside that view.
        waitUntil(() -> (found[0] = (OthersFragment) main.getSupportFragmentManager().findFragmentByTag(OthersFragment.class.getName())) != null
                && found[0].getView() != null);
        return found[0];
    }

    /** Settings -> go premium, and the landing screen it opens. */
    private static Activity openSdkLanding(MainActivity main, OthersFragment settings) throws InterruptedException {
        // The click makes MainActivity start the SDK landing for a result.
        settings.getView().findViewById(R.id.layoutGoToPremiumSettings).performClick();
        ShadowActivity.IntentForResult[] open = new ShadowActivity.IntentForResult[1];
        String sdkLanding = com.teldetro.ares.landing.LandingActivity.class.getName();
        // Intents started for result are drained until the SDK landing's own, so any other
        // activity started before it is skipped.
        waitUntil(() -> (open[0] = Shadows.shadowOf(main).getNextStartedActivityForResult()) != null
                && sdkLanding.equals(open[0].intent.getComponent().getClassName()));
        // 1231 is the request code the landing result comes back under.
        assertEquals(1231, open[0].requestCode);
        return Robolectric.buildActivity(com.teldetro.ares.landing.LandingActivity.class, open[0].intent).setup().get();
    }

    /** The app's start opened by a deep link, routed to the app's own landing (after the main screen). */
    private static Intent startOwnLanding(Uri link) throws InterruptedException {
        SelvoLor.getInstance().getAresPreferences().setHasUserSeenTutorial(true);
        // A VIEW intent with the link is how a deep-link start reaches the splash.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        // Splash starts the main screen and the landing over it
        Intent open = nextStarted(splash);
        // The landing is started first and MainActivity after it; nextStarted pops them in that
        // order.
        assertEquals(LandingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // Both defaults are true, so these pass only if the extras were put in explicitly as
        // false.
        assertFalse(open.getBooleanExtra("isFromIntro", true));
        assertFalse(open.getBooleanExtra("startActivity", true));
        // The landing receives the original link, campaign query included.
        assertEquals(link, open.getData());
        sdkStarted();
        return open;
    }

    private static SharedPreferences prefs() {
        // The ares_framework preferences, where the landing flags set by the tests live.
        return SelvoLor.getInstance().getSharedPreferences("ares_framework", Context.MODE_PRIVATE);
    }

    private static String text(Activity activity, int id) {
        // The cast throws if the id belongs to a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        // Same as the Activity version, but searches under any view, such as a pager page.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
