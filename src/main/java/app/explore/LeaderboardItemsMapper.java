/*
 * Suspendable block that converts a list of Winner entries into GameLeaderItem rows, keeping their
 * order; RankListItemsMapper maps the same Winner type to LeaderBoardItem instead. invoke creates
 * a fresh copy bound to the supplied continuation and runs invokeSuspend on it.
 */
package app.explore;

import java.util.ArrayList;
import java.util.List;

import app.leaderboard.GameLeaderItem;

import app.model3.Winner;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.torbenex.live.features.explore.vm.ExploreViewModel$toLeaderboardItems$2", f = "ExploreViewModel.kt", l = {}, m = "invokeSuspend")
public final class LeaderboardItemsMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List<Winner> sourceItems;

    public LeaderboardItemsMapper(List<Winner> list, kotlin.coroutines.Continuation<? super LeaderboardItemsMapper> continuation) {
        // Arity 2 lets this block be invoked with a scope and a continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.sourceItems = list;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LeaderboardItemsMapper(this.sourceItems, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((LeaderboardItemsMapper) (Object) create((kotlinx.coroutines.CoroutineScope) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(vk.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        // Rethrows if the resume value holds a failure.
        kotlin.ResultKt.throwOnFailure(it);
        Iterable items = this.sourceItems;
        // Capacity equals the winner count, so ten winners fill the list without growing it; a
        // null list throws before any item is built.
        ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Winner winner : (Iterable<Winner>) items) {
            result.add(new GameLeaderItem(winner));
        }
        return result;
    }
}
