package app.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

/**
 * Forwards only chat message items that have a non-null view to the listener. It reports every
 * click as handled.
 */
public final class ItemClickHandler extends hl.j_2<Boolean>
      implements gl.r_2<View, ti.c_2<ti.j_2<? extends RecyclerView.c0_2>>, ti.j_2<? extends RecyclerView.c0_2>, Integer, Boolean> {
   public final gl.p_2<View, ChatMessageItem, vk.k_2> listener;

   public ItemClickHandler(gl.p_2<? super View, ? super ChatMessageItem, vk.k_2> listener) {
      super(4);
      this.listener = (gl.p_2<View, ChatMessageItem, vk.k_2>) listener;
   }

   @Override
   public final Object v(Object viewArg, Object adapterArg, Object itemArg, Serializable position) {
      View view = (View) viewArg;
      ti.c_2 adapter = (ti.c_2) adapterArg;
      ti.j_2 item = (ti.j_2) itemArg;
      ((Number) position).intValue();
      hl.i_2.f(adapter, "adapter");
      hl.i_2.f(item, "item");
      if (item instanceof ChatMessageItem && view != null) {
         ((gl.p_2) this.listener).invoke(view, item);
      }

      return Boolean.TRUE;
   }
}
