/*
 * Suspend lambda converting app.model3.Transaction records into TransactionItem objects, passing
 * the same integer mode to each. invoke builds a fresh instance via create with the caller's
 * completion and runs invokeSuspend. invokeSuspend maps in order without suspending and returns
 * the list.
 */
package app.user.coroutines;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model3.Transaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import transactions.TransactionItem;

@DebugMetadata(c = "com.torbenex.live.features.user.viewmodel.UserViewModel$toTransactionItems$2", f = "UserViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToTransactionItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Transaction> items;
    public final int mode;

    // Both items and mode are captured, and create passes them on in this order.
    public ToTransactionItems(List<Transaction> items, int mode, Continuation<? super ToTransactionItems> continuation) {
        super(2, (Continuation) continuation);
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ToTransactionItems(items, mode, (Continuation<? super ToTransactionItems>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToTransactionItems) (Object) create(scope, (Continuation<?>) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in result is rethrown before mapping.
        kotlin.ResultKt.throwOnFailure(result);

        Iterable<Transaction> itemsList = items;
        int mode = this.mode;
        // Capacity is the list size, or 10 for a non-Collection, so an empty input gives an empty
        // list.
        Collection<TransactionItem> destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(itemsList, 10));
        for (Object o : itemsList) {
            // mode is passed through unchanged. Three transactions with mode 1 yield three
            // TransactionItems, each built with mode 1.
            destination.add(new TransactionItem((Transaction) o, mode));
        }

        return destination;
    }
}
