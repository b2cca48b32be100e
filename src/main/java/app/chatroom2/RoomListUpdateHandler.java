/*
 * Result callback for loading one category of rooms. An error goes to showJoinError, and a null
 * list shows a short "Something went wrong!" toast. Otherwise the category fixed at construction
 * picks which adapter receives the list, and a list for an unrecognised category is dropped
 * without notice.
 */
package app.chatroom2;

import android.widget.Toast;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.error.SmartError;

public final class RoomListUpdateHandler extends Lambda implements Function2 {

    public final RoomsFragment host;
    public final String category;

    public RoomListUpdateHandler(RoomsFragment roomsFragment, String str) {
        super(2);
        this.host = roomsFragment;
        this.category = str;
    }

    @Override
    public final Object invoke(Object list, Object error) {
        SmartError error2 = (SmartError) error;
        if (error2 != null) {
            RoomsFragment.showJoinError(host, error2);
        } else {
            String str = category;
            RoomsFragment roomsFragment = host;
            if (((List) list) == null) {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(roomsFragment.m1(), "Something went wrong!", 0).show();
            } else {
                // A switch on a null String throws NullPointerException, so category must be
                // non-null whenever a list arrives without an error.
                switch (str) {
                    case "random":
                        roomsFragment.getWhatsHotAdapter().setItems((List) list);
                        break;
                    case "recent":
                        roomsFragment.getRecentAdapter().setItems((List) list);
                        break;
                    case "official":
                        roomsFragment.getOfficialAdapter().setItems((List) list);
                        break;
                    case "own_rooms":
                        roomsFragment.getOwnAdapter().setItems((List) list);
                        // Own rooms also go to showFavourites, so that view is refreshed from the
                        // same list.
                        roomsFragment.showFavourites((List) list);
                        break;
                    case "game":
                        roomsFragment.getGameAdapter().setItems((List) list);
                        break;
                    default:
                        break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
