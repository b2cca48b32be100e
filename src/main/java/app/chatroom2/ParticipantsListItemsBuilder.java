/*
 * Coroutine body that turns a list of users into participant rows. create carries the captured
 * list into a new instance for each continuation, invoke builds that instance and runs it at once,
 * and invokeSuspend does the mapping without ever suspending.
 */
package app.chatroom2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model3.User2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import participant.ParticipantItem;

/**
 * Maps the given users to ParticipantItem rows.
 */
@DebugMetadata(c = "com.torbenex.live.features.room.ChatRoomViewModel$toParticipantsListItems$2", f = "ChatRoomViewModel.kt", l = {}, m = "invokeSuspend")
public final class ParticipantsListItemsBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<User2> $users;

    public ParticipantsListItemsBuilder(List<User2> list, Continuation<? super ParticipantsListItemsBuilder> continuation) {
        super(2, (Continuation) continuation);
        this.$users = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; only the users and the continuation carry over into the
        // new instance.
        return (Continuation<Unit>) (Continuation) new ParticipantsListItemsBuilder(this.$users, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ParticipantsListItemsBuilder) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q4.f_2.Z(obj);
        Iterable $this$map$iv = this.$users;
        // collectionSizeOrDefault uses the input's size as capacity when it is a Collection and 10
        // otherwise; an empty input yields an empty list.
        Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        // One ParticipantItem per user, in input order: three users give three rows in the same
        // order.
        for (Object item$iv$iv : $this$map$iv) {
            User2 it = (User2) item$iv$iv;
            destination$iv$iv.add(new ParticipantItem(it));
        }
        return destination$iv$iv;
    }
}
