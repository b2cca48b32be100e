/*
 * Extends ApiResponse with a single ChatRoom, filled from the JSON key chat_room and exposed
 * through a getter and a setter.
 */
package app.chat.model;

import app.model3.ChatRoom;
import app.remote.ApiResponse;

import com.google.gson.annotations.SerializedName;

public final class ChatRoomResponse extends ApiResponse {
    @SerializedName("chat_room")
    private ChatRoom chatRoom;

    public final ChatRoom getChatRoom() {
        return this.chatRoom;
    }

    public final void setChatRoom(ChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }
}
