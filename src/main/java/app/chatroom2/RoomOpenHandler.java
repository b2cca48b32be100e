/*
 * Passes the ChatRoom of the clicked RoomItem to the host's onRoomSelected and returns Unit, the
 * same as RoomEnterHandler. The view argument plays no further part.
 */
package app.chatroom2;

import android.view.View;

import kotlin.jvm.functions.Function2;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RoomOpenHandler extends Lambda<Unit> implements Function2<View, RoomItem, Unit> {

    public final RoomsFragment host;

    public RoomOpenHandler(RoomsFragment fragment) {
        super(2);
        this.host = fragment;
    }

    @Override
    public final Unit invoke(View view, RoomItem item) {
        Intrinsics.f((View) view, "view");
        Intrinsics.f((RoomItem) item, "item");
        host.onRoomSelected(((RoomItem) item).room);
        return Unit.INSTANCE;
    }
}
