/*
 * Handles a room-creation result. An error takes precedence and goes to showJoinError. Otherwise a
 * non-null room brings up a success dialog and goes to the own-rooms adapter, which replaces a
 * matching entry or inserts the room at the top. When both arguments are null nothing happens.
 */
package app.chatroom2;

import com.torbenex.live.R;

import app.ui.common.SimpleDialogFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.error.SmartError;

public final class RoomCreatedHandler extends Lambda implements Function2 {

    public final RoomsFragment host;

    public RoomCreatedHandler(RoomsFragment roomsFragment) {
        super(2);
        this.host = roomsFragment;
    }

    @Override
    public final Object invoke(Object room, Object error) {
        SmartError error2 = (SmartError) error;
        if (error2 != null) {
            RoomsFragment.showJoinError(host, error2);
        } else if (((RoomItem) room) != null) {
            new SimpleDialogFragment(R.drawable.ic_successfull_popup, null, "Chat room created successfully",
                    "Ok", 16).showIn(host);
            host.getOwnAdapter().updateItem((RoomItem) room);
        }
        return Unit.INSTANCE;
    }
}
