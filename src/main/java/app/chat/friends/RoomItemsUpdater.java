/*
 * Two-argument callback that receives a loaded room list and an optional error and pushes the
 * rooms into the friends fragment's list state. An error goes to the fragment's auth handler, and
 * a non-null list is still processed after that. A non-empty list is given fresh ids from the list
 * state's shared sequence. It then replaces the children of the expandable room section, with a
 * collapse and re-expand, and is stored as the current room list before a refresh. Finally the
 * rooms are wrapped in a join request and passed to the host activity if it accepts results.
 */
package app.chat.friends;

import callbacks.ResultCallback;
import app.clicks.RoomListState;
import app.error.SmartError;
import app.home.adapter.HomeRoomAdapter;
import app.home.adapter.RoomItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.expandable.ExpandableExtensionKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import requests.RoomJoinRequest;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class RoomItemsUpdater extends Lambda<Unit> implements Function2<LinkedList<RoomItem>, SmartError, Unit> {
    public final FriendsFragment fragment;

    public RoomItemsUpdater(FriendsFragment friendsFragment) {
        super(2);
        this.fragment = friendsFragment;
    }

    @Override
    public final Unit invoke(LinkedList<RoomItem> obj, SmartError obj2) {
        LinkedList linkedList = (LinkedList) obj;
        SmartError smartError = (SmartError) obj2;
        // The error branch does not return, so a list sent alongside an error is applied as well.
        if (smartError != null) {
            FriendsFragment.handleAuthResult(this.fragment, smartError);
        }
        if (linkedList != null) {
            FriendsFragment friendsFragment = this.fragment;
            int i = FriendsFragment.DEFAULT_INDEX;
            friendsFragment.getClass();
            // An empty list changes nothing: the section keeps its old children and the activity
            // gets no join request.
            if (!linkedList.isEmpty()) {
                RoomListState roomListState = friendsFragment.adapter;
                // Each of these checks throws if a late-initialised property of the fragment or
                // list state has not been set yet.
                if (roomListState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Every item takes the next value from the shared counter, so ids stay unique
                // across reloads; for example, a counter at 5 with three rooms gives ids 5, 6 and
                // 7 and leaves it at 8.
                Iterator it = linkedList.iterator();
                while (it.hasNext()) {
                    ((RoomItem) it.next()).itemId = roomListState.sequence.getAndIncrement();
                }
                HomeRoomAdapter roomHeader = roomListState.room;
                // Without a room section only the stored list and refresh below take place; no
                // rows are collapsed or expanded.
                if (roomHeader != null) {
                    FastAdapter fastAdapterUtils = roomListState.fastAdapter;
                    if (fastAdapterUtils == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                        throw null;
                    }
                    // The section's header row is found by its identifier, and the same position
                    // is used for both the collapse and the expand.
                    int position = fastAdapterUtils.getPosition(roomHeader.getIdentifier());
                    HomeRoomAdapter roomSection2 = roomListState.room;
                    if (roomSection2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("room");
                        throw null;
                    }
                    // The section is collapsed while it still holds the old sub-items, so their
                    // rows leave the adapter before the sub-item list is swapped.
                    if (!roomSection2.getSubItems().isEmpty()) {
                        HomeRoomAdapter roomSection3 = roomListState.room;
                        if (roomSection3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("room");
                            throw null;
                        }
                        if (roomSection3.isExpanded()) {
                            FastItemAdapter fastAdapter = roomListState.fastAdapter;
                            if (fastAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                                throw null;
                            }
                            ExpandableExtensionKt.getExpandableExtension(fastAdapter).collapse(position, true);
                        }
                    }
                    HomeRoomAdapter roomSection4 = roomListState.room;
                    if (roomSection4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("room");
                        throw null;
                    }
                    roomSection4.getSubItems().clear();
                    HomeRoomAdapter roomSection5 = roomListState.room;
                    if (roomSection5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("room");
                        throw null;
                    }
                    roomSection5.getSubItems().addAll(linkedList);
                    FastItemAdapter fastAdapter2 = roomListState.fastAdapter;
                    if (fastAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                        throw null;
                    }
                    // Expanding again after the swap inserts rows for the new rooms under the
                    // header.
                    ExpandableExtensionKt.getExpandableExtension(fastAdapter2).expand(position, true);
                }
                roomListState.roomList = linkedList;
                RoomListState roomListState2 = friendsFragment.adapter;
                if (roomListState2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                roomListState2.refresh();
                // The capacity hint equals the list size, because the argument is a collection.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(linkedList, 10));
                Iterator it2 = linkedList.iterator();
                while (it2.hasNext()) {
                    arrayList.add(((RoomItem) it2.next()).room);
                }
                RoomJoinRequest roomJoinRequest = new RoomJoinRequest<>(ShareTarget.ROOM, ListCategory.LIST, UserAction.JOIN, null, arrayList, null, null, null, null, 32704);
                // The request is delivered only when the hosting activity implements
                // ResultCallback; otherwise it is dropped.
                ResultCallback resultCallback = friendsFragment.getActivity() instanceof ResultCallback ? (ResultCallback) friendsFragment.getActivity() : null;
                if (resultCallback != null) {
                    resultCallback.onResult(roomJoinRequest);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
