/*
 * Coroutine body that bindDebouncedClicks runs for each click taken from a view's click flow.
 * invoke builds a fresh instance through create, carrying the same action and the new
 * continuation, then runs invokeSuspend on it, which calls the action once. The click value itself
 * is not kept. invokeSuspend has no suspension point, so each run finishes in a single step.
 */
package app.ui.base;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import q4.f_2;

import vk.k_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.torbenex.live.core.framework.ui.activity.InWeBaseActivity$debouncedClicks$1", f = "InWeBaseActivity.kt", l = {}, m = "invokeSuspend")
public final class DebouncedClicksContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $action;

    public DebouncedClicksContinuation(kotlin.jvm.functions.Function0<kotlin.Unit> function0, kotlin.coroutines.Continuation<? super DebouncedClicksContinuation> continuation) {
        // Arity 2 matches Function2: the emitted value and the continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$action = function0;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value$iv, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DebouncedClicksContinuation(this.$action, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // The value is cast to Unit before create ignores it, so a non-Unit value fails here with
        // a ClassCastException.
        return ((DebouncedClicksContinuation) (Object) create((kotlin.Unit) unit, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        f_2.Z($result);
        // Runs on whatever coroutine the flow's collector uses, so the action runs on that
        // coroutine's dispatcher.
        this.$action.invoke();
        return k_2.a;
    }
}
