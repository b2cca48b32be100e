/*
 * Turns a finished room-info load into the edit form's contents. Any SmartError is shown first. A
 * non-null RoomInfo is then kept on the activity, and its room fields and moderators are copied
 * into the views. The kept object is the one ShareImageToggleHandler later changes on a successful
 * toggle, so it and the switch start out matching.
 */
package app.room.info;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.torbenex.live.features.room.info.EditRoomInfoActivity;

import java.util.ArrayList;
import java.util.List;

import app.error.SmartError;
import app.model3.ChatRoom;
import app.model3.ModeratorStatus;
import app.model3.RoomInfo;
import app.ui.binding.EditRoomInfoBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Result callback of the room-info load on the edit screen: keeps the loaded info on the activity
 * (the done and share-image actions read it) and fills the form and the moderator rows, which can
 * be removed here.
 */
public final class RoomDetailsRenderer extends Lambda implements Function2 {
    public final EditRoomInfoActivity activity;

    public RoomDetailsRenderer(EditRoomInfoActivity editRoomInfoActivity) {
        // Arity 2: the load passes the RoomInfo and the SmartError as the two arguments.
        super(2);
        this.activity = editRoomInfoActivity;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        RoomInfo roomInfo = (RoomInfo) obj;
        SmartError smartError = (SmartError) obj2;
        EditRoomInfoActivity activity = this.activity;
        // An error does not end the method; if a RoomInfo also came, the form is still filled.
        if (smartError != null) {
            EditRoomInfoActivity.showError(activity, smartError);
        }
        if (roomInfo == null) {
            return Unit.INSTANCE;
        }
        // Replaced even when the room inside is null, so a later successful toggle finds no room
        // and changes nothing.
        activity.roomInfo = roomInfo;
        EditRoomInfoBinding views = EditRoomInfoActivity.bindingOf(activity);
        views.ownerEditText.setText(roomInfo.getOwner());
        ChatRoom room = roomInfo.getRome();
        if (room != null) {
            views.descriptionEditText.setText(room.getDescription());
            // Numbers become text, e.g. capacity 25 shows as "25".
            views.capacityEditText.setText(String.valueOf(room.getCapacity()));
            views.lockLevelEditText.setText(String.valueOf(room.getLevel_lock()));
            views.publicKickSwitch.setChecked(room.getPublic_kick());
            views.enableVoiceImageSwitch.setChecked(room.getShare_image());
        }
        List<ModeratorStatus> moderators = roomInfo.getModerators();
        // Without a list or an adapter the current rows stay; otherwise set replaces every row, so
        // an empty list clears them.
        if (moderators != null && activity.moderatorAdapter != null) {
            List<ModeratorListItem> items = new ArrayList<>(moderators.size());
            for (ModeratorStatus moderator : moderators) {
                items.add(new ModeratorListItem(moderator, "edit"));
            }
            ((ItemAdapter) activity.moderatorAdapter.output).set(items);
        }
        return Unit.INSTANCE;
    }
}
