package app.leaderboard;

import android.view.View;

import gl.p_2;
import gl.r_2;
import java.io.Serializable;

/**
 * Adapts the two-argument listener to a four-argument callback; the adapter and position are not
 * passed on.
 */
public final class GridClickAdapter extends hl.j_2<Boolean> implements r_2<View, ti.c_2<GiftStoreItem>, GiftStoreItem, Integer, Boolean> {
    public final p_2<View, GiftStoreItem, vk.k_2> clickListener;


    @Override
    public final Object v(Object viewArg, Object adapterArg, Object itemArg, Serializable positionArg) {
        View view = (View) viewArg;
        ti.c_2 fastAdapter = (ti.c_2) adapterArg;
        GiftStoreItem item = (GiftStoreItem) itemArg;
        ((Number) positionArg).intValue();
        this.clickListener.invoke(view, item);
        // Always returns FALSE, whatever the listener did.
        return Boolean.FALSE;
    }

    public GridClickAdapter(p_2<? super View, ? super GiftStoreItem, vk.k_2> clickListener) {
        super(4);
        this.clickListener = (p_2<View, GiftStoreItem, vk.k_2>) clickListener;
    }


}
