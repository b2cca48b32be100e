/*
 * Shared DELETE statement that removes every message of one room; ChatDao.deleteByRoomId() binds
 * the room id and runs it.
 */
package chat.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RoomMessagesDeleter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM chat_message WHERE chat_room_id = ?";
    }

    public RoomMessagesDeleter(RoomDatabase db) {
        super(db);
    }
}
