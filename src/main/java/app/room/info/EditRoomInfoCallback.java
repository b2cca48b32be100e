/*
 * Hook that the Hilt activity component exposes for injecting an EditRoomInfoActivity;
 * ActivityInjectionCallback calls it once per activity.
 */
package app.room.info;

import com.torbenex.live.features.room.info.EditRoomInfoActivity;

public interface EditRoomInfoCallback {
    void onActivityReady(EditRoomInfoActivity editRoomInfoActivity);
}
