package app.chat.friends;

import android.content.Intent;
import android.view.View;

import app.home.adapter.HomeFriendsItem;
import com.torbenex.live.features.friends.activity.FriendsPagerActivity;

/**
 * Opens FriendsPagerActivity; neither the view nor the item is put into the intent.
 */
public final class FriendsItemPressHandler extends hl.h_2 implements gl.p_2 {
    public FriendsItemPressHandler(Object obj) {
        super(2, obj, FriendsFragment.class, "onItemPressed", "onItemPressed(Landroid/view/View;Lcom/torbenex/live/features/home/model/HomeFriendsItem;)V");
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        HomeFriendsItem homeFriendsItem = (HomeFriendsItem) obj2;
        hl.i_2.f(view, "p0");
        hl.i_2.f(homeFriendsItem, "p1");
        FriendsFragment friendsFragment = (FriendsFragment) this.r;
        int i = FriendsFragment.MARKER;
        friendsFragment.getClass();
        // The result returns to this fragment's onActivityResult under request code 102.
        friendsFragment.startActivityForResult(new Intent(friendsFragment.r0(), z5.m_2.n(hl.t_2.a(FriendsPagerActivity.class))), 102);
        return vk.k_2.a;
    }
}
