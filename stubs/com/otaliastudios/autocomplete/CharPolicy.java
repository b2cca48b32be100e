package com.otaliastudios.autocomplete;

import android.text.Spannable;

/**
 * Stands for com.otaliastudios.autocomplete.CharPolicy (library not served): the popup shows while
 * the word under the cursor starts with the trigger character (at the start of the text or after
 * a space), and the query is the rest of that word.
 */
public class CharPolicy implements AutocompletePolicy {
    private final char trigger;

    public CharPolicy(char trigger) {
        this.trigger = trigger;
    }

    /** Start of the triggered word before the cursor, or -1. */
    private int triggerStart(Spannable text, int cursorPos) {
        if (cursorPos < 0 || cursorPos > text.length()) return -1;
        for (int i = cursorPos - 1; i >= 0; i--) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) return -1;
            if (c == trigger) {
                return (i == 0 || Character.isWhitespace(text.charAt(i - 1))) ? i : -1;
            }
        }
        return -1;
    }

    private int lastCursor;

    @Override
    public boolean shouldShowPopup(Spannable text, int cursorPos) {
        lastCursor = cursorPos;
        return triggerStart(text, cursorPos) >= 0;
    }

    @Override
    public boolean shouldDismissPopup(Spannable text, int cursorPos) {
        lastCursor = cursorPos;
        return triggerStart(text, cursorPos) < 0;
    }

    @Override
    public CharSequence getQuery(Spannable text) {
        int start = triggerStart(text, lastCursor);
        return start < 0 ? "" : text.subSequence(start + 1, lastCursor);
    }

    @Override
    public void onDismiss(Spannable text) {
    }
}
