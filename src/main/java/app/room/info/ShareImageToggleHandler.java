package app.room.info;

import com.torbenex.live.features.room.info.EditRoomInfoActivity;

import app.error.SmartError;
import app.model3.ChatRoom;
import app.remote.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Result of changing the room's image sharing. shareImage is the setting before the change: on
 * failure the switch is put back to it, on success the loaded room keeps the new setting.
 */
public final class ShareImageToggleHandler extends Lambda implements Function2 {
    public final EditRoomInfoActivity activity;
    public final boolean shareImage;

    public ShareImageToggleHandler(EditRoomInfoActivity editRoomInfoActivity, boolean shareImage) {
        super(2);
        this.activity = editRoomInfoActivity;
        this.shareImage = shareImage;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ApiResponse apiResponse = (ApiResponse) obj;
        SmartError smartError = (SmartError) obj2;
        EditRoomInfoActivity activity = this.activity;
        if (smartError != null || apiResponse == null || !apiResponse.getSuccess()) {
            if (smartError != null) {
                EditRoomInfoActivity.showError(activity, smartError);
            }
            EditRoomInfoActivity.bindingOf(activity).enableVoiceImageSwitch.setChecked(this.shareImage);
            return Unit.INSTANCE;
        }
        ChatRoom room = activity.roomInfo != null ? activity.roomInfo.getRome() : null;
        if (room != null) {
            room.setShare_image(!this.shareImage);
        }
        return Unit.INSTANCE;
    }
}
