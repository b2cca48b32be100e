/*
 * Wraps one Gson instance to write chat quotes and boards as JSON and to read JSON lists back,
 * using a list type token built once in the constructor. Every method is synchronized on the
 * converter, so one instance can be shared across threads. Both parse methods return null for null
 * or empty input rather than an empty list.
 */
package app.json;

import com.google.gson.Gson;
import com.torbenex.live.core.data.model.TwentyNineBoard;

import app.model3.ChatMessage;

import bridge.BridgeCommand;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BoardJsonConverter {
    public final Type type;
    public final Gson gson;

    public BoardJsonConverter() {
        super();
        gson = new Gson();
        // Reads the canonical type from BoardListType's type argument once, and both parse methods
        // reuse it.
        type = (new BoardListType()).type;
    }

    @NotNull
    public final synchronized String serializeQuote(ChatMessage quote) {
        String json = this.gson.toJson(quote);
        return json;
    }

    @Nullable
    public final synchronized List<BridgeCommand> parseQuoteItems(@Nullable String json) {
        return (List) (json == null || json.length() == 0 ? null : this.gson.fromJson(json, this.type));
    }

    @Nullable
    public final synchronized List<String> parseQuoteStrings(@Nullable String json) {
        List result;
        if(json != null && json.length() != 0) {
            result = (List<String>) gson.fromJson(json, type);
            return result;
        }
        return null;
    }

    @NotNull
    public final synchronized String serializeBoard(TwentyNineBoard board) {
        String json = this.gson.toJson(board);
        return json;
    }
}
