/*
 * Function reference bound to a ChatFragment. It passes a clicked view and its UserItem to the
 * fragment's static handleItemClick, with the fragment itself as the first argument.
 */
package app.chat;

import android.view.View;

import app.users.list.UserItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reference to the fragment's onUserClickedClicked(View, UserItem).
 */
public final class UserClickedFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {

    public UserClickedFunction(Object obj) {
        super(2, obj, ChatFragment.class, "onUserClickedClicked",
                "onUserClickedClicked(Landroid/view/View;Lcom/torbenex/live/features/chat/model/UserItem;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        UserItem userItem = (UserItem) obj2;
        // Both arguments are cast without null checks before the call.
        ChatFragment.handleItemClick((ChatFragment) this.receiver, view, userItem);
        return Unit.INSTANCE;
    }
}
