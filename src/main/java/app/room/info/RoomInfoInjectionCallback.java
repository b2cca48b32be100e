/*
 * Injects a RoomInfoActivity from its Hilt activity component, through onRoomInfoReady, the first
 * time the activity's context becomes available. RoomInfoBaseActivity registers it in its
 * constructor.
 */
package app.room.info;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.room.info.RoomInfoActivity;

public final class RoomInfoInjectionCallback implements OnContextAvailableListener {
    public final RoomInfoBaseActivity target;

    public RoomInfoInjectionCallback(RoomInfoBaseActivity roomInfoBaseActivity) {
        this.target = roomInfoBaseActivity;
    }

    // Runs the component's injection once per activity.
    @Override
    public final void onContextAvailable(Context context) {
        RoomInfoBaseActivity roomInfoBaseActivity = this.target;
        if (!roomInfoBaseActivity.injected) {
            // Set before injecting, so later context events on this instance skip injection. The
            // cast needs the target to be a RoomInfoActivity.
            roomInfoBaseActivity.injected = true;
            ((RoomInfoCallback) roomInfoBaseActivity.generatedComponent()).onRoomInfoReady((RoomInfoActivity) this.target);
        }
    }
}
