/*
 * Suspend lambda turning model.Transaction records into GiftMessageItem objects. The same filter
 * string is passed to every item. invoke creates a copy bound to the caller's completion and runs
 * invokeSuspend. invokeSuspend maps in one pass without suspending and returns the list.
 */
package app.user.coroutines;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.gift2.GiftMessageItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import model.Transaction;

@DebugMetadata(c = "com.torbenex.live.features.user.viewmodel.UserViewModel$toGiftListItem$2", f = "UserViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToGiftListItem extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String filter;
    public final List<Transaction> items;

    // filter and items are both captured here, and create passes them on in this constructor's
    // parameter order.
    public ToGiftListItem(String filter, List<Transaction> items, Continuation<? super ToGiftListItem> continuation) {
        super(2, (Continuation) continuation);
        this.items = items;
        this.filter = filter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ToGiftListItem(filter, items, (Continuation<? super ToGiftListItem>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToGiftListItem) (Object) create(scope, (Continuation<?>) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in result is rethrown before any item is built.
        kotlin.ResultKt.throwOnFailure(result);

        Iterable<Transaction> itemsList = items;
        String filter = this.filter;
        // Presized from collectionSizeOrDefault, which falls back to 10 for a non-Collection.
        Collection<GiftMessageItem> destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(itemsList, 10));
        for (Object o : itemsList) {
            // Every item gets the same filter. Three transactions give three GiftMessageItems
            // sharing one filter value; an empty list gives an empty result.
            destination.add(new GiftMessageItem((Transaction) o, filter));
        }

        return destination;
    }
}
