/*
 * Handles a press on the alert entry of the friends list. It takes the owning FriendsFragment from
 * the function reference's receiver, resets the alert level on the fragment's RoomListState to 0,
 * and then opens AlertActivity from the fragment's activity. The adapter field must already be
 * set, because a null adapter stops the call before anything is launched.
 */
package app.chat.friends;

import android.view.View;

import app.clicks.RoomListState;
import app.home.adapter.HomeAlertAdapter;
import navigation.ActivityLauncher;
import com.torbenex.live.features.alert.AlertActivity;

public final class AlertItemPressHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public AlertItemPressHandler(Object obj) {
        super(2, obj, FriendsFragment.class, "onItemPressed", "onItemPressed(Landroid/view/View;Lcom/torbenex/live/features/home/model/HomeAlertItem;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        HomeAlertAdapter homeAlertItem = (HomeAlertAdapter) obj2;
        hl.i_2.f(view, "p0");
        hl.i_2.f(homeAlertItem, "p1");
        FriendsFragment friendsFragment = (FriendsFragment) this.receiver;
        RoomListState roomListState = friendsFragment.adapter;
        if (roomListState == null) {
            hl.i_2.l("adapter");
            throw null;
        }
        // The reset comes before the launch, so the level is already 0 when AlertActivity opens.
        roomListState.setAlertLevel(0);
        ActivityLauncher.launch(friendsFragment.requireActivity(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AlertActivity.class), false);
        return vk.k_2.a;
    }
}
