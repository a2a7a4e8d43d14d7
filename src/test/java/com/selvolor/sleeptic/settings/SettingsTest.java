/*
 * Runs the settings tab from a cold app start against the stub server. It covers the free-state
 * header and version, the user profile screen and its unit pickers, language switching, rating,
 * the privacy and terms pages, and the debug menu's tools. settings brings each test to tab 4 once
 * the static keys are cached. openProfile builds UserProfileActivity from the intent the profile
 * row started, and choose fills it through scroll so the pickers' value listeners fire. Results
 * are checked through the server log, storedProfile and the app's caches. Tests that leave ares
 * calls running end with drainAres, because those answers reach a process-wide bus that the next
 * test's app would receive.
 */
package com.selvolor.sleeptic.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selvolor.sleeptic.AppTest;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.SelvoLor;
import com.selvolor.sleeptic.view.activity.MainActivity;
import com.selvolor.sleeptic.view.activity.SplashActivity;
import com.selvolor.sleeptic.view.activity.UserProfileActivity;
import com.selvolor.sleeptic.view.fragment.OthersFragment;
import com.teldetro.ares.helper.CacheManager;
import com.teldetro.ares.network.NetworkFactory;
import com.teldetro.debug.DebugActivity;
import com.teldetro.desk360.view.activity.Desk360BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmClassMappingKt;

