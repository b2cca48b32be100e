/*
 * Runs a dialog action for one friend request on the main thread.
 * FriendRequestsFragment.onNegativeClick posts it through its executors, and run dispatches on the
 * action.
 */
package app.friendrequests;

import app.model.types.UserAction;
import app.users.list.UserItem;

import com.torbenex.live.features.user.viewmodel.UserViewModel;

public final class ActionRunnable implements Runnable {
    public final UserAction action;
    public final FriendRequestsFragment fragment;
    public final UserItem item;

    public ActionRunnable(UserAction action,
                          FriendRequestsFragment fragment,
                          UserItem item) {
        this.action = action;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        // Only REJECT triggers a rejection. Any other action is ignored. A null action throws.
        switch (action) {
            case REJECT:
                reject(fragment, item);

                break;
            default:

                break;
        }
    }

    /**
     * Asks the view model to reject the request by user id. ToggleVisibilityCallback drives the
     * loading indicator, and ResultToastCallback removes the item and shows the message or error
     * once the request finishes.
     */
    private void reject(FriendRequestsFragment fragment,
                        UserItem item) {
        UserViewModel model = (UserViewModel) fragment.viewModel.getValue();
        String userId = item.user.getId();
        model.rejectRequest(new ToggleVisibilityCallback(fragment), userId,
                        new ResultToastCallback(fragment, item));
    }
}
