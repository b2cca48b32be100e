/*
 * An EditText that remembers the last CardFormatter added as a text listener, so setCopyPastedText
 * can raise that formatter's isDeleting flag while it sets pasted text. A CardFormatter must be
 * added before setCopyPastedText is called, or getTextWatcher returns null.
 */
package com.torbenex.live.features.customview.creditcard;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.cardinput.CardFormatter;

public class CreditCardEditText extends AppCompatEditText {
    public CardFormatter cardWatcher;

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCopyPastedText(CharSequence text) {
        // The watcher's flag stays raised only while the pasted text is applied.
        getTextWatcher().isDeleting = true;
        setText(text);
        getTextWatcher().isDeleting = false;
    }

    @Override
    public final void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
        // Every listener is registered, but only a CardFormatter is remembered, and a later one
        // replaces an earlier one.
        if (watcher instanceof CardFormatter) {
            setTextWatcher((CardFormatter) watcher);
        }
    }

    public CardFormatter getTextWatcher() {
        return cardWatcher;
    }

    public void setTextWatcher(CardFormatter cardWatcher) {
        this.cardWatcher = cardWatcher;
    }
}
