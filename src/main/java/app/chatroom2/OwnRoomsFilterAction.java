/*
 * Zero-argument callback bound to a rooms fragment; each call passes that fragment and the fixed
 * key "own_rooms" to RoomsFragment.refreshRooms, which the other category callbacks reach with
 * their own keys.
 */
package app.chatroom2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Category click handler: reloads the rooms of the "own_rooms" category. */
public final class OwnRoomsFilterAction extends Lambda<Unit> implements Function0<Unit> {

    public final RoomsFragment $fragment;

    public OwnRoomsFilterAction(RoomsFragment roomsFragment) {
        super(0);
        this.$fragment = roomsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        RoomsFragment.refreshRooms(this.$fragment, "own_rooms");
        return Unit.INSTANCE;
    }
}
