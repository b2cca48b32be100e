/*
 * Kotlin coroutine body that turns a list of reviews into RateItem rows, one per review and in the
 * same order. create builds a fresh instance carrying the same list for each start, and invoke
 * runs the body at once. Having no suspension points, invokeSuspend returns the finished list
 * directly.
 */
package app.rate.tasks;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.model3.Review;


@DebugMetadata(c = "com.torbenex.live.features.rate.RateViewModel$toItems$2", f = "RateViewModel.kt", l = {}, m = "invokeSuspend")
public final class RateToItemsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured when the coroutine is created and only read afterwards.
    public final List<Review> rates;

    public RateToItemsContinuation(List<Review> list, Continuation<? super RateToItemsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.rates = list;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RateToItemsContinuation(this.rates, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body never uses it.
        return ((RateToItemsContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // If the resume value carries a failure, it is rethrown before any work.
        kotlin.ResultKt.throwOnFailure(obj);
        List<Review> list = this.rates;
        // collectionSizeOrDefault gives the list size, or 10 for a non-collection, to presize the
        // result; an empty input gives an empty list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Review review : list) {
            arrayList.add(new RateItem(review));
        }
        return arrayList;
    }
}
