package app.sheets;

import android.content.Context;

import com.torbenex.live.R;

import app.users.list.UserItem;
import sheet.ContentBottomSheet;

/**
 * Bottom sheet with the options of one incoming friend request: the requester's photo, name and
 * status, and the accept and reject rows. The listener's onAccept and onReject receive the row's
 * item.
 */
public final class FriendRequestSheet extends ContentBottomSheet {
    public final FriendRequestSheetListener<UserItem> listener;

    public interface FriendRequestSheetListener<T> {
        void onAccept(T item);
        void onReject(T item);
    }

    public FriendRequestSheet(Context context, FriendRequestSheetListener<UserItem> listener) {
        super(context, R.layout.layout_friend_request_sheet);
        this.listener = listener;
    }
}
