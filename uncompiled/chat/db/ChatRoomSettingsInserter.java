package chat.db;

import app.room.flow.EntityInsertionAdapter;
import app.room.flow.RoomDatabase;

import o1.SupportSQLiteStatement;

import app.model3.ChatRoomSettingsEntity;

/**
 * Insertion adapter for chat_room_settings: b() gives the SQL and d() binds one entity.
 */
public final class ChatRoomSettingsInserter extends EntityInsertionAdapter<ChatRoomSettingsEntity> {
    @Override
    public final String b() {
        // Parameter 1 is chatRoomId and 2 is isEnableImageShare, matching the binds in d().
        return "INSERT OR REPLACE INTO `chat_room_settings` (`chatRoomId`,`isEnableImageShare`) VALUES (?,?)";
    }

    public ChatRoomSettingsInserter(RoomDatabase db) {
        super(db);
    }

    public final void d(SupportSQLiteStatement statement, ChatRoomSettingsEntity entity) {
        ChatRoomSettingsEntity entity2 = entity;
        if (entity2.getChatRoomId() == null) {
            statement.e0(1);
        } else {
            statement.P(entity2.getChatRoomId(), 1);
        }
        // Stored as 1 or 0; ChatRoomSettingsLoader reads any non-zero value as true.
        statement.H(2, entity2.isEnableImageShare() ? 1 : 0);
    }
}
