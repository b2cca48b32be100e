/*
 * Suspend lambda turning RecentMessage records into RecentMessageItem objects and returning them
 * in a LinkedList. Unlike most siblings, which return an ArrayList, this one returns a LinkedList.
 * invoke gets an instance from create tied to the caller's completion and runs invokeSuspend.
 * invokeSuspend fills the list in input order without suspending.
 */
package app.user.coroutines;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import app.home.adapter.RecentMessageItem;
import app.model3.RecentMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torbenex.live.features.user.viewmodel.UserViewModel$toRecentMessageItems$2", f = "UserViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToRecentMessageItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<RecentMessage> items;

    public ToRecentMessageItems(List<RecentMessage> items, Continuation<? super ToRecentMessageItems> continuation) {
        super(2, (Continuation) continuation);
        this.items = items;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Carries the captured list into the new instance; value is unused.
        return (Continuation<Unit>) (Continuation) new ToRecentMessageItems(items, (Continuation<? super ToRecentMessageItems>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToRecentMessageItems) (Object) create(scope, (Continuation<?>) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure held in result before building items.
        kotlin.ResultKt.throwOnFailure(result);

        // This LinkedList is what gets returned; its element type is Object, so callers see
        // RecentMessageItem entries only through a cast.
        final LinkedList<Object> destination = new LinkedList<>();
        Iterable<RecentMessage> itemsList = items;
        Collection<Boolean> destination2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(itemsList, 10));
        for (Object o : itemsList) {
            // destination2 receives each add's boolean return, while the items themselves go into
            // destination. Two messages leave two RecentMessageItems in the returned list.
            destination2.add(destination.add(new RecentMessageItem((RecentMessage) o)));
        }

        return destination;
    }
}
