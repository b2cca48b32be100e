/*
 * Handles a press on the friends entry by starting FriendsPagerActivity for a result from the
 * owning FriendsFragment. Neither the pressed view nor the item changes what is opened; both are
 * only checked.
 */
package app.chat.friends;

import android.content.Intent;
import android.view.View;

import app.home.adapter.HomeFriendsAdapter;
import com.torbenex.live.features.friends.activity.FriendsPagerActivity;

public final class FriendsItemPressHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public FriendsItemPressHandler(Object obj) {
        super(2, obj, FriendsFragment.class, "onItemPressed", "onItemPressed(Landroid/view/View;Lcom/torbenex/live/features/home/model/HomeFriendsItem;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        HomeFriendsAdapter homeFriendsItem = (HomeFriendsAdapter) obj2;
        hl.i_2.f(view, "p0");
        hl.i_2.f(homeFriendsItem, "p1");
        FriendsFragment friendsFragment = (FriendsFragment) this.receiver;
        int i = FriendsFragment.MARKER;
        friendsFragment.getClass();
        // The result comes back to the fragment tagged with request code 102, which tells this
        // launch apart from others.
        friendsFragment.startActivityForResult(new Intent(friendsFragment.requireContext(), FriendsPagerActivity.class), 102);
        return vk.k_2.a;
    }
}
