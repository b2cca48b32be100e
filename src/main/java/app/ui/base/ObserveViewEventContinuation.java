/*
 * Suspend lambda used by observeViewEvents to pass each UiEvent from a view model's message flow
 * to a caller's block. invoke casts the value to UiEvent and passes it to create, which makes a
 * fresh instance holding the block, the new continuation and the event in value. invokeSuspend on
 * that instance reads value and calls the block once. A separate instance per emission keeps each
 * event in its own object.
 */
package app.ui.base;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import event.UiEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q4.f_2;

import vk.k_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.torbenex.live.core.framework.ui.activity.InWeBaseActivity$observeViewEvent$1", f = "InWeBaseActivity.kt", l = {}, m = "invokeSuspend")
public final class ObserveViewEventContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Written only by create; invokeSuspend depends on it being set there first.
    public Object value;
    public final Function1<Object, kotlin.Unit> $block;

    public ObserveViewEventContinuation(Function1<Object, kotlin.Unit> function1, kotlin.coroutines.Continuation<? super ObserveViewEventContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$block = function1;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value$iv, kotlin.coroutines.Continuation<?> continuation) {
        ObserveViewEventContinuation ObserveViewEventContinuation = new ObserveViewEventContinuation(this.$block, (kotlin.coroutines.Continuation) continuation);
        // The event has to be stored here because invokeSuspend is given k_2.a, not the event.
        ObserveViewEventContinuation.value = value$iv;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) ObserveViewEventContinuation;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        // Any emitted value that is not a UiEvent fails this cast with a ClassCastException.
        return ((ObserveViewEventContinuation) (Object) create((UiEvent) event, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        f_2.Z($result);
        UiEvent event = (UiEvent) this.value;
        // The block runs once per event, on the coroutine collecting the messages flow.
        this.$block.invoke(event);
        return k_2.a;
    }
}
