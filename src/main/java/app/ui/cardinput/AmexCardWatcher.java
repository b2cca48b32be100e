/*
 * Formats an American Express number while the user types. When switchFormatter confirms the
 * prefix is still 34 or 37, text that has shrunk gets a trailing space and oversized groups
 * trimmed. Then one pass puts spaces into the separator slots and strips non-digits.
 */
package app.ui.cardinput;

// Spaces go at positions 4 and 11, giving 4-6-5 digit groups.
public final class AmexCardWatcher extends app.ui.cardinput.CardFormatter implements android.text.TextWatcher {
    public AmexCardWatcher(com.torbenex.live.features.customview.creditcard.CreditCardEditText editText) {
        super();
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(android.text.Editable s) {
        // false means the prefix now implies the other card type and a new watcher has taken over,
        // so this one leaves the text alone.
        if (!this.switchFormatter(s, ((android.text.TextWatcher) this))) {
            return;
        }
        int start = 0;
        // Trimming runs only when the text is shorter than the last formatted text and this call
        // is not the echo of this watcher's own edit; an echo only clears formatting.
        if ((this.isDeleting || !((this.previousText.length()) > s.length())) || this.formatting) {
            this.formatting = false;
        } else {
            // After deleting the digit that followed a separator, e.g. '3782 8' to '3782 ' (length
            // 5), the space left at the end is removed.
            if (((s.length()) == 5 || (s.length()) == 12) && (' ' == s.charAt((s.length()) - 1))) {
                this.formatting = true;
                s.delete((s.length()) - 1, s.length());
            }
            java.lang.String[] groups = android.text.TextUtils.split(s.toString(), java.lang.String.valueOf(' '));
            for (int groupIndex = start; groupIndex < (groups.length); groupIndex++) {
                java.lang.String group = groups[groupIndex];
                if (groupIndex == 0 && (group.length()) > 4) {
                    this.formatting = true;
                    s.delete(3, 4);
                } else if (groupIndex == 1 && (group.length()) > 6) {
                    this.formatting = true;
                    s.delete(10, 11);
                }
            }
        }
        for (int index = start; index < (s.length()); index++) {
            char c = s.charAt(index);
            // Indexes 4 and 11 are the separator slots; a digit there gets a space inserted before
            // it, so '37828' becomes '3782 8'.
            if (index == 4 || index == 11) {
                insertSpace(s, index, c);
            } else if (!(java.lang.Character.isDigit(c))) {
                this.formatting = true;
                s.delete(index, (index + 1));
            }
        }
        // Saved so the next call can tell whether the text shrank.
        this.previousText = s.toString();
    }

    @Override
    public final void beforeTextChanged(java.lang.CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
        this.editText.setError(((java.lang.CharSequence) (null)));
    }
}
