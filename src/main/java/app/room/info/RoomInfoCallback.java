package app.room.info;

import com.torbenex.live.features.room.info.RoomInfoActivity;

/**
 * generatedComponent() is cast to this interface and called once per room info activity.
 */
public interface RoomInfoCallback {
    void onRoomInfoReady(RoomInfoActivity roomInfoActivity);
}
