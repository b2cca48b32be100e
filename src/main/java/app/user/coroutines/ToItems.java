/*
 * Suspend lambda wrapping each User2 in an app.users.list.UserItem, preserving order. This is a
 * different UserItem class from the one ToUserItems builds. invoke gets a fresh instance from
 * create bound to the completion and runs invokeSuspend. invokeSuspend returns the mapped list
 * without suspending.
 */
package app.user.coroutines;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model3.User2;
import app.users.list.UserItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torbenex.live.features.user.viewmodel.UserViewModel$toItems$2", f = "UserViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<User2> items;

    public ToItems(List<User2> items, Continuation<? super ToItems> continuation) {
        super(2, (Continuation) continuation);
        this.items = items;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the captured list into a new instance; value is not read.
        return (Continuation<Unit>) (Continuation) new ToItems(items, (Continuation<? super ToItems>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToItems) (Object) create(scope, (Continuation<?>) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is thrown here rather than mapped.
        kotlin.ResultKt.throwOnFailure(result);

        Iterable<User2> itemsList = items;
        // Capacity is the input's size for a Collection, otherwise 10. Four users give four
        // UserItems.
        Collection<UserItem> destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(itemsList, 10));
        for (Object o : itemsList) {
            destination.add(new UserItem((User2) o));
        }

        return destination;
    }
}
