/*
 * Suspend lambda converting ProfileView records to FootPrintItem objects, one for each element,
 * keeping their order. invoke calls create to get an instance tied to the given completion, then
 * runs invokeSuspend. invokeSuspend maps the list in one pass, with no suspension point, and
 * returns it.
 */
package app.user.coroutines;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model3.ProfileView;

import footprint.FootPrintItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torbenex.live.features.user.viewmodel.UserViewModel$toFootPrintItems$2", f = "UserViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToFootPrintItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<ProfileView> items;

    public ToFootPrintItems(List<ProfileView> items, Continuation<? super ToFootPrintItems> continuation) {
        // The 2 is the lambda's arity: value plus completion.
        super(2, (Continuation) continuation);
        this.items = items;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each call to invoke builds a new instance, so the one built by the constructor is not
        // itself run.
        return (Continuation<Unit>) (Continuation) new ToFootPrintItems(items, (Continuation<? super ToFootPrintItems>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToFootPrintItems) (Object) create(scope, (Continuation<?>) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws the failure held in result, if any, before mapping.
        kotlin.ResultKt.throwOnFailure(result);

        Iterable<ProfileView> itemsList = items;
        // Capacity comes from the list size via collectionSizeOrDefault, falling back to 10 for a
        // plain iterable. An empty list yields an empty result.
        Collection<FootPrintItem> destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(itemsList, 10));
        for (Object o : itemsList) {
            destination.add(new FootPrintItem((ProfileView) o));
        }

        return destination;
    }
}
