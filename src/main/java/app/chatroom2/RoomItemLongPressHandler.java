package app.chatroom2;

import kotlin.jvm.internal.Lambda;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import com.torbenex.live.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound reference to RoomsFragment.onItemLongClicked: remembers the
 * long-pressed item and its flag on the fragment, then shows the popup menu
 * with the fragment as its item click listener.
 */
public final class RoomItemLongPressHandler extends Lambda<Unit> implements Function3<View,RoomItem,Boolean,Unit> {
    /** The fragment the reference is bound to. */
    public final Object receiver;

    public RoomItemLongPressHandler(Object obj) {
        super(3);
        this.receiver = obj;
    }

    @Override
    public final Unit invoke(View view, RoomItem roomItem, Boolean bool) {
        // A null flag throws on unboxing here.
        boolean z = bool;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(roomItem, "p1");
        RoomsFragment roomsFragment = (RoomsFragment) this.receiver;

        // Both fields are stored before the menu appears, so they are in place when the fragment,
        // as menu listener, receives the item click.
        roomsFragment.item = roomItem;
        roomsFragment.isFavourite = z;
        // The popup is themed with AppTheme on top of the fragment's u0() context.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(roomsFragment.getContext(), R.style.AppTheme);
        PopupMenu menu = new PopupMenu(wrapper, view);
        menu.inflate(R.menu.menu_popup);
        // Its one item says whether the press adds the room to the favourites or removes it.
        menu.getMenu().findItem(R.id.removeFromFavList).setTitle(z ? R.string.remove_from_favorite : R.string.add_as_favorite);
        menu.setOnMenuItemClickListener(roomsFragment);
        menu.show();
        return Unit.INSTANCE;
    }
}
