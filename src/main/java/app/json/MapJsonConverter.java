/*
 * Writes string-to-integer maps as JSON and reads them back with one Gson instance and the
 * IntMapType token, and both methods are synchronized on the converter.
 */
package app.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MapJsonConverter {
    public final Type type;
    public final Gson gson;

    public MapJsonConverter() {
        super();
        gson = new Gson();
        type = (new IntMapType()).type;
    }

    @NotNull
    public final synchronized String serializeMap(@NotNull Map<String, Integer> map) {
        return this.gson.toJson(map, this.type);
    }

    @NotNull
    public final synchronized Map<String, Integer> parseMap(@Nullable String json) {
        if(json != null && json.length() != 0) {
            // Gson reads the literal text null as a null map, so that case falls through to the
            // empty LinkedHashMap, like null or empty input.
            if(!Intrinsics.areEqual(json, "null")) {
                return (Map)this.gson.fromJson(json, this.type);
            }
        }

        return new LinkedHashMap<>();
    }
}
