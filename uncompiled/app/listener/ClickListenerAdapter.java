package app.listener;

import android.view.View;

import gl.l_2;

import hl.i_2;
import hl.j_2;

import vk.k_2;

public final class ClickListenerAdapter extends j_2 implements l_2 {
    public final l_2<View, k_2> clickListener;

    /**
     * A non-View argument fails the cast. The method always returns k_2.a after forwarding the
     * view.
     */
    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        i_2.f(view, "v");
        this.clickListener.invoke(view);
        return k_2.a;
    }

    public ClickListenerAdapter(l_2<? super View, k_2> function1) {
        super(1);
        // Unchecked cast that narrows the wildcard type to View.
        this.clickListener = (l_2<View, k_2>) function1;
    }
}
