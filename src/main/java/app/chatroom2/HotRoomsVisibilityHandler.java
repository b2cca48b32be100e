/*
 * Shows the hot rooms RecyclerView when the argument is true and hides it when false; GONE also
 * removes its space from the layout. The argument must be a Boolean, or the cast throws
 * ClassCastException.
 */
package app.chatroom2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HotRoomsVisibilityHandler extends Lambda implements Function1 {

    public final RoomsFragment host;

    public HotRoomsVisibilityHandler(RoomsFragment roomsFragment) {
        super(1);
        this.host = roomsFragment;
    }

    @Override
    public final Object invoke(Object visible) {
        View view = RoomsFragment.requireBinding(host).hotRecyclerView;
        Intrinsics.e(view, "views.hotRecyclerView");
        view.setVisibility(((Boolean) visible).booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
