package chat.db;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import app.model3.ChatRoomSettingsEntity;

/**
 * Runs the settings query built in ChatDao.observeRoomMessages() and maps the first row, if any, to an entity.
 */
public final class ChatRoomSettingsLoader implements Callable<ChatRoomSettingsEntity> {
    public final ChatDao dao;
    public final RoomSQLiteQuery statement;

    public ChatRoomSettingsLoader(ChatDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final ChatRoomSettingsEntity call() {
        // No transaction is opened here, unlike ChatDao.findMessageById(); the cursor is still closed
        // on every path.
        Cursor _cursor = this.dao.database.query(this.statement);
        try {
            int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRoomId");
            int _cursorIndexOfIsEnableImageShare = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnableImageShare");
            // Stays null when the room has no settings row.
            ChatRoomSettingsEntity chatRoomSettingsEntity = null;
            if (_cursor.moveToFirst()) {
                String _tmpChatRoomId;
                if (_cursor.isNull(_cursorIndexOfChatRoomId)) {
                    _tmpChatRoomId = null;
                } else {
                    _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
                }
                chatRoomSettingsEntity = new ChatRoomSettingsEntity(_tmpChatRoomId, _cursor.getInt(_cursorIndexOfIsEnableImageShare) != 0);
            }
            ChatRoomSettingsEntity result = chatRoomSettingsEntity;
            return result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // statement.release() runs here and not in call(), so call() can run again on the same bound
        // statement.
        this.statement.release();
    }
}
