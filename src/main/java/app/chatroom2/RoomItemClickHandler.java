/*
 * Two-argument row callback bound to a rooms fragment. Both the view and the item must be
 * non-null, but only the item's room reaches onRoomSelected; the view is checked and otherwise
 * unused.
 */
package app.chatroom2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Row click: passes the clicked item's room to the fragment.
 */
public final class RoomItemClickHandler extends Lambda<Unit> implements Function2<View, RoomItem, Unit> {

    public final RoomsFragment $fragment;

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(View view, RoomItem roomItem) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(roomItem, "item");
        RoomsFragment roomsFragment = this.$fragment;
        // The result is unused; the call throws NullPointerException if the captured fragment is
        // null, before the room is read.
        roomsFragment.getClass();

        roomsFragment.onRoomSelected(roomItem.room);
        return Unit.INSTANCE;
    }

    public RoomItemClickHandler(RoomsFragment roomsFragment) {
        super(2);
        this.$fragment = roomsFragment;
    }
}
