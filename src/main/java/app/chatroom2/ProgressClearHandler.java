/*
 * Forwards a progress flag to the host's showLoading with a null message; a non-Boolean argument
 * makes the cast throw ClassCastException.
 */
package app.chatroom2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProgressClearHandler extends Lambda implements Function1 {

    public final RoomsFragment host;

    public ProgressClearHandler(RoomsFragment roomsFragment) {
        super(1);
        this.host = roomsFragment;
    }

    @Override
    public final Object invoke(Object progress) {
        host.showLoading(null, ((Boolean) progress).booleanValue());
        return Unit.INSTANCE;
    }
}
