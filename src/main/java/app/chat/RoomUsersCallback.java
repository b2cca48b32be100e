/*
 * Handles a page of room messages. On success it shows them, flags the last page when fewer than
 * 25 arrive, and stores every message that has an id through the view model's insertMessages.
 * Loading is finished on both the success and the error path.
 */
package app.chat;

import app.chatroom2.InsertMessages;
import app.error.SmartError;
import app.model3.ChatMessage;
import com.torbenex.live.features.room.ChatRoomViewModel;
import java.util.ArrayList;
import java.util.List;

public final class RoomUsersCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final ChatFragment owner;

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        List messages = (List) object;
        SmartError error = (SmartError) object3;
        // On error the error is shown and nothing is stored, but loading still finishes below.
        if (error != null) {
            ChatFragment.showError(this.owner, error);
        } else {
            // A null list is passed to showMessages too; only the paging and storing steps check
            // for null.
            ChatFragment.showMessages(this.owner, messages);
            if (messages != null) {
                int size = messages.size();
                ChatFragment fragment = this.owner;
                // a short page means there is nothing more to load
                if (size == 0 || size < 25) {
                    fragment.setLastPage(true);
                }
            }
            ArrayList<ChatMessage> chatMessages = new ArrayList<>();
            if (messages != null) {
                for (ChatMessageBinder item : (List<ChatMessageBinder>) messages) {
                    // Messages without an id are still shown but are kept out of the stored list.
                    if (item.message.getId() != null) {
                        chatMessages.add(item.message);
                    }
                }
            }
            ChatRoomViewModel model = this.owner.getViewModel();
            model.insertMessages(chatMessages);
            ChatFragment.onMessagesLoaded(this.owner);
        }
        ChatFragment.finishLoading(this.owner);
        return vk.k_2.a;
    }

    public RoomUsersCallback(ChatFragment chatFragment) {
        super(3);
        this.owner = chatFragment;
    }
}
