package chat.db;

import java.util.List;

import app.model3.ChatMessage;
import app.model3.ChatRoomSettingsEntity;
import sl.u_2;

import vk.k_2;

import yk.d;

/**
 * Room lookups take a String id, while single-message lookups and status updates take an int id,
 * so callers must pass the matching type for each method.
 */
public interface MessageDao {

    u_2 observeRoomMessages(String roomId);


    Object findMessageById(int id, d<? super ChatMessage> continuation);


    Object insertMessages(
            List<ChatMessage> messages,
            d<? super k_2> continuation
    );

    Object insertMessage(
            ChatMessage message,
            d<? super k_2> continuation
    );


    /**
     * Unlike findMessageById and updateStatus, this identifies the message by a String id.
     */
    Object updateText(
            String messageId,
            String text,
            d<? super k_2> continuation
    );

    Object updateStatus(
            int messageId,
            String status,
            d continuation
    );

    Object deleteByRoomId(
            String roomId,
            d<? super k_2> continuation
    );

    Object insertRecord(
            ChatRoomSettingsEntity record,
            d<? super k_2> continuation
    );
}
