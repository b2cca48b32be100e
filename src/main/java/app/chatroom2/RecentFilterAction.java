/*
 * Zero-argument callback bound to a rooms fragment; each call passes that fragment and the fixed
 * key "recent" to RoomsFragment.refreshRooms, the path the other category callbacks share.
 */
package app.chatroom2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecentFilterAction extends Lambda<Unit> implements Function0<Unit> {

    public final RoomsFragment $fragment;

    public RecentFilterAction(RoomsFragment roomsFragment) {
        super(0);
        this.$fragment = roomsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        RoomsFragment.refreshRooms(this.$fragment, "recent");
        return Unit.INSTANCE;
    }
}
