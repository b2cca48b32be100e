/*
 * Suspend lambda mapping model.Transaction records to UserSendGift objects, one per element, in
 * order. invoke delegates to create for an instance bound to the caller's completion, then runs
 * invokeSuspend. invokeSuspend finishes without suspending and returns the list.
 */
package app.user.coroutines;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.giftsend.UserSendGift;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import model.Transaction;

@DebugMetadata(c = "com.torbenex.live.features.user.viewmodel.UserViewModel$toGiftSendListItem$2", f = "UserViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToGiftSendListItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Transaction> items;

    public ToGiftSendListItems(List<Transaction> items, Continuation<? super ToGiftSendListItems> continuation) {
        // Arity 2 corresponds to Function2's value and completion arguments.
        super(2, (Continuation) continuation);
        this.items = items;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument goes unused; the transactions were captured when the lambda was
        // built.
        return (Continuation<Unit>) (Continuation) new ToGiftSendListItems(items, (Continuation<? super ToGiftSendListItems>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToGiftSendListItems) (Object) create(scope, (Continuation<?>) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in result before mapping.
        kotlin.ResultKt.throwOnFailure(result);

        Iterable<Transaction> itemsList = items;
        // The list size, or 10 for a non-Collection iterable, sets the initial capacity. Empty
        // input returns an empty list.
        Collection<UserSendGift> destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(itemsList, 10));
        for (Object o : itemsList) {
            destination.add(new UserSendGift((Transaction) o));
        }

        return destination;
    }
}
