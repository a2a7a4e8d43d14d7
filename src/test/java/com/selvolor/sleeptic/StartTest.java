/*
 * Follows the splash screen on a fresh Application. A first start talks to the server and leads to
 * the intro. When the tutorial flag is already set, the splash goes straight to the main screen.
 */
package com.selvolor.sleeptic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selvolor.sleeptic.view.activity.IntroActivity;
import com.selvolor.sleeptic.view.activity.MainActivity;
import com.selvolor.sleeptic.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void firstStartRegistersInitsAndOpensTheIntro() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits, with the main looper running, until the splash starts its next screen.
        Intent next = nextStarted(splash);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("shouldUserSeeIntro", false));
        // The server's request log shows that both register and init were posted during the
        // splash.
        assertTrue(server.log.contains("POST /api/register"));
        assertTrue(server.log.contains("POST /api/init"));
        // The registered flag is saved in preferences, so a later start knows the user exists.
        assertTrue(SelvoLor.getInstance().getAresPreferences().hasUserBeenRegistered());
    }

    @Test
    public void withTheTutorialSeenTheStartGoesToMain() throws Exception {
        // The flag is set before the splash is built, so the splash reads it on its first pass.
        SelvoLor.getInstance().getAresPreferences().setHasUserSeenTutorial(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
