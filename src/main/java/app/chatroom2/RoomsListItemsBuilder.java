/*
 * Coroutine body that turns a list of chat rooms into room rows. create carries the captured list
 * into a new instance for each continuation, invoke builds that instance and runs it at once, and
 * invokeSuspend maps the list without suspending.
 */
package app.chatroom2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model3.ChatRoom;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Maps a list of chat rooms to RoomItem rows, one per room.
 */
@DebugMetadata(c = "com.torbenex.live.features.room.ChatRoomViewModel$toRoomListItems$2", f = "ChatRoomViewModel.kt", l = {}, m = "invokeSuspend")
public final class RoomsListItemsBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<ChatRoom> $rooms;

    public RoomsListItemsBuilder(List<ChatRoom> list, Continuation<? super RoomsListItemsBuilder> continuation) {
        super(2, (Continuation) continuation);
        this.$rooms = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; only the rooms and the continuation carry over into the
        // new instance.
        return (Continuation<Unit>) (Continuation) new RoomsListItemsBuilder(this.$rooms, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomsListItemsBuilder) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q4.f_2.Z(obj);
        Iterable $this$map$iv = this.$rooms;
        // collectionSizeOrDefault uses the input's size as capacity when it is a Collection and 10
        // otherwise; an empty input yields an empty list.
        Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        // Order is kept: rooms A, B, C give RoomItems for A, B, C in that order.
        for (Object item$iv$iv : $this$map$iv) {
            ChatRoom it = (ChatRoom) item$iv$iv;
            destination$iv$iv.add(new RoomItem(it));
        }
        return destination$iv$iv;
    }
}
