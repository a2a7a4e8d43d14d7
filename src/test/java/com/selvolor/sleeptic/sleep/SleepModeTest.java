/*
 * Robolectric tests of the overnight mode. The first test opens the sleep-mode screen, picks up
 * the sensor service start it queues, and runs that service by hand. It then feeds it one
 * accelerometer event and fake microphone audio, advancing the main looper's clock, until the
 * service writes sleep log entries and a snore recording, which the alarm receiver closes as a WAV
 * file. The second test starts the service in wake mode and times how soon it stops itself after a
 * movement. State shared across steps: preferences, the default Realm, the snores folder and the
 * Mic's loud flag; the @After hook detaches the Mic.
 */
package com.selvolor.sleeptic.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.view.View;

import com.selvolor.sleeptic.AppTest;
import com.selvolor.sleeptic.R;
import com.selvolor.sleeptic.model.realmModel.SleepLogRealmModel;
import com.selvolor.sleeptic.service.AlarmBroadcastReceiver;
import com.selvolor.sleeptic.service.SensorBackgroundService;
import com.selvolor.sleeptic.view.activity.SleepModeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

/**
 * Runs under Robolectric with the app set up by AppTest, so each test sees shadowed system
 * services rather than a device.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepModeTest extends AppTest {

    /** The microphone the test feeds: silence or a loud 3 kHz tone, at the real rate of 8000 samples a second. */
    static final class Mic implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Volatile because the test thread sets it, while the recording code reads it from
         * whatever thread pulls audio; the language guarantees that thread sees the change.
         */
        volatile boolean loud;
        /**
         * Running sample index kept across reads, so the tone's phase continues from one buffer
         * into the next instead of restarting at zero.
         */
        private long sample;

        /**
         * Byte reads reuse the 16-bit path and split each sample little-endian, low byte first:
         * sample 0x1234 becomes 0x34 then 0x12. A zero return from the short read leaves data
         * untouched and reports 0 bytes.
         */
        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            short[] samples = new short[size / 2];
            int n = readInShortArray(samples, 0, samples.length, blocking);
            for (int i = 0; i < n; i++) {
                data[offset + 2 * i] = (byte) samples[i];
                data[offset + 2 * i + 1] = (byte) (samples[i] >> 8);
            }
            return n * 2;
        }

        /**
         * Sleeps for the buffer's real playing time before filling it, so recording code sees
         * audio arrive at the device pace: 1024 samples take 1024000/8000 = 128 ms.
         */
        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            try {
                Thread.sleep(size * 1000L / 8000);
            } catch (InterruptedException e) {
                // An interrupt ends the read with no samples, which lets the recorder's thread
                // stop without waiting out the buffer.
                return 0;
            }
            for (int i = 0; i < size; i++, sample++) {
                // Tone of 3000 Hz sampled at 8000 Hz with amplitude 20000, below the 32767 limit
                // of a short; at sample 1 the angle is 3π/4, giving about 14142.
                data[offset + i] = loud ? (short) (20000 * Math.sin(2 * Math.PI * 3000 * sample / 8000.0)) : 0;
            }
            return size;
        }
    }

    /**
     * Clears the source provider after each test so a later test's AudioRecord does not read this
     * Mic.
     */
    @After
    public void unplugMic() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void sleepModeStartsTheSensorServiceWhichLogsSleepAndRecordsSnoringUntilTheAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // RECORD_AUDIO and storage permissions are granted first, since the service records to
        // external storage.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Shadows.shadowOf(sensors).addSensor(accelerometer);
        Mic mic = new Mic();
        ShadowAudioRecord.setSourceProvider(record -> mic);

        // sleep mode as the target tab's slide opens it: the charging hint, and the sensor service
        SleepModeActivity mode = Robolectric.buildActivity(SleepModeActivity.class,
                new Intent(app, SleepModeActivity.class).putExtra("shouldBeShowSharging", true)).setup().get();
        // The extra asks the screen to show its charging hint, so the layout must be visible.
        assertEquals(View.VISIBLE, mode.findViewById(R.id.charging_layout).getVisibility());
        // Takes the first queued service start; Robolectric records it but does not run it, so the
        // test builds the service from this intent below.
        Intent start = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(SensorBackgroundService.class.getName(), start.getComponent().getClassName());
        assertEquals("sleep", start.getStringExtra("sensorListenType"));
        // The default false means this passes only if the screen stored true.
        assertTrue(SleepSupport.prefs().getBoolean("sleepAnalysisStart", false));
        ServiceController<SensorBackgroundService> service =
                Robolectric.buildService(SensorBackgroundService.class, start).create().startCommand(0, 1);
        assertNotNull(Shadows.shadowOf(service.get()).getLastForegroundNotification());

        // a movement, then stillness: the sleep start is stored, and once still long enough, a log entry
        SleepSupport.until(() -> !Shadows.shadowOf(sensors).getListeners().isEmpty());
        Shadows.shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{1.5f, 2.5f, 9.5f}).build());
        // One movement event is enough for a sleep start time to be stored.
        assertNotNull(SleepSupport.prefs().getString("sleep_start_time", null));
        // Advances the main clock 16 minutes in one step so the stillness period elapses without
        // real waiting; history id 1 must then be in the log.
        ShadowLooper.idleMainLooper(16, TimeUnit.MINUTES);
        assertTrue(historyIds().contains(1));

        // snoring: a loud buffer starts a recording, and the alarm ends it as a WAV file
        File snores = new File(Environment.getExternalStorageDirectory(), "Sleeptic Snores");
        mic.loud = true;
        // Waits for exactly one .pcm file over 8192 bytes, that is 4096 16-bit samples or about
        // half a second of the loud tone at 8000 samples a second.
        SleepSupport.until(() -> files(snores, ".pcm").length == 1 && files(snores, ".pcm")[0].length() > 8192);
        // Calls the alarm receiver directly with alarm id 0 and repeat 1, as the alarm would fire
        // it, to end the recording.
        new AlarmBroadcastReceiver().onReceive(app, new Intent("alarm").putExtra("alarm_id", 0).putExtra("repeat", 1));
        SleepSupport.until(() -> files(snores, ".wav").length == 1);
        assertTrue(historyIds().contains(3));   // mostly 2-4 kHz: logged as snoring
        assertTrue(historyIds().contains(4));   // the alarm
        // The single WAV file must carry a valid header for the recorded data.
        assertWav(files(snores, ".wav")[0]);

        // the alarm stops recording: more noise makes no new file
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        // No .pcm file remains: the converted one is gone and no new recording began.
        assertEquals(0, files(snores, ".pcm").length);
        // Destroys the service so its listeners and foreground state do not carry into teardown.
        service.destroy();
    }

    @Test
    public void inTheMorningTheServiceEndsItselfSoonAfterTheSleeperMovesAndClosesTheNight() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Shadows.shadowOf(sensors).addSensor(accelerometer);
        // Sleep analysis is marked started up front, so the final check shows the service's end
        // clears it.
        SleepSupport.prefs().edit().putBoolean("sleepAnalysisStart", true).apply();

        // the wake-up reminder's action starts the service in wake mode
        ServiceController<SensorBackgroundService> service = Robolectric.buildService(SensorBackgroundService.class,
                new Intent(app, SensorBackgroundService.class).putExtra("sensorListenType", "wakeup")).create().startCommand(0, 1);
        SleepSupport.until(() -> !Shadows.shadowOf(sensors).getListeners().isEmpty());
        Shadows.shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{3.5f, 1.5f, 8.5f}).build());
        // After 4 simulated seconds the service is still running; 2 more seconds, 6 in all after
        // the movement, and it has stopped itself.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(Shadows.shadowOf(service.get()).isStoppedBySelf());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());

        service.destroy();
        // The default true means this passes only if destroy wrote false, not merely removed the
        // key.
        assertFalse(SleepSupport.prefs().getBoolean("sleepAnalysisStart", true));
    }

    /**
     * Reads the 44-byte canonical RIFF/WAVE header little-endian and checks each field against
     * 16-bit mono PCM at 8000 Hz.
     */
    private static void assertWav(File wav) throws Exception {
        byte[] h = new byte[44];
        try (RandomAccessFile in = new RandomAccessFile(wav, "r")) {
            in.readFully(h);
        }
        ByteBuffer b = ByteBuffer.wrap(h).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(h, 0, 4, StandardCharsets.US_ASCII));
        assertEquals("WAVEfmt ", new String(h, 8, 8, StandardCharsets.US_ASCII));
        assertEquals("data", new String(h, 36, 4, StandardCharsets.US_ASCII));
        int data = b.getInt(40);
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data,
        // e.g. 8000 data bytes gives 8036.
        assertEquals(data + 36, b.getInt(4));
        assertEquals(16, b.getInt(16));
        assertEquals(1, b.getShort(20));        // PCM
        assertEquals(1, b.getShort(22));        // mono
        assertEquals(8000, b.getInt(24));
        // Byte rate is 8000 samples × 1 channel × 2 bytes = 16000; block align is 2 and bits per
        // sample 16.
        assertEquals(16000, b.getInt(28));
        assertEquals(2, b.getShort(32));
        assertEquals(16, b.getShort(34));
        // The data length must be positive and fit in the file after the header.
        assertTrue(data > 0 && data <= wav.length() - 44);
    }

    /**
     * File.listFiles returns null when the folder does not exist yet, so an empty array is
     * returned and polling conditions can read length safely.
     */
    private static File[] files(File dir, String suffix) {
        File[] found = dir.listFiles((d, name) -> name.endsWith(suffix));
        return found == null ? new File[0] : found;
    }

    /**
     * Collects the history ids of all stored log entries in the default Realm; repeats collapse,
     * so only presence is tested.
     */
    private static Set<Integer> historyIds() {
        Set<Integer> ids = new HashSet<>();
        for (SleepLogRealmModel log : Realm.getDefaultInstance().where(SleepLogRealmModel.class).findAll()) {
            ids.add(log.getHistory_id());
        }
        return ids;
    }
}
