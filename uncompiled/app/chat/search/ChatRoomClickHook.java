package app.chat.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ChatRoomItemBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Click hook that forwards a click to the listener, with the view and the item, only for chat room
 * rows.
 */
public final class ChatRoomClickHook extends aj.a_2<ti.j_2<? extends RecyclerView.ViewHolder>> {
    public final Function2 listener;

    public ChatRoomClickHook(Function2 listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final View a(RecyclerView.ViewHolder viewHolder) {
        // For chat room rows the click target is the card. Any other holder is passed to the
        // shared fallback and gets null here.
        if (viewHolder instanceof vi.a_2) {
            ViewBinding binding = ((vi.a_2) viewHolder).u;
            if (binding instanceof ChatRoomItemBinding) {
                return ((ChatRoomItemBinding) binding).card;
            }
        }
        aj.c_2.a_2.a(viewHolder, this);
        return null;
    }

    @Override
    public final List<View> b(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof vi.a_2) {
            ViewBinding binding = ((vi.a_2) viewHolder).u;
            if (binding instanceof ChatRoomItemBinding) {
                ChatRoomItemBinding chatRoomBinding = (ChatRoomItemBinding) binding;
                // Chat room rows return an empty list, so only the card is bound.
                return new ArrayList<>();
            }
        }
        aj.c_2.a_2.b(viewHolder, this);
        return null;
    }

    @Override
    public final void c(View view, int i, ti.b_2<ti.j_2<? extends RecyclerView.ViewHolder>> fastAdapterUtils, ti.j_2<? extends RecyclerView.ViewHolder> listItem) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Clicks on other item types are ignored.
        if (listItem instanceof ChatRoomListItem) {
            this.listener.invoke(view, listItem);
        }
    }
}
