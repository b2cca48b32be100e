/*
 * One-argument callback that keeps the rooms fragment it was built with and, for each Boolean it
 * receives, calls that fragment's showLoading with a null first argument.
 */
package app.chatroom2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards the flag to the base fragment's showLoading().
 */
public final class ApplyFlagAction extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final RoomsFragment $fragment;

    public ApplyFlagAction(RoomsFragment roomsFragment) {
        super(1);
        this.$fragment = roomsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        // Unboxing with booleanValue throws NullPointerException if a null Boolean arrives.
        this.$fragment.showLoading(null, bool.booleanValue());
        return Unit.INSTANCE;
    }
}
