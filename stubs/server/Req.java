/*
 * Part of the stand-in of the app's server (see StandIn): one request, as the handlers read it.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    public final String method;
    /** Query parameters, decoded. */
    public final Map<String, String> query;
    /** Form fields, decoded (empty for a JSON body). */
    public final Map<String, String> form;
    /** The body as text. */
    public final String body;
    /** The caller, found by the token; null on an open route without one. */
    public User user;
    /** This server's own address as the caller reached it, for the links it hands out. */
    public final String origin;
    final String token;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Store store;

    Req(HttpExchange exchange, String[] pattern, List<String> values, Store store) throws IOException {
        this.store = store;
        method = exchange.getRequestMethod();
        query = decode(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                ? decode(body) : new LinkedHashMap<>();
        int next = 0;
        for (String segment : pattern) {
            if (segment.startsWith("{")) params.put(segment.substring(1, segment.length() - 1), decodeOne(values.get(next++)));
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        String host = exchange.getRequestHeaders().getFirst("Host");
        origin = "http://" + (host != null ? host : "127.0.0.1");
    }

    /** A {name} segment of the route's pattern. */
    public String param(String name) {
        return params.get(name);
    }

    public int paramInt(String name) {
        return toInt(param(name), name);
    }

    /** The JSON body (an empty object when there is none). */
    public JsonObject json() {
        if (body.isBlank() || !body.trim().startsWith("{")) return new JsonObject();
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** A value by name, from the form, the query or the JSON body's top level; null when absent. */
    public String str(String name) {
        if (form.containsKey(name)) return form.get(name);
        if (query.containsKey(name)) return query.get(name);
        JsonElement element = json().get(name);
        return element == null || element.isJsonNull() ? null
                : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /** A value that the call must carry, blank refused with [message]. */
    public String need(String name, String message) {
        String value = str(name);
        if (value == null || value.isBlank()) throw new StandIn.Fail(message);
        return value.trim();
    }

    public int integer(String name, int absent) {
        String value = str(name);
        return value == null || value.isBlank() ? absent : toInt(value, name);
    }

    public boolean bool(String name) {
        String value = str(name);
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /** The page asked for ("page"), from 0 or 1 as the app counts. */
    public int page() {
        return integer("page", 1);
    }

    /** The user of id [id], or a 404 refusal. */
    public User userById(String id) {
        User found = store.user(id);
        if (found == null) throw new StandIn.Fail(404, "User not found");
        return found;
    }

    private static int toInt(String value, String name) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new StandIn.Fail(422, "Invalid " + name);
        }
    }

    private static Map<String, String> decode(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            map.put(decodeOne(key), eq < 0 ? "" : decodeOne(pair.substring(eq + 1)));
        }
        return map;
    }

    private static String decodeOne(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
