/*
 * Text watcher that switches the gift store between its full grid and its search results as the
 * query changes. After each change exactly one of the two recyclers is visible.
 */
package explore.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.features.explore.activity.GiftStoreActivity;

import extensions.ViewExtensionsKt;

import app.ui.binding.GiftStoreBinding;

public final class GiftSearchTextWatcher extends com.google.android.material.internal.TextWatcherAdapter {
    public final GiftStoreActivity activity;

    public GiftSearchTextWatcher(GiftStoreActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        hl.i_2.f(text, "s");
        RecyclerView view;
        // Clearing the query, for example by deleting the last letter, sends the exit-search event
        // and brings back the store list. Any non-empty text, such as "a", shows the search list
        // instead.
        if (text.length() == 0) {
            activity.getViewModel().onEvent(SearchMode.ExitSearchMode.INSTANCE);
            ViewExtensionsKt.hide(((GiftStoreBinding) activity.getBinding()).giftSearchRecycler);
            view = ((GiftStoreBinding) activity.getBinding()).giftStoreRecycler;
        } else {
            ViewExtensionsKt.hide(((GiftStoreBinding) activity.getBinding()).giftStoreRecycler);
            view = ((GiftStoreBinding) activity.getBinding()).giftSearchRecycler;
        }
        ViewExtensionsKt.show(view);
    }
}
