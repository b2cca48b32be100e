package app.sheet;

import android.content.Context;

import com.torbenex.live.R;

import app.users.list.UserItem;
import sheet.ContentBottomSheet;

/**
 * Bottom sheet for picking a user. The listener's onUserSelected receives the picked row's item.
 */
public final class UserSelectionSheet extends ContentBottomSheet {
    public final UserSelectionListener listener;

    public interface UserSelectionListener {
        void onUserSelected(UserItem item);
    }

    public UserSelectionSheet(Context context, UserSelectionListener listener) {
        super(context, R.layout.layout_user_selection_sheet);
        this.listener = listener;
    }
}
