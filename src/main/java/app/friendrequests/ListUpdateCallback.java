/*
 * Applies the loaded friend requests to FriendRequestsFragment. onViewCreated passes it to
 * loadFriendRequests, and invoke receives the list and an optional error. It fills the adapter,
 * reports the count to the host activity and updates the count label.
 */
package app.friendrequests;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import callbacks.ResultCallback;
import app.error.SmartError;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import requests.RoomJoinRequest;
import app.ui.binding.FragmentFriendRequestsBinding;
import app.users.list.UserItem;

import com.torbenex.live.R;

import java.util.List;

public final class ListUpdateCallback extends Lambda implements Function2 {
    public final FriendRequestsFragment fragment;

    public ListUpdateCallback(FriendRequestsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        List<UserItem> requests = (List<UserItem>) p0;
        SmartError error = (SmartError) p1;
        // The error and the list are handled independently, so a call carrying both shows the
        // toast and still replaces the list.
        if (error != null) {
            FriendRequestsFragment.showError(fragment, error);
        }
        if (requests != null) {
            fragment.adapter.setItems(requests);

            // notify the host of the request count; the last argument is the default-parameter mask
            RoomJoinRequest item = new RoomJoinRequest<>(ShareTarget.USER,
                    ListCategory.DEFAULT,
                    UserAction.JOIN,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    32736);
            // Example: a list of 3 requests sends extra "3".
            item.extra = String.valueOf(requests.size());
            // The host is only notified when the activity implements ResultCallback; otherwise the
            // count is not reported anywhere.
            ResultCallback host = fragment.getActivity() instanceof ResultCallback ? (ResultCallback) fragment.getActivity() : null;
            if (host != null) {
                host.onResult(item);
            }

            FragmentFriendRequestsBinding views1 = (FragmentFriendRequestsBinding) fragment.getViews();
            // The label counts the adapter's items after setItems, not the incoming list directly.
            views1.count.setText(fragment.getString(R.string.format_friend_request_count,
                    fragment.adapter.fastAdapter.getAdapterItems().size()));
        }
        return vk.k_2.a;
    }
}
