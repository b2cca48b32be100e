/*
 * Part of the stand-in of the app's server (see StandIn): builds the JSON answers.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public final class J {
    static final Gson GSON = new Gson();

    private J() {
    }

    /** An object of key, value pairs; a value is anything of() takes. */
    public static JsonObject o(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) object.add((String) pairs[i], of(pairs[i + 1]));
        return object;
    }

    /** A success answer as the app's ApiResponse reads it, with the given pairs besides. */
    public static JsonObject ok(Object... pairs) {
        JsonObject object = o("success", true, "status", 200, "message", "");
        JsonObject more = o(pairs);
        for (Map.Entry<String, JsonElement> entry : more.entrySet()) object.add(entry.getKey(), entry.getValue());
        return object;
    }

    /** A refusal: an error body reads "message", a 200 body "error". */
    public static JsonObject fail(int status, String message) {
        return o("success", false, "status", status, "message", message, "error", message);
    }

    public static JsonArray a(Iterable<?> values) {
        JsonArray array = new JsonArray();
        for (Object value : values) array.add(of(value));
        return array;
    }

    public static JsonElement of(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof String) return new JsonPrimitive((String) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof Iterable) return a((Iterable<?>) value);
        if (value instanceof Json) return ((Json) value).json();
        return GSON.toJsonTree(value);
    }

    /** A stored thing that answers as JSON. */
    public interface Json {
        JsonElement json();
    }
}
