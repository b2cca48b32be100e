/*
 * Suspendable block that maps each User2 in a list to a LeaderboardItem and returns the results as
 * a new list, one per user and in order. invoke makes a fresh copy via create, bound to the
 * continuation it was given, and then runs invokeSuspend on the copy.
 */
package app.explore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model3.User2;

import app.people.LeaderboardItem;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.torbenex.live.features.explore.vm.ExploreViewModel$toPeopleLegendItems$2", f = "ExploreViewModel.kt", l = {}, m = "invokeSuspend")
public final class PeopleLegendItemsMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List<User2> sourceItems;

    public PeopleLegendItemsMapper(List<User2> list, kotlin.coroutines.Continuation<? super PeopleLegendItemsMapper> continuation) {
        // Arity 2 matches the scope and continuation that invoke accepts.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.sourceItems = list;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PeopleLegendItemsMapper(this.sourceItems, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((PeopleLegendItemsMapper) (Object) create((kotlinx.coroutines.CoroutineScope) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(vk.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        // Mapping starts only after any failure in the resume value is rethrown.
        kotlin.ResultKt.throwOnFailure(it);
        Iterable items = this.sourceItems;
        // Capacity is the list size, so four users give capacity 4 and four items.
        Collection result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
        for (User2 user : (Iterable<User2>) items) {
            result.add(new LeaderboardItem(user));
        }
        return result;
    }
}
