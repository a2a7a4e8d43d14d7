/*
 * Robolectric tests of the sleep sounds tab driven through the real main screen. Each test opens
 * the tab, waits for the four served sounds to lay out, and taps rows. It then follows the shared
 * media player, the starts of the media controller service, its notification, the sleep timer
 * dialog and phone-state broadcasts. openSounds must run first, since it fills the list field that
 * row, name and icon read. startedPlayer drains the queue of started services, so each call sees
 * only starts made since the one before.
 */
package com.selvolor.sleeptic.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selvolor.sleeptic.AppTest;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.helper.AresConstants;
import com.selvolor.sleeptic.helper.Utils;
import com.selvolor.sleeptic.service.MediaControllerService;
import com.selvolor.sleeptic.view.activity.MainActivity;
import com.selvolor.sleeptic.view.fragment.SleepSoundsListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SleepSoundsTest extends AppTest {
    private Application app;
    private MainActivity main;
    private RecyclerView list;

    /**
     * The device: phone-state permission given, and a media engine that prepares any source in 100 ms
     * (an hour long each). Each test is a new process, so the app's one player starts anew.
     */
    @Before
    public void device() {
        // Drops the app-wide player so a test never finds one left from earlier setup.
        AresConstants.INSTANCE.setPlayerOrNull(null);
        app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Every data source reports a duration of 3,600,000 ms and prepares after a 100 ms delay,
        // so playback starts once the looper passes that delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 100));
    }

    @Test
    public void theSoundsTabListsThePlaysAndCachesASoundAndASecondReplacesIt() throws Exception {
        openSounds();
        // Rows 0 and 3 hold the first and last of the four served sounds; row 0 shows no premium
        // mark and row 2 does.
        assertEquals("Rain", name(0));
        assertEquals("Silence", name(3));
        assertEquals(View.GONE, row(0).findViewById(R.id.premium_icon).getVisibility());
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.premium_icon).getVisibility());

        play(0);
        // Waits until the preference keyed by the file name holds "1", which this test treats as
        // the cached mark.
        SleepSupport.until(() -> "1".equals(SleepSupport.prefs().getString("rain.wav", null)));
        File cached = Utils.INSTANCE.getCachedSound("rain.wav");
        assertEquals(4044, cached.length());
        assertTrue(server.log.contains("GET /app/sounds/rain.wav"));
        // Builds the service from the last start the list asked for and reads the sound's name
        // from its notification.
        Notification shown = notificationOf(startedPlayer());
        // Null handler: no click is intercepted, since this check only reads text.
        assertEquals("Rain", ((TextView) apply(shown, null).findViewById(R.id.status_bar_track_name)).getText().toString());

        play(1);
        // Tapping row 1 changes the fragment's shared current item at once, before playback.
        assertEquals("Ocean", SleepSoundsListFragment.Companion.getItem().getName());
        // The icons swap: row 1 shows pause and row 0 returns to play.
        SleepSupport.until(() -> icon(1) == R.drawable.soundlist_pause_icon && icon(0) == R.drawable.soundlist_play_icon);
        assertNotNull(startedPlayer());
    }

    @Test
    public void theNotificationPausesAndCloses() throws Exception {
        openSounds();
        play(0);
        // The service is built from the list's own start intent and given start id 1.
        ServiceController<MediaControllerService> service = Robolectric.buildService(MediaControllerService.class, startedPlayer()).create();
        service.startCommand(0, 1);
        // One-element array so the lambda can hand back the intent of the button clicked last; the
        // handler returns true once it has one, and the pending intent is not sent.
        Intent[] pressed = new Intent[1];
        View views = apply(Shadows.shadowOf(service.get()).getLastForegroundNotification(),
                (view, pending, response) -> (pressed[0] = Shadows.shadowOf(pending).getSavedIntent()) != null);

        views.findViewById(R.id.status_bar_play).performClick();
        // The play button's intent is fed back by hand as start 2, as the system would deliver it.
        service.withIntent(pressed[0]).startCommand(0, 2);
        SleepSupport.until(() -> !player().isPlaying() && icon(0) == R.drawable.soundlist_play_icon);

        views.findViewById(R.id.status_bar_collapse).performClick();
        // The collapse button's click overwrote pressed[0], so start 3 carries the close intent;
        // the service must stop itself and leave the foreground.
        service.withIntent(pressed[0]).startCommand(0, 3);
        assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());
        assertTrue(Shadows.shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void theSleepTimerStopsPlaybackWhenItRunsOut() throws Exception {
        openSounds();
        play(0);
        main.findViewById(R.id.time_list).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sleep_time).performClick();   // "5 minutes"
        assertEquals(5, SleepSupport.prefs().getInt("valueOfTime1", 0));
        while (Shadows.shadowOf(app).getNextStoppedService() != null) ;
        // The 5-minute timer must not fire after 4 simulated minutes, but must by the fifth.
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
        assertTrue(player().isPlaying());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertFalse(player().isPlaying());
        // Running out both stops the player and stops the media controller service.
        assertEquals(MediaControllerService.class.getName(), Shadows.shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aPremiumSoundOpensTheLandingForAFreeUser() throws Exception {
        openSounds();
        // Row 2 is premium; for a user without premium the tap opens the landing screen, named by
        // its class string, and nothing plays.
        row(2).performClick();
        assertEquals("com.teldetro.ares.landing.LandingActivity", SleepSupport.next(main).getComponent().getClassName());
        assertFalse(player().isPlaying());
    }

    @Test
    public void anIncomingCallPausesTheSoundAndItPlaysOnAfter() throws Exception {
        openSounds();
        play(0);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Ringing state plus the phone-state broadcast must pause; the idle broadcast that follows
        // must resume.
        Shadows.shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        SleepSupport.until(() -> !player().isPlaying());
        Shadows.shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        SleepSupport.until(() -> player().isPlaying());
    }

    /** From the app's start to the sounds tab, with the served list shown. */
    private void openSounds() throws InterruptedException {
        main = SleepSupport.startMain();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(2).select();
        // The fragment is looked up by its class name as tag; list stays null until the fragment,
        // its view and its RecyclerView exist.
        SleepSupport.until(() -> {
            SleepSoundsListFragment sounds = (SleepSoundsListFragment) main.getSupportFragmentManager()
                    .findFragmentByTag(SleepSoundsListFragment.class.getName());
            list = sounds == null || sounds.getView() == null ? null : sounds.getView().findViewById(R.id.recyclerSoundList);
            // Requires all four items and a bound holder at position 3, so row() works for every
            // position 0 to 3.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 4
                    && list.findViewHolderForAdapterPosition(3) != null;
        });
        // The list must have come from the test server's GET /sounds.
        assertTrue(server.log.contains("GET /sounds"));
    }

    /** Taps a free sound and waits until it plays. */
    private void play(int position) throws InterruptedException {
        // Waits both for the shared player to play and for that row's icon to turn to pause.
        row(position).performClick();
        SleepSupport.until(() -> player().isPlaying() && icon(position) == R.drawable.soundlist_pause_icon);
    }

    /**
     * findViewHolderForAdapterPosition returns null for an unbound row, so this throws unless
     * openSounds has laid the row out.
     */
    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.sounds_name)).getText().toString();
    }

    private int icon(int position) {
        // Gives the resource id the row's play/pause drawable was created from, so icons compare
        // by resource.
        return Shadows.shadowOf(((ImageView) row(position).findViewById(R.id.imgPlayOrPauseButton)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The one player the app keeps in AresConstants; null until a sound is set up.
     */
    private static MediaPlayer player() {
        return AresConstants.INSTANCE.getPlayer();
    }

    /** The last start of the player service, as the list asks for it. */
    private Intent startedPlayer() {
        // Pops every queued service start, keeping the last one aimed at the media controller
        // service; other starts are discarded.
        Intent last = null;
        for (Intent next; (next = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(MediaControllerService.class.getName())) last = next;
        }
        assertNotNull(last);
        assertEquals(AresConstants.ACTION.Companion.getSTARTFOREGROUND_ACTION(), last.getAction());
        return last;
    }

    /**
     * Builds a fresh service instance from the start intent and returns the notification it put in
     * the foreground with.
     */
    private static Notification notificationOf(Intent start) {
        ServiceController<MediaControllerService> service = Robolectric.buildService(MediaControllerService.class, start).create();
        service.startCommand(0, 1);
        return Shadows.shadowOf(service.get()).getLastForegroundNotification();
    }

    /** The notification's small layout as the system shows it; its buttons hand their intents to the handler. */
    private View apply(Notification notification, android.widget.RemoteViews.InteractionHandler handler) {
        // Inflates the notification's small content view under a throwaway FrameLayout; with a
        // handler, clicks on its buttons go to that handler.
        return notification.contentView.apply(app, new FrameLayout(app), handler);
    }
}
