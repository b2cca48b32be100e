/*
 * One-argument callback bound to a rooms fragment. It shows or hides a list view taken from the
 * binding returned by RoomsFragment.requireBinding, following the Boolean it receives.
 */
package app.chatroom2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetOfficialListVisibleAction extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final RoomsFragment $fragment;

    public SetOfficialListVisibleAction(RoomsFragment roomsFragment) {
        super(1);
        this.$fragment = roomsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        // Unboxing throws NullPointerException for a null Boolean.
        boolean visible = bool.booleanValue();

        View recyclerView = RoomsFragment.requireBinding($fragment).j;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "views.officialRecyclerView");
        // GONE rather than INVISIBLE, so a hidden list also gives up its space in the layout.
        recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
