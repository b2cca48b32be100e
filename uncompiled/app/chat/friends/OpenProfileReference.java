package app.chat.friends;

import java.io.Serializable;

import app.model.types.Action;
import app.model.types.State;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callable that forwards its four arguments to FriendsFragment.openProfile on the fragment given
 * to the constructor.
 */
public final class OpenProfileReference extends hl.h_2 implements gl.r_2<State, Action, String, String, Unit> {
    public OpenProfileReference(FriendsFragment friendsFragment) {
        super(4, friendsFragment, FriendsFragment.class, "openProfile", "openProfile(Lcom/torbenex/live/core/data/enums/State;Lcom/torbenex/live/core/data/enums/Action;Ljava/lang/String;Ljava/lang/String;)V");
    }

    @Override
    public final Object v(Object p0, Object p1, Object p2, Serializable p3) {
        State state = (State) p0;
        Action action = (Action) p1;
        String firstValue = (String) p2;
        String secondValue = (String) p3;
        // All four arguments must be non-null; a null throws before openProfile runs.
        Intrinsics.checkNotNullParameter(state, "p0");
        Intrinsics.checkNotNullParameter(action, "p1");
        Intrinsics.checkNotNullParameter(firstValue, "p2");
        Intrinsics.checkNotNullParameter(secondValue, "p3");
        FriendsFragment.openProfile((FriendsFragment) this.r, state, action, firstValue, secondValue);
        return Unit.INSTANCE;
    }
}
