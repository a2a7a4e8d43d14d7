/*
 * Wraps one HttpExchange: the constructor strips the mount prefix and any leading slashes from the
 * path, decodes the query and reads the whole body once, so param, form and json can each parse it
 * again. Sending marks the exchange answered, which lets the mounting code tell whether it still
 * needs to send a fallback reply.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request to the stub server, with the parsed parts the hosts need. */
public final class Exchange {
    public static final Gson GSON = new Gson();
    public final HttpExchange raw;
    public final String method;
    /** Path below the host's prefix, without leading slash: "api/init", "statistics/daily". */
    public final String path;
    public final Map<String, String> query;
    public final byte[] body;
    private boolean answered;

    Exchange(HttpExchange raw, String prefix) throws IOException {
        this.raw = raw;
        this.method = raw.getRequestMethod();
        String p = raw.getRequestURI().getPath().substring(prefix.length());
        while (p.startsWith("/")) p = p.substring(1);
        this.path = p;
        this.query = parseForm(raw.getRequestURI().getRawQuery());
        try (InputStream in = raw.getRequestBody()) { this.body = in.readAllBytes(); }
    }

    public String header(String name) { return raw.getRequestHeaders().getFirst(name); }

    public String bodyText() { return new String(body, StandardCharsets.UTF_8); }

    /** The url-encoded form fields of the body. */
    public Map<String, String> form() { return parseForm(bodyText()); }

    /** The JSON body, or JSON null when there is none. */
    public JsonElement json() {
        String s = bodyText().trim();
        return s.isEmpty() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(s);
    }

    /** A field of the request from the query, a form body or a JSON object body. */
    public String param(String name) {
        // A query field wins over the body, and a JSON content type never falls back to form
        // fields.
        if (query.containsKey(name)) return query.get(name);
        String type = header("Content-Type");
        if (type != null && type.contains("json")) {
            JsonElement j = json();
            if (j.isJsonObject() && j.getAsJsonObject().has(name) && !j.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement v = j.getAsJsonObject().get(name);
                return v.isJsonPrimitive() ? v.getAsString() : v.toString();
            }
            return null;
        }
        return form().get(name);
    }

    public boolean is(String method, String path) {
        return this.method.equalsIgnoreCase(method) && this.path.equals(path);
    }

    public boolean answered() { return answered; }

    public void sendJson(Object value) throws IOException { send(200, value instanceof String ? (String) value : GSON.toJson(value)); }

    public void send(int code, String json) throws IOException { send(code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8)); }

    public void send(int code, String contentType, byte[] bytes) throws IOException {
        answered = true;
        raw.getResponseHeaders().set("Content-Type", contentType);
        raw.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = raw.getResponseBody()) { out.write(bytes); }
    }

    /** A data file shipped with the stand-in (stubs/server/data), as text. */
    public static String data(String name) throws IOException {
        return new String(dataBytes(name), StandardCharsets.UTF_8);
    }

    public static byte[] dataBytes(String name) throws IOException {
        try (InputStream in = Exchange.class.getResourceAsStream("/stubdata/" + name)) {
            if (in == null) throw new IOException("no stub data " + name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
