/*
 * Runs a prepared Room query inside a database transaction and turns each result row into a
 * ChatMessage, returning them all as a list. Plain text and integer columns are read straight from
 * the cursor. JSON-bearing columns are decoded through the converters held on the ChatDao: the
 * shared Gson instance is used under a lock on the converter object, and the quote, map and list
 * parsers are called directly. The cursor and query are released before the transaction ends, and
 * the transaction is marked successful only after the loop has built every row.
 */
package chat.db;

import android.database.Cursor;

import app.json.BoardJsonConverter;
import app.model3.ChatMessage;
import app.model3.MessageImage;
import app.model3.OwnReaction;
import app.model3.User2;

import bridge.BridgeCommand;

import com.torbenex.live.core.data.model.TwentyNineBoard;
import com.torbenex.live.features.chat.view.gamebridge.model.CallBridgeBoardItem;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Callable whose result is the decoded message list; by the time call() returns or throws, the
 * query it holds has been released.
 */
public final class MessageListLoader implements Callable {
    /**
     * Prepared statement whose arguments are bound before this loader receives it; call() both
     * runs it and releases it.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies the database used for the transaction and the converters used to decode the JSON
     * columns.
     */
    public final ChatDao dao;

    /**
     * Only stores its arguments; no query runs until call().
     */
    public MessageListLoader(ChatDao database, RoomSQLiteQuery query) {
        this.dao = database;
        this.query = query;
    }

