/*
 * Turns a finished room-info load into the read-only room screen. The placeholder is ended on
 * every result, and then any SmartError is shown. Only a non-null RoomInfo makes the info
 * container visible and fills the text views and moderator rows. Those rows are built in "view"
 * mode, where the edit screen uses "edit".
 */
package app.room.info;

import android.view.View;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.torbenex.live.features.room.info.RoomInfoActivity;

import java.util.ArrayList;
import java.util.List;

import app.error.SmartError;
import app.model3.ChatRoom;
import app.model3.ModeratorStatus;
import app.model3.RoomInfo;
import app.ui.binding.RoomInfoBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Result callback of the room-info load: stops the loading placeholder, then shows the room's
 * name, description, owner, capacity, lock level, kick and image-share settings and its
 * moderators (read-only rows).
 */
public final class RoomInfoLoadHandler extends Lambda implements Function2 {
    public final RoomInfoActivity activity;

    public RoomInfoLoadHandler(RoomInfoActivity roomInfoActivity) {
        // Arity 2: the load passes the RoomInfo and the SmartError as the two arguments.
        super(2);
        this.activity = roomInfoActivity;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        RoomInfo roomInfo = (RoomInfo) obj;
        SmartError smartError = (SmartError) obj2;
        RoomInfoActivity activity = this.activity;
        RoomInfoBinding views = RoomInfoActivity.viewsOf(activity);
        // Done before the result checks, so the shimmer stops after an error or an empty result
        // too.
        activity.shimmerViewContainer.stopShimmer();
        views.layoutRoomInfoShimmer.setVisibility(View.GONE);
        if (smartError != null) {
            activity.showError(smartError);
        }
        // With no info the container is not made visible here, so after a failed load only the
        // error is shown.
        if (roomInfo == null) {
            return Unit.INSTANCE;
        }
        views.roomInfoContainer.setVisibility(View.VISIBLE);
        views.ownerNameTextView.setText(roomInfo.getOwner());
        ChatRoom room = roomInfo.getRome();
        // A RoomInfo without a room still shows the owner but leaves the room fields as they were.
        if (room != null) {
            views.roomNameTextView.setText(room.getName());
            views.descriptionTextView.setText(room.getDescription());
            views.capacityTextView.setText(String.valueOf(room.getCapacity()));
            views.lockLevelTextViewValue.setText(String.valueOf(room.getLevel_lock()));
            // Flags are shown as the yes or no strings, e.g. public_kick true gives
            // text_friend_request_yes.
            views.kickStatusTextViewValue.setText(room.getPublic_kick() ? com.torbenex.live.R.string.text_friend_request_yes : com.torbenex.live.R.string.text_friend_request_no);
            views.imageShareStatusTextView.setText(room.getShare_image() ? com.torbenex.live.R.string.text_friend_request_yes : com.torbenex.live.R.string.text_friend_request_no);
        }
        List<ModeratorStatus> moderators = roomInfo.getModerators();
        // Without a list or an adapter the rows stay; otherwise every row is replaced, and an
        // empty list clears them.
        if (moderators != null && activity.moderatorAdapter != null) {
            List<ModeratorListItem> items = new ArrayList<>(moderators.size());
            for (ModeratorStatus moderator : moderators) {
                items.add(new ModeratorListItem(moderator, "view"));
            }
            ((ItemAdapter) activity.moderatorAdapter.output).set(items);
        }
        return Unit.INSTANCE;
    }
}
