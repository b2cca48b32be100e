/*
 * Forwards a progress flag to showLoading with the fixed "Room creating..." text, so the loading
 * state during room creation carries that label.
 */
package app.chatroom2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RoomCreatingProgressHandler extends Lambda implements Function1 {

    public final RoomsFragment host;

    public RoomCreatingProgressHandler(RoomsFragment roomsFragment) {
        super(1);
        this.host = roomsFragment;
    }

    @Override
    public final Object invoke(Object progress) {
        host.showLoading("Room creating...", ((Boolean) progress).booleanValue());
        return Unit.INSTANCE;
    }
}
