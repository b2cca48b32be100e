/*
 * Handles a press on a user entry by opening a UserProfileDialogFragment for that user. The dialog
 * receives the user's id, the username passed through StringUtils.toStringOrEmpty, the profile
 * photo URL and an OpenProfileAltReference to the fragment. It is shown in the child fragment
 * manager under the fragment's tag.
 */
package app.chat.friends;

import android.view.View;

import dialogs.UserProfileDialogFragment;
import app.files.StringUtils;
import app.home.adapter.UserItem;
import app.model3.Photo;

public final class UserItemPressHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public UserItemPressHandler(Object obj) {
        super(2, obj, FriendsFragment.class, "onItemPressed", "onItemPressed(Landroid/view/View;Lcom/torbenex/live/features/home/model/HomeUserItem;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        UserItem userItem = (UserItem) obj2;
        hl.i_2.f(view, "p0");
        hl.i_2.f(userItem, "p1");
        FriendsFragment friendsFragment = (FriendsFragment) this.receiver;
        int i = FriendsFragment.MARKER;
        friendsFragment.getClass();
        String userId = userItem.user.getId();
        String orEmpty = StringUtils.toStringOrEmpty(userItem.user.getUsername());
        // A user with no profile photo gives a null URL. The pressed view is used for nothing
        // beyond its check.
        Photo profile = userItem.user.getProfile();
        new UserProfileDialogFragment(userId, orEmpty, profile == null ? null : profile.getUrl(), new OpenProfileAltReference(friendsFragment)).show(friendsFragment.getChildFragmentManager(), friendsFragment.getTag());
        return vk.k_2.a;
    }
}
