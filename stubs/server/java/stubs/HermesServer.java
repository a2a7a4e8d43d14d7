package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the hermes push-token server, mounted by {@link StubServer} at /hermes/ (the app's
 * hermes RestApi). It stores every token registration (device uuid, token, platform, language,
 * country, versions, time zone, attribution) and every task report, and answers in the shapes
 * hermes parses (RegisterResponse, SendingInfoResponse). GET devices and GET sending-info show
 * what it holds.
 *   POST register       JSON RegisterRequest        -> {success, errorCode, errorMessage, data}
 *   POST sending-info   form taskId, uuid           -> {success, errorCode, errorMessage}
 */
final class HermesServer implements StubServer.Host {
    private static final String[] REQUIRED = {"bundleId", "platform", "uuid", "languageCode", "token"};

    /** The latest registration of each device uuid. */
    final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** Every registration received, in order. */
    final List<JsonObject> registrations = new CopyOnWriteArrayList<>();
    /** Every task report received, in order. */
    final List<JsonObject> reports = new CopyOnWriteArrayList<>();

    @Override
    public void handle(Exchange ex) throws Exception {
        if (ex.is("POST", "register")) {
            register(ex);
        } else if (ex.is("POST", "sending-info")) {
            sendingInfo(ex);
        } else if (ex.is("GET", "devices")) {
            JsonArray all = new JsonArray();
            devices.values().forEach(all::add);
            ex.sendJson(all);
        } else if (ex.method.equals("GET") && ex.path.startsWith("devices/")) {
            JsonObject device = devices.get(ex.path.substring("devices/".length()));
            if (device == null) ex.send(404, answer(false, "DEVICE_NOT_FOUND", "no device with this uuid").toString());
            else ex.sendJson(device);
        } else if (ex.is("GET", "sending-info")) {
            JsonArray all = new JsonArray();
            reports.forEach(all::add);
            ex.sendJson(all);
        }
    }

    private void register(Exchange ex) throws Exception {
        JsonElement body = ex.json();
        if (!body.isJsonObject()) {
            ex.send(400, answer(false, "INVALID_BODY", "a JSON object is expected").toString());
            return;
        }
        JsonObject request = body.getAsJsonObject();
        for (String field : REQUIRED) {
            if (!request.has(field) || request.get(field).isJsonNull() || request.get(field).getAsString().isEmpty()) {
                ex.send(422, answer(false, "MISSING_" + field.toUpperCase(), field + " is required").toString());
                return;
            }
        }
        JsonObject stored = request.deepCopy();
        stored.addProperty("registeredAt", System.currentTimeMillis());
        registrations.add(stored);
        devices.put(request.get("uuid").getAsString(), stored);

        JsonObject data = new JsonObject();
        data.addProperty("uuid", request.get("uuid").getAsString());
        data.addProperty("token", request.get("token").getAsString());
        data.addProperty("platform", request.get("platform").getAsString());
        data.addProperty("languageCode", request.get("languageCode").getAsString());
        JsonObject out = answer(true, "", "");
        out.add("data", data);
        ex.sendJson(out);
    }

    private void sendingInfo(Exchange ex) throws Exception {
        String uuid = ex.param("uuid");
        String taskId = ex.param("taskId");
        int task;
        try {
            task = Integer.parseInt(taskId == null ? "" : taskId.trim());
        } catch (NumberFormatException e) {
            ex.send(422, answer(false, "INVALID_TASK_ID", "taskId must be a number").toString());
            return;
        }
        if (uuid == null || uuid.isEmpty() || !devices.containsKey(uuid)) {
            ex.send(404, answer(false, "DEVICE_NOT_FOUND", "the device is not registered").toString());
            return;
        }
        JsonObject report = new JsonObject();
        report.addProperty("taskId", task);
        report.addProperty("uuid", uuid);
        report.addProperty("receivedAt", System.currentTimeMillis());
        reports.add(report);
        ex.sendJson(answer(true, "", ""));
    }

    private static JsonObject answer(boolean success, String errorCode, String errorMessage) {
        JsonObject out = new JsonObject();
        out.addProperty("success", success);
        out.addProperty("errorCode", errorCode);
        out.addProperty("errorMessage", errorMessage);
        return out;
    }
}
