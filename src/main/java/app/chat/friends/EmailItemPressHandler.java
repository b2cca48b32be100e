/*
 * Handles a press on the email entry by opening one of two activities from the owning
 * FriendsFragment's activity. The pressed view decides which: the compose button
 * (R.id.composeEmail) opens ComposeEmailActivity, and any other view of the item opens
 * EmailActivity.
 */
package app.chat.friends;

import android.view.View;

import app.home.adapter.HomeEmailAdapter;
import navigation.ActivityLauncher;
import com.torbenex.live.R;
import com.torbenex.live.features.email.activity.ComposeEmailActivity;
import com.torbenex.live.features.email.activity.EmailActivity;

public final class EmailItemPressHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public EmailItemPressHandler(Object obj) {
        super(2, obj, FriendsFragment.class, "onItemPressed", "onItemPressed(Landroid/view/View;Lcom/torbenex/live/features/home/model/HomeEmailItem;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        HomeEmailAdapter homeEmailItem = (HomeEmailAdapter) obj2;
        hl.i_2.f(view, "p0");
        hl.i_2.f(homeEmailItem, "p1");
        FriendsFragment friendsFragment = (FriendsFragment) this.receiver;
        // The item object is only checked above; the choice rests on the view id alone.
        ActivityLauncher.launch(friendsFragment.requireActivity(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(view.getId() == R.id.composeEmail ? ComposeEmailActivity.class : EmailActivity.class), false);
        return vk.k_2.a;
    }
}
