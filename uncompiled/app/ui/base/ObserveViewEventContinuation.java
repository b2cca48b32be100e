package app.ui.base;

import al.i_2;

import event.UiEvent;

import gl.l_2;
import gl.p_2;

import q4.f_2;

import vk.k_2;

@al.e_2(c = "com.torbenex.live.core.framework.ui.activity.InWeBaseActivity$observeViewEvent$1", f = "InWeBaseActivity.kt", l = {}, m = "invokeSuspend")
public final class ObserveViewEventContinuation extends i_2 implements p_2 {
    public Object value;
    public final l_2<Object, k_2> $block;

    public ObserveViewEventContinuation(l_2<Object, k_2> function1, yk.d<? super ObserveViewEventContinuation> continuation) {
        super(2, (yk.d) continuation);
        this.$block = function1;
    }

    @Override
    public final yk.d<k_2> create(Object value$iv, yk.d<?> continuation) {
        ObserveViewEventContinuation ObserveViewEventContinuation = new ObserveViewEventContinuation(this.$block, (yk.d) continuation);
        // Must be stored before invokeSuspend runs, because invokeSuspend reads the event only
        // from this field.
        ObserveViewEventContinuation.value = value$iv;
        return (yk.d<k_2>) (yk.d) ObserveViewEventContinuation;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        // A non-UiEvent emission fails here with ClassCastException. Each call builds a fresh
        // instance holding that event.
        return ((ObserveViewEventContinuation) (Object) create((UiEvent) event, (yk.d) continuation)).invokeSuspend(k_2.a);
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
