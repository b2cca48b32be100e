/*
 * Shared state and helpers for the two card-number watchers. switchFormatter compares the
 * watcher's own card type with the type the current prefix implies. On a mismatch it swaps in the
 * other watcher with a matching length limit, then sets the text again so the new watcher formats
 * it. insertSpace and refreshText are the edit helpers it and the subclasses use.
 */
package app.ui.cardinput;

public abstract class CardFormatter {
    public com.torbenex.live.features.customview.creditcard.CreditCardEditText editText;

    /**
     * Text as it stood after the last pass; subclasses compare its length with the new text to
     * detect deletions.
     */
    public String previousText = "";

    /**
     * Set before each edit a watcher makes to the Editable, so the callback that edit triggers
     * skips trimming and clears the flag.
     */
    public boolean formatting = false;

    public boolean isDeleting = false;

    // Card types: 1 = Amex (prefix 34 or 37), 2 = any other card.
    public final boolean switchFormatter(android.text.Editable s, android.text.TextWatcher watcher) {
        boolean isAmex = this instanceof app.ui.cardinput.AmexCardWatcher;
        // Any watcher that is not an AmexCardWatcher counts as type 2.
        int currentType = 1;
        if (!isAmex) {
            boolean isStandard = this instanceof app.ui.cardinput.StandardCardWatcher;
            currentType = 2;
        }
        String cardNumber = s.toString();
        int detectedType = 1;
        // Empty or one-character text never matches, so '3' counts as type 2 while '34' counts as
        // type 1.
        if (!(cardNumber.startsWith("34") || cardNumber.startsWith("37"))) {
            detectedType = 2;
        }
        if (detectedType == currentType) {
            return true;
        } else {
            if (detectedType == 2) {
                this.editText.removeTextChangedListener(watcher);
                this.editText.addTextChangedListener(new app.ui.cardinput.StandardCardWatcher(this.editText));
                // 19 leaves room for 16 digits plus 3 spaces, and 17 for Amex's 15 digits plus 2
                // spaces.
                this.editText.setFilters(new android.text.InputFilter[] { new android.text.InputFilter.LengthFilter(19)});
            } else if (detectedType == 1) {
                this.editText.removeTextChangedListener(watcher);
                this.editText.addTextChangedListener(new app.ui.cardinput.AmexCardWatcher(this.editText));
                this.editText.setFilters(new android.text.InputFilter[] { new android.text.InputFilter.LengthFilter(17)});
            } else {
                return false;
            }
            // Setting the same text again makes the newly added watcher format it; the selection
            // is saved and restored around setText.
            refreshText();
            return false;
        }
    }

    public final void insertSpace(android.text.Editable s, int index, char c) {
        // A space goes in only before a digit, and only while the text has at most 3
        // space-separated groups.
        if (java.lang.Character.isDigit(c) && (android.text.TextUtils.split(s.toString(), java.lang.String.valueOf(' '))).length <= 3) {
            this.formatting = true;
            s.insert(index, java.lang.String.valueOf(' '));
        }
    }

    public final void refreshText() {
        int start = this.editText.getSelectionStart();
        int end = this.editText.getSelectionEnd();
        this.editText.setText(this.editText.getText());
        this.editText.setSelection(start, end);
    }
}
