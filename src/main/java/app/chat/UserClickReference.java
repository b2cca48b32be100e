/*
 * Kotlin function reference that adapts ChatFragment's user-item click handler to a Function2. The
 * receiver is the object given to the constructor, and each call passes the view and UserItem to
 * ChatFragment.handleItemClick.
 */
package app.chat;

import android.view.View;

import app.users.list.UserItem;
import kotlin.jvm.functions.Function2;
import hl.Intrinsics;
import kotlin.Unit;

public final class UserClickReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public UserClickReference(final Object obj) {
        // Arity 2 plus the name and signature strings describe the reference; dispatch itself goes
        // through invoke below, not through these strings.
        super(2, obj, ChatFragment.class, "onUserClickedClicked", "onUserClickedClicked(Landroid/view/View;Lcom/torbenex/live/features/chat/model/UserItem;)V", 0);
    }

    public Unit invoke(View view, UserItem userItem) {
        View view2 = view;
        UserItem userItem2 = userItem;
        Intrinsics.f(view2, "p0");
        Intrinsics.f(userItem2, "p1");
        // The receiver is cast back to ChatFragment, so an object of any other type passed to the
        // constructor fails here with a ClassCastException.
        ChatFragment.handleItemClick((ChatFragment) this.receiver, view2, userItem2);
        return Unit.INSTANCE;
    }

    /** The raw Function2 entry point: hands the view and the item on to the typed invoke. */
    @Override
    public Object invoke(Object view, Object userItem) {
        return invoke((View) view, (UserItem) userItem);
    }
}
