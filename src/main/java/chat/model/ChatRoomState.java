/*
 * Mutable holder for the current ChatRoom; the room can be replaced through setChat_room and read
 * back with getChat_room.
 */
package chat.model;

import hl.i_2;

public final class ChatRoomState {
    private ChatRoom chat_room;

    public ChatRoomState(ChatRoom chat_room) {
        i_2.f(chat_room, "chat_room");
        this.chat_room = chat_room;
    }

    public final ChatRoom getChat_room() {
        return this.chat_room;
    }

    public final void setChat_room(ChatRoom chatRoom) {
        i_2.f(chatRoom, "<set-?>");
        this.chat_room = chatRoom;
    }
}
