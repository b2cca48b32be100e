/*
 * Converts lists of reactions and bridge board items to and from JSON with one Gson instance and
 * the single BridgeItemListType token. All methods are synchronized on the converter. Null input,
 * empty input and the literal text null each yield a fresh empty ArrayList instead of null.
 */
package app.json;

import com.google.gson.Gson;
import com.torbenex.live.features.chat.view.gamebridge.model.CallBridgeBoardItem;

import app.model3.OwnReaction;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BridgeItemJsonConverter {
    public final Type type;
    public final Gson gson;

    public BridgeItemJsonConverter() {
        super();
        gson = new Gson();
        // The token is built once here and shared by all four methods.
        type = (new BridgeItemListType()).type;
    }

    @NotNull
    public final synchronized String serializeItems(@NotNull List<OwnReaction> items) {
        return gson.toJson(items, type);
    }

    @NotNull
    public final synchronized List<OwnReaction> parseItems(@Nullable String json) {
        if(json != null && json.length() != 0) {
            // The literal text null is valid JSON that Gson reads as a null list, so it is caught
            // here and ends in the empty list below.
            if(!Intrinsics.areEqual(json, "null")) {
                return (List<OwnReaction>)this.gson.fromJson(json, type);
            }
        }
        return new ArrayList<>();
    }

    @NotNull
    public final synchronized List<CallBridgeBoardItem> parseBridgeItems(@Nullable String json) {
        if(json != null && json.length() != 0) {
            if(!Intrinsics.areEqual(json, "null")) {
                return (List<CallBridgeBoardItem>) gson.fromJson(json, type);
            }
        }
        return new ArrayList<>();
    }

    @NotNull
    public final synchronized String serializeBridgeItems(@NotNull List<CallBridgeBoardItem> items) {
        return gson.toJson(items, type);
    }
}
