package app.chat.friends;

import java.util.LinkedList;

import app.clicks.RoomListState;
import app.error.SmartError;
import app.home.adapter.UserItem;
import app.home.online.HomeOnlineAdapter;

import com.mikepenz.fastadapter.expandable.ExpandableExtension;
import com.mikepenz.fastadapter.expandable.ExpandableExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Adds a loaded page of online friends to the online section. An error goes to handleAuthResult
 * and leaves the section as it was.
 */
public final class FriendsResultCallback extends Lambda<Unit> implements Function2<LinkedList<UserItem>, SmartError, Unit> {
    public final FriendsFragment fragment;

    public FriendsResultCallback(FriendsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(LinkedList<UserItem> friends, SmartError error) {
        if (error != null) {
            FriendsFragment.handleAuthResult(this.fragment, error);
        } else if (friends != null && !friends.isEmpty()) {
            RoomListState roomListState = this.fragment.adapter;
            HomeOnlineAdapter online = roomListState.online;
            int position = roomListState.fastAdapter.getPosition(online.getIdentifier());
            ExpandableExtension<?> expandable = ExpandableExtensionKt.getExpandableExtension(roomListState.fastAdapter);
            // Collapsed and expanded again, as the other sections do, so the new rows are shown.
            if (online.isExpanded()) {
                expandable.collapse(position, true);
            }
            online.getSubItems().addAll(friends);
            expandable.expand(position, true);
        }
        return Unit.INSTANCE;
    }
}
