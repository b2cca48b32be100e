/*
 * Coroutine body that turns the captured user list into user-list rows. create carries the list
 * into a new instance for each continuation, invoke builds that instance and runs it at once, and
 * invokeSuspend maps the list without suspending.
 */
package app.chatroom2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model3.User2;
import app.users.list.UserItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Maps a list of users to UserItem rows, using each entry's nested user or an
 * empty user when that is missing.
 */
@DebugMetadata(c = "com.torbenex.live.features.room.ChatRoomViewModel$toUserItems$2", f = "ChatRoomViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserItemsBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<User2> $users;

    public UserItemsBuilder(List<User2> list, Continuation<? super UserItemsBuilder> continuation) {
        super(2, (Continuation) continuation);
        this.$users = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; only the users and the continuation carry over into the
        // new instance.
        return (Continuation<Unit>) (Continuation) new UserItemsBuilder(this.$users, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserItemsBuilder) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q4.f_2.Z(obj);
        Iterable $this$map$iv = this.$users;
        // Capacity is the input's size when it is a Collection and 10 otherwise; an empty input
        // yields an empty result.
        Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        for (Object item$iv$iv : $this$map$iv) {
            User2 it = (User2) item$iv$iv;
            // Each entry still yields exactly one row: of three entries, one with no nested user
            // becomes a UserItem over a newly constructed User2, and the result still has three
            // rows.
            User2 user = it.getUser();
            destination$iv$iv.add(new UserItem(user == null
                    ? new User2() : user));
        }
        return destination$iv$iv;
    }
}
