package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the pulpo ad-mediation configuration server, mounted by {@link StubServer} at
 * /pulpo/ (pulpo's di.NetworkModule). It answers the configuration (which network, its app token,
 * the timings and the ad unit of each action) from the data file pulpo-config.json, or from the
 * data file named by the system property "stub.pulpoConfig", and stores every request with its
 * API key, environment and user properties (GET requests shows them).
 *   POST config   JSON PulpoConfigRequest, header X-Api-Key   -> PulpoConfigResponse
 */
final class PulpoServer implements StubServer.Host {
    /** Every configuration request received, in order. */
    final List<JsonObject> requests = new CopyOnWriteArrayList<>();

    @Override
    public void handle(Exchange ex) throws Exception {
        if (ex.is("POST", "config")) {
            String apiKey = ex.header("X-Api-Key");
            if (apiKey == null || apiKey.isEmpty()) {
                ex.send(401, "{\"message\":\"X-Api-Key required\"}");
                return;
            }
            JsonElement body = ex.json();
            JsonObject request = new JsonObject();
            request.addProperty("apiKey", apiKey);
            String environment = ex.header("X-Environment");
            request.addProperty("environment", environment == null ? "production" : environment);
            request.add("pulpoUserProperties", body.isJsonObject() && body.getAsJsonObject().has("pulpoUserProperties")
                    ? body.getAsJsonObject().get("pulpoUserProperties") : new JsonObject());
            request.addProperty("receivedAt", System.currentTimeMillis());
            requests.add(request);
            String file = System.getProperty("stub.pulpoConfig", "pulpo-config.json");
            ex.sendJson(JsonParser.parseString(Exchange.data(file)));
        } else if (ex.is("GET", "requests")) {
            JsonArray all = new JsonArray();
            requests.forEach(all::add);
            ex.sendJson(all);
        }
    }
}
