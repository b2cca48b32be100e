/*
 * Extends ApiResponse with one list of chat rooms, exposed read-only with no setter.
 */
package app.chat.model;

import java.util.List;

import app.model3.ChatRoom;
import app.remote.ApiResponse;

public final class ChatRoomListResponse extends ApiResponse {
    private List<ChatRoom> chat_rooms;

    public final List<ChatRoom> getChat_rooms() {
        return this.chat_rooms;
    }
}
