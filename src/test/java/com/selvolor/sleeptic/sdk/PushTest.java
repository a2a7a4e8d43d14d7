/*
 * Checks push handling against the stub server: token registration at start and again after a
 * language change, display of a delivered message, and what a tap on the notification opens.
 * deliver gives a RemoteMessage bundle directly to HermesFirebaseMessagingService and returns the
 * first notification held by the shadow NotificationManager. tap fires that notification's content
 * intent and returns the activity intent Robolectric recorded, which the tests then build into an
 * activity. appPreference reads back what the app stored in its preferences file.
 */
package com.selvolor.sleeptic.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.PlayServicesTokenStandIn;
import com.google.firebase.messaging.RemoteMessage;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.view.activity.MainActivity;
import com.selvolor.sleeptic.view.activity.SplashActivity;
import com.teldetro.desk360.view.activity.Desk360BaseActivity;
import com.teldetro.hermes.HermesFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hermes push, from the token to the tapped notification. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends SdkTest {

    @Test
    public void theStartRegistersThePushTokenWithHermes() throws Exception {
        // Only the splash activity is built; the wait below shows that starting it is enough to
        // send the registration.
        nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
        waitUntil(() -> server.log.contains("POST /hermes/register"));
        // The token PlayServicesTokenStandIn returns for this application is the one the server
        // must list.
        String token = PlayServicesTokenStandIn.token(RuntimeEnvironment.getApplication());
        String devices = get("/hermes/devices", null);
        // The devices JSON is also passed as the failure message, so a mismatch shows what the
        // server held.
        assertTrue(devices, devices.contains("\"token\":\"" + token + "\""));
        assertTrue(devices, devices.contains("\"platform\":\"android\"") && devices.contains("\"languageCode\":\"en\""));
        // The app also keeps the registered token under notificationToken.
        assertEquals(token, appPreference("notificationToken"));
    }

    @Test
    public void aLanguageChangeRegistersTheTokenAgainInThatLanguage() throws Exception {
        MainActivity main = startToMain();
        // Waits for the first registration, so the registration checked after the change is a
        // later call.
        waitUntil(() -> server.log.contains("POST /hermes/register"));
        openSettingsRow(main, R.id.frameLanguage);
        waitUntil(() -> rows(main.findViewById(R.id.languagesList)) == 2);
        ((RecyclerView) main.findViewById(R.id.languagesList)).getChildAt(1).performClick();
        // Choosing row 1 must register the device again with languageCode tr; polling the devices
        // list waits for that call.
        waitUntil(() -> get("/hermes/devices", null).contains("\"languageCode\":\"tr\""));
    }

    @Test
    public void aPushShowsItsNotificationAndItsTapOpensTheAppWithItsData() throws Exception {
        Bundle data = new Bundle();
        // The deeplink in the data must carry through to the opened intent and then into the app's
        // preferences.
        data.putString("deeplink", "sleeptic://landing/bedtime");
        Notification shown = deliver("Time for bed", "Your sleep target starts in 15 minutes", data);
        assertEquals("Time for bed", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your sleep target starts in 15 minutes", shown.extras.getString(Notification.EXTRA_TEXT));

        Intent opened = tap(shown);
        // The tap targets SplashActivity and carries the data key deeplink as a string extra.
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("sleeptic://landing/bedtime", opened.getStringExtra("deeplink"));
        // Building the splash from the tapped intent is the step that stores the deeplink under
        // FROM_DEEPLINK.
        nextStarted(Robolectric.buildActivity(SplashActivity.class, opened).setup().get());
        assertEquals("sleeptic://landing/bedtime", appPreference("FROM_DEEPLINK"));
    }

    @Test
    public void aTicketPushOpensThatTicket() throws Exception {
        // a ticket this install wrote earlier, answered by support
        String deviceId = (String) cache().read("deviceUdID", "");
        // Registers with the support API, using the install's cached deviceUdID as device_id.
        String register = post("/desk360/api/v1/devices/register", null,
                "{\"app_key\":\"YOUR_DESK360_APP_KEY\",\"device_id\":\"" + deviceId + "\"}");
        // The regex keeps only the access_token value of the answer, so a body containing
        // access_token abc becomes abc, and Bearer is put in front of it.
        String auth = "Bearer " + register.replaceAll(".*\"access_token\":\"([^\"]+)\".*", "$1");
        // On a fresh stub server this becomes ticket 1, the id the push below names.
        post("/desk360/api/v1/tickets", auth,
                "{\"name\":\"Ada\",\"email\":\"ada@example.com\",\"type_id\":\"2\",\"message\":\"The alarm did not ring\"}");

        Bundle data = new Bundle();
        // The hermes key carries JSON naming the ticket; with it, the tap must open the support
        // activity instead of the splash.
        data.putString("hermes", "{\"ticket_id\":\"1\"}");
        Intent opened = tap(deliver("Support", "Your ticket has an answer", data));
        assertEquals(Desk360BaseActivity.class.getName(), opened.getComponent().getClassName());

        Desk360BaseActivity desk = Robolectric.buildActivity(Desk360BaseActivity.class, opened).setup().get();
        // Landing on the detail with the ticket's single message shows that the push opened that
        // ticket directly, without going through the list.
        waitUntil(() -> Desk360Test.at(desk, com.teldetro.desk360.R.id.ticketDetailFragment)
                && rows(desk.findViewById(com.teldetro.desk360.R.id.message_list)) == 1);
    }

    /** A text the app keeps in its AresPreferences (the preferences file "ares_framework"). */
    private static String appPreference(String key) {
        // Mode 0 is Context.MODE_PRIVATE; a missing key reads as null.
        return RuntimeEnvironment.getApplication().getSharedPreferences("ares_framework", 0).getString(key, null);
    }

    /**
     * A message as Firebase hands it to the app's messaging service, whose broadcast reaches the
     * receiver the manifest declares (FirebaseAppMessagingService); the notification it shows.
     */
    private static Notification deliver(String title, String body, Bundle data) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Copies the data so the caller's bundle stays unchanged and the notification keys sit
        // beside the data keys.
        Bundle message = new Bundle(data);
        // gcm.n.e and the gcm.notification keys are the fields from which RemoteMessage reads a
        // notification payload, with a title and body.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.notification.title", title);
        message.putString("gcm.notification.body", body);
        // Calls onMessageReceived directly on a service Robolectric created, instead of going
        // through Firebase delivery.
        Robolectric.buildService(HermesFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // The notification may be posted later, so the shadow manager is polled until it holds
        // one, and get(0) then takes the first.
        waitUntil(() -> shadowOf(manager).size() > 0);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** Taps a notification: the activity its content intent starts. */
    private static Intent tap(Notification notification) throws Exception {
        // Sending the PendingIntent makes Robolectric record the activity start without running
        // it.
        notification.contentIntent.send();
        // A one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the intent is kept on the first
        // non-null poll.
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }
}
