package app.room.info;

import android.view.View;

import com.torbenex.live.features.room.info.EditRoomInfoActivity;

import dialogs.ConfirmDialogFragment;

/**
 * Clicks of the room-info edit screen. 0 (owner update button) hands the room to the user named in
 * the owner field; 1 (image/voice share switch) asks before changing the room's sharing setting,
 * RoomShareListener sends the change or puts the switch back.
 */
public final class OwnerClickListener implements View.OnClickListener {
    public final EditRoomInfoActivity activity;
    public final int kind;

    public OwnerClickListener(EditRoomInfoActivity editRoomInfoActivity, int kind) {
        this.activity = editRoomInfoActivity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EditRoomInfoActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Nothing is sent before the room is known.
                if (activity.roomId == null) {
                    return;
                }
                String username = String.valueOf(EditRoomInfoActivity.bindingOf(activity).ownerEditText.getText()).trim();
                if (username.isEmpty()) {
                    return;
                }
                activity.getViewModel().changeOwner(activity.roomId, username, new EditRoomInfoSwitchHandler(activity), new OwnerChangeHandler(activity));
                return;
            default:
                new ConfirmDialogFragment(com.torbenex.live.R.drawable.ic_settings, null, "Share Image",
                        "Are you sure you want to change image sharing in this room?",
                        new RoomShareListener(activity), null, null, null, 482).showInActivity(activity);
                return;
        }
    }
}
