/*
 * Suspend lambda that turns a list of InAppNotification into a list of AlertItem, one per input,
 * in input order. invoke clones the lambda through create with the caller's completion and then
 * runs invokeSuspend. invokeSuspend does the whole mapping without suspending and returns the new
 * list directly as the result.
 */
package app.user.coroutines;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import alert.ui.AlertItem;

import app.model3.InAppNotification;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torbenex.live.features.user.viewmodel.UserViewModel$toAlertItems$2", f = "UserViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToAlertItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<InAppNotification> items;

    public ToAlertItems(List<InAppNotification> items, Continuation<? super ToAlertItems> continuation) {
        super(2, (Continuation) continuation);
        this.items = items;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is unused because the input list was captured at construction; only
        // the completion changes.
        return (Continuation<Unit>) (Continuation) new ToAlertItems(items, (Continuation<? super ToAlertItems>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToAlertItems) (Object) create(scope, (Continuation<?>) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result passed in carries a failure, before any mapping happens.
        kotlin.ResultKt.throwOnFailure(result);

        Iterable<InAppNotification> itemsList = items;
        // collectionSizeOrDefault gives the list's size, or 10 for a non-Collection iterable, so
        // the ArrayList is sized up front. An empty input returns an empty list.
        final Collection<AlertItem> destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(itemsList, 10));
        for (final Object o : itemsList) {
            destination.add(new AlertItem((InAppNotification) o));
        }

        return destination;
    }
}
