/*
 * Extends ApiResponse with one RoomInfo, exposed through a plain getter and setter pair.
 */
package app.chat.model;

import app.model3.RoomInfo;
import app.remote.ApiResponse;

public final class RoomInfoResponse extends ApiResponse {

    private RoomInfo room_info;

    public final RoomInfo getRoom_info() {
        return this.room_info;
    }

    public final void setRoom_info(RoomInfo roomInfo) {
        this.room_info = roomInfo;
    }
}
