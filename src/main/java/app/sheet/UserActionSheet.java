package app.sheet;

import android.content.Context;

import com.torbenex.live.R;

import app.users.list.UserItem;
import sheet.ContentBottomSheet;

/**
 * Bottom sheet with the actions for one user row. The listener's onUserAction receives the
 * pressed row's item.
 */
public final class UserActionSheet extends ContentBottomSheet {
    public final UserActionListener listener;

    public static final int INIT_MARKER = 0;

    public interface UserActionListener {
        void onUserAction(UserItem item);
    }

    public UserActionSheet(Context context, UserActionListener listener) {
        super(context, R.layout.layout_user_action_sheet);
        this.listener = listener;
    }
}
