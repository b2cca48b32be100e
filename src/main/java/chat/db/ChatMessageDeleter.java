/*
 * Shared DELETE statement that removes one message matched by both its room id and its message id;
 * ChatDao.updateText() binds and runs it.
 */
package chat.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChatMessageDeleter extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM chat_message WHERE chat_room_id = ? AND chat_message.id = ?";
    }

    public ChatMessageDeleter(RoomDatabase db) {
        super(db);
    }
}
