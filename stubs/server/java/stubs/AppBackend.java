package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's own REST backend (connection/HttpService, SslService, PrivacyService),
 * mounted at the server root because some of those paths are root-relative. It keeps the devices it
 * registered, identifies a device by the bearer api_token that init hands out, and answers from what
 * it stores and from the data files shipped beside it.
 */
final class AppBackend implements StubServer.Host {
    /** One registered device and what it sent. */
    static final class Device {
        final String deviceId;
        final String apiToken = UUID.randomUUID().toString();
        final JsonObject registration;
        boolean premium;

        Device(String deviceId, JsonObject registration) {
            this.deviceId = deviceId;
            this.registration = registration;
        }
    }

    final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final StubServer.Host[] parts = {
            new BackendAlarms(this), new BackendSleep(this), new BackendStatistics(this),
            new BackendSettings(this), new BackendPremium(this)};

    @Override
    public void handle(Exchange ex) throws Exception {
        if (ex.is("POST", "api/register")) {
            JsonObject body = ex.json().getAsJsonObject();
            String id = body.has("device_id") && !body.get("device_id").isJsonNull() ? body.get("device_id").getAsString() : null;
            if (id == null || id.isEmpty()) {
                ex.send(422, "{\"message\":\"device_id required\"}");
                return;
            }
            devices.computeIfAbsent(id, k -> new Device(k, body));
            ex.send(204, "");
        } else if (ex.is("POST", "api/init")) {
            String id = ex.param("device_id");
            Device device = id == null ? null : devices.get(id);
            if (device == null) {
                ex.send(401, "{\"message\":\"device not registered\"}");
                return;
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("api_token", device.apiToken);
            meta.addProperty("force_update", Boolean.getBoolean("stub.forceUpdate"));
            meta.addProperty("soft_update", false);
            meta.addProperty("show_landing_page_at_startup", false);
            meta.addProperty("adjust_enabled", false);
            meta.add("products", JsonParser.parseString(Exchange.data("premium.json")).getAsJsonObject().get("products"));
            // The texts of the registered language (the same data file as the ares server's), sent
            // when the client's copy is of another date.
            JsonObject texts = JsonParser.parseString(Exchange.data("ares-statickeys.json")).getAsJsonObject(), language = null;
            String code = device.registration.has("language_code") && !device.registration.get("language_code").isJsonNull()
                    ? device.registration.get("language_code").getAsString() : "";
            for (JsonElement each : texts.getAsJsonArray("languages")) {
                JsonObject one = each.getAsJsonObject();
                if (language == null && one.get("code").getAsString().equals(texts.get("default_language").getAsString())
                        || one.get("code").getAsString().equalsIgnoreCase(code)) language = one;
            }
            String date = language.get("lang_file_updated_date").getAsString();
            meta.addProperty("lang_file_updated_date", date);
            if (!date.equals(ex.param("lang_file_updated_date"))) meta.add("updated_static_keys", language.get("static_keys"));
            JsonObject data = new JsonObject();
            data.addProperty("id", devices.size());
            data.addProperty("is_premium", device.premium ? 1 : 0);
            JsonObject out = new JsonObject();
            out.add("meta", meta);
            out.add("data", data);
            ex.sendJson(out);
        } else if (ex.is("GET", "duties")) {
            ex.sendJson(Exchange.data("duties.json"));
        } else {
            for (StubServer.Host part : parts) {
                part.handle(ex);
                if (ex.answered()) return;
            }
        }
    }

    /** The device of the request's bearer token, or null. */
    Device caller(Exchange ex) {
        String auth = ex.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String token = auth.substring(7);
        for (Device d : devices.values()) if (d.apiToken.equals(token)) return d;
        return null;
    }
}
