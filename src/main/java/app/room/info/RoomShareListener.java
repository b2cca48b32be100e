/*
 * Dialog callback for the room's share-image setting. onAction reads the room's current
 * share_image value and starts EnableShareMedia on the view model's scope, asking for the opposite
 * value, with handlers for progress and for the result. onConfirm flips the switch in the layout.
 */
package app.room.info;

import com.torbenex.live.features.room.ChatRoomViewModel;
import com.torbenex.live.features.room.info.EditRoomInfoActivity;

import app.chatroom2.EnableShareMedia;
import dialogs.DialogCallback;
import app.model3.ChatRoom;
import app.model3.RoomInfo;
import kotlin.jvm.internal.Intrinsics;

public final class RoomShareListener implements DialogCallback {
    public final EditRoomInfoActivity activity;

    public RoomShareListener(EditRoomInfoActivity editRoomInfoActivity) {
        this.activity = editRoomInfoActivity;
    }

    @Override // DialogCallback
    public final void onAction(Object obj, String str) {
        EditRoomInfoActivity editRoomInfoActivity = this.activity;
        RoomInfo roomInfo = editRoomInfoActivity.roomInfo;
        // Stays false when the room info has no room, so the request then asks to enable sharing.
        boolean shareImage = false;
        if (roomInfo == null) {
            // roomInfo and room_id are lateinit on the activity; if either is unset, this throws
            // before anything starts.
            Intrinsics.throwUninitializedPropertyAccessException("roomInfo");
            throw null;
        }
        ChatRoom rome = roomInfo.getRome();
        if (rome != null) {
            shareImage = rome.getShare_image();
        }
        ChatRoomViewModel viewModel = editRoomInfoActivity.getViewModel();
        String roomId = this.activity.room_id;
        if (roomId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("room_id");
            throw null;
        }
        ShowProgressHandler showProgressHandler = new ShowProgressHandler(editRoomInfoActivity);
        // Receives the value from before the change, as read above.
        ShareImageToggleHandler shareImageToggleHandler = new ShareImageToggleHandler(editRoomInfoActivity, shareImage);
        viewModel.getClass();
        // For example, share_image true sends enable false, and a false or missing value sends
        // true.
        boolean enable = !shareImage;
        t4.a_2.n0(viewModel.viewModelScope, null, 0, (scope, continuation) -> new EnableShareMedia(showProgressHandler, viewModel, roomId, enable, shareImageToggleHandler).invoke(continuation), 3);
    }

    // Inverts the share-image switch.
    @Override // DialogCallback
    public final void onConfirm(String str) {
        EditRoomInfoActivity editRoomInfoActivity = this.activity;
        // The string argument plays no part; the new state comes only from the switch's own
        // current state.
        EditRoomInfoActivity.getBinding(editRoomInfoActivity).shareImageSwitch.setChecked(!EditRoomInfoActivity.getBinding(editRoomInfoActivity).shareImageSwitch.isChecked());
    }
}
