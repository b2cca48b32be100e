/*
 * Single-method callback that hands a RoomJoinRequest to its receiver.
 */
package callbacks;

import requests.RoomJoinRequest;

public interface ResultCallback {
    void onResult(RoomJoinRequest model);
}
