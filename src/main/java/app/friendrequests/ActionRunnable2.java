/*
 * Runs one action on a friends-list entry. Ordinal 2 unfriends the entry's user through the user
 * view model, and ordinal 4 blocks them through the profile view model. Any other ordinal returns
 * without doing anything. Both calls get callbacks built around the fragment and the item, so that
 * the results come back to the screen.
 */
package app.friendrequests;

import app.model.types.UserAction;
import app.users.list.UserItem;
import com.torbenex.live.features.profile.activity.ProfileViewModel;
import com.torbenex.live.features.user.viewmodel.UserViewModel;
import hl.Intrinsics;

public final class ActionRunnable2 implements Runnable {
    public final UserAction action;
    public final FriendsFragment fragment;
    public final UserItem item;

    @Override public final void run() {
        // The branch goes on enum position, not on the constant, so reordering UserAction changes
        // which action runs.
        int ordinal = action.ordinal();
        if (ordinal != 2) {
            if (ordinal != 4) {
                return;
            }
            FriendsFragment friendsFragment = fragment;
            friendsFragment.getProfileViewModel().block(item.user.getId(), new ToggleCallback(friendsFragment), new RequestResultToastCallback(friendsFragment, item));
            return;
        }
        FriendsFragment friendsFragment2 = fragment;
        UserItem userItem = item;
        int i = FriendsFragment.INITIAL_PAGE;
        UserViewModel userViewModel = friendsFragment2.getUserViewModel();
        String id = userItem.user.getId();
        // The first callback drives the fragment's loading indicator. The second removes the item
        // on success or reports the error.
        FavoriteCallback loadingCallback = new FavoriteCallback(friendsFragment2);
        SubmitCallback submitCallback = new SubmitCallback(friendsFragment2, userItem);
        userViewModel.getClass();
        // Fails before the network call if the user has no id.
        Intrinsics.f(id, "userId");
        userViewModel.unfriend(loadingCallback, id, submitCallback);
    }

    public ActionRunnable2(UserAction userAction, FriendsFragment friendsFragment, UserItem userItem) {
        this.action = userAction;
        this.fragment = friendsFragment;
        this.item = userItem;
    }
}
