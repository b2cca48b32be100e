/*
 * Dispatches presses on a friends-list row for the FriendsFragment given as receiver. The icon or
 * row body opens the user's profile through openProfile, the options button binds the item into
 * the fragment's friendActionsHelper sheet, and any other view is ignored.
 */
package app.friendrequests;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.View;

import app.dialog.UserSheet;
import app.users.list.UserItem;

import com.torbenex.live.R;

public final class ItemPressedReceiver extends FunctionReferenceImpl implements Function2 {

    /**
     * The receiver must be a FriendsFragment, since onItemPressed casts it back.
     */
    public ItemPressedReceiver(Object receiver) {
        super(2, receiver, FriendsFragment.class, "onItemPressed",
                "onItemPressed(Landroid/view/View;Lcom/torbenex/live/features/chat/model/UserItem;)V", 0);
    }

    private void onItemPressed(View v,
                               UserItem item) {
        FriendsFragment fragment = (FriendsFragment) this.receiver;
        int id = v.getId();

        if ((id == R.id.icon) ||
                (id == R.id.layout)) {

            fragment.openProfile(item);

        } else if (id == R.id.options) {
            UserSheet sheet = fragment.friendActionsHelper;
            sheet.bindUser(item, true);
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        View v = (View) p0;
        UserItem item = (UserItem) p1;
        onItemPressed(v, item);
        return vk.k_2.a;
    }
}
