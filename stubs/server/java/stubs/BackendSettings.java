package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app backend's routes for profile, rates, support forms and the pages; AppBackend hands it each request it does not answer itself.
 *
 * Per device (the bearer token's device):
 *   POST profile/user          form gender (0 female, 1 male), age (7..100), weight (kg, 20..320), height (cm, 30..260)
 *                              -> stores the profile, replacing the one before; 422 when a field is missing or out of range
 *   GET  profile/user          -> the stored profile, 404 when none was sent
 *   PUT  devices/saverate      JSON {rate: 1..5} -> stores the device's rating (the last one counts)
 *   POST supports              JSON {name, email, message} -> stores the support form with a new id; 422 when a field is empty
 * For anyone:
 *   GET  pages/privacyPolicies, pages/termsOfServices [?code=xx]
 *                              -> the page as HTML from data/pages-NAME-CODE.html, English when there is none in that language
 */
final class BackendSettings implements StubServer.Host {
    private static final String DEFAULT_LANGUAGE = "en";

    private final AppBackend backend;
    /** device id -> the stored profile / rating / support forms. */
    final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    final Map<String, Integer> rates = new ConcurrentHashMap<>();
    final Map<String, List<JsonObject>> supports = new ConcurrentHashMap<>();
    private final AtomicInteger supportIds = new AtomicInteger();

    BackendSettings(AppBackend backend) {
        this.backend = backend;
    }

    @Override
    public void handle(Exchange ex) throws Exception {
        if (ex.method.equals("GET") && (ex.path.equals("pages/privacyPolicies") || ex.path.equals("pages/termsOfServices"))) {
            page(ex, ex.path.substring("pages/".length()));
            return;
        }
        boolean mine = ex.path.equals("profile/user") || ex.is("PUT", "devices/saverate") || ex.is("POST", "supports");
        if (!mine) return;
        AppBackend.Device device = backend.caller(ex);
        if (device == null) {
            ex.send(401, "{\"message\":\"unknown api token\"}");
            return;
        }
        if (ex.is("POST", "profile/user")) {
            saveProfile(ex, device);
        } else if (ex.is("GET", "profile/user")) {
            JsonObject profile = profiles.get(device.deviceId);
            if (profile == null) ex.send(404, "{\"message\":\"no profile\"}");
            else ex.sendJson(data(profile));
        } else if (ex.is("PUT", "devices/saverate")) {
            Integer rate = number(ex.param("rate"));
            if (rate == null || rate < 1 || rate > 5) {
                ex.send(422, "{\"message\":\"rate must be 1 to 5\"}");
                return;
            }
            rates.put(device.deviceId, rate);
            JsonObject out = new JsonObject();
            out.addProperty("rate", rate);
            ex.sendJson(data(out));
        } else if (ex.is("POST", "supports")) {
            JsonElement body = ex.json();
            JsonObject form = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            for (String field : new String[]{"name", "email", "message"}) {
                if (!form.has(field) || form.get(field).isJsonNull() || form.get(field).getAsString().trim().isEmpty()) {
                    ex.send(422, "{\"message\":\"" + field + " required\"}");
                    return;
                }
            }
            JsonObject support = form.deepCopy();
            support.addProperty("id", supportIds.incrementAndGet());
            supports.computeIfAbsent(device.deviceId, k -> new CopyOnWriteArrayList<>()).add(support);
            ex.sendJson(data(support));
        }
    }

    private void saveProfile(Exchange ex, AppBackend.Device device) throws IOException {
        JsonObject profile = new JsonObject();
        String[][] fields = {{"gender", "0", "1"}, {"age", "7", "100"}, {"weight", "20", "320"}, {"height", "30", "260"}};
        for (String[] field : fields) {
            Integer value = number(ex.param(field[0]));
            if (value == null || value < Integer.parseInt(field[1]) || value > Integer.parseInt(field[2])) {
                ex.send(422, "{\"message\":\"" + field[0] + " must be " + field[1] + " to " + field[2] + "\"}");
                return;
            }
            profile.addProperty(field[0], value);
        }
        profiles.put(device.deviceId, profile);
        ex.sendJson(data(profile));
    }

    private static void page(Exchange ex, String name) throws IOException {
        String code = ex.query.getOrDefault("code", DEFAULT_LANGUAGE).toLowerCase(java.util.Locale.ROOT);
        byte[] html;
        try {
            html = Exchange.dataBytes("pages-" + name + "-" + code + ".html");
        } catch (IOException unknownLanguage) {
            html = Exchange.dataBytes("pages-" + name + "-" + DEFAULT_LANGUAGE + ".html");
        }
        ex.send(200, "text/html; charset=utf-8", html);
    }

    private static Integer number(String s) {
        try {
            return s == null ? null : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject data(JsonObject value) {
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.add("data", value);
        return out;
    }
}
