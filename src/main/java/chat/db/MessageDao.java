/*
 * Declares the chat message and room record storage operations as Kotlin suspend functions seen
 * from Java: each one takes a Continuation and returns Object. The one exception is room
 * observation, which returns a Flow of ChatRoomSettingsEntity instead of suspending.
 */
package chat.db;

import java.util.List;

import app.model3.ChatMessage;
import app.model3.ChatRoomSettingsEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface MessageDao {

    Flow<ChatRoomSettingsEntity> observeRoomMessages(String roomId);


    /**
     * Messages are looked up here by an int id, while updateText takes a String messageId, so each
     * caller must pass the id type that its method declares.
     */
    Object findMessageById(int id, Continuation<? super ChatMessage> continuation);


    Object insertMessages(
            List<ChatMessage> messages,
            Continuation<? super Unit> continuation
    );

    Object insertMessage(
            ChatMessage message,
            Continuation<? super Unit> continuation
    );


    Object updateText(
            String messageId,
            String text,
            Continuation<? super Unit> continuation
    );

    Object updateStatus(
            int messageId,
            String status,
            Continuation continuation
    );

    Object deleteByRoomId(
            String roomId,
            Continuation<? super Unit> continuation
    );

    Object insertRecord(
            ChatRoomSettingsEntity record,
            Continuation<? super Unit> continuation
    );
}
