/*
 * Robolectric tests for choosing and playing wake-up missions. The duties-list tests open the list
 * activity in three ways: from the alarm settings, from the main screen after the splash, or
 * offline from saved preferences. They then check the rows, the selection and the logged server
 * requests. Each mission test goes through fire, which sets the duty on the static
 * AlarmItem.Factory, adds an alarm, lets the broadcast receiver open the mission and starts the
 * ringing service. The test then drives the mission's views until assertRingingStopped sees that
 * service stopped. The helpers mathAnswer and puzzleMoves work out the input a user would give
 * from what the mission shows.
 */
package com.selvolor.sleeptic.duties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.net.ConnectivityManager;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvolor.sleeptic.AppTest;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.SelvoLor;
import com.selvolor.sleeptic.model.AlarmItem;
import com.selvolor.sleeptic.model.BaseSolveMathModel;
import com.selvolor.sleeptic.model.DutiesItem;
import com.selvolor.sleeptic.model.DutiesResponse;
import com.selvolor.sleeptic.service.AlarmBackgroundService;
import com.selvolor.sleeptic.service.AlarmBroadcastReceiver;
import com.selvolor.sleeptic.view.activity.AlarmSettingsActivity;
import com.selvolor.sleeptic.view.activity.DutiesListActivity;
import com.selvolor.sleeptic.view.activity.MainActivity;
import com.selvolor.sleeptic.view.activity.SplashActivity;
import com.selvolor.sleeptic.view.activity.duties.BrickBroker;
import com.selvolor.sleeptic.view.activity.duties.BrickBrokerView;
import com.selvolor.sleeptic.view.activity.duties.GameOfEmojisActivity;
import com.selvolor.sleeptic.view.activity.duties.MemoryGameActivity;
import com.selvolor.sleeptic.view.activity.duties.MissionNoneActivity;
import com.selvolor.sleeptic.view.activity.duties.PuzzleActivity;
import com.selvolor.sleeptic.view.activity.duties.ShakeActivity;
import com.selvolor.sleeptic.view.activity.duties.SolveMathActivity;
import com.selvolor.sleeptic.viewmodel.AlarmViewModel;
import com.teldetro.ares.landing.LandingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DutiesTest extends AppTest {

    private Application app;

    @Before
    public void app() {
        // Every helper reads started and stopped services from this application's shadow, so it is
        // taken before each test.
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theDutiesListOpensFromAlarmSettingsWithTheServedDuties() throws Exception {
        // setup() takes the settings activity through create, start and resume, so its views exist
        // before the click.
        Activity settings = Robolectric.buildActivity(AlarmSettingsActivity.class).setup().get();
        settings.findViewById(R.id.duties_selected).performClick();
        Intent next = nextStarted(settings);
        assertEquals(DutiesListActivity.class.getName(), next.getComponent().getClassName());
        // Seven served duties; openList also waits until at least six rows are laid out, which
        // getChildAt(5) needs.
        RecyclerView list = openList(next, 7);
        // The list must have asked the server for the duties, not only read saved ones.
        assertTrue(server.log.contains("GET /duties"));
        assertEquals("Brick breaker", ((TextView) list.getChildAt(5).findViewById(R.id.duties_name)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(5).findViewById(R.id.duties_pro_icon).getVisibility());
    }

    @Test
    public void aPremiumDutyOpensTheLandingForAFreeUserAndAFreeOneIsChosen() throws Exception {
        // the landing needs the SDK set up by the app's start
        SelvoLor.getInstance().getAresPreferences().setHasUserSeenTutorial(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup();
        RecyclerView list = openList(null, 7);
        // Recorded so the test can show that tapping a premium row leaves the chosen duty
        // unchanged.
        int chosen = AlarmItem.Factory.getDuties_id();
        list.getChildAt(2).performClick(); // Puzzle, premium
        // A one-element array, because the lambda cannot assign a local; it keeps the last polled
        // intent so the assertions below can read it.
        ShadowActivity.IntentForResult[] open = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (open[0] = shadowOf((Activity) list.getContext()).getNextStartedActivityForResult()) != null
                && LandingActivity.class.getName().equals(open[0].intent.getComponent().getClassName()));
        assertEquals(1332, open[0].requestCode);
        assertEquals(chosen, AlarmItem.Factory.getDuties_id());
        // A free duty is taken at once: its row click stores id 2 in the shared factory.
        list.getChildAt(1).performClick(); // Math
        assertEquals(2, AlarmItem.Factory.getDuties_id());
    }

    @Test
    public void offlineTheListComesFromTheSavedDutiesWithoutHiddenOnes() throws Exception {
        // Three saved duties, of which the list shows only two because one is hidden.
        SelvoLor.getInstance().getAresPreferences().setDuties(new DutiesResponse(new ArrayList<>(Arrays.asList(
                new DutiesItem(1, "None", 1, 0, 1, 0), new DutiesItem(2, "Math", 0, 0, 0, 0),
                new DutiesItem(4, "Shake", 1, 0, 0, 0))), true, 200, "OK"));
        // Shake is preselected, so its row must show the selected icon.
        AlarmItem.Factory.setDuties_id(4);
        // With no active network, the list comes from the saved duties instead of the server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Only requests logged after this point are checked, since calls made during setup may
        // already be in the log.
        int sent = server.log.size();
        RecyclerView list = openList(null, 2);
        assertEquals("Shake", ((TextView) list.getChildAt(1).findViewById(R.id.duties_name)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.selected_icon).getVisibility());
        assertFalse(server.log.subList(sent, server.log.size()).contains("GET /duties"));
    }

    @Test
    public void tryRunsAMissionThatBackLeaves() throws Exception {
        RecyclerView list = openList(null, 7);
        // The Try button inside row 3 (Shake), not the row itself, starts a trial run.
        list.getChildAt(3).findViewById(R.id.try_duties).performClick(); // Shake
        Intent next = nextStarted((Activity) list.getContext());
        assertEquals(ShakeActivity.class.getName(), next.getComponent().getClassName());
        // A trial run carries alarm_id -1; the default 0 passed here would show up if the extra
        // were absent.
        assertEquals(-1, next.getIntExtra("alarm_id", 0));
        Activity shake = Robolectric.buildActivity(ShakeActivity.class, next).setup().get();
        // The trial shows the close button, and back finishes the mission.
        assertEquals(View.VISIBLE, shake.findViewById(R.id.close_button).getVisibility());
        shake.onBackPressed();
        assertTrue(shake.isFinishing());
    }

    @Test
    public void noneMissionStopsTheAlarmWhenTheSlideIsDone() throws Exception {
        MissionNoneActivity none = fire(1, MissionNoneActivity.class);
        ViewGroup slider = none.findViewById(R.id.sliderOfButtonStopAlarms);
        View child = none.findViewById(R.id.slide_child);
        // The touch point is 5 px inside the knob's top-left corner, in coordinates relative to
        // its parent.
        float x = child.getLeft() + 5, y = child.getTop() + 5;
        // The knob must sit below the slider's top, or there would be no room to drag it upward.
        assertTrue(child.getTop() > 0);
        // A first swipe that goes only halfway up, e.g. from y = 105 to 52.5, must not stop the
        // ringing.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y / 2, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y / 2, 0));
        assertNull(shadowOf(app).getNextStoppedService());
        // Lets 300 ms of main-looper time pass, so work the slider posted after the short swipe
        // runs before the next swipe.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The second swipe reaches y = 0, the top of the slider, and this one must stop the
        // ringing.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, x, 0, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, 0, 0));
        assertRingingStopped();
    }

    @Test
    public void mathMissionStopsTheAlarmOnTheRightAnswerOnly() throws Exception {
        SolveMathActivity math = fire(2, SolveMathActivity.class);
        TextView answer = math.findViewById(R.id.edtTextAnswer);
        // The shown question is looked up in the app's own assets, so the test does not depend on
        // which question was drawn.
        String right = mathAnswer(((TextView) math.findViewById(R.id.txtMathOperations)).getText().toString());
        // Appending a digit always gives a different answer, e.g. "12" becomes "121", so this
        // submission is wrong.
        answer.setText(right + "1");
        math.findViewById(R.id.imgSubmitSolveProblem).performClick();
        assertNull(shadowOf(app).getNextStoppedService());
        answer.setText(right);
        math.findViewById(R.id.imgSubmitSolveProblem).performClick();
        assertRingingStopped();
    }

    @Test
    public void shakeMissionStopsTheAlarmAfterTheShakes() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is registered before the mission starts, so the activity finds it when
        // it registers its listener.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ShakeActivity shake = fire(4, ShakeActivity.class);
        // The number of shakes needed is read from the screen rather than assumed.
        int target = Integer.parseInt(((TextView) shake.findViewById(R.id.shake_target)).getText().toString());
        for (int i = 0; i < target; i++) {
            // 600 ms of clock time passes before each event, and the timestamp follows that clock,
            // so consecutive shakes are 600 ms apart.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // Each reading has a magnitude of about 37.4 m/s² (the square root of 30² + 20² + 9.8²
            // = 1396.04), far above gravity's 9.8.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                    new float[]{30f, 20f, 9.8f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        }
        assertEquals(String.valueOf(target), ((TextView) shake.findViewById(R.id.countshake)).getText().toString());
        assertRingingStopped();
    }

    @Test
    public void emojiMissionStopsTheAlarmWhenTheSequenceIsRetyped() throws Exception {
        GameOfEmojisActivity emojis = fire(7, GameOfEmojisActivity.class);
        GridView grid = emojis.findViewById(R.id.gridViewChar);
        Map<String, Integer> cells = new HashMap<>();
        // Maps each cell's emoji to its position by building every cell through the adapter, which
        // works whether or not the grid has laid it out; if two cells share a text, the later
        // position wins.
        for (int p = 0; p < grid.getAdapter().getCount(); p++) {
            View cell = grid.getAdapter().getView(p, null, grid);
            cells.put(((TextView) cell.findViewById(R.id.txtEmojiItems)).getText().toString(), p);
        }
        ((TextView) emojis.findViewById(R.id.txtCharacters)).getText().toString().codePoints().forEach(c -> {
            // Each emoji in the sequence must be a single code point present in the grid, or
            // unboxing the missing map entry throws.
            int p = cells.get(new String(Character.toChars(c)));
            grid.performItemClick(null, p, p);
        });
        assertRingingStopped();
    }

    @Test
    public void puzzleMissionStopsTheAlarmWhenSolved() throws Exception {
        PuzzleActivity puzzle = fire(3, PuzzleActivity.class);
        ViewGroup board = puzzle.findViewById(R.id.puzzle_board);
        // Taps each tile the search returns, in order; each tapped tile is next to the gap at that
        // moment.
        for (int tile : puzzleMoves(board)) board.getChildAt(tile).performClick();
        assertRingingStopped();
    }

    @Test
    public void memoryMissionStopsTheAlarmWhenThePairsAreFound() throws Exception {
        MemoryGameActivity memory = fire(5, MemoryGameActivity.class);
        ViewGroup board = memory.findViewById(R.id.memory_board);
        Map<String, Integer> seen = new HashMap<>();
        Map<Integer, Integer> pairs = new HashMap<>();
        // First pass: tapping each card in turn reveals its text, and seen.put returns the earlier
        // position with the same text, so pairs maps each pair's first card to its second, e.g.
        // {0→5, 1→3}.
        for (int p = 0; p < board.getChildCount(); p++) {
            board.getChildAt(p).performClick();
            Integer other = seen.put(((TextView) board.getChildAt(p)).getText().toString(), p);
            if (other != null) pairs.put(other, p);
        }
        // Second pass: taps the two cards of each pair back to back.
        pairs.forEach((a, b) -> {
            board.getChildAt(a).performClick();
            board.getChildAt(b).performClick();
        });
        assertRingingStopped();
    }

    @Test
    public void brickBreakerMissionStopsTheAlarmWhenTheBricksAreCleared() throws Exception {
        BrickBroker bricks = fire(6, BrickBroker.class);
        BrickBrokerView view = bricks.findViewById(R.id.brick_board);
        // Touch offsets, as fractions of width / 7.2, used while the ball falls; the index moves
        // on with each counted bounce.
        float[] k = {0.5f, -0.3f, 0.8f, -0.6f, 0.1f, -0.8f, 0.3f};
        int hits = 0;
        float lastY = view.getBallY();
        boolean falling = false;
        // Puts the finger down at the ball's x before the loop starts moving it.
        touch(view, MotionEvent.ACTION_DOWN, view.getBallX(), 0);
        // Runs at most 6000 frames of 16 ms (about 96 s of looper time), or until no brick is
        // left.
        for (int frame = 0; frame < 6000 && view.getBricksLeft() > 0; frame++) {
            // View y grows downward, so a larger y than in the last frame means the ball is
            // falling.
            boolean nowFalling = view.getBallY() > lastY;
            // A bounce is counted only when a fall turns into a rise in the lower half of the
            // view.
            if (falling && !nowFalling && view.getBallY() > view.getHeight() / 2f) hits++;
            falling = nowFalling;
            lastY = view.getBallY();
            // While the ball falls, the touch point trails the ball by an offset: with width 720
            // and k = 0.5, x = ballX − 50. While it rises, the touch point follows the ball.
            float x = falling ? view.getBallX() - k[hits % k.length] * view.getWidth() / 7.2f : view.getBallX();
            touch(view, MotionEvent.ACTION_MOVE, x, 0);
            // One 16 ms step of the main looper per frame lets the game advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertEquals(0, view.getBricksLeft());
        assertRingingStopped();
    }

    /** Opens the duties list (from the given intent, else directly) and waits for the served duties. */
    private RecyclerView openList(Intent intent, int items) throws InterruptedException {
        // A null intent starts the activity without one, as when it is opened directly.
        Activity duties = Robolectric.buildActivity(DutiesListActivity.class, intent).setup().get();
        RecyclerView list = duties.findViewById(R.id.dutiesListRV);
        // Waits for the exact item count plus at least min(items, 6) laid-out rows. Seven items
        // need six children and two items need two, so callers can use getChildAt up to that
        // index.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == items && list.getChildCount() >= Math.min(items, 6));
        return list;
    }

    /**
     * An alarm with the given duty fires: the receiver opens the mission and starts the ringing
     * service, both of which run here.
     */
    private <T extends Activity> T fire(int dutyId, Class<T> mission) {
        // Every media source reports a 60 s duration and no preparing delay, so the ringing
        // service's player can prepare under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The new alarm takes its duty and level from the shared factory, so both are set before
        // addAlarm.
        AlarmItem.Factory.setDuties_id(dutyId);
        AlarmItem.Factory.setDuties_level(1);
        AlarmViewModel alarms = new AlarmViewModel(null);
        alarms.addAlarm(0);
        java.util.List<com.selvolor.sleeptic.model.realmModel.RealmAlarmItem> all = alarms.refreshList();
        int id = all.get(all.size() - 1).getId(); // the newest
        // Delivers the alarm to the receiver directly, with the new alarm's id.
        new AlarmBroadcastReceiver().onReceive(app, new Intent().putExtra("alarm_id", id).putExtra("repeat", 1));
        Intent screen = shadowOf(app).getNextStartedActivity();
        // The receiver must have opened the mission that matches the duty id.
        assertEquals(mission.getName(), screen.getComponent().getClassName());
        // Builds the service from the intent the receiver started and runs one start command, so
        // the alarm is ringing before the mission opens.
        Robolectric.buildService(AlarmBackgroundService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        while (shadowOf(app).getNextStoppedService() != null) ;
        // The mission is built from the receiver's own intent, which keeps its extras.
        return Robolectric.buildActivity(mission, screen).setup().get();
    }

    private void assertRingingStopped() {
        // Advances the main looper 2100 ms first, so work the mission schedules within that time
        // has run before the stopped service is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent stopped = shadowOf(app).getNextStoppedService();
        // Since fire drained the queue, the first stop found must be the ringing service.
        assertEquals(AlarmBackgroundService.class.getName(), stopped.getComponent().getClassName());
    }

    private static void touch(View view, int action, float x, float y) {
        // The event time is the current uptime and the down time is 0; recycle returns the event
        // to the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The answer the app's own question files give for the question shown ("q = ?"). */
    private String mathAnswer(String shown) throws Exception {
        // Drops the trailing " = ?", e.g. "7 + 5 = ?" gives "7 + 5".
        String question = shown.substring(0, shown.length() - " = ?".length());
        // The levels are searched in this order, and the first matching question wins.
        for (String level : new String[]{"easy.json", "medium.json", "hard.json"}) {
            BaseSolveMathModel[] all = new Gson().fromJson(new InputStreamReader(app.getAssets().open(level)), BaseSolveMathModel[].class);
            for (BaseSolveMathModel m : all) if (m.getQuestion().equals(question)) return m.getAnswer();
        }
        // No asset holds the question, so the test fails with the text shown.
        throw new AssertionError(shown);
    }

    /** The tiles to tap, in order, to solve the sliding puzzle shown (a breadth-first search). */
    private static int[] puzzleMoves(ViewGroup board) {
        // Encodes the nine tiles row by row as a string with the empty tile as '0', e.g.
        // "123405786"; labels must be single characters for the char swaps below.
        StringBuilder start = new StringBuilder();
        for (int p = 0; p < 9; p++) {
            String text = ((TextView) board.getChildAt(p)).getText().toString();
            start.append(text.isEmpty() ? "0" : text);
        }
        // Maps each reached board to "previous board,tapped index"; the start maps to "" and is
        // never split.
        Map<String, String> from = new HashMap<>();
        ArrayDeque<String> queue = new ArrayDeque<>();
        from.put(start.toString(), "");
        queue.add(start.toString());
        // Breadth-first, so the path found when the goal is first reached is a shortest one; an
        // already solved start skips the loop.
        while (!from.containsKey("123456780")) {
            String s = queue.poll();
            int e = s.indexOf('0');
            // Neighbours of the gap e: above, below, left unless in the first column, right unless
            // in the last; -1 marks a blocked side. For example, e = 3 gives 0, 6, -1 and 4.
            for (int t : new int[]{e - 3, e + 3, e % 3 > 0 ? e - 1 : -1, e % 3 < 2 ? e + 1 : -1}) {
                if (t < 0 || t > 8) continue;
                char[] c = s.toCharArray();
                // Tapping tile t moves its label into the gap, and t becomes the new gap.
                c[e] = c[t];
                c[t] = '0';
                String n = new String(c);
                // Only boards not seen before are queued, so each board is expanded at most once.
                if (from.putIfAbsent(n, s + "," + t) == null) queue.add(n);
            }
        }
        int[] moves = new int[0];
        // Walks back from the goal to the start, collecting tapped indices; for example, start
        // "123456708" gives [8].
        for (String s = "123456780"; !s.equals(start.toString()); ) {
            String[] back = from.get(s).split(",");
            moves = Arrays.copyOf(moves, moves.length + 1);
            moves[moves.length - 1] = Integer.parseInt(back[1]);
            s = back[0];
        }
        int[] ordered = new int[moves.length];
        // Reversed, because the walk back collected the last move first.
        for (int i = 0; i < moves.length; i++) ordered[i] = moves[moves.length - 1 - i];
        return ordered;
    }
}
