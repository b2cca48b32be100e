/*
 * Stores and reads chat messages and per-room settings through Room. Every write and the
 * single-message read runs a callable through CoroutinesRoom.execute, and that callable opens its
 * own transaction. Messages are written by an insertion adapter that binds 26 columns, turning
 * nested objects and lists into JSON with the three converter fields. findMessageById() maps the
 * same columns back through those same converters, so the write side and the read side must change
 * together. Deletes reuse two shared statements that are acquired, bound and released around each
 * call, while the settings lookup is a Flow that Room re-runs when chat_room_settings changes.
 */
package chat.db;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.torbenex.live.core.data.model.TwentyNineBoard;
import com.torbenex.live.features.chat.view.gamebridge.model.CallBridgeBoardItem;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.json.BoardJsonConverter;
import app.json.BridgeItemJsonConverter;
import app.json.MapJsonConverter;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import app.model3.ChatMessage;
import app.model3.ChatRoomSettingsEntity;
import app.model3.MessageImage;
import app.model3.OwnReaction;
import app.model3.User2;

import bridge.BridgeCommand;

import kotlin.coroutines.Continuation;

/**
 * The methods that take a Continuation and return Object are Kotlin suspend functions as they look
 * from Java, so callers receive the result through the continuation, not the return value.
 */
public final class ChatDao implements MessageDao {
    /**
     * Used for every transaction, query and statement in this class, and also read by
     * ChatRoomSettingsLoader through its dao field.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor and used by both insertMessage() and insertMessages(), so its
     * SQL and bind() are the one place the chat_message write layout is set.
     */
    public final EntityInsertionAdapter<ChatMessage> messageInserter;
    /**
     * Shared adapter for chat_room_settings writes; insertRecord() drives its acquire, bind and
     * release steps by hand.
     */
    public final ChatRoomSettingsInserter settingsInserter;
    /**
     * Each acquire() on these shared statements is paired with a release() in a finally block
     * below, so the same compiled statement serves later calls.
     */
    public final ChatMessageDeleter messageDeleter;
    public final RoomMessagesDeleter roomMessagesDeleter;
    /**
     * Shared by bind() and findMessageById(). Every direct use of its gson field is wrapped in
     * synchronized on this converter object, so concurrent writes and reads take turns on that
     * gson.
     */
    public final BoardJsonConverter converters = new BoardJsonConverter();
    /**
     * Handles the reactionCounts column in both directions, through serializeMap() and parseMap().
     */
    public final MapJsonConverter mapConverter = new MapJsonConverter();
    /**
     * Handles both ownReactions and callBoard, with a separate serialize and parse method for each
     * list type.
     */
    public final BridgeItemJsonConverter listConverter = new BridgeItemJsonConverter();

    /**
     * Builds the write and delete helpers once per DAO, each tied to db, so they are reused across
     * calls instead of being created per operation.
     */
    public ChatDao(RoomDatabase db) {
        this.database = db;
        // Insertion adapter for chat_message: createQuery() gives the SQL and bind() binds one
        // ChatMessage to it.
        this.messageInserter = new EntityInsertionAdapter<ChatMessage>(db) {
            @Override
            public final String createQuery() {
                // The column list fixes the parameter numbers used in bind(): `id` is 1 and
                // `trackerId` is 26. Adding, removing or reordering a column means renumbering
                // every bind below. INSERT OR REPLACE makes a conflicting row give way to the new
                // one instead of failing the insert.
                return "INSERT OR REPLACE INTO `chat_message` (`id`,`user_id`,`chat_room_id`,`text`,`image`,`category`,`action`,`bot_name`,`created_at`,`updated_at`,`to`,`to_id`,`parse_text`,`role`,`new_role`,`color`,`user`,`extra`,`cards`,`autoPlay`,`quote`,`reactionCounts`,`ownReactions`,`callBoard`,`tnResult`,`trackerId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds every field of one message in column order. Nullable plain fields take the bindNull
            // branch when their getter returns null; JSON-backed fields go through a converter
            // first.
            @Override
            public final void bind(SupportSQLiteStatement statement, ChatMessage entity) {
                ChatMessage value = entity;
                // Integer ids go through intValue() into the long that bindLong takes; a null id
                // is bound as NULL.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().intValue());
                }

                if (value.getUser_id() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getUser_id().intValue());
                }

                if (value.getChat_room_id() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getChat_room_id().intValue());
                }

                if (value.getText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getText());
                }

