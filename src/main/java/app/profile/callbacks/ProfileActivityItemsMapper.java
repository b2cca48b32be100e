/*
 * Coroutine body that converts a list of Activity2 records into ActivityItem entries, one per
 * record, in the same order. create copies the captured list into a fresh instance for each run.
 * invoke chains create and invokeSuspend. invokeSuspend does the mapping without suspending.
 */
package app.profile.callbacks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.activity.Activity2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.recent.ActivityItem;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.torbenex.live.features.profile.activity.ProfileViewModel$toActivityItems$2", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProfileActivityItemsMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Activity2> items;

    public ProfileActivityItemsMapper(List<Activity2> list, Continuation<? super ProfileActivityItemsMapper> continuation) {
        super(2, (Continuation) continuation);
        this.items = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ProfileActivityItemsMapper(this.items, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not otherwise used.
        return ((ProfileActivityItemsMapper) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Maps each activity to a list item.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any mapping happens.
        ResultKt.throwOnFailure(obj);
        Iterable source = this.items;
        // Presizes the ArrayList to the source size when the source is a Collection, and to 10
        // otherwise. An empty list yields an empty result.
        Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (Activity2 it : (Iterable<Activity2>) source) {
            destination.add(new ActivityItem(it));
        }
        return destination;
    }
}
