package app.room.info;

import android.content.DialogInterface;

import com.torbenex.live.features.room.info.EditRoomInfoActivity;

import app.model3.User2;

/**
 * REMOVE button of the remove-moderator dialog: removes the row's user from the room's moderators.
 * ModeratorRemoveHandler drops the row at position once the server agrees.
 */
public final class ModeratorRemoveListener implements DialogInterface.OnClickListener {
    public final EditRoomInfoActivity activity;
    public final ModeratorListItem item;
    public final int position;

    public ModeratorRemoveListener(EditRoomInfoActivity editRoomInfoActivity, ModeratorListItem moderatorListItem, int position) {
        this.activity = editRoomInfoActivity;
        this.item = moderatorListItem;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditRoomInfoActivity activity = this.activity;
        User2 user = this.item.item.getUser();
        if (activity.roomId == null || user == null) {
            return;
        }
        activity.getViewModel().removeModerator(activity.roomId, Integer.parseInt(user.getId()),
                new EditRoomInfoSwitchHandler(activity), new ModeratorRemoveHandler(activity, this.position));
    }
}
