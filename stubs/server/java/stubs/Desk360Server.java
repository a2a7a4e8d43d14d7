/*
 * Serves desk360-style device registration and ticket calls from memory only, so nothing survives
 * a restart: register gives each device id one token, and every other route first resolves the
 * Bearer token to its device through deviceOfToken before matching the path. Tickets sit in one
 * list guarded by its own monitor; the listing scans it newest first, while detail and replies
 * look a ticket up by id and owning device.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the desk360 support-ticket server, mounted by {@link StubServer} at /desk360/.
 * Keeps, in memory, the devices that registered (one access token per device id) and each device's
 * tickets with their messages; the ticket types and screen settings come from the data file
 * desk360-types.json. Answers in the JSON shapes of com.teldetro.desk360.model:
 *   POST api/v1/devices/register          {app_key, device_id, ...} -> {meta, data: {access_token, expired_at}}
 *   GET  api/v1/tickets/types/list        -> {meta, data: desk360-types.json}
 *   GET  api/v1/tickets                   -> {meta, data: [ticket, newest first]}
 *   POST api/v1/tickets                   {name, email, type_id, message, ...} (JSON or form) -> {meta, data: ticket}
 *   GET  api/v1/tickets/{id}              -> {meta, data: ticket + messages (oldest first)}
 *   POST api/v1/tickets/{id}/messages     message in the query (or form / JSON) -> {meta, data: message}
 * Every call but the register needs "Authorization: Bearer <access_token>"; a device sees only its
 * own tickets. Refusals answer 401 / 404 / 422 with {meta: {success: false, error: {code, message}}}.
 */
final class Desk360Server implements StubServer.Host {
    private static final Pattern TICKET = Pattern.compile("api/v1/tickets/(\\d+)");
    private static final Pattern MESSAGES = Pattern.compile("api/v1/tickets/(\\d+)/messages");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** device_id -> access token, and back. */
    private final Map<String, String> tokenOfDevice = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> deviceOfToken = new ConcurrentHashMap<>();
    /** All tickets, in creation order. */
    private final List<Ticket> tickets = new ArrayList<>();
    private final AtomicInteger ticketIds = new AtomicInteger();
    private final AtomicInteger messageIds = new AtomicInteger();

    private static final class Ticket {
        int id;
        String deviceId, name, email, typeTitle, message, status, created, updated;
        int typeId;
        final List<JsonObject> messages = new ArrayList<>();
    }

    @Override
    public void handle(Exchange ex) throws Exception {
        if (ex.is("POST", "api/v1/devices/register")) {
            register(ex);
            return;
        }
        JsonObject device = device(ex);
        if (device == null) {
            refuse(ex, 401, "unauthorized", "A valid access token is required.");
            return;
        }
        String deviceId = device.get("device_id").getAsString();
        Matcher m;
        if (ex.is("GET", "api/v1/tickets/types/list")) {
            ex.sendJson(ok(types()));
        } else if (ex.is("GET", "api/v1/tickets")) {
            JsonArray list = new JsonArray();
            synchronized (tickets) {
                for (int i = tickets.size() - 1; i >= 0; i--) {
                    if (tickets.get(i).deviceId.equals(deviceId)) list.add(summary(tickets.get(i)));
                }
            }
            ex.sendJson(ok(list));
        } else if (ex.is("POST", "api/v1/tickets")) {
            create(ex, deviceId);
        } else if (ex.method.equals("GET") && (m = TICKET.matcher(ex.path)).matches()) {
            Ticket t = find(deviceId, Integer.parseInt(m.group(1)));
            if (t == null) {
                refuse(ex, 404, "not_found", "No such ticket.");
                return;
            }
            JsonObject detail = summary(t);
            JsonArray messages = new JsonArray();
            synchronized (tickets) {
                for (JsonObject message : t.messages) messages.add(message);
            }
            detail.add("messages", messages);
            ex.sendJson(ok(detail));
        } else if (ex.method.equals("POST") && (m = MESSAGES.matcher(ex.path)).matches()) {
            addMessage(ex, deviceId, Integer.parseInt(m.group(1)));
        }
    }

    private void register(Exchange ex) throws Exception {
        String deviceId = ex.param("device_id");
        String appKey = ex.param("app_key");
        if (deviceId == null || deviceId.isBlank() || appKey == null || appKey.isBlank()) {
            refuse(ex, 422, "validation", "device_id and app_key are required.");
            return;
        }
        JsonObject device = new JsonObject();
        for (String field : new String[]{"device_id", "app_key", "app_platform", "app_version", "language_code",
                "country_code", "time_zone", "push_token"}) {
            String value = ex.param(field);
            device.addProperty(field, value == null ? "" : value);
        }
        // computeIfAbsent keeps a device's first token, so registering again returns the same
        // token; expired_at is worked out afresh on each call, but device() never reads it, so
        // tokens do not lapse here.
        String token = tokenOfDevice.computeIfAbsent(deviceId, id -> "d360-" + UUID.randomUUID());
        // A new register updates what the device told (language, push token, app version).
        deviceOfToken.put(token, device);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        data.addProperty("expired_at", LocalDateTime.now().plusDays(30).format(DATE));
        ex.sendJson(ok(data));
    }

