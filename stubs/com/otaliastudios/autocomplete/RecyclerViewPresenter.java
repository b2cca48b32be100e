package com.otaliastudios.autocomplete;

import android.content.Context;

/**
 * Stands for com.otaliastudios.autocomplete.RecyclerViewPresenter (library not served): a
 * presenter whose popup content is a RecyclerView; the subclass builds it in getView().
 */
public abstract class RecyclerViewPresenter<T> extends AutocompletePresenter<T> {

    public RecyclerViewPresenter(Context context) {
        super(context);
    }
}
