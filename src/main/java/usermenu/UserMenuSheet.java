package usermenu;

import android.content.Context;

import com.torbenex.live.R;

import app.users.list.UserItem;
import sheet.ContentBottomSheet;

/**
 * Bottom sheet with the menu of one user row. The listener's onUserClick receives the row's item.
 */
public final class UserMenuSheet extends ContentBottomSheet {
    public final UserMenuListener listener;

    public static final int INIT_MARKER = 0;

    public interface UserMenuListener {
        void onUserClick(UserItem item);
    }

    public UserMenuSheet(Context context, UserMenuListener listener) {
        super(context, R.layout.layout_user_menu_sheet);
        this.listener = listener;
    }
}
