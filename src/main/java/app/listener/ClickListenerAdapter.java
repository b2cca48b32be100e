/*
 * Wraps a View-taking function as a one-argument Kotlin lambda. invoke casts its argument to View,
 * calls the wrapped function and always returns k_2.a, whatever that function returned.
 */
package app.listener;

import android.view.View;

import kotlin.jvm.functions.Function1;

import hl.i_2;
import kotlin.jvm.internal.Lambda;

import vk.k_2;

public final class ClickListenerAdapter extends Lambda implements Function1 {
    public final Function1<View, k_2> clickListener;

    @Override
    public final Object invoke(Object obj) {
        // Any non-View argument throws ClassCastException here.
        View view = (View) obj;
        i_2.f(view, "v");
        this.clickListener.invoke(view);
        return k_2.a;
    }

    public ClickListenerAdapter(Function1<? super View, k_2> function1) {
        super(1);
        this.clickListener = (Function1<View, k_2>) function1;
    }
}
