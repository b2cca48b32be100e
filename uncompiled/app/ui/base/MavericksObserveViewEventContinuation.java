package app.ui.base;

import al.i_2;

import event.UiEvent;

import gl.l_2;
import gl.p_2;

import q4.f_2;

import vk.k_2;

@al.e_2(c = "com.torbenex.live.core.framework.ui.activity.InWeMavericksBaseActivity$observeViewEvent$1", f = "InWeMavericksBaseActivity.kt", l = {}, m = "invokeSuspend")
public final class MavericksObserveViewEventContinuation extends i_2 implements p_2 {
    public Object value;
    public final l_2<Object, k_2> $block;

    public MavericksObserveViewEventContinuation(l_2<Object, k_2> function1, yk.d<? super MavericksObserveViewEventContinuation> continuation) {
        super(2, (yk.d) continuation);
        this.$block = function1;
    }

    @Override
    public final yk.d<k_2> create(Object value, yk.d<?> continuation) {
        MavericksObserveViewEventContinuation MavericksObserveViewEventContinuation = new MavericksObserveViewEventContinuation(this.$block, (yk.d) continuation);
        // Must be stored before invokeSuspend runs, because invokeSuspend reads the event only
        // from this field.
        MavericksObserveViewEventContinuation.value = value;
        return (yk.d<k_2>) (yk.d) MavericksObserveViewEventContinuation;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        // A non-UiEvent emission fails here with ClassCastException. Each call builds a fresh
        // instance holding that event.
        return ((MavericksObserveViewEventContinuation) (Object) create((UiEvent) event, (yk.d) continuation)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        f_2.Z($result);
        UiEvent event = (UiEvent) this.value;
        // Runs block synchronously with the event and completes with the unit value without
        // suspending.
        this.$block.invoke(event);
        return k_2.a;
    }
}
