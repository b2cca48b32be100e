/*
 * Immutable holder for a single UpdateRoomDto, exposed through getChat_room.
 */
package chat.model;

import app.room.dto.UpdateRoomDto;

import hl.i_2;

public final class ChatRoomContainer {
    private final UpdateRoomDto chat_room;

    public ChatRoomContainer(UpdateRoomDto updateRoomDto) {
        i_2.f(updateRoomDto, "chat_room");
        this.chat_room = updateRoomDto;
    }

    public final UpdateRoomDto getChat_room() {
        return this.chat_room;
    }
}
