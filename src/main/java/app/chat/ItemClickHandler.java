/*
 * Adapts a four-argument FastAdapter item click callback to a two-argument listener that takes the
 * clicked view and its chat message item. Clicks on other item types, or with no view, are not
 * forwarded, yet each click returns true.
 */
package app.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

public final class ItemClickHandler extends kotlin.jvm.internal.Lambda<Boolean>
      implements kotlin.jvm.functions.Function4<View, com.mikepenz.fastadapter.IAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>>, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>, Integer, Boolean> {
   public final kotlin.jvm.functions.Function2<View, ChatMessageBinder, kotlin.Unit> listener;

   public ItemClickHandler(kotlin.jvm.functions.Function2<? super View, ? super ChatMessageBinder, ?> listener) {
      super(4);
      // The listener is cast to a Function2 returning Unit; it is only called, and its result is
      // never read.
      this.listener = (kotlin.jvm.functions.Function2<View, ChatMessageBinder, kotlin.Unit>) listener;
   }

   @Override
   public final Boolean invoke(View viewArg, com.mikepenz.fastadapter.IAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> adapterArg, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> itemArg, Integer position) {
      View view = (View) viewArg;
      com.mikepenz.fastadapter.IAdapter adapter = (com.mikepenz.fastadapter.IAdapter) adapterArg;
      com.mikepenz.fastadapter.IItem item = (com.mikepenz.fastadapter.IItem) itemArg;
      ((Number) position).intValue();
      // Adapter and item are checked here; the position is unboxed but otherwise unused.
      hl.i_2.f(adapter, "adapter");
      hl.i_2.f(item, "item");
      if (item instanceof ChatMessageBinder && view != null) {
         ((kotlin.jvm.functions.Function2) this.listener).invoke(view, item);
      }

      return Boolean.TRUE;
   }
}
