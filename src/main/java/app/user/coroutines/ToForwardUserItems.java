/*
 * Suspend lambda that wraps each User2 in a ForwardUserItem, keeping input order. invoke obtains a
 * fresh instance from create bound to the caller's completion and runs its invokeSuspend.
 * invokeSuspend completes synchronously and returns the new list.
 */
package app.user.coroutines;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model3.User2;
import participant.ForwardUserItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * l = {} lists no suspension points, which matches invokeSuspend's straight-line body.
 */
@DebugMetadata(c = "com.torbenex.live.features.user.viewmodel.UserViewModel$toForwardUserItems$2", f = "UserViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToForwardUserItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<User2> items;

    public ToForwardUserItems(List<User2> items, Continuation<? super ToForwardUserItems> continuation) {
        super(2, (Continuation) continuation);
        this.items = items;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Only the captured list and the new completion are carried over; value is ignored.
        return (Continuation<Unit>) (Continuation) new ToForwardUserItems(items, (Continuation<? super ToForwardUserItems>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToForwardUserItems) (Object) create(scope, (Continuation<?>) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Propagates a failure carried by result instead of mapping.
        kotlin.ResultKt.throwOnFailure(result);

        Iterable<User2> itemsList = items;
        // Sized from the list's size, or 10 when the iterable is not a Collection. Two users yield
        // two ForwardUserItems.
        Collection<ForwardUserItem> destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(itemsList, 10));
        for (Object o : itemsList) {
            destination.add(new ForwardUserItem((User2) o));
        }

        return destination;
    }
}
