/*
 * Formats card numbers other than Amex in groups of four while the user types. switchFormatter
 * first hands the field to AmexCardWatcher if the prefix becomes 34 or 37. When the text has
 * shrunk, a trailing space is dropped and oversized groups are trimmed. A final pass then puts a
 * space in every fifth slot and removes non-digits elsewhere.
 */
package app.ui.cardinput;

// A space goes after every fourth digit.
public final class StandardCardWatcher extends app.ui.cardinput.CardFormatter implements android.text.TextWatcher {
    public StandardCardWatcher(com.torbenex.live.features.customview.creditcard.CreditCardEditText editText) {
        super();
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(android.text.Editable s) {
        if (!this.switchFormatter(s, ((android.text.TextWatcher) this))) {
            return;
        }
        int start = 0;
        if ((this.isDeleting || !((this.previousText.length()) > s.length())) || this.formatting) {
            this.formatting = false;
        } else {
            // Drops a space left at the end after a deletion, e.g. '4111 ' (length 5) becomes
            // '4111'.
            if (!(!(s.length() > 0) || !(0 == (s.length()) % 5) || ' ' != s.charAt((s.length()) - 1))) {
                this.formatting = true;
                s.delete((s.length()) - 1, s.length());
            }
            java.lang.String[] groups = android.text.TextUtils.split(s.toString(), java.lang.String.valueOf(' '));
            for (int groupIndex = start; groupIndex < (groups.length); groupIndex++) {
                java.lang.String group = groups[groupIndex];
                if ((group.length()) > 4) {
                    // Group n starts at index n*5, so n*5+3 is its fourth character; for group 1
                    // that is index 8.
                    int deleteAt = ((groupIndex * 5) + 3);
                    this.formatting = true;
                    s.delete(deleteAt, (deleteAt + 1));
                }
            }
        }
        for (int index = start; index < (s.length());) {
            char c = s.charAt(index);
            int next = (index + 1);
            // Indexes 4, 9 and 14, where (index + 1) % 5 is 0, are separator slots; a digit there
            // gets a space inserted before it, so '41111' becomes '4111 1'.
            int column = (next % 5);
            boolean digit = java.lang.Character.isDigit(c);
            if (column == 0) {
                // At most 4 groups are allowed, so no space is added after the fourth group.
                if (digit && (android.text.TextUtils.split(s.toString(), java.lang.String.valueOf(' '))).length <= 4) {
                    this.formatting = true;
                    s.insert(index, java.lang.String.valueOf(' '));
                }
            } else if (!digit) {
                this.formatting = true;
                s.delete(index, next);
            }
            // The index moves on by one even after an edit: after an insert the shifted digit is
            // checked next, and after a delete the character that moved into this index is passed
            // over.
            index = next;
        }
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
