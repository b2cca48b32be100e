package com.otaliastudios.autocomplete;

import android.text.Spannable;

/**
 * Stands for com.otaliastudios.autocomplete.AutocompletePolicy (library not served): decides when
 * the popup shows, what the query is and when the popup goes away.
 */
public interface AutocompletePolicy {
    boolean shouldShowPopup(Spannable text, int cursorPos);

    boolean shouldDismissPopup(Spannable text, int cursorPos);

    CharSequence getQuery(Spannable text);

    void onDismiss(Spannable text);
}
