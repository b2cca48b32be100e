/*
 * Wraps each ChatRoom in rooms in a ChatRoomListItem, keeps the input order and returns the new
 * list; an empty input gives an empty list. invoke creates a fresh instance through create and
 * runs invokeSuspend with Unit.
 */
package app.chatroom2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.chat.search.ChatRoomListItem;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.model3.ChatRoom;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.torbenex.live.features.room.ChatRoomViewModel$toChatRoomItems$2", f = "ChatRoomViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChatRoomsMapper extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List<ChatRoom> rooms;

    public ChatRoomsMapper(List<ChatRoom> list, Continuation<? super ChatRoomsMapper> continuation) {
        super(2, (Continuation) continuation);
        this.rooms = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Carries the same rooms list into the new instance; the list is only read.
        return (Continuation<Unit>) (Continuation) new ChatRoomsMapper(rooms, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatRoomsMapper) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q4.f_2.Z(obj);
        Iterable rooms = this.rooms;
        // collectionSizeOrDefault presizes the list to the input's size when the input is a
        // Collection, and to 10 otherwise.
        Collection destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(rooms, 10));
        Iterator collectionIterator = rooms.iterator();
        while (collectionIterator.hasNext()) {
            destination.add(new ChatRoomListItem((ChatRoom) collectionIterator.next()));
        }
        return destination;
    }
}
