package app.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

/**
 * Forwards clicks on ChatMessageBinder items, with their position, to the wrapped callback.
 */
public final class ItemClickAdapterCallback extends hl.j_2<Boolean>
        implements gl.r_2<View, ti.c_2<ti.j_2<? extends RecyclerView.c0_2>>, ti.j_2<? extends RecyclerView.c0_2>, Integer, Boolean> {
    public final gl.p_2<ChatMessageBinder, Integer, vk.k_2> callback;

    public ItemClickAdapterCallback(gl.p_2<? super ChatMessageBinder, ? super Integer, vk.k_2> function2) {
        super(4);
        this.callback = (gl.p_2<ChatMessageBinder, Integer, vk.k_2>) function2;
    }

    @Override
    public final Object v(Object object, Object object2, Object object3, Serializable serializable) {
        ti.j_2 item = (ti.j_2) object3;
        int position = ((Number) serializable).intValue();
        if (item instanceof ChatMessageBinder) {
            ((gl.p_2) this.callback).invoke(item, position);
        }
        // Returns false for every click, whether or not it was forwarded.
        return Boolean.FALSE;
    }
}