    private void create(Exchange ex, String deviceId) throws Exception {
        String name = trim(ex.param("name"));
        String email = trim(ex.param("email"));
        String message = trim(ex.param("message"));
        String typeId = trim(ex.param("type_id"));
        String typeTitle = typeTitle(typeId);
        if (name.isEmpty()) {
            refuse(ex, 422, "validation", "The name field is required.");
        } else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            refuse(ex, 422, "validation", "The email must be a valid email address.");
        } else if (typeTitle == null) {
            refuse(ex, 422, "validation", "The selected type is invalid.");
        } else if (message.isEmpty()) {
            refuse(ex, 422, "validation", "The message field is required.");
        } else {
            Ticket t = new Ticket();
            t.id = ticketIds.incrementAndGet();
            t.deviceId = deviceId;
            t.name = name;
            t.email = email;
            t.typeId = Integer.parseInt(typeId);
            t.typeTitle = typeTitle;
            t.message = message;
            t.status = "open";
            t.created = t.updated = now();
            // Every message here is stored with is_answer false, and no route writes a reply from
            // the support side or changes a ticket's status.
            t.messages.add(message(message, false));
            synchronized (tickets) {
                tickets.add(t);
            }
            ex.sendJson(ok(summary(t)));
        }
    }

    private void addMessage(Exchange ex, String deviceId, int ticketId) throws Exception {
        Ticket t = find(deviceId, ticketId);
        String text = trim(ex.param("message"));
        if (t == null) {
            refuse(ex, 404, "not_found", "No such ticket.");
        } else if (t.status.equals("closed") || t.status.equals("expired")) {
            refuse(ex, 422, "ticket_closed", "This ticket is closed.");
        } else if (text.isEmpty()) {
            refuse(ex, 422, "validation", "The message field is required.");
        } else {
            JsonObject message = message(text, false);
            synchronized (tickets) {
                t.messages.add(message);
                t.updated = now();
            }
            ex.sendJson(ok(message));
        }
    }

    private JsonObject device(Exchange ex) {
        String auth = ex.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return deviceOfToken.get(auth.substring("Bearer ".length()).trim());
    }

    private Ticket find(String deviceId, int id) {
        synchronized (tickets) {
            for (Ticket t : tickets) if (t.id == id && t.deviceId.equals(deviceId)) return t;
        }
        return null;
    }

    private static JsonElement types() throws Exception {
        return JsonParser.parseString(Exchange.data("desk360-types.json"));
    }

    /** The value of ticket type [id] in the data file, null when there is no such type. */
    private static String typeTitle(String id) throws Exception {
        for (JsonElement type : types().getAsJsonObject().getAsJsonArray("types")) {
            if (type.getAsJsonObject().get("id").getAsString().equals(id)) return type.getAsJsonObject().get("value").getAsString();
        }
        return null;
    }

    private JsonObject message(String text, boolean isAnswer) {
        JsonObject message = new JsonObject();
        message.addProperty("id", messageIds.incrementAndGet());
        message.addProperty("message", text);
        message.addProperty("is_answer", isAnswer);
        message.addProperty("created", now());
        return message;
    }

    private static JsonObject summary(Ticket t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        o.addProperty("email", t.email);
        o.addProperty("type_id", t.typeId);
        o.addProperty("type_title", t.typeTitle);
        o.addProperty("status", t.status);
        o.addProperty("message", t.message);
        o.addProperty("created", t.created);
        o.addProperty("updated", t.updated);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject meta = new JsonObject();
        meta.addProperty("success", true);
        JsonObject o = new JsonObject();
        o.add("meta", meta);
        o.add("data", data);
        return o;
    }

    private static void refuse(Exchange ex, int code, String errorCode, String message) throws Exception {
        JsonObject error = new JsonObject();
        error.addProperty("code", errorCode);
        error.addProperty("message", message);
        JsonObject meta = new JsonObject();
        meta.addProperty("success", false);
        meta.add("error", error);
        JsonObject o = new JsonObject();
        o.add("meta", meta);
        ex.send(code, Exchange.GSON.toJson(o));
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static String now() {
        return LocalDateTime.now().format(DATE);
    }
}
