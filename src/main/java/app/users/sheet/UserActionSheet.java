package app.users.sheet;

import android.content.Context;

import com.torbenex.live.R;

import app.users.list.UserItem;
import sheet.ContentBottomSheet;

/**
 * Bottom sheet with the user header and one row for a listed user; a tap on the row closes the
 * sheet and hands the user's item to the listener's onUserClick.
 */
public final class UserActionSheet extends ContentBottomSheet {
    public final Listener listener;

    public interface Listener {
        void onUserClick(UserItem item);
    }

    public UserActionSheet(Context context, Listener listener) {
        super(context, R.layout.layout_user_action_sheet);
        this.listener = listener;
    }
}
