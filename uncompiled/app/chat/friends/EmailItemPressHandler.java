package app.chat.friends;

import android.view.View;

import app.home.adapter.HomeEmailItem;
import app.util.AndroidVersionUtils;
import com.torbenex.live.R;
import com.torbenex.live.features.email.activity.ComposeEmailActivity;
import com.torbenex.live.features.email.activity.EmailActivity;

/**
 * Press handler for the email row; the item itself only goes through the argument checks.
 */
public final class EmailItemPressHandler extends hl.h_2 implements gl.p_2 {
    public EmailItemPressHandler(Object obj) {
        super(2, obj, FriendsFragment.class, "onItemPressed", "onItemPressed(Landroid/view/View;Lcom/torbenex/live/features/home/model/HomeEmailItem;)V");
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        HomeEmailItem homeEmailItem = (HomeEmailItem) obj2;
        hl.i_2.f(view, "p0");
        hl.i_2.f(homeEmailItem, "p1");
        FriendsFragment friendsFragment = (FriendsFragment) this.r;
        // Only the composeEmail view opens the composer; any other view id opens EmailActivity.
        AndroidVersionUtils.launchActivity(friendsFragment, hl.t_2.a(view.getId() == R.id.composeEmail ? ComposeEmailActivity.class : EmailActivity.class), false);
        return vk.k_2.a;
    }
}
