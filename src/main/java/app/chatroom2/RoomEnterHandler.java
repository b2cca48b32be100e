/*
 * Click callback that passes the ChatRoom of the clicked RoomItem to the host's onRoomSelected and
 * returns Unit. The view argument plays no further part, and RoomOpenHandler behaves the same way.
 */
package app.chatroom2;

import android.view.View;

import kotlin.jvm.functions.Function2;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RoomEnterHandler extends Lambda<Unit> implements Function2<View, RoomItem, Unit> {

    public final RoomsFragment host;

    public RoomEnterHandler(RoomsFragment roomsFragment) {
        super(2);
        this.host = roomsFragment;
    }

    @Override
    public final Unit invoke(View view, RoomItem item) {
        Intrinsics.f((View) view, "view");
        Intrinsics.f((RoomItem) item, "item");
        host.onRoomSelected(((RoomItem) item).room);
        return Unit.INSTANCE;
    }
}
