/*
 * Maps ViewState changes to ReceivedEmailFragment's listener. Multi-selection sends
 * onFlagChanged(true) and search sends onFlagChanged(false). Any other state, or a null listener,
 * leaves the flag untouched.
 */
package app.email2;

import app.callback.Callback;
import app.state.ViewState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import vk.k_2;

public final class EmailStateHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final ReceivedEmailFragment fragment;

    public EmailStateHandler(ReceivedEmailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // A null value passes the cast but matches neither branch; a non-ViewState value makes the
        // cast throw ClassCastException.
        ViewState state = (ViewState) value;
        if (state instanceof ViewState.MultiSelectionState) {
            Callback callback = this.fragment.listener;
            if (callback != null) {
                callback.onFlagChanged(true);
            }
        } else if (state instanceof ViewState.SearchViewState) {
            Callback callback2 = this.fragment.listener;
            if (callback2 != null) {
                callback2.onFlagChanged(false);
            }
        }
        return k_2.a;
    }
}
