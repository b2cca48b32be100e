/*
 * Result callback for a moderator removal request, given the server's ApiResponse and a
 * SmartError. It shows any error as a toast. On a successful response it removes the row at the
 * captured position from the activity's moderator list and redraws the list. It then shows the
 * server's message in a success dialog.
 */
package app.room.info;

import com.torbenex.live.features.room.info.EditRoomInfoActivity;

import app.error.SmartError;
import app.remote.ApiResponse;
import app.ui.common.SimpleDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModeratorRemoveHandler extends Lambda implements Function2 {
    public final EditRoomInfoActivity activity;
    /**
     * Adapter position of the row to remove, fixed when the handler is created.
     */
    public final int position;

    public ModeratorRemoveHandler(EditRoomInfoActivity editRoomInfoActivity, int position) {
        super(2);
        this.activity = editRoomInfoActivity;
        this.position = position;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ApiResponse apiResponse = (ApiResponse) obj;
        SmartError smartError = (SmartError) obj2;
        EditRoomInfoActivity activity = this.activity;
        if (smartError != null) {
            // The error toast does not end the call; the response is still read below.
            EditRoomInfoActivity.showErrorToast(activity, smartError);
        }
        // A null response throws here, even after an error has been shown.
        Intrinsics.checkNotNull(apiResponse);
        if (apiResponse.getSuccess()) {
            ModeratorListHolder moderatorListHolder = activity.moderatorListAdapter;
            // moderatorListAdapter is lateinit on the activity, so reading it while unset throws.
            if (moderatorListHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("moderatorListAdapter");
                throw null;
            }
            int position = this.position;
            com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter = (com.mikepenz.fastadapter.adapters.FastItemAdapter) moderatorListHolder.adapter;
            if (fastAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                throw null;
            }
            // Rows after the removed one move up by one. For example, removing position 2 from 5
            // rows leaves 4, and the old position 3 becomes 2.
            fastAdapter.remove(position);
            com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter2 = (com.mikepenz.fastadapter.adapters.FastItemAdapter) moderatorListHolder.adapter;
            if (fastAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                throw null;
            }
            // Every row is redrawn after the removal.
            fastAdapter2.notifyAdapterDataSetChanged();
            new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_successfull_popup, "Removed", apiResponse.getMessage(), "Ok", 16).showIn(activity);
        }
        return Unit.INSTANCE;
    }
}