    /**
     * Returns an ArrayList of ChatMessage; any cursor, column or decode exception propagates to
     * the caller after the two finally blocks have run.
     */
    @Override
    public final Object call() {
        // These scratch variables are declared once and reassigned for each row; z holds the
        // autoPlay flag.
        boolean z;
        String string4;
        String string5;
        String string6;
        String string7;
        String string8;
        String string9;
        String string10;
        String string11;
        String string12;
        String string13;
        String string14;
        String string15;
        String string16;
        String string17;
        String string18;
        String string19;
        String string20;
        String string21;
        String string22;
        String string23;
        String string24;
        String string25;
        // Wrapping the read in a transaction means every row is read from one consistent view of
        // the database.
        this.dao.database.beginTransaction();
        ArrayList arrayList;
        try {
            Cursor cursor = this.dao.database.query(this.query);
            try {
                // Column indexes are resolved by name once, before iterating;
                // getColumnIndexOrThrow throws if any of these 26 columns is missing from the
                // result set, so the query must select all of them.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_room_id");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "action");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "bot_name");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "to");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "to_id");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "parse_text");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "new_role");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "user");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "cards");
                int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "autoPlay");
                int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "quote");
                int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "reactionCounts");
                int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "ownReactions");
                int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "callBoard");
                int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "tnResult");
                int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "trackerId");
                // The list is presized to the row count, so for example 40 rows give an initial
                // capacity of 40 and the list never regrows.
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Nullable integer columns become boxed Integers, so a SQL NULL stays null
                    // instead of turning into 0.
                    Integer valueOf = cursor.isNull(columnIndexOrThrow) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow));
                    Integer valueOf2 = cursor.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow2));
                    Integer valueOf3 = cursor.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                    // Text columns use the same isNull check and store null for SQL NULL before
                    // reading.
                    if (cursor.isNull(columnIndexOrThrow4)) {
                        string4 = null;
                    } else {
                        string4 = cursor.getString(columnIndexOrThrow4);
                    }
                    if (cursor.isNull(columnIndexOrThrow5)) {
                        string5 = null;
                    } else {
                        string5 = cursor.getString(columnIndexOrThrow5);
                    }
                    // JSON columns are decoded while holding the converter's lock
                    BoardJsonConverter imageConverters = this.dao.converters;
                    MessageImage apply;
                    synchronized (imageConverters) {
                        // Only the decoded MessageImage reaches the ChatMessage; the raw image
                        // string in string5 is not passed on.
                        apply = (MessageImage) imageConverters.gson.fromJson(string5, MessageImage.class);
                    }
                    if (cursor.isNull(columnIndexOrThrow6)) {
                        string6 = null;
                    } else {
                        string6 = cursor.getString(columnIndexOrThrow6);
                    }
                    if (cursor.isNull(columnIndexOrThrow7)) {
                        string7 = null;
                    } else {
                        string7 = cursor.getString(columnIndexOrThrow7);
                    }
                    if (cursor.isNull(columnIndexOrThrow8)) {
                        string8 = null;
                    } else {
                        string8 = cursor.getString(columnIndexOrThrow8);
                    }
                    if (cursor.isNull(columnIndexOrThrow9)) {
                        string9 = null;
                    } else {
                        string9 = cursor.getString(columnIndexOrThrow9);
                    }
                    if (cursor.isNull(columnIndexOrThrow10)) {
                        string10 = null;
                    } else {
                        string10 = cursor.getString(columnIndexOrThrow10);
                    }
                    if (cursor.isNull(columnIndexOrThrow11)) {
                        string11 = null;
                    } else {
                        string11 = cursor.getString(columnIndexOrThrow11);
                    }
                    if (cursor.isNull(columnIndexOrThrow12)) {
                        string12 = null;
                    } else {
                        string12 = cursor.getString(columnIndexOrThrow12);
                    }
                    if (cursor.isNull(columnIndexOrThrow13)) {
                        string13 = null;
                    } else {
                        string13 = cursor.getString(columnIndexOrThrow13);
                    }
                    if (cursor.isNull(columnIndexOrThrow14)) {
                        string14 = null;
                    } else {
                        string14 = cursor.getString(columnIndexOrThrow14);
                    }
                    if (cursor.isNull(columnIndexOrThrow15)) {
                        string15 = null;
                    } else {
                        string15 = cursor.getString(columnIndexOrThrow15);
                    }
                    // The new_role text goes through parseQuoteStrings, and only the resulting
                    // list is stored, in the slot after role.
                    List<String> quoteItems = this.dao.converters.parseQuoteStrings(string15);
                    if (cursor.isNull(columnIndexOrThrow16)) {
                        string16 = null;
                    } else {
                        string16 = cursor.getString(columnIndexOrThrow16);
                    }
                    if (cursor.isNull(columnIndexOrThrow17)) {
                        string17 = null;
                    } else {
                        string17 = cursor.getString(columnIndexOrThrow17);
                    }
                    BoardJsonConverter userConverters = this.dao.converters;
                    User2 apply2;
                    synchronized (userConverters) {
                        // The user column holds JSON that is decoded into User2 under the same
                        // converter lock as the other Gson calls.
                        apply2 = (User2) userConverters.gson.fromJson(string17, User2.class);
                    }
                    if (cursor.isNull(columnIndexOrThrow18)) {
                        string18 = null;
                    } else {
                        string18 = cursor.getString(columnIndexOrThrow18);
                    }
                    if (cursor.isNull(columnIndexOrThrow19)) {
                        string19 = null;
                    } else {
                        string19 = cursor.getString(columnIndexOrThrow19);
                    }
                    // The cards text is turned into a BridgeCommand list, and the raw string is
                    // not kept.
                    List<BridgeCommand> quoteItems2 = this.dao.converters.parseQuoteItems(string19);
                    // autoPlay is read without an isNull check; a stored 0 becomes false and any
                    // other value, for example 1 or 2, becomes true.
                    if (cursor.getInt(columnIndexOrThrow20) != 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (cursor.isNull(columnIndexOrThrow21)) {
                        string20 = null;
                    } else {
                        string20 = cursor.getString(columnIndexOrThrow21);
                    }
                    BoardJsonConverter quoteConverters = this.dao.converters;
                    ChatMessage apply3;
                    synchronized (quoteConverters) {
                        // The quote column holds a nested message as JSON, which is decoded into a
                        // ChatMessage of its own.
                        apply3 = (ChatMessage) quoteConverters.gson.fromJson(string20, ChatMessage.class);
                    }
                    if (cursor.isNull(columnIndexOrThrow22)) {
                        string21 = null;
                    } else {
                        string21 = cursor.getString(columnIndexOrThrow22);
                    }
                    // The map and list converters are called without taking any lock, unlike the
                    // gson.fromJson calls above.
                    Map<String, Integer> reactionCounts = this.dao.mapConverter.parseMap(string21);
                    if (cursor.isNull(columnIndexOrThrow23)) {
                        string22 = null;
                    } else {
                        string22 = cursor.getString(columnIndexOrThrow23);
                    }
                    // ownReactions and callBoard both go through listConverter, while
                    // reactionCounts goes through mapConverter; each parser receives null when its
                    // column is NULL.
                    List<OwnReaction> ownReactions = this.dao.listConverter.parseItems(string22);
                    if (cursor.isNull(columnIndexOrThrow24)) {
                        string23 = null;
                    } else {
                        string23 = cursor.getString(columnIndexOrThrow24);
                    }
                    List<CallBridgeBoardItem> boardItems = this.dao.listConverter.parseBridgeItems(string23);
                    if (cursor.isNull(columnIndexOrThrow25)) {
                        string24 = null;
                    } else {
                        string24 = cursor.getString(columnIndexOrThrow25);
                    }
                    BoardJsonConverter boardConverters = this.dao.converters;
                    TwentyNineBoard apply4;
                    synchronized (boardConverters) {
                        // The tnResult JSON is decoded into a TwentyNineBoard, again under the
                        // converter lock.
                        apply4 = (TwentyNineBoard) boardConverters.gson.fromJson(string24, TwentyNineBoard.class);
                    }
                    if (cursor.isNull(columnIndexOrThrow26)) {
                        string25 = null;
                    } else {
                        string25 = cursor.getString(columnIndexOrThrow26);
                    }
                    // Arguments follow the column order. Image, new_role, user, cards, quote,
                    // reactionCounts, ownReactions, callBoard and tnResult are passed in decoded
                    // form, and autoPlay is passed as the boolean z.
                    arrayList.add(new ChatMessage(valueOf, valueOf2, valueOf3, string4, apply, string6, string7, string8, string9, string10, string11, string12, string13, string14, quoteItems, string16, apply2, string18, quoteItems2, z, apply3, reactionCounts, ownReactions, boardItems, apply4, string25));
                }
                // Called only after the loop has consumed every row, so a partly built list is
                // never paired with a successful transaction.
                this.dao.database.setTransactionSuccessful();
            } finally {
                // The cursor is closed and query.release() runs on every exit from the inner try,
                // including a decode failure partway through a row.
                cursor.close();
                // release() hands the statement back to Room's shared query pool, so this loader
                // must not run call() again afterwards.
                this.query.release();
            }
        } finally {
            // This runs even when opening the cursor or building the list throws;
            // this.dao.database.setTransactionSuccessful() is skipped in that case.
            this.dao.database.endTransaction();
        }
        // arrayList is assigned before any row is read, so an empty result returns an empty list
        // rather than null.
        return arrayList;
    }
}
