package app.sheet;

import android.content.Context;

import com.torbenex.live.R;

import app.users.list.UserItem;
import sheet.ContentBottomSheet;

/**
 * Bottom sheet with the options for a user found by search: view profile, friend request, mail,
 * transfer credit and block. Each row hands the pressed item to the listener.
 */
public final class UserOptionsSheet extends ContentBottomSheet {
    public final SelectionListener listener;

    public interface SelectionListener {
        void onProfileClicked(Object item);
        void onRequestClicked(UserItem item);
        void onEmailClicked(UserItem item);
        void onTransferCredit(Object item);
        void onBlockClicked(UserItem item);
    }

    public UserOptionsSheet(Context context, SelectionListener listener) {
        super(context, R.layout.layout_user_options_sheet);
        this.listener = listener;
    }
}
