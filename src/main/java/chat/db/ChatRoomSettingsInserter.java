package chat.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.ChatRoomSettingsEntity;

/**
 * Insertion adapter for chat_room_settings: createQuery() gives the SQL and bind() binds one entity.
 */
public final class ChatRoomSettingsInserter extends EntityInsertionAdapter<ChatRoomSettingsEntity> {
    @Override
    public final String createQuery() {
        // Parameter 1 is chatRoomId and 2 is isEnableImageShare, matching the binds in bind().
        return "INSERT OR REPLACE INTO `chat_room_settings` (`chatRoomId`,`isEnableImageShare`) VALUES (?,?)";
    }

    public ChatRoomSettingsInserter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ChatRoomSettingsEntity entity) {
        ChatRoomSettingsEntity entity2 = entity;
        if (entity2.getChatRoomId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity2.getChatRoomId());
        }
        // Stored as 1 or 0; ChatRoomSettingsLoader reads any non-zero value as true.
        statement.bindLong(2, entity2.isEnableImageShare() ? 1 : 0);
    }
}
