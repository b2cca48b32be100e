package com.otaliastudios.autocomplete;

import android.text.Editable;

/**
 * Stands for com.otaliastudios.autocomplete.AutocompleteCallback (library not served): told when
 * an item of the popup is picked and when the popup shows or hides.
 */
public interface AutocompleteCallback<T> {
    boolean onPopupItemClicked(Editable editable, T item);

    void onPopupVisibilityChanged(boolean shown);
}
