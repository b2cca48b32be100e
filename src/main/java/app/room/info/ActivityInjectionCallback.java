/*
 * Injects an EditRoomInfoActivity from its Hilt activity component the first time the activity's
 * context becomes available. EditRoomInfoBaseActivity registers it in its constructor, and the two
 * share that activity's injected flag.
 */
package app.room.info;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.room.info.EditRoomInfoActivity;

public final class ActivityInjectionCallback implements OnContextAvailableListener {
    public final EditRoomInfoBaseActivity target;

    public ActivityInjectionCallback(EditRoomInfoBaseActivity editRoomInfoBaseActivity) {
        this.target = editRoomInfoBaseActivity;
    }

    // Runs the component's injection once per activity.
    @Override
    public final void onContextAvailable(Context context) {
        EditRoomInfoBaseActivity editRoomInfoBaseActivity = this.target;
        if (!editRoomInfoBaseActivity.injected) {
            // The flag is set before injecting, so a later context event on the same instance
            // skips injection. The cast below needs the target to really be an
            // EditRoomInfoActivity.
            editRoomInfoBaseActivity.injected = true;
            ((EditRoomInfoCallback) editRoomInfoBaseActivity.generatedComponent()).onActivityReady((EditRoomInfoActivity) this.target);
        }
    }
}
