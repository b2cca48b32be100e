package chat.db;

import a8.l0_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.torbenex.live.core.data.model.TwentyNineBoard;
import com.torbenex.live.features.chat.view.gamebridge.model.CallBridgeBoardItem;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.room.flow.EntityInsertionAdapter;
import app.room.flow.RoomDatabase;
import app.room.flow.RoomSQLiteQuery;

import m1.CursorUtil;

import o1.SupportSQLiteStatement;

import app.json.BoardJsonConverter;
import app.json.BridgeItemJsonConverter;
import app.json.MapJsonConverter;

import sl.u_2;

import vk.Unit;

import app.model3.ChatMessage;
import app.model3.ChatRoomSettingsEntity;
import app.model3.MessageImage;
import app.model3.OwnReaction;
import app.model3.User2;

import xb.Card;

import yk.Continuation;

/**
 * Data access for chat messages and per-room chat settings. The three converter instances are
 * shared by every insert and read on this DAO, and each direct gson call below holds the lock of
 * the converter it goes through.
 */
public final class ChatDao implements MessageDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ChatMessage> messageInserter;
    public final ChatRoomSettingsInserter settingsInserter;
    public final ChatMessageDeleter messageDeleter;
    public final RoomMessagesDeleter roomMessagesDeleter;
    public final BoardJsonConverter converters = new BoardJsonConverter();
    public final MapJsonConverter mapConverter = new MapJsonConverter();
    public final BridgeItemJsonConverter listConverter = new BridgeItemJsonConverter();

    public ChatDao(RoomDatabase db) {
        this.database = db;
        // Insertion adapter for chat_message: b() gives the SQL and d() binds one ChatMessage to
        // it.
        this.messageInserter = new EntityInsertionAdapter<ChatMessage>(db) {
            @Override
            public final String b() {
                // The column list fixes the parameter numbers used in d(): `id` is 1 and
                // `trackerId` is 26. Adding, removing or reordering a column means renumbering
                // every bind below. INSERT OR REPLACE makes a conflicting row give way to the new
                // one instead of failing the insert.
                return "INSERT OR REPLACE INTO `chat_message` (`id`,`user_id`,`chat_room_id`,`text`,`image`,`category`,`action`,`bot_name`,`created_at`,`updated_at`,`to`,`to_id`,`parse_text`,`role`,`new_role`,`color`,`user`,`extra`,`cards`,`autoPlay`,`quote`,`reactionCounts`,`ownReactions`,`callBoard`,`tnResult`,`trackerId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds every field of one message in column order. Nullable plain fields take the e0
            // branch when their getter returns null; JSON-backed fields go through a converter
            // first.
            public final void d(SupportSQLiteStatement statement, ChatMessage entity) {
                ChatMessage value = entity;
                if (value.getId() == null) {
                    statement.e0(1);
                } else {
                    statement.H(1, value.getId().intValue());
                }

                if (value.getUser_id() == null) {
                    statement.e0(2);
                } else {
                    statement.H(2, value.getUser_id().intValue());
                }

                if (value.getChat_room_id() == null) {
                    statement.e0(3);
                } else {
                    statement.H(3, value.getChat_room_id().intValue());
                }

                if (value.getText() == null) {
                    statement.e0(4);
                } else {
                    statement.P(value.getText(), 4);
                }

                BoardJsonConverter boardJsonConverter = converters;
                MessageImage image = value.getImage();
                String imageValue;
                // Locked because this converter instance is shared by all writes and reads of this
                // DAO.
                synchronized (boardJsonConverter) {
                    imageValue = boardJsonConverter.gson.h(image);
                }
                // Unlike the plain columns, image has no null branch: whatever the gson call
                // returns for a missing image goes straight to P.
                statement.P(imageValue, 5);

                if (value.getCategory() == null) {
                    statement.e0(6);
                } else {
                    statement.P(value.getCategory(), 6);
                }

                if (value.getAction() == null) {
                    statement.e0(7);
                } else {
                    statement.P(value.getAction(), 7);
                }

                if (value.getBot_name() == null) {
                    statement.e0(8);
                } else {
                    statement.P(value.getBot_name(), 8);
                }

                if (value.getCreated_at() == null) {
                    statement.e0(9);
                } else {
                    statement.P(value.getCreated_at(), 9);
                }

                if (value.getUpdated_at() == null) {
                    statement.e0(10);
                } else {
                    statement.P(value.getUpdated_at(), 10);
                }

                if (value.getTo() == null) {
                    statement.e0(11);
                } else {
                    statement.P(value.getTo(), 11);
                }

                if (value.getTo_id() == null) {
                    statement.e0(12);
                } else {
                    statement.P(value.getTo_id(), 12);
                }

                if (value.getParse_text() == null) {
                    statement.e0(13);
                } else {
                    statement.P(value.getParse_text(), 13);
                }

                if (value.getRole() == null) {
                    statement.e0(14);
                } else {
                    statement.P(value.getRole(), 14);
                }

                // Missing or empty lists are stored as NULL.
                BoardJsonConverter boardJsonConverter2 = converters;
                java.util.List<String> newRole = value.getNew_role();
                String newRoleValue;
                synchronized (boardJsonConverter2) {
                    if (newRole == null || newRole.isEmpty()) {
                        newRoleValue = null;
                    } else {
                        newRoleValue = boardJsonConverter2.gson.i(newRole, boardJsonConverter2.type);
                    }
                }
                if (newRoleValue == null) {
                    statement.e0(15);
                } else {
                    statement.P(newRoleValue, 15);
                }

                if (value.getColor() == null) {
                    statement.e0(16);
                } else {
                    statement.P(value.getColor(), 16);
                }

                // User follows the image pattern: serialized under the converter lock, with no
                // null branch before binding.
                BoardJsonConverter boardJsonConverter3 = converters;
                User2 user = value.getUser();
                String userValue;
                synchronized (boardJsonConverter3) {
                    userValue = boardJsonConverter3.gson.h(user);
                }
                statement.P(userValue, 17);

                if (value.getExtra() == null) {
                    statement.e0(18);
                } else {
                    statement.P(value.getExtra(), 18);
                }

                BoardJsonConverter boardJsonConverter4 = converters;
                java.util.List<Card> cards = value.getCards();
                String cardsValue;
                synchronized (boardJsonConverter4) {
                    // Same rule as new_role: a null list and an empty list both end up as NULL in
                    // column 19, so a later read cannot tell them apart.
                    if (cards == null || cards.isEmpty()) {
                        cardsValue = null;
                    } else {
                        cardsValue = boardJsonConverter4.gson.i(cards, boardJsonConverter4.type);
                    }
                }
                if (cardsValue == null) {
                    statement.e0(19);
                } else {
                    statement.P(cardsValue, 19);
                }

                // Stored as 1 or 0; the read in h() turns any non-zero value back into true.
                statement.H(20, value.getAutoPlay() ? 1 : 0);
                // Quote here, and tnResult at column 25, skip the null branch: the serializer
                // result goes straight to P.
                statement.P(converters.serializeQuote(value.getQuote()), 21);

                // The map and list serializers may return null, and that case takes the e0 branch
                // instead of being bound as text.
                String reactionCountsValue = mapConverter.serializeMap(value.getReactionCounts());
                if (reactionCountsValue == null) {
                    statement.e0(22);
                } else {
                    statement.P(reactionCountsValue, 22);
                }

                String ownReactionsValue = listConverter.serializeItems(value.getOwnReactions());
                if (ownReactionsValue == null) {
                    statement.e0(23);
                } else {
                    statement.P(ownReactionsValue, 23);
                }

                String callBoardValue = listConverter.serializeBridgeItems(value.getCallBoard());
                if (callBoardValue == null) {
                    statement.e0(24);
                } else {
                    statement.P(callBoardValue, 24);
                }

                statement.P(converters.serializeBoard(value.getTnResult()), 25);

                if (value.getTrackerId() == null) {
                    statement.e0(26);
                } else {
                    statement.P(value.getTrackerId(), 26);
                }
            }
        };
        this.settingsInserter = new ChatRoomSettingsInserter(db);
        this.messageDeleter = new ChatMessageDeleter(db);
        this.roomMessagesDeleter = new RoomMessagesDeleter(db);
    }

    /**
     * Inserts or replaces one message inside a single transaction. If binding or executing throws,
     * database.l() is skipped, while inserter.c(statement) and then database.i() still run.
     */
    @Override
    public final Object e(final ChatMessage message, Continuation<? super Unit> continuation) {
        return l0_2.s(this.database, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.b();
                try {
                    EntityInsertionAdapter inserter = messageInserter;
                    ChatMessage entity = message;
                    SupportSQLiteStatement statement = inserter.a();
                    try {
                        inserter.d(statement, entity);
                        statement.y0();
                    } finally {
                        inserter.c(statement);
                    }
                    database.l();
                    return Unit.a;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    /**
     * Writes the whole list through one statement and one transaction, so a failure on any element
     * skips database.l() for all of them. An empty list runs no insert but still reaches
     * database.l().
     */
    @Override
    public final Object f(final List<ChatMessage> list, Continuation<? super Unit> continuation) {
        return l0_2.s(this.database, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.b();
                try {
                    EntityInsertionAdapter inserter = messageInserter;
                    Iterable<ChatMessage> entities = list;
                    SupportSQLiteStatement statement = inserter.a();
                    try {
                        // The same statement is rebound for each message; d() sets all 26
                        // parameters on every path, so no value from the previous message carries
                        // over.
                        for (ChatMessage entity : entities) {
                            inserter.d(statement, entity);
                            statement.y0();
                        }
                    } finally {
                        inserter.c(statement);
                    }
                    database.l();
                    return Unit.a;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    /**
     * Returns the settings row for one room. roomId goes to P without the null branch used by the
     * other lookups.
     */
    @Override
    public final u_2 b(String roomId) {
        final String sql = "SELECT * FROM chat_room_settings WHERE chatRoomId = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.a(sql, 1);
        statement.P(roomId, 1);
        return new u_2<>(new k1.d(false, this.database, new String[]{"chat_room_settings"}, (Callable) new ChatRoomSettingsLoader(this, statement), null));
    }

    /**
     * Inserts or replaces the settings row of one room, with the same transaction and cleanup
     * order as e().
     */
    @Override
    public final Object c(final ChatRoomSettingsEntity settings, Continuation<? super Unit> continuation) {
        return l0_2.s(this.database, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.b();
                try {
                    ChatRoomSettingsInserter inserter = settingsInserter;
                    ChatRoomSettingsEntity entity = settings;
                    SupportSQLiteStatement statement = inserter.a();
                    try {
                        inserter.d(statement, entity);
                        statement.y0();
                    } finally {
                        inserter.c(statement);
                    }
                    database.l();
                    return Unit.a;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    /**
     * Deletes one message by room and message id. Both values are bound before the transaction
     * opens, and the shared statement goes back to messageDeleter only after database.i() has run.
     */
    @Override
    public final Object d(final String roomId, final String id, Continuation<? super Unit> continuation) {
        return l0_2.s(this.database, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = messageDeleter.a();
                if (roomId == null) {
                    statement.e0(1);
                } else {
                    statement.P(roomId, 1);
                }
                if (id == null) {
                    statement.e0(2);
                } else {
                    statement.P(id, 2);
                }
                database.b();
                try {
                    statement.u();
                    database.l();
                    return Unit.a;
                } finally {
                    database.i();
                    messageDeleter.c(statement);
                }
            }
        }, continuation);
    }

    /**
     * Deletes every message of one room, with the same bind-then-transaction order as d().
     */
    @Override
    public final Object a(final String roomId, Continuation<? super Unit> continuation) {
        return l0_2.s(this.database, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = roomMessagesDeleter.a();
                if (roomId == null) {
                    statement.e0(1);
                } else {
                    statement.P(roomId, 1);
                }
                database.b();
                try {
                    statement.u();
                    database.l();
                    return Unit.a;
                } finally {
                    database.i();
                    roomMessagesDeleter.c(statement);
                }
            }
        }, continuation);
    }

    /**
     * Loads one page of a room's messages, newest first. A page is 25 rows and offset counts rows,
     * not pages: offset 0 gives rows 1 to 25, offset 25 gives rows 26 to 50.
     */
    @Override
    public final Object g(final int offset, final String roomId, Continuation continuation) {
        // created_at is bound as a string, so when the stored values are text, DESC is a text
        // ordering; it matches time order only while every timestamp uses one sortable format. A
        // NULL room id matches no row, since `= NULL` is never true.
        final String sql = "SELECT * from chat_message WHERE chat_message.chat_room_id = ? ORDER BY created_at DESC LIMIT 25 OFFSET ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.a(sql, 2);
        if (roomId == null) {
            statement.e0(1);
        } else {
            statement.P(roomId, 1);
        }
        statement.H(2, (long) offset);
        return l0_2.r(this.database, new CancellationSignal(), new MessageListLoader(this, statement), continuation);
    }

    /**
     * Returns the message with the given id, or null when no row matches. IN with a single
     * parameter matches like equality.
     */
    @Override
    public final Object h(int id, Continuation<? super ChatMessage> continuation) {
        String sql = "SELECT * FROM chat_message WHERE id IN (?)";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.a(sql, 1);
        statement.H(1, (long) id);
        return l0_2.r(this.database, new CancellationSignal(), new Callable<ChatMessage>() {
            @Override
            public ChatMessage call() {
                database.b();
                ChatMessage chatMessage;
                try {
                    Cursor _cursor = database.k(statement);
                    try {
                        int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
                        int _cursorIndexOfUserId = CursorUtil.a(_cursor, "user_id");
                        int _cursorIndexOfChatRoomId = CursorUtil.a(_cursor, "chat_room_id");
                        int _cursorIndexOfText = CursorUtil.a(_cursor, "text");
                        int _cursorIndexOfImage = CursorUtil.a(_cursor, "image");
                        int _cursorIndexOfCategory = CursorUtil.a(_cursor, "category");
                        int _cursorIndexOfAction = CursorUtil.a(_cursor, "action");
                        int _cursorIndexOfBotName = CursorUtil.a(_cursor, "bot_name");
                        int _cursorIndexOfCreatedAt = CursorUtil.a(_cursor, "created_at");
                        int _cursorIndexOfUpdatedAt = CursorUtil.a(_cursor, "updated_at");
                        int _cursorIndexOfTo = CursorUtil.a(_cursor, "to");
                        int _cursorIndexOfToId = CursorUtil.a(_cursor, "to_id");
                        int _cursorIndexOfParseText = CursorUtil.a(_cursor, "parse_text");
                        int _cursorIndexOfRole = CursorUtil.a(_cursor, "role");
                        int _cursorIndexOfNewRole = CursorUtil.a(_cursor, "new_role");
                        int _cursorIndexOfColor = CursorUtil.a(_cursor, "color");
                        int _cursorIndexOfUser = CursorUtil.a(_cursor, "user");
                        int _cursorIndexOfExtra = CursorUtil.a(_cursor, "extra");
                        int _cursorIndexOfCards = CursorUtil.a(_cursor, "cards");
                        int _cursorIndexOfAutoPlay = CursorUtil.a(_cursor, "autoPlay");
                        int _cursorIndexOfQuote = CursorUtil.a(_cursor, "quote");
                        int _cursorIndexOfReactionCounts = CursorUtil.a(_cursor, "reactionCounts");
                        int _cursorIndexOfOwnReactions = CursorUtil.a(_cursor, "ownReactions");
                        int _cursorIndexOfCallBoard = CursorUtil.a(_cursor, "callBoard");
                        int _cursorIndexOfTnResult = CursorUtil.a(_cursor, "tnResult");
                        int _cursorIndexOfTrackerId = CursorUtil.a(_cursor, "trackerId");
                        // Stays null when the cursor is empty, and that null is what the caller
                        // receives.
                        chatMessage = null;

                        // Only the first row is mapped; any further rows are ignored.
                        if (_cursor.moveToFirst()) {
                            Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null :
                                    Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                            Integer _tmpUser_id = _cursor.isNull(_cursorIndexOfUserId) ? null :
                                    Integer.valueOf(_cursor.getInt(_cursorIndexOfUserId));
                            Integer _tmpChat_room_id = _cursor.isNull(_cursorIndexOfChatRoomId) ?
                                    null : Integer.valueOf(_cursor.getInt(_cursorIndexOfChatRoomId));
                            String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null :
                                    _cursor.getString(_cursorIndexOfText);
                            String _tmpImageJson = _cursor.isNull(_cursorIndexOfImage) ? null :
                                    _cursor.getString(_cursorIndexOfImage);
                            BoardJsonConverter boardJsonConverter = converters;
                            MessageImage _tmpImage;
                            synchronized (boardJsonConverter) {
                                _tmpImage = (MessageImage) boardJsonConverter.gson.c(MessageImage.class, _tmpImageJson);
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
                            // lists, so whatever parseStrings and parseCards return for null
                            // stands for both cases.
                            List<String> _tmpNew_role = converters.parseStrings(_tmpNewRoleJson);
                            String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null :
                                    _cursor.getString(_cursorIndexOfColor);
                            String _tmpUserJson = _cursor.isNull(_cursorIndexOfUser) ? null :
                                    _cursor.getString(_cursorIndexOfUser);
                            BoardJsonConverter boardJsonConverter2 = converters;
                            User2 _tmpUser;
                            synchronized (boardJsonConverter2) {
                                _tmpUser = (User2) boardJsonConverter2.gson.c(User2.class, _tmpUserJson);
                            }
                            String _tmpExtra = _cursor.isNull(_cursorIndexOfExtra) ? null :
                                    _cursor.getString(_cursorIndexOfExtra);
                            String _tmpCardsJson = _cursor.isNull(_cursorIndexOfCards) ? null :
                                    _cursor.getString(_cursorIndexOfCards);
                            List<Card> _tmpCards = converters.parseCards(_tmpCardsJson);
                            boolean _tmpAutoPlay = _cursor.getInt(_cursorIndexOfAutoPlay) != 0;
                            String _tmpQuoteJson = _cursor.isNull(_cursorIndexOfQuote) ? null :
                                    _cursor.getString(_cursorIndexOfQuote);
                            BoardJsonConverter boardJsonConverter3 = converters;
                            ChatMessage _tmpQuote;
                            synchronized (boardJsonConverter3) {
                                // The quoted message is stored as JSON of a full ChatMessage and
                                // parsed back into one.
                                _tmpQuote = (ChatMessage) boardJsonConverter3.gson.c(ChatMessage.class, _tmpQuoteJson);
                            }
                            String _tmpReactionCountsJson = _cursor.isNull(_cursorIndexOfReactionCounts) ? null :
                                    _cursor.getString(_cursorIndexOfReactionCounts);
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
                                _tmpTnResult = (TwentyNineBoard) boardJsonConverter4.gson.c(TwentyNineBoard.class, _tmpTnResultJson);
                            }
                            String _tmpTrackerId = _cursor.isNull(_cursorIndexOfTrackerId) ? null :
                                    _cursor.getString(_cursorIndexOfTrackerId);
                            chatMessage = new ChatMessage(_tmpId, _tmpUser_id, _tmpChat_room_id, _tmpText, _tmpImage, _tmpCategory, _tmpAction, _tmpBot_name, _tmpCreated_at, _tmpUpdated_at, _tmpTo, _tmpTo_id, _tmpParse_text, _tmpRole, _tmpNew_role, _tmpColor, _tmpUser, _tmpExtra, _tmpCards, _tmpAutoPlay, _tmpQuote, _tmpReactionCounts, _tmpOwnReactions, _tmpCallBoard, _tmpTnResult, _tmpTrackerId);
                        }
                        // Reached only when reading and mapping succeed; a converter failure skips
                        // it, while the cursor is still closed and database.i() still runs.
                        database.l();
                    } finally {
                        _cursor.close();
                        statement.j();
                    }
                } finally {
                    database.i();
                }
                return chatMessage;
            }
        }, continuation);
    }
}
