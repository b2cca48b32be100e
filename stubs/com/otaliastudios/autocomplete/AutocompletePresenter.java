package com.otaliastudios.autocomplete;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.ViewGroup;

/**
 * Stands for com.otaliastudios.autocomplete.AutocompletePresenter (library not served): builds the
 * popup's content for a query and reports the picked item through the click provider.
 */
public abstract class AutocompletePresenter<T> {
    private final Context context;
    private ClickProvider<T> clickProvider;

    public AutocompletePresenter(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public void registerClickProvider(ClickProvider<T> provider) {
        this.clickProvider = provider;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
    }


    protected abstract ViewGroup getView();

    protected void onViewShown() {
    }

    protected abstract void onQuery(CharSequence query);

    protected void onViewHidden() {
    }

    public interface ClickProvider<T> {
        void click(T item);
    }
}
