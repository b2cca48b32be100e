/*
 * Coroutine body that wraps one captured chat room in a RoomItem. create carries the room into a
 * fresh instance for each continuation, invoke runs that instance immediately, and invokeSuspend
 * returns the item without suspending.
 */
package app.chatroom2;

import app.model3.ChatRoom;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Maps a single chat room to its RoomItem.
 */
@DebugMetadata(c = "com.torbenex.live.features.room.ChatRoomViewModel$toRoomListItem$2", f = "ChatRoomViewModel.kt", l = {}, m = "invokeSuspend")
public final class RoomListItemBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatRoom $room;

    public RoomListItemBuilder(ChatRoom chatRoom, Continuation<? super RoomListItemBuilder> continuation) {
        super(2, (Continuation) continuation);
        this.$room = chatRoom;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not used; only the room and the continuation are carried into the
        // new instance.
        return (Continuation<Unit>) (Continuation) new RoomListItemBuilder(this.$room, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomListItemBuilder) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q4.f_2.Z(obj);
        // The room is not checked for null here and goes straight to RoomItem's constructor.
        return new RoomItem(this.$room);
    }
}
