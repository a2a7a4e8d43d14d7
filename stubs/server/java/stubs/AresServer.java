package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the ares SDK server, mounted by {@link StubServer} at /ares; the app's NetworkFactory
 * is built with the base URL {@code <server>/ares}. Routes (form bodies unless said):
 *   POST register   device_id, secret, language_code, ... -> keeps the device
 *   POST init       device_id, secret, lang_file_updated_date -> meta (api_token, user_language,
 *                   languages, updated_static_keys when the client's texts are not the current
 *                   ones, the settings of ares-init.json) and data (id, is_premium); an unknown
 *                   device gets 401 RETRY_REGISTER, a wrong secret 403
 *   PUT statickeys  code (+ bearer token) -> the texts of that language; the device's language
 *                   becomes that code
 *   POST referrals  JSON {adjust_id, gps_adid, attributions} (+ bearer token) -> kept on the
 *                   device; answers the channel and the rate-us flag
 *   DELETE devices  (bearer token) -> the device is forgotten (the debug menu)
 * Texts come from data/ares-statickeys.json, settings from data/ares-init.json (or the data file named
 * by the system property "stub.aresInit", e.g. ares-init-ads.json: ads on); "{server}" in them
 * becomes this server's address.
 */
final class AresServer implements StubServer.Host {
    /** One registered install and what it told or was told. */
    static final class Device {
        final int id;
        final String deviceId;
        volatile String secret;
        volatile String language;
        volatile String country;
        final String apiToken = UUID.randomUUID().toString();
        volatile boolean premium;
        volatile JsonObject referral;

        Device(int id, String deviceId) {
            this.id = id;
            this.deviceId = deviceId;
        }
    }

    final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    @Override
    public void handle(Exchange ex) throws Exception {
        if (ex.is("POST", "register")) {
            register(ex);
        } else if (ex.is("POST", "init")) {
            init(ex);
        } else if (ex.is("PUT", "statickeys")) {
            staticKeys(ex);
        } else if (ex.is("POST", "referrals")) {
            referrals(ex);
        } else if (ex.is("DELETE", "devices")) {
            Device device = caller(ex);
            if (device == null) {
                ex.send(401, "{\"message\":\"unknown api token\"}");
                return;
            }
            devices.remove(device.deviceId);
            ex.send(204, "");
        } else if (ex.path.equals("landing") || ex.path.startsWith("landing/")) {
            landing(ex);
        }
    }

    private void register(Exchange ex) throws IOException {
        String deviceId = ex.param("device_id");
        String secret = ex.param("secret");
        if (isBlank(deviceId) || isBlank(secret)) {
            ex.send(422, "{\"message\":\"device_id and secret are required\"}");
            return;
        }
        Device device = devices.computeIfAbsent(deviceId, id -> new Device(ids.incrementAndGet(), id));
        device.secret = secret;
        JsonObject language = language(ex.param("language_code"), "");
        device.language = language != null ? language.get("code").getAsString() : defaultLanguage();
        device.country = ex.param("country_code");
        JsonObject data = new JsonObject();
        data.addProperty("id", device.id);
        JsonObject out = new JsonObject();
        out.add("data", data);
        ex.sendJson(out);
    }

    private void init(Exchange ex) throws IOException {
        Device device = devices.get(String.valueOf(ex.param("device_id")));
        if (device == null) {
            ex.send(401, "{\"message\":\"RETRY_REGISTER\"}");
            return;
        }
        if (!device.secret.equals(ex.param("secret"))) {
            ex.send(403, "{\"message\":\"secret does not match\"}");
            return;
        }
        String server = server(ex);
        JsonObject language = language(device.language, server);
        if (language == null) {
            language = language(defaultLanguage(), server);
        }
        JsonObject settings = settings(server);

        JsonObject meta = settings.getAsJsonObject("meta").deepCopy();
        meta.addProperty("api_token", device.apiToken);
        meta.add("user_language", languageName(language));
        JsonArray languages = new JsonArray();
        for (JsonElement each : texts(server).getAsJsonArray("languages")) {
            languages.add(languageName(each.getAsJsonObject()));
        }
        meta.add("languages", languages);
        String date = language.get("lang_file_updated_date").getAsString();
        meta.addProperty("lang_file_updated_date", date);
        meta.add("updated_static_keys", date.equals(ex.param("lang_file_updated_date"))
                ? new JsonObject() : language.get("static_keys"));

        JsonObject data = new JsonObject();
        data.addProperty("id", device.id);
        data.addProperty("is_premium", device.premium ? 1 : 0);
        JsonObject out = new JsonObject();
        out.add("meta", meta);
        out.add("data", data);
        ex.sendJson(out);
    }

    private void staticKeys(Exchange ex) throws IOException {
        String code = ex.param("code");
        JsonObject language = language(code, server(ex));
        if (language == null) {
            ex.send(422, "{\"message\":\"unknown language " + code + "\"}");
            return;
        }
        Device device = caller(ex);
        if (device != null) {
            device.language = language.get("code").getAsString();
        }
        JsonObject out = new JsonObject();
        out.add("code", language.get("code"));
        out.addProperty("name", language.get("name").getAsString());
        out.add("lang_file_updated_date", language.get("lang_file_updated_date"));
        out.add("static_keys", language.get("static_keys"));
        ex.sendJson(out);
    }

