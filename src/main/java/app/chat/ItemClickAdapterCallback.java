/*
 * Adapts a FastAdapter item click listener to a two-argument callback that receives the clicked
 * ChatMessageBinder and its position. Clicks on other item types are dropped.
 */
package app.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

public final class ItemClickAdapterCallback extends kotlin.jvm.internal.Lambda<Boolean>
        implements kotlin.jvm.functions.Function4<View, com.mikepenz.fastadapter.IAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>>, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>, Integer, Boolean> {
    public final kotlin.jvm.functions.Function2<ChatMessageBinder, Integer, kotlin.Unit> callback;

    public ItemClickAdapterCallback(kotlin.jvm.functions.Function2<? super ChatMessageBinder, ? super Integer, ?> function2) {
        super(4);
        this.callback = (kotlin.jvm.functions.Function2<ChatMessageBinder, Integer, kotlin.Unit>) function2;
    }

    @Override
    public final Boolean invoke(View object, com.mikepenz.fastadapter.IAdapter<com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder>> object2, com.mikepenz.fastadapter.IItem<? extends RecyclerView.ViewHolder> object3, Integer serializable) {
        com.mikepenz.fastadapter.IItem item = (com.mikepenz.fastadapter.IItem) object3;
        int position = ((Number) serializable).intValue();
        // Only ChatMessageBinder items reach the callback. The view and adapter arguments are
        // never read.
        if (item instanceof ChatMessageBinder) {
            ((kotlin.jvm.functions.Function2) this.callback).invoke(item, position);
        }
        // Returns false for every click, so FastAdapter treats the click as not consumed and other
        // handlers still run.
        return Boolean.FALSE;
    }
}
