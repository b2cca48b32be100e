/*
 * Watches the chat list's adapter for inserted rows and asks the adapter to scroll the list to the
 * bottom, passing whether the list was already near the bottom when the rows arrived.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
	public final ChatAdapter adapter;
	public final RecyclerView recyclerView;

	public AdapterDataObserver(RecyclerView recyclerView, ChatAdapter adapter) {
		super();
		this.adapter = adapter;
		this.recyclerView = recyclerView;
	}

	@Override
	public final void onItemRangeInserted(int start, int count) {
		ChatAdapter adapter = this.adapter;
		RecyclerView recyclerView = this.recyclerView;
		adapter.getClass();
		adapter.scrollToBottom(recyclerView, ChatAdapter.isNearBottom(recyclerView));
	}
}
