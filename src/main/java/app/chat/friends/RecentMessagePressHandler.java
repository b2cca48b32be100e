/*
 * Handles a press on a recent-message entry by opening a UserProfileDialogFragment for the
 * message's sender. The dialog receives the sender's id, the username passed through
 * StringUtils.toStringOrEmpty, the profile photo URL and an OpenProfileReference back to the
 * fragment. It is shown in the fragment's child fragment manager under the fragment's tag.
 */
package app.chat.friends;

import android.view.View;

import dialogs.UserProfileDialogFragment;
import app.files.StringUtils;
import app.home.adapter.RecentMessageItem;
import app.model3.Photo;

public final class RecentMessagePressHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public RecentMessagePressHandler(Object obj) {
        super(2, obj, FriendsFragment.class, "onItemPressed", "onItemPressed(Landroid/view/View;Lcom/torbenex/live/features/home/model/HomeRecentMessageItem;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        RecentMessageItem recentMessageItem = (RecentMessageItem) obj2;
        hl.i_2.f(view, "p0");
        hl.i_2.f(recentMessageItem, "p1");
        FriendsFragment friendsFragment = (FriendsFragment) this.receiver;
        int i = FriendsFragment.MARKER;
        friendsFragment.getClass();
        String userId = recentMessageItem.message.getUser().getId();
        String orEmpty = StringUtils.toStringOrEmpty(recentMessageItem.message.getUser().getUsername());
        // A sender without a profile photo gives a null URL rather than a failure.
        Photo profile = recentMessageItem.message.getUser().getProfile();
        new UserProfileDialogFragment(userId, orEmpty, profile == null ? null : profile.getUrl(), new OpenProfileReference(friendsFragment)).show(friendsFragment.getChildFragmentManager(), friendsFragment.getTag());
        return vk.k_2.a;
    }
}
