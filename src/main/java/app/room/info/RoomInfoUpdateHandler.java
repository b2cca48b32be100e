/*
 * Result callback for a room info save, given a success flag and a message. A non-empty message
 * shows an error dialog. Success shows a confirmation and takes focus off the name, description
 * and announcement inputs.
 */
package app.room.info;

import com.torbenex.live.features.room.info.EditRoomInfoActivity;

import app.ui.common.SimpleDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoomInfoUpdateHandler extends Lambda implements Function2 {
    public final EditRoomInfoActivity activity;

    public RoomInfoUpdateHandler(EditRoomInfoActivity editRoomInfoActivity) {
        super(2);
        this.activity = editRoomInfoActivity;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        String str = (String) obj2;
        boolean hasMessage = true;
        // A null message throws before any dialog is shown.
        Intrinsics.checkNotNull(str);
        if (str.length() <= 0) {
            hasMessage = false;
        }
        EditRoomInfoActivity editRoomInfoActivity = this.activity;
        // Both dialogs can show in one call when success comes with a non-empty message.
        if (hasMessage) {
            new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_error, "Oops", str, "OK", 16).showIn(editRoomInfoActivity);
        }
        // The flag must be non-null too, but it is checked only after the error dialog.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_successfull_popup, "Hurray", "Room info updated successfully", "OK", 16).showIn(editRoomInfoActivity);
            // Clearing focus ends editing in the three fields once the save has succeeded.
            EditRoomInfoActivity.getBinding(editRoomInfoActivity).roomNameInput.clearFocus();
            EditRoomInfoActivity.getBinding(editRoomInfoActivity).descriptionInput.clearFocus();
            EditRoomInfoActivity.getBinding(editRoomInfoActivity).announcementInput.clearFocus();
        }
        return Unit.INSTANCE;
    }
}
