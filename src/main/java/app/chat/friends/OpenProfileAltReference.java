/*
 * Four-argument function reference that forwards a list category, a user action and two strings to
 * the static FriendsFragment.openProfile, with the bound fragment as the first argument; it always
 * returns Unit.
 */
package app.chat.friends;

import app.model.types.ListCategory;
import app.model.types.UserAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class OpenProfileAltReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function4 {
    public OpenProfileAltReference(FriendsFragment friendsFragment) {
        super(4, friendsFragment, FriendsFragment.class, "openProfile", "openProfile(Lcom/torbenex/live/core/data/enums/State;Lcom/torbenex/live/core/data/enums/Action;Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Arguments arrive untyped, so a wrong type throws ClassCastException on these casts.
        ListCategory state = (ListCategory) p0;
        UserAction action = (UserAction) p1;
        String firstValue = (String) p2;
        String secondValue = (String) p3;
        // None of the four may be null: each check throws before openProfile is reached.
        Intrinsics.checkNotNullParameter(state, "p0");
        Intrinsics.checkNotNullParameter(action, "p1");
        Intrinsics.checkNotNullParameter(firstValue, "p2");
        Intrinsics.checkNotNullParameter(secondValue, "p3");
        // Same target and argument order as OpenProfileReference.
        FriendsFragment.openProfile((FriendsFragment) this.receiver, state, action, firstValue, secondValue);
        return Unit.INSTANCE;
    }
}
