/*
 * Adapts one Function1 callback to two listener interfaces, a lifecycle Observer and a Play
 * Services task OnSuccessListener. This lets the same lambda receive observed values and task
 * success results.
 */
package app.email2;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import hl.i_2;

/**
 * A single observer class serving several screens: onChanged ignores kind and always forwards,
 * while onSuccess branches on kind first.
 */
public final class LambdaObserver implements Observer<Object>, OnSuccessListener<Object> {
    /**
     * Set by the caller at construction and read only by onSuccess; values other than 0, 1 and 3,
     * such as 2, fall to the default case.
     */
    public final int kind;
    public final Function1<Object, Object> callback;

    public LambdaObserver(int kind, Function1<Object, Object> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        i_2.f(this.callback, "$tmp0");
        // Each observed value, including null, is passed straight to the callback, and the
        // callback's return value is discarded.
        this.callback.invoke(value);
    }

    @Override
    public final void onSuccess(Object value) {
        // Every kind hands value to the callback unchanged.
        switch (this.kind) {
            case 0:
                Function1<Object, Object> callback = this.callback;
                i_2.f(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 1:
                Function1<Object, Object> callback2 = this.callback;
                i_2.f(callback2, "$tmp0");
                callback2.invoke(value);
                return;
            case 3:
                Function1<Object, Object> callback3 = this.callback;
                i_2.f(callback3, "$tmp0");
                callback3.invoke(value);
                return;
            default:
                Function1<Object, Object> callback4 = this.callback;
                i_2.f(callback4, "$tmp0");
                callback4.invoke(value);
                return;
        }
    }
}
