/*
 * Receives five room lists and an error in one call, in the order own, official, recent, game and
 * hot rooms, and loads each non-null list into its adapter. A null list leaves that adapter's
 * contents as they were. An error skips every list and goes to showJoinError.
 */
package app.chatroom2;

import java.util.List;

import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.error.SmartError;

public final class RoomListsObserver extends Lambda<Unit> implements Function6<List<? extends RoomItem>, List<? extends RoomItem>, List<? extends RoomItem>, List<? extends RoomItem>, List<? extends RoomItem>, SmartError, Unit> {

    public final RoomsFragment host;

    public RoomListsObserver(RoomsFragment fragment) {
        super(6);
        this.host = fragment;
    }

    @Override
    public final Unit invoke(List<? extends RoomItem> list, List<? extends RoomItem> list2,
                        List<? extends RoomItem> list3, List<? extends RoomItem> list4,
                        List<? extends RoomItem> list5, SmartError smartError) {
        if (smartError != null) {
            RoomsFragment.showJoinError(host, smartError);
        } else {
            if (list != null) {
                // Rooms owned by someone else are flagged as favorites
                for (RoomItem roomItem : list) {
                    // The session user id is parsed again for each item, so a non-numeric id
                    // throws NumberFormatException. setFavorite changes the ChatRoom itself, not a
                    // copy held by the item.
                    if (roomItem.room.getOwner() != Integer.parseInt(host.sessionStore.getUserId())) {
                        roomItem.room.setFavorite(true);
                    }
                }
                host.getOwnAdapter().setItems((List) list);
            }
            if (list2 != null) {
                host.getOfficialAdapter().setItems((List) list2);
            }
            if (list3 != null) {
                host.getRecentAdapter().setItems((List) list3);
            }
            if (list4 != null) {
                host.getGameAdapter().setItems((List) list4);
            }
            if (list5 != null) {
                host.getWhatsHotAdapter().setItems((List) list5);
            }
        }
        return Unit.INSTANCE;
    }
}
