/*
 * A RecyclerView listing bridge call board items with a vertical LinearLayoutManager and a
 * BoardAdapter created in the constructor; setCalls hands each new list to that adapter.
 */
package com.torbenex.live.features.chat.view.gamebridge;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jalvavex.BoardAdapter;
import com.torbenex.live.features.chat.view.gamebridge.model.CallBridgeBoardItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeCallBoardView extends RecyclerView {
    public BoardAdapter adapter;

    public BridgeCallBoardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        setAdapter(this.adapter = new BoardAdapter());
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(this.adapter = new BoardAdapter());
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * submitList lets the ListAdapter diff the new list against the current one, so only changed
     * rows are rebound; the null check only fires if the field is cleared after construction.
     */
    public final void setCalls(List<CallBridgeBoardItem> calls) {
        Intrinsics.checkNotNullParameter(calls, "calls");
        ListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callBridgeBoardItemAdapter");
            throw null;
        }
        listAdapter.submitList(calls);
    }
}
