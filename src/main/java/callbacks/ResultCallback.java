package callbacks;

import room.RoomJoinRequest;

/**
 * Single-method callback handed a RoomJoinRequest; any rule on null is left to implementations.
 */
public interface ResultCallback {
    void onResult(RoomJoinRequest model);
}
