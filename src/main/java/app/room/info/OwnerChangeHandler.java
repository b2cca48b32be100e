package app.room.info;

import android.app.Activity;

import com.torbenex.live.features.room.info.EditRoomInfoActivity;

import app.model3.ChatRoom;
import app.ui.common.SimpleDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Result of handing the room to another owner: the room (null on failure) and an error message
 * (empty on success). On success the edit screen closes with RESULT_OK, and the room-info screen
 * confirms and reloads.
 */
public final class OwnerChangeHandler extends Lambda implements Function2 {
    public final EditRoomInfoActivity activity;

    public OwnerChangeHandler(EditRoomInfoActivity editRoomInfoActivity) {
        super(2);
        this.activity = editRoomInfoActivity;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ChatRoom chatRoom = (ChatRoom) obj;
        String message = (String) obj2;
        EditRoomInfoActivity activity = this.activity;
        if (chatRoom == null) {
            new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_error, "Oops", message, "OK", 16).showIn(activity);
            return Unit.INSTANCE;
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return Unit.INSTANCE;
    }
}
