package stubs;

import java.io.IOException;
import java.util.regex.Pattern;

/**
 * The app backend's routes for sleep target, sleep mode and sleep sounds (sounds, api/modes, audio and image files); AppBackend hands it each request it does not answer itself.
 *   GET sounds                  the sound list of data/sleep-sounds.json (PrivacyService.sounds)
 *   GET api/modes               the mode list of data/sleep-modes.json (PrivacyService.modes)
 *   GET app/sounds/NAME         an audio file of data/sleep/ (meta base_sound_file_url points here)
 *   GET app/images/sounds/NAME  a sound's image (base_sound_image_url)
 *   GET app/images/modes/NAME   a mode's icon (base_mode_image_url)
 * The files are small: a plain tone or silence each (8 kHz WAV), a solid colour each (PNG).
 */
final class BackendSleep implements StubServer.Host {
    private static final Pattern FILE_NAME = Pattern.compile("[A-Za-z0-9_-]+\\.(wav|png)");
    private final AppBackend backend;

    BackendSleep(AppBackend backend) {
        this.backend = backend;
    }

    @Override
    public void handle(Exchange ex) throws Exception {
        if (ex.is("GET", "sounds")) {
            ex.sendJson(Exchange.data("sleep-sounds.json"));
        } else if (ex.is("GET", "api/modes")) {
            ex.sendJson(Exchange.data("sleep-modes.json"));
        } else if (ex.method.equals("GET") && ex.path.startsWith("app/sounds/")) {
            file(ex, ex.path.substring("app/sounds/".length()), "audio/wav");
        } else if (ex.method.equals("GET") && (ex.path.startsWith("app/images/sounds/") || ex.path.startsWith("app/images/modes/"))) {
            file(ex, ex.path.substring(ex.path.lastIndexOf('/') + 1), "image/png");
        }
    }

    /** A file of data/sleep/ by its plain name; anything else is not found. */
    private static void file(Exchange ex, String name, String type) throws IOException {
        if (!FILE_NAME.matcher(name).matches() || !name.endsWith(type.equals("image/png") ? ".png" : ".wav")) {
            ex.send(404, "{\"message\":\"no file " + name + "\"}");
            return;
        }
        byte[] bytes;
        try {
            bytes = Exchange.dataBytes("sleep/" + name);
        } catch (IOException e) {
            ex.send(404, "{\"message\":\"no file " + name + "\"}");
            return;
        }
        ex.send(200, type, bytes);
    }
}
