/*
 * Robolectric tests of the ares SDK as the app drives it: the first start registers and
 * initialises the device and feeds the intro its texts, a language change fetches new texts, bus
 * events update settings, and a refused init leads to a new registration. Each test reads the
 * result from the stub server's log, the SDK cache or the AresBus.
 */
package com.selvolor.sleeptic.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.view.activity.IntroActivity;
import com.selvolor.sleeptic.view.activity.MainActivity;
import com.selvolor.sleeptic.view.activity.SplashActivity;
import com.teldetro.ares.data.model.AresModelWrapper;
import com.teldetro.ares.data.model.BackendSubscriptionResult;
import com.teldetro.ares.landing.LANDINGSTATUS;
import com.teldetro.ares.landing.LandingResult;
import com.teldetro.ares.network.AresApiCallException;
import com.teldetro.ares.network.NetworkFactory;
import com.teldetro.aresbus.AresBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.JvmClassMappingKt;

/** The ares SDK core as the app starts and uses it. */
@RunWith(RobolectricTestRunner.class)
public class AresTest extends SdkTest {

    @Test
    public void theStartFetchesTheTextsAndTheIntroShowsThem() throws Exception {
        // With no tutorial seen, the splash starts the intro, which this test receives.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intro = nextStarted(splash);
        // Static keys arrive only after register and init, so the asserts on those requests come
        // after this wait.
        waitUntil(() -> !cache().getStaticKeys().isEmpty());
        assertTrue(server.log.contains("POST /ares/register"));
        assertTrue(server.log.contains("POST /ares/init"));
        assertEquals("en", cache().getLanguage());

        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        assertEquals("Sleep better", ((TextView) activity.findViewById(R.id.introTitle)).getText().toString());
    }

    @Test
    public void choosingAnotherLanguageFetchesItsTexts() throws Exception {
        MainActivity main = startToMain();
        openSettingsRow(main, R.id.frameLanguage);
        // The wait is for the language list to fill, with two rows expected.
        waitUntil(() -> rows(main.findViewById(R.id.languagesList)) == 2);
        RecyclerView list = main.findViewById(R.id.languagesList);
        // The second row is expected to be Turkish, as the next assertion checks.
        TextView turkish = list.getChildAt(1).findViewById(R.id.language);
        assertEquals("Türkçe", turkish.getText().toString());

        list.getChildAt(1).performClick();
        // The language changes in the cache once the new texts are fetched, which is why the
        // statickeys request and the Turkish text can be asserted right after.
        waitUntil(() -> "tr".equals(cache().getLanguage()));
        assertTrue(server.log.contains("PUT /ares/statickeys"));
        assertEquals("Daha iyi uyu", cache().getStaticKeys().get("INTRO_NEW_TITLE"));
        // the language screen closes once the texts are in
        waitUntil(() -> main.findViewById(R.id.languagesList) == null);
    }

    @Test
    public void theBusBringsAValidatedPurchaseToTheMainScreenAndSettings() throws Exception {
        MainActivity main = startToMain();
        selectTab(main, 4);
        waitUntil(() -> shown(main.findViewById(R.id.containerFree)));

        // The backend result is published first, so the premium state is stored before the BOUGHT
        // landing result makes the screen update.
        AresBus.INSTANCE.publish(new AresModelWrapper(BackendSubscriptionResult.class.getSimpleName(),
                new BackendSubscriptionResult(true, true, "2099-01-01 00:00:00")));
        AresBus.INSTANCE.publish(new AresModelWrapper(LandingResult.class.getSimpleName(), new LandingResult(LANDINGSTATUS.BOUGHT)));
        waitUntil(() -> shown(main.findViewById(R.id.containerPremium)));
        assertTrue(cache().isUserPremium());
    }

    @Test
    public void anInitForADeviceTheServerDoesNotKnowRegistersItAgain() throws Exception {
        startToMain();
        List<Object> events = new CopyOnWriteArrayList<>();
        Disposable listening = AresBus.INSTANCE.getPublisher().subscribe(events::add);
        // Registrations are counted before the call, so exactly one new one can be asserted at the
        // end.
        long registers = server.log.stream().filter("POST /ares/register"::equals).count();
        // The NetworkFactory is taken from the Koin container, so the call uses the same instance
        // the app runs on.
        NetworkFactory network = GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(NetworkFactory.class), null, null);

        network.init("a-device-never-registered");
        // refused with RETRY_REGISTER (code 1), then registered and initialised
        waitUntil(() -> events.stream().dropWhile(e -> !(e instanceof AresApiCallException))
                .anyMatch(e -> e instanceof AresModelWrapper && ((AresModelWrapper) e).getName().equals("InitResponse")));
        // Disposed before the asserts, so no later event changes the list they read.
        listening.dispose();
        // The first exception on the bus carries code 1, the server's refusal that asks for a new
        // registration.
        assertEquals(1, ((AresApiCallException) events.stream().filter(e -> e instanceof AresApiCallException).findFirst().get()).getCode());
        // Exactly one new registration shows the refusal was answered once, not retried in a loop.
        assertEquals(registers + 1, server.log.stream().filter("POST /ares/register"::equals).count());
    }
}
