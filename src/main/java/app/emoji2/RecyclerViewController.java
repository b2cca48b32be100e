/*
 * A base for autocomplete presenters that shows suggestions in a vertical RecyclerView whose
 * adapter comes from the HashtagSuggestionPresenter controller. When the popup's DataSetObserver
 * is registered it is wrapped in an ObserverBridge. The bridge is attached to the adapter in
 * getView, then detached and dropped in onViewHidden. Adapter changes therefore reach the popup
 * only while a bridge is both stored and attached.
 */
package app.emoji2;

import android.app.Application;
import android.database.DataSetObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hashtag2.HashtagSuggestionPresenter;

import kotlin.jvm.internal.Intrinsics;

import com.otaliastudios.autocomplete.AutocompletePresenter;
import com.otaliastudios.autocomplete.RecyclerViewPresenter;

public abstract class RecyclerViewController<T> extends RecyclerViewPresenter<T> {
    public ObserverBridge adapterObserver;
    public AutocompletePresenter.ClickProvider<T> listener;

    // Forwards every adapter change to the popup's data set observer.
    public static final class ObserverBridge extends RecyclerView.AdapterDataObserver {
        public final DataSetObserver observer;

        public ObserverBridge(DataSetObserver observer) {
            this.observer = observer;
        }

        @Override
        public final void onChanged() {
            this.observer.onChanged();
        }

        @Override
        public final void onItemRangeChanged(int i, int i2) {
            // Range details are discarded, because the popup only needs to know that the data
            // changed.
            this.observer.onChanged();
        }

        @Override
        public final void onItemRangeChanged(int i, int i2, Object obj) {
            this.observer.onChanged();
        }

        @Override
        public final void onItemRangeInserted(int i, int i2) {
            this.observer.onChanged();
        }

        @Override
        public final void onItemRangeRemoved(int i, int i3) {
            this.observer.onChanged();
        }
    }

    public RecyclerViewController(Application application) {
        super(application);
    }

    @Override
    public final RecyclerView getView() {
        // The cast requires this instance to be a HashtagSuggestionPresenter; any other subclass
        // throws ClassCastException here.
        RecyclerView.Adapter adapter = ((HashtagSuggestionPresenter) this).controller.getAdapter();
        Intrinsics.checkNotNullExpressionValue(adapter, "controller.adapter");
        ObserverBridge observerBridge = this.adapterObserver;
        // With no bridge stored, either because none was registered or because onViewHidden
        // cleared it, the adapter is shown without change notifications.
        if (observerBridge != null) {
            adapter.registerAdapterDataObserver(observerBridge);
        }
        RecyclerView recyclerView = new RecyclerView(getContext(), null);
        recyclerView.setAdapter(adapter);
        // Orientation 1 is vertical and the list is not reversed. With a null item animator,
        // updates appear without animation.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recyclerView.setItemAnimator(null);
        return recyclerView;
    }

    @Override
    public final void onViewHidden() {
        ObserverBridge observerBridge = this.adapterObserver;
        if (observerBridge != null) {
            ((HashtagSuggestionPresenter) this).controller.getAdapter().unregisterAdapterDataObserver(observerBridge);
        }
        // Cleared so that a later getView attaches only a bridge created by a new
        // registerDataSetObserver call.
        this.adapterObserver = null;
    }

    @Override
    public final void onViewShown() {
    }

    @Override
    public final void registerClickProvider(AutocompletePresenter.ClickProvider<T> listener2) {
        this.listener = listener2;
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        // Each call makes a new bridge, which reaches the adapter at the next getView.
        this.adapterObserver = new ObserverBridge(observer);
    }
}