/** The settings tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    @Test
    public void theSettingsTabShowsTheFreeStateAndTheVersion() throws Exception {
        MainActivity main = settings();
        // A fresh install is free, so the premium container stays hidden while the free one,
        // awaited in settings, shows.
        assertFalse(main.findViewById(R.id.containerPremium).isShown());
        assertEquals("v 1.10.3 build 171", text(main.findViewById(R.id.app_version_name)));
        assertEquals("Settings", text(main.findViewById(R.id.txtPfdOfTitle)));
    }

    @Test
    public void theProfileSavesTwoDifferentProfiles() throws Exception {
        MainActivity main = settings();
        UserProfileActivity profile = openProfile(main);
        // Male, age 30, weight 80 in the default kilogram unit, height 182 in the default
        // centimetre unit; inch -1 keeps the height picker in cm.
        choose(profile, true, 30, 80, false, 182, -1);
        // Polls the profile the server stored; male goes out as gender 1 and the values are sent
        // as chosen.
        waitUntil(() -> storedProfile().contains("\"gender\":1,\"age\":30,\"weight\":80,\"height\":182"));

        // The second visit starts from the labels saved by the first; weight and height are given in pounds and feet/inch this time.
        profile = openProfile(main);
        // The age label starts from the first save's value before anything is touched.
        assertEquals("30", text(profile.findViewById(R.id.txtValueOfAge)));
        // The server keeps whole numbers: 150 lb is 68.04 kg and 5 ft 7 in is 170.18 cm, stored as
        // 68 and 170.
        choose(profile, false, 45, 150, true, 5, 7); // 150 lb = 68 kg; 5 ft 7 in = 152 + 18 cm
        // Female goes out as gender 0.
        waitUntil(() -> storedProfile().contains("\"gender\":0,\"age\":45,\"weight\":68,\"height\":170"));

        // Saved again untouched, the same height in cm goes out.
        UserProfileActivity again = openProfile(main);
        // Saving without touching any picker must still send the profile.
        again.findViewById(R.id.saveUserProfile).performClick();
        // Polls the activity's private flag by reflection, because the screen gives no other sign
        // that the answer arrived.
        waitUntil(() -> ReflectionHelpers.<Boolean>getField(again, "checkInformations")); // the server took it
        // Three POSTs, one per save, show the untouched third save was sent; the check below shows
        // it kept 68 kg and 170 cm instead of converting the labels again.
        assertEquals(3, server.log.stream().filter("POST /profile/user"::equals).count());
        assertTrue(storedProfile().contains("\"weight\":68,\"height\":170"));
    }

    @Test
    public void aProfileWithAnUnsetFieldIsNotSent() throws Exception {
        MainActivity main = settings();
        UserProfileActivity profile = openProfile(main);
        profile.findViewById(R.id.frameLayoutOfAge).performClick();
        NumberPicker age = profile.findViewById(R.id.numberPicker);
        // The age label is compared with whatever value the picker starts on.
        profile.findViewById(R.id.txtOkOfChoosingAge).performClick(); // untouched: the age the picker shows
        assertEquals(String.valueOf(age.getValue()), text(profile.findViewById(R.id.txtValueOfAge)));
        profile.findViewById(R.id.frameLayoutOfAge).performClick();
        // Sets age 30 through the listener, as the user would.
        scroll(age, 30);
        profile.findViewById(R.id.txtOkOfChoosingAge).performClick();
        profile.findViewById(R.id.saveUserProfile).performClick(); // gender, weight and height unset
        // Idling the main looper lets the finish and any posted request run before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(profile.isFinishing());
        // The screen closes, but no profile POST goes out while any field is unset.
        assertFalse(server.log.contains("POST /profile/user"));
    }

    @Test
    public void theSecondLanguageShowsItsTextsOnTheNextScreen() throws Exception {
        MainActivity main = settings();
        main.findViewById(R.id.frameLanguage).performClick();
        waitUntil(() -> rows(main.findViewById(R.id.languagesList)) == 2);
        RecyclerView languages = main.findViewById(R.id.languagesList);
        // Row 1 is the second language in the list.
        assertEquals("Türkçe", text(languages.getChildAt(1).findViewById(R.id.language)));
        // The finally block drains ares calls even when the wait fails, so their answers cannot
        // spill into the next test.
        try {
            languages.getChildAt(1).performClick();
            // Done once the list has closed and the settings title shows the Turkish text.
            waitUntil(() -> main.findViewById(R.id.languagesList) == null && "Ayarlar".equals(text(main.findViewById(R.id.txtPfdOfTitle))));
        } finally {
            drainAres(); // every settings screen asked for the texts
        }
        // The language change fetched the static texts again with PUT /ares/statickeys.
        assertTrue(server.log.contains("PUT /ares/statickeys"));
        // AresPreferences keeps the chosen language by its displayed name.
        assertEquals("Türkçe", SelvoLor.getInstance().getAresPreferences().getLastLanguage());

        UserProfileActivity profile = openProfile(main);
        // A screen opened after the change shows its title and the male option in Turkish.
        assertEquals("Profil", text(profile.findViewById(R.id.txtPfdOfTitle)));
        assertEquals("Erkek", text(profile.findViewById(R.id.rbMale)));
    }

    @Test
    public void fiveStarsOpenTheStoreAndTwoStarsOpenSupport() throws Exception {
        MainActivity main = settings();
        // rate taps child stars - 1 of starLayout, so 5 taps child 4, the fifth star.
        rate(main, 5);
        Intent store = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Five stars start a VIEW intent at the market URI for this app's package.
        assertEquals("market://details?id=com.selvolor.sleeptic", store.getDataString());
        waitUntil(() -> main.findViewById(R.id.starLayout) == null); // back to the list

        rate(main, 2);
        // Two stars start the support activity instead of the store.
        assertEquals(Desk360BaseActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Both ratings, high and low, are saved with PUT /devices/saverate, so the wait counts
        // two.
        waitUntil(() -> server.log.stream().filter("PUT /devices/saverate"::equals).count() == 2);
    }

    @Test
    public void sendWithoutAStarDoesNothing() throws Exception {
        MainActivity main = settings();
        main.findViewById(R.id.framereRateUs).performClick();
        waitUntil(() -> shown(main.findViewById(R.id.btnSendRatingPoints)));
        main.findViewById(R.id.btnSendRatingPoints).performClick();
        // Gives the main looper 300 ms for anything the send would post, the same time rate
        // allows.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Neither an activity start nor a saved rating: sending without a chosen star is ignored.
        assertEquals(null, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
        assertFalse(server.log.contains("PUT /devices/saverate"));
    }

    @Test
    public void privacyAndTermsShowTheServedText() throws Exception {
        MainActivity main = settings();
        main.findViewById(R.id.framePrivacySummary).performClick();
        // text of a missing page view is empty, so the wait polls until the served privacy text is
        // shown.
        waitUntil(() -> text(page(main, R.id.txtPrivacy1)).contains("We do not sell your data."));
        assertEquals("Privacy policy", text(page(main, R.id.txtPfdOfTitle)));
        // The text came from GET /pages/privacyPolicies.
        assertTrue(server.log.contains("GET /pages/privacyPolicies"));

        main.onBackPressed();
        // page returns null once detailContainer holds no fragment view, which marks the page as
        // closed.
        waitUntil(() -> page(main, R.id.txtPrivacy1) == null);
        main.findViewById(R.id.frameTermsAndPrivacy).performClick();
        // The terms row reuses the same page view with its own served text and title.
        waitUntil(() -> text(page(main, R.id.txtPrivacy1)).contains("it is not a medical device."));
        assertEquals("Terms of use", text(page(main, R.id.txtPfdOfTitle)));
    }

    @Test
    public void theDebugMenuOpensAndItsToolsRun() throws Exception {
        MainActivity main = settings();
        main.findViewById(R.id.frameDebug).performClick();
        // Builds the debug activity from the intent the debug row started.
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, nextStarted(main)).setup().get();
        CacheManager cache = new CacheManager(RuntimeEnvironment.getApplication());

        debug.binding.reportsLL.performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // The report dialog's detail must include the cached deviceUdID.
        assertTrue(text(report.findViewById(com.teldetro.debug.R.id.reportDetailTV)).contains("Device id: " + cache.read("deviceUdID", "")));
        report.dismiss();

        debug.binding.refreshStaticContentsLL.performClick();
        // Refreshing static contents fetches the static keys again.
        waitUntil(() -> server.log.contains("PUT /ares/statickeys"));

        // Records the secret and the register and init counts, so the renewal can be measured as
        // exactly one more of each.
        String secret = cache.read("ares_secret", "");
        long registers = server.log.stream().filter("POST /ares/register"::equals).count();
        long inits = server.log.stream().filter("POST /ares/init"::equals).count();
        debug.binding.renewSecretLL.performClick();
        // register, then init (which reads the device id) before the device is deleted below
        waitUntil(() -> server.log.stream().filter("POST /ares/register"::equals).count() == registers + 1
                && server.log.stream().filter("POST /ares/init"::equals).count() == inits + 1);
        // A new register must leave a different ares_secret in the cache.
        assertFalse(secret.equals(cache.read("ares_secret", "")));

        debug.binding.deleteDeviceFromServerLL.performClick();
        // Deleting the device calls DELETE /ares/devices and also clears deviceUdID locally; the
        // wait polls for both.
        waitUntil(() -> server.log.contains("DELETE /ares/devices") && cache.read("deviceUdID", "").isEmpty());

        // Restart as a Google install: the referral channel is set and the app starts again from its launcher.
        debug.binding.restartLL.performClick();
        // Idling the looper commits the restart-options sheet so it can be found by its tag.
        ShadowLooper.idleMainLooper();
        Fragment sheet = debug.getSupportFragmentManager().findFragmentByTag("RestartOptionsFragment");
        assertNotNull(sheet);
        sheet.requireView().findViewById(com.teldetro.debug.R.id.googleTV).performClick();
        // The chosen channel is written to referrals_channel before the app restarts.
        assertEquals("google", cache.read("referrals_channel", ""));
        assertEquals(SplashActivity.class.getName(), nextStarted(debug).getComponent().getClassName());
        // The restart starts the splash again and finishes the debug activity.
        assertTrue(debug.isFinishing());
        // Drains the calls the renewal and restart left running.
        drainAres();
    }

    /**
     * Waits for the ares calls in flight: their answers go out on the process-wide AresBus, so they
     * must land before the next test's app starts.
     */
    private static void drainAres() throws InterruptedException {
        // Gets NetworkFactory from the Koin global context, passing the Kotlin class of the Java
        // type with no qualifier or parameters, to reach the OkHttp client the ares calls run on.
        okhttp3.Dispatcher calls = GlobalContext.get().getKoin().<NetworkFactory>get(
                JvmClassMappingKt.getKotlinClass(NetworkFactory.class), null, null).getOkHttpClient().dispatcher();
        // Both counts must reach zero, so a call still queued and not yet running is also waited
        // for.
        waitUntil(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
    }

    /** From the launcher, with the tutorial seen, to the main screen's settings tab. */
    private static MainActivity settings() throws Exception {
        SelvoLor.getInstance().getAresPreferences().setHasUserSeenTutorial(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main activity is built from the intent the splash started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
        CacheManager cache = new CacheManager(RuntimeEnvironment.getApplication());
        // Non-empty static keys in the cache mean the ares init has answered.
        waitUntil(() -> !cache.getStaticKeys().isEmpty());
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(4).select();
        // Tab 4 is settings; a visible containerFree marks the tab as loaded for a free user.
        waitUntil(() -> shown(main.findViewById(R.id.containerFree)));
        return main;
    }

    private static UserProfileActivity openProfile(MainActivity main) throws Exception {
        main.findViewById(R.id.frameUserProfile).performClick();
        // Builds the profile screen from the intent the profile row started, the same way as the
        // other started screens.
        return Robolectric.buildActivity(UserProfileActivity.class, nextStarted(main)).setup().get();
    }

    /** Fills the profile as a user does and saves it. */
    private static void choose(UserProfileActivity p, boolean male, int age, int weight, boolean pounds, int height, int inch) {
        p.findViewById(R.id.frameLayoutOfGender).performClick();
        p.findViewById(male ? R.id.rbMale : R.id.rbFemale).performClick();
        // The gender panel is confirmed with its back arrow, not with an OK button.
        p.findViewById(R.id.imgBaktoUserProfileFromGender).performClick();

        p.findViewById(R.id.frameLayoutOfAge).performClick();
        scroll(p.findViewById(R.id.numberPicker), age);
        p.findViewById(R.id.txtOkOfChoosingAge).performClick();

        p.findViewById(R.id.frameLayoutOfWeight).performClick();
        // weightPickerType index 1 is pounds and 0 is kilograms; the unit is set before the value
        // so the value is read in that unit.
        scroll(p.findViewById(R.id.weightPickerType), pounds ? 1 : 0);
        scroll(p.findViewById(R.id.weightPicker), weight);
        p.findViewById(R.id.txtOkOfChoosingWeight).performClick();

        p.findViewById(R.id.frameLayoutOfHeight).performClick();
        // inch -1 keeps centimetres and uses height alone; otherwise height counts feet and inch
        // counts inches.
        if (inch >= 0) scroll(p.findViewById(R.id.heightPickerType), 1); // feet/inch
        scroll(p.findViewById(R.id.heightPickerCmOrFeet), height);
        if (inch >= 0) scroll(p.findViewById(R.id.heightPickerInch), inch);
        p.findViewById(R.id.txtOkOfChoosingHeight).performClick();
        p.findViewById(R.id.frameLayoutOfHeight).performClick(); // opened and confirmed again
        p.findViewById(R.id.txtOkOfChoosingHeight).performClick();

        p.findViewById(R.id.saveUserProfile).performClick();
        // A complete profile closes the screen on save.
        assertTrue(p.isFinishing());
    }

    /** A picker turned by the user, which tells its value listener (setValue does not). */
    private static void scroll(NumberPicker picker, int value) {
        // setValueInternal is NumberPicker's private setter; passing true as its second argument
        // notifies the OnValueChangedListener that the screen reads.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    /** Taps the rate row, the given star and send. */
    private static void rate(MainActivity main, int stars) throws Exception {
        main.findViewById(R.id.framereRateUs).performClick();
        // Waits until all five stars are laid out before tapping one of them.
        waitUntil(() -> main.findViewById(R.id.starLayout) != null && ((ViewGroup) main.findViewById(R.id.starLayout)).getChildCount() == 5);
        ((ViewGroup) main.findViewById(R.id.starLayout)).getChildAt(stars - 1).performClick();
        main.findViewById(R.id.btnSendRatingPoints).performClick();
        // Gives the main looper 300 ms for the send's posted work, such as starting the next
        // activity.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** A view of the page open over the settings list. */
    private static View page(MainActivity main, int id) {
        // OthersFragment is found by its class-name tag, and its pages open in its
        // detailContainer.
        OthersFragment others = (OthersFragment) main.getSupportFragmentManager().findFragmentByTag(OthersFragment.class.getName());
        Fragment page = others.getChildFragmentManager().findFragmentById(R.id.detailContainer);
        // Gives null while there is no page or no page view, which text turns into an empty
        // string.
        return page == null || page.getView() == null ? null : page.getView().findViewById(id);
    }

    /** The profile the stub server keeps for this device. */
    private static String storedProfile() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/profile/user").openConnection();
            // Authorizes with the app's own api token from the AresPreferences meta, so the server
            // answers with this device's profile.
            c.setRequestProperty("Authorization", "Bearer " + SelvoLor.getInstance().getAresPreferences().getMeta().getApi_token());
            // Status codes of 400 and above are read from the error stream, so a body still comes
            // back.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toString(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // A failed request reads as empty, so the contains checks in waitUntil keep polling.
            return "";
        }
    }

    private static String text(View view) {
        // A null view reads as empty instead of throwing, so waits on text can start before the
        // view exists.
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private static boolean shown(View view) {
        return view != null && view.isShown();
    }

    private static int rows(View list) {
        // -1 for a missing list keeps it apart from a present but empty list with 0 rows.
        return list == null ? -1 : ((RecyclerView) list).getChildCount();
    }
}
