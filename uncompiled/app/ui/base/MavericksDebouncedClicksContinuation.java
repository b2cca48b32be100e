package app.ui.base;

import al.i_2;

import gl.p_2;

import q4.f_2;

import vk.k_2;

@al.e_2(c = "com.torbenex.live.core.framework.ui.activity.InWeMavericksBaseActivity$debouncedClicks$1", f = "InWeMavericksBaseActivity.kt", l = {}, m = "invokeSuspend")
public final class MavericksDebouncedClicksContinuation extends i_2 implements p_2 {
    public final gl.a_2<k_2> $action;

    public MavericksDebouncedClicksContinuation(gl.a_2<k_2> function0, yk.d<? super MavericksDebouncedClicksContinuation> continuation) {
        super(2, (yk.d) continuation);
        this.$action = function0;
    }

    @Override
    public final yk.d<k_2> create(Object value, yk.d<?> continuation) {
        return (yk.d<k_2>) (yk.d) new MavericksDebouncedClicksContinuation(this.$action, (yk.d) continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // Each emission gets a fresh instance, so separate runs never share state.
        return ((MavericksDebouncedClicksContinuation) (Object) create((k_2) unit, (yk.d) continuation)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        f_2.Z($result);
        // Runs action synchronously and completes with the unit value without suspending.
        this.$action.x();
        return k_2.a;
    }
}