    private void referrals(Exchange ex) throws IOException {
        Device device = caller(ex);
        if (device == null) {
            ex.send(401, "{\"message\":\"unknown api token\"}");
            return;
        }
        JsonElement body = ex.json();
        JsonObject referral = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        device.referral = referral;
        JsonObject config = settings(server(ex)).getAsJsonObject("referrals");
        String channel = config.get("default_channel").getAsString();
        JsonElement attributions = referral.get("attributions");
        if (attributions != null && attributions.isJsonObject()) {
            for (String name : new String[]{"channel", "utm_source", "adjust_tracker"}) {
                JsonElement value = attributions.getAsJsonObject().get(name);
                if (value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty()) {
                    channel = value.getAsString();
                    break;
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("channel", channel);
        out.add("showNativeRateUsOnLanding", config.get("show_native_rate_us_on_landing"));
        ex.sendJson(out);
    }

    /**
     * The SDK landing (paywall), from data/ares-landing.json ("{server}" becomes this server's address):
     *   POST landing           screenWidth, screenHeight, action -> {show, landing}; show is false for
     *                          the actions listed in hidden_actions
     *   POST landing/validate  platform, product_id, purchase_token, order_id, purchase_time, receipt
     *                          (the store's purchase JSON) (+ bearer token) -> {validated,
     *                          expiration_date}; a purchase of a product of period_days whose receipt
     *                          matches makes the calling device premium until purchase_time + period
     *   GET landing/images/N   the data file ares-landing-N
     */
    private void landing(Exchange ex) throws IOException {
        JsonObject config = JsonParser.parseString(Exchange.data("ares-landing.json").replace("{server}", server(ex))).getAsJsonObject();
        if (ex.is("POST", "landing")) {
            boolean hidden = false;
            for (JsonElement action : config.getAsJsonArray("hidden_actions")) {
                hidden |= action.getAsString().equals(ex.param("action"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("show", !hidden);
            out.add("landing", config.get("landing"));
            ex.sendJson(out);
        } else if (ex.is("POST", "landing/validate")) {
            Device device = caller(ex);
            if (device == null) {
                ex.send(401, "{\"message\":\"unknown api token\"}");
                return;
            }
            String product = ex.param("product_id");
            String token = ex.param("purchase_token");
            JsonObject receipt;
            try {
                receipt = JsonParser.parseString(String.valueOf(ex.param("receipt"))).getAsJsonObject();
            } catch (RuntimeException e) {
                receipt = new JsonObject();
            }
            JsonElement days = product == null ? null : config.getAsJsonObject("period_days").get(product);
            boolean valid = days != null && !isBlank(token)
                    && product.equals(receipt.has("productId") ? receipt.get("productId").getAsString() : null)
                    && token.equals(receipt.has("purchaseToken") ? receipt.get("purchaseToken").getAsString() : null)
                    && receipt.has("purchaseState") && receipt.get("purchaseState").getAsInt() == 0
                    && receipt.has("purchaseTime");
            JsonObject out = new JsonObject();
            out.addProperty("validated", valid);
            if (valid) {
                long end = receipt.get("purchaseTime").getAsLong() + days.getAsLong() * 24L * 3600L * 1000L;
                java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
                format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                device.premium = end > System.currentTimeMillis();
                out.addProperty("validated", device.premium);
                out.addProperty("expiration_date", format.format(new java.util.Date(end)));
            }
            ex.sendJson(out);
        } else if (ex.method.equals("GET") && ex.path.startsWith("landing/images/") && ex.path.indexOf('/', 15) < 0) {
            ex.send(200, "image/png", Exchange.dataBytes("ares-landing-" + ex.path.substring(15)));
        }
    }

    /** The device of the request's bearer api_token, or null. */
    Device caller(Exchange ex) {
        String auth = ex.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String token = auth.substring(7);
        for (Device d : devices.values()) if (d.apiToken.equals(token)) return d;
        return null;
    }

    /** The language of ares-statickeys.json with that code, or null. */
    private JsonObject language(String code, String server) throws IOException {
        if (code == null) return null;
        for (JsonElement each : texts(server).getAsJsonArray("languages")) {
            if (code.equalsIgnoreCase(each.getAsJsonObject().get("code").getAsString())) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private String defaultLanguage() throws IOException {
        return texts("").get("default_language").getAsString();
    }

    private static JsonObject languageName(JsonObject language) {
        JsonObject out = new JsonObject();
        out.add("name", language.get("name"));
        out.add("code", language.get("code"));
        return out;
    }

    private static JsonObject texts(String server) throws IOException {
        return JsonParser.parseString(Exchange.data("ares-statickeys.json").replace("{server}", server)).getAsJsonObject();
    }

    private static JsonObject settings(String server) throws IOException {
        return JsonParser.parseString(Exchange.data(System.getProperty("stub.aresInit", "ares-init.json")).replace("{server}", server)).getAsJsonObject();
    }

    /** This server's address as the client reached it, e.g. http://127.0.0.1:8080. */
    private static String server(Exchange ex) {
        String host = ex.header("Host");
        return host == null ? "" : "http://" + host;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
