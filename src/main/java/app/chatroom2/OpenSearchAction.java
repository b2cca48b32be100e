/*
 * Zero-argument callback bound to a rooms fragment that builds an explicit Intent for
 * ChatRoomSearchActivity, using the fragment's m1() as the Intent's context, and launches it
 * through the fragment's search launcher.
 */
package app.chatroom2;

import android.content.Intent;

import com.torbenex.live.features.room.search.ChatRoomSearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenSearchAction extends Lambda<Unit> implements Function0<Unit> {

    public final RoomsFragment $fragment;

    public OpenSearchAction(RoomsFragment roomsFragment) {
        super(0);
        this.$fragment = roomsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.$fragment.getSearchLauncher().launch(new Intent(this.$fragment.m1(), ChatRoomSearchActivity.class));
        return Unit.INSTANCE;
    }
}
