/*
 * Handles the result of rejecting a friend request. ActionRunnable passes it to rejectRequest
 * along with the item, and invoke receives an optional message and an optional error.
 */
package app.friendrequests;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.widget.Toast;

import app.error.SmartError;
import app.users.list.UserItem;

public final class ResultToastCallback extends Lambda implements Function2 {
    public final FriendRequestsFragment fragment;
    public final UserItem item;

    public ResultToastCallback(FriendRequestsFragment fragment, UserItem item) {
        super(2);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String message = (String) p0;
        SmartError error = (SmartError) p1;
        // An error is shown via showError and the item stays. On success the item leaves the list,
        // and a null message just skips the toast.
        if (error != null) {
            FriendRequestsFragment.showError(fragment, error);
        } else {

            // update list
            fragment.adapter.remove(item);

            // show toast
            if (message != null) {
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
        return vk.k_2.a;
    }
}
