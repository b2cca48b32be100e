/*
 * Suspend lambda wrapping each User2 in an app.home.adapter.UserItem and returning them in a
 * LinkedList, in input order. invoke builds a new instance through create with the caller's
 * completion and runs invokeSuspend. invokeSuspend completes without suspending.
 */
package app.user.coroutines;

import java.util.LinkedList;
import java.util.List;

import app.home.adapter.UserItem;
import app.model3.User2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torbenex.live.features.user.viewmodel.UserViewModel$toUserItems$2", f = "UserViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToUserItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<User2> items;

    public ToUserItems(List<User2> items, Continuation<? super ToUserItems> continuation) {
        super(2, (Continuation) continuation);
        this.items = items;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Only the captured list is carried over; value is not read.
        return (Continuation<Unit>) (Continuation) new ToUserItems(items, (Continuation<? super ToUserItems>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToUserItems) (Object) create(scope, (Continuation<?>) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws the failure carried in result, if any.
        kotlin.ResultKt.throwOnFailure(result);

        // A LinkedList needs no presizing, so no size is computed here; an empty input returns an
        // empty list.
        final LinkedList<UserItem> destination = new LinkedList<>();
        for (Object o : items) {
            destination.add(new UserItem((User2) o));
        }

        return destination;
    }
}