                BoardJsonConverter boardJsonConverter = converters;
                MessageImage image = value.getImage();
                String imageValue;
                // Locks the converter while its gson field serializes the image; findMessageById()
                // takes the same lock when parsing.
                synchronized (boardJsonConverter) {
                    imageValue = boardJsonConverter.gson.toJson(image);
                }
                // Unlike the plain columns, image has no null branch: whatever the gson call
                // returns for a missing image goes straight to bindString.
                statement.bindString(5, imageValue);

                if (value.getCategory() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCategory());
                }

                if (value.getAction() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getAction());
                }

                if (value.getBot_name() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getBot_name());
                }

                if (value.getCreated_at() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getCreated_at());
                }

                if (value.getUpdated_at() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getUpdated_at());
                }

                if (value.getTo() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getTo());
                }

                if (value.getTo_id() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getTo_id());
                }

                if (value.getParse_text() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getParse_text());
                }

                if (value.getRole() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getRole());
                }

                // Missing or empty lists are stored as NULL.
                BoardJsonConverter boardJsonConverter2 = converters;
                java.util.List<String> newRole = value.getNew_role();
                String newRoleValue;
                synchronized (boardJsonConverter2) {
                    if (newRole == null || newRole.isEmpty()) {
                        newRoleValue = null;
                    } else {
                        // Non-empty lists are encoded with the converter's type field, the same
                        // Type value also used for cards below.
                        newRoleValue = boardJsonConverter2.gson.toJson(newRole, boardJsonConverter2.type);
                    }
                }
                if (newRoleValue == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, newRoleValue);
                }

                if (value.getColor() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getColor());
                }

                BoardJsonConverter boardJsonConverter3 = converters;
                User2 user = value.getUser();
                String userValue;
                synchronized (boardJsonConverter3) {
                    userValue = boardJsonConverter3.gson.toJson(user);
                }
                // user is bound like image, with no null branch: the gson result goes straight to
                // parameter 17.
                statement.bindString(17, userValue);

                if (value.getExtra() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getExtra());
                }

                // cards follows the same rules as new_role: NULL for a null or empty list,
                // otherwise JSON written with the converter's type field.
                BoardJsonConverter boardJsonConverter4 = converters;
                java.util.List<BridgeCommand> cards = value.getCards();
                String cardsValue;
                synchronized (boardJsonConverter4) {
                    if (cards == null || cards.isEmpty()) {
                        cardsValue = null;
                    } else {
                        cardsValue = boardJsonConverter4.gson.toJson(cards, boardJsonConverter4.type);
                    }
                }
                if (cardsValue == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, cardsValue);
                }

                // Stored as 1 or 0; the read in findMessageById() turns any non-zero value back into
                // true.
                statement.bindLong(20, value.getAutoPlay() ? 1 : 0);
                // Quote here, and tnResult at column 25, skip the null branch: the serializer
                // result goes straight to bindString.
                statement.bindString(21, converters.serializeQuote(value.getQuote()));

                // The map and list serializers may return null, and that case takes the bindNull branch
                // instead of being bound as text.
                String reactionCountsValue = mapConverter.serializeMap(value.getReactionCounts());
                if (reactionCountsValue == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, reactionCountsValue);
                }

                // ownReactions and callBoard share listConverter but use different serialize
                // methods, mirrored by parseItems() and parseBridgeItems() on the read side.
                String ownReactionsValue = listConverter.serializeItems(value.getOwnReactions());
                if (ownReactionsValue == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, ownReactionsValue);
                }

                String callBoardValue = listConverter.serializeBridgeItems(value.getCallBoard());
                if (callBoardValue == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, callBoardValue);
                }

                // tnResult is written through serializeBoard(), but findMessageById() reads it
                // back with plain gson as a TwentyNineBoard, so both must agree on the JSON form.
                statement.bindString(25, converters.serializeBoard(value.getTnResult()));

                // Last parameter: with the 25 binds above it fills every placeholder from
                // createQuery().
                if (value.getTrackerId() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getTrackerId());
                }
            }
        };
        this.settingsInserter = new ChatRoomSettingsInserter(db);
        this.messageDeleter = new ChatMessageDeleter(db);
        this.roomMessagesDeleter = new RoomMessagesDeleter(db);
    }

    /**
     * Inserts or replaces one message inside a single transaction. If binding or executing throws,
     * database.setTransactionSuccessful() is skipped, while insert() releases its statement and
     * then database.endTransaction() still runs.
     */
    @Override
    public final Object insertMessage(final ChatMessage message, Continuation<? super Unit> continuation) {
        // Passing true makes Room run the callable on its transaction dispatcher; the callable
        // then begins and ends the transaction itself.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    EntityInsertionAdapter inserter = messageInserter;
                    ChatMessage entity = message;
                    // insert() acquires the adapter's shared statement, fills it through bind()
                    // above and executes it.
                    inserter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes the whole list through one statement and one transaction, so a failure on any element
     * skips database.setTransactionSuccessful() for all of them. An empty list runs no insert but
     * still reaches database.setTransactionSuccessful().
     */
    @Override
    public final Object insertMessages(final List<ChatMessage> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The transaction is opened before any message is bound, so all rows written by
                // this call share one commit.
                database.beginTransaction();
                try {
                    EntityInsertionAdapter inserter = messageInserter;
                    Iterable<ChatMessage> entities = list;
                    // The same statement is rebound for each message; bind() sets all 26
                    // parameters on every path, so no value from the previous message carries
                    // over.
                    inserter.insert(entities);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the settings row for one room. roomId goes to bindString without the null branch used by the
     * other lookups.
     */
    @Override
    public final Flow<ChatRoomSettingsEntity> observeRoomMessages(String roomId) {
        // Reads from chat_room_settings, not from chat_message; the single placeholder is
        // chatRoomId.
        final String sql = "SELECT * FROM chat_room_settings WHERE chatRoomId = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindString(1, roomId);
        // createFlow runs ChatRoomSettingsLoader once, then again each time chat_room_settings is
        // invalidated, and emits null when the room has no row. The false argument means no
        // transaction dispatcher is used. The statement stays bound across re-runs because only
        // the loader's finalize() releases it.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"chat_room_settings"}, new ChatRoomSettingsLoader(this, statement));
    }

    /**
     * Inserts or replaces the settings row of one room, with the same transaction and cleanup
     * order as insertMessage().
     */
    @Override
    public final Object insertRecord(final ChatRoomSettingsEntity settings, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    ChatRoomSettingsInserter inserter = settingsInserter;
                    ChatRoomSettingsEntity entity = settings;
                    // Unlike insertMessage(), the acquire, bind and execute steps are spelled out
                    // here, and release() sits in a finally block so the shared statement is
                    // returned even if bind() or executeInsert() throws.
                    SupportSQLiteStatement statement = inserter.acquire();
                    try {
                        inserter.bind(statement, entity);
                        statement.executeInsert();
                    } finally {
                        inserter.release(statement);
                    }
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes one message by room and message id. Both values are bound before the transaction
     * opens, and the shared statement goes back to messageDeleter only after database.endTransaction() has run.
     */
    @Override
    public final Object updateText(final String roomId, final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // In ChatMessageDeleter's SQL, parameter 1 is chat_room_id and parameter 2 is
                // chat_message.id.
                SupportSQLiteStatement statement = messageDeleter.acquire();
                // A null roomId or id binds NULL, and in SQL a comparison with = against NULL is
                // never true, so such a call deletes no row.
                if (roomId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, roomId);
                }
                if (id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, id);
                }
                // Opening the transaction only after binding keeps executeUpdateDelete() as the
                // one step inside it.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Runs even when the delete throws, so a later acquire() on messageDeleter can
                    // reuse the same statement.
                    messageDeleter.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Deletes every message of one room, with the same bind-then-transaction order as updateText().
     */
    @Override
    public final Object deleteByRoomId(final String roomId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Parameter 1 is the only placeholder in RoomMessagesDeleter's SQL.
                SupportSQLiteStatement statement = roomMessagesDeleter.acquire();
                // A null roomId binds NULL, which matches no row under = comparison, so nothing is
                // deleted.
                if (roomId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, roomId);
                }
                database.beginTransaction();
                try {
                    // The deleted-row count returned here is dropped, so callers get Unit whether
                    // zero or many rows matched.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Returned after endTransaction() on every path, mirroring updateText().
                    roomMessagesDeleter.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Reads one page of up to 25 messages of a room, largest created_at first, after skipping
     * offset rows. For example, offset 50 yields the 51st to 75th rows in that order. created_at
     * is bound as text, so the order follows the stored strings. Mapping the rows is left to
     * MessageListLoader, which receives the bound statement.
     */
    @Override
    public final Object updateStatus(final int offset, final String roomId, Continuation continuation) {
        final String sql = "SELECT * from chat_message WHERE chat_message.chat_room_id = ? ORDER BY created_at DESC LIMIT 25 OFFSET ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        // chat_room_id = NULL is never true, so a null roomId makes the query match no row.
        if (roomId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, roomId);
        }
        statement.bindLong(2, (long) offset);
        // Room cancels the new CancellationSignal if the calling coroutine is cancelled. The
        // statement is not released in this method; it is handed over with MessageListLoader.
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new MessageListLoader(this, statement), continuation);
    }

    /**
     * Returns the message whose id matches, or null when no row does; only the first cursor row is
     * mapped.
     */
    @Override
    public final Object findMessageById(int id, Continuation<? super ChatMessage> continuation) {
        // IN with a single placeholder matches the same rows as id = ?.
        String sql = "SELECT * FROM chat_message WHERE id IN (?)";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindLong(1, (long) id);
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new Callable<ChatMessage>() {
            @Override
            public ChatMessage call() {
                database.beginTransaction();
                ChatMessage chatMessage;
                try {
                    // database.query() runs inside the transaction opened just above, so the read
                    // and the mapping see one consistent state.
                    Cursor _cursor = database.query(statement);
                    try {
                        // Columns are looked up by name, so the order of SELECT * does not matter,
                        // but a missing column throws before any row is read.
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                        int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_room_id");
                        int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                        int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                        int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                        int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                        int _cursorIndexOfBotName = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_name");
                        int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                        int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                        int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
                        int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
                        int _cursorIndexOfParseText = CursorUtil.getColumnIndexOrThrow(_cursor, "parse_text");
                        int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                        int _cursorIndexOfNewRole = CursorUtil.getColumnIndexOrThrow(_cursor, "new_role");
                        int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                        int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                        int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
                        int _cursorIndexOfCards = CursorUtil.getColumnIndexOrThrow(_cursor, "cards");
                        int _cursorIndexOfAutoPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPlay");
                        int _cursorIndexOfQuote = CursorUtil.getColumnIndexOrThrow(_cursor, "quote");
                        int _cursorIndexOfReactionCounts = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionCounts");
                        int _cursorIndexOfOwnReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "ownReactions");
                        int _cursorIndexOfCallBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "callBoard");
                        int _cursorIndexOfTnResult = CursorUtil.getColumnIndexOrThrow(_cursor, "tnResult");
                        int _cursorIndexOfTrackerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerId");
                        chatMessage = null;

                        // With no matching row, chatMessage stays null and the transaction still
                        // commits before null is returned.
                        if (_cursor.moveToFirst()) {
                            Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null :
                                    Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                            Integer _tmpUser_id = _cursor.isNull(_cursorIndexOfUserId) ? null :
                                    Integer.valueOf(_cursor.getInt(_cursorIndexOfUserId));
                            Integer _tmpChat_room_id = _cursor.isNull(_cursorIndexOfChatRoomId) ?
                                    null : Integer.valueOf(_cursor.getInt(_cursorIndexOfChatRoomId));
                            String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null :
                                    _cursor.getString(_cursorIndexOfText);
                            // A NULL image column gives a null String here, and Gson's fromJson
                            // returns null for null input, so the message gets a null image.
                            String _tmpImageJson = _cursor.isNull(_cursorIndexOfImage) ? null :
                                    _cursor.getString(_cursorIndexOfImage);
                            BoardJsonConverter boardJsonConverter = converters;
                            MessageImage _tmpImage;
                            synchronized (boardJsonConverter) {
                                _tmpImage = (MessageImage) boardJsonConverter.gson.fromJson(_tmpImageJson, MessageImage.class);
                            }
                            String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null :
                                    _cursor.getString(_cursorIndexOfCategory);
                            String _tmpAction = _cursor.isNull(_cursorIndexOfAction) ? null :
                                    _cursor.getString(_cursorIndexOfAction);
                            String _tmpBot_name = _cursor.isNull(_cursorIndexOfBotName) ? null :
                                    _cursor.getString(_cursorIndexOfBotName);
                            String _tmpCreated_at = _cursor.isNull(_cursorIndexOfCreatedAt) ?
                                    null : _cursor.getString(_cursorIndexOfCreatedAt);
                            String _tmpUpdated_at = _cursor.isNull(_cursorIndexOfUpdatedAt) ?
                                    null : _cursor.getString(_cursorIndexOfUpdatedAt);
                            String _tmpTo = _cursor.isNull(_cursorIndexOfTo) ? null :
                                    _cursor.getString(_cursorIndexOfTo);
                            String _tmpTo_id = _cursor.isNull(_cursorIndexOfToId) ? null :
                                    _cursor.getString(_cursorIndexOfToId);
                            String _tmpParse_text = _cursor.isNull(_cursorIndexOfParseText) ?
                                    null : _cursor.getString(_cursorIndexOfParseText);
                            String _tmpRole = _cursor.isNull(_cursorIndexOfRole) ? null :
                                    _cursor.getString(_cursorIndexOfRole);
                            String _tmpNewRoleJson = _cursor.isNull(_cursorIndexOfNewRole) ? null :
                                    _cursor.getString(_cursorIndexOfNewRole);
                            // new_role and cards were written as NULL for both missing and empty
                            // lists, so whatever parseQuoteStrings and parseQuoteItems return for null
                            // stands for both cases.
                            List<String> _tmpNew_role = converters.parseQuoteStrings(_tmpNewRoleJson);
                            String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null :
                                    _cursor.getString(_cursorIndexOfColor);
                            String _tmpUserJson = _cursor.isNull(_cursorIndexOfUser) ? null :
                                    _cursor.getString(_cursorIndexOfUser);
                            BoardJsonConverter boardJsonConverter2 = converters;
                            User2 _tmpUser;
                            synchronized (boardJsonConverter2) {
                                // Same lock and null handling as the image: a NULL user column
                                // gives a null user.
                                _tmpUser = (User2) boardJsonConverter2.gson.fromJson(_tmpUserJson, User2.class);
                            }
                            String _tmpExtra = _cursor.isNull(_cursorIndexOfExtra) ? null :
                                    _cursor.getString(_cursorIndexOfExtra);
                            String _tmpCardsJson = _cursor.isNull(_cursorIndexOfCards) ? null :
                                    _cursor.getString(_cursorIndexOfCards);
                            List<BridgeCommand> _tmpCards = converters.parseQuoteItems(_tmpCardsJson);
                            // The only column read without an isNull check.
                            boolean _tmpAutoPlay = _cursor.getInt(_cursorIndexOfAutoPlay) != 0;
                            String _tmpQuoteJson = _cursor.isNull(_cursorIndexOfQuote) ? null :
                                    _cursor.getString(_cursorIndexOfQuote);
                            BoardJsonConverter boardJsonConverter3 = converters;
                            ChatMessage _tmpQuote;
                            synchronized (boardJsonConverter3) {
                                // quote was written through serializeQuote() but is decoded here
                                // with plain gson as a ChatMessage, so the two must keep the same
                                // JSON shape.
                                _tmpQuote = (ChatMessage) boardJsonConverter3.gson.fromJson(_tmpQuoteJson, ChatMessage.class);
                            }
                            String _tmpReactionCountsJson = _cursor.isNull(_cursorIndexOfReactionCounts) ? null :
                                    _cursor.getString(_cursorIndexOfReactionCounts);
                            // reactionCounts, ownReactions and callBoard are each read back with
                            // the parse method that pairs with the serializer used in bind().
                            Map<String, Integer> _tmpReactionCounts = mapConverter.parseMap(_tmpReactionCountsJson);
                            String _tmpOwnReactionsJson = _cursor.isNull(_cursorIndexOfOwnReactions) ? null :
                                    _cursor.getString(_cursorIndexOfOwnReactions);
                            List<OwnReaction> _tmpOwnReactions = listConverter.parseItems(_tmpOwnReactionsJson);
                            String _tmpCallBoardJson = _cursor.isNull(_cursorIndexOfCallBoard) ? null :
                                    _cursor.getString(_cursorIndexOfCallBoard);
                            List<CallBridgeBoardItem> _tmpCallBoard = listConverter.parseBridgeItems(_tmpCallBoardJson);
                            String _tmpTnResultJson = _cursor.isNull(_cursorIndexOfTnResult) ? null :
                                    _cursor.getString(_cursorIndexOfTnResult);
                            BoardJsonConverter boardJsonConverter4 = converters;
                            TwentyNineBoard _tmpTnResult;
                            synchronized (boardJsonConverter4) {
                                // Decoded as a TwentyNineBoard under the converter lock, the same
                                // way as image, user and quote.
                                _tmpTnResult = (TwentyNineBoard) boardJsonConverter4.gson.fromJson(_tmpTnResultJson, TwentyNineBoard.class);
                            }
                            String _tmpTrackerId = _cursor.isNull(_cursorIndexOfTrackerId) ? null :
                                    _cursor.getString(_cursorIndexOfTrackerId);
                            // Arguments follow the same 26-column order as the insert, from id
                            // through trackerId.
                            chatMessage = new ChatMessage(_tmpId, _tmpUser_id, _tmpChat_room_id, _tmpText, _tmpImage, _tmpCategory, _tmpAction, _tmpBot_name, _tmpCreated_at, _tmpUpdated_at, _tmpTo, _tmpTo_id, _tmpParse_text, _tmpRole, _tmpNew_role, _tmpColor, _tmpUser, _tmpExtra, _tmpCards, _tmpAutoPlay, _tmpQuote, _tmpReactionCounts, _tmpOwnReactions, _tmpCallBoard, _tmpTnResult, _tmpTrackerId);
                        }
                        // Reached only when reading and mapping succeed; a converter failure skips
                        // it, while the cursor is still closed and database.endTransaction() still runs.
                        database.setTransactionSuccessful();
                    } finally {
                        // Closing the cursor and releasing the statement both happen before
                        // endTransaction(), even when mapping throws.
                        _cursor.close();
                        // release() hands the RoomSQLiteQuery back to Room's pool, so the
                        // statement must not be touched after this point.
                        statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
                // Reached only if nothing above threw; otherwise the exception propagates through
                // the continuation and no message is returned.
                return chatMessage;
            }
        }, continuation);
    }
}
