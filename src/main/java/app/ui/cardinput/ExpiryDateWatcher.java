/*
 * Shapes expiry-date input into MM/YY form on each change. beforeTextChanged records the length so
 * that afterTextChanged can tell deleting from typing. afterTextChanged picks at most one rewrite
 * based on length and content, most often by replacing the whole text with setText. Unless the
 * user is deleting, it then moves the cursor to the end. onTextChanged clears any error shown on
 * the field.
 */
package app.ui.cardinput;


// Inserts the month/year slash and pads a single-digit month with 0.
public final class ExpiryDateWatcher implements android.text.TextWatcher {
    public int previousLength;

    public android.widget.EditText editText;

    @Override
    public final void afterTextChanged(android.text.Editable editable) {
        int length = this.editText.getText().length();
        // Compared with the length recorded in beforeTextChanged; a shorter text means the user
        // deleted.
        boolean deleting = (this.previousLength) > length;
        // While deleting, text that starts with a slash is left untouched.
        if (deleting && editable.toString().startsWith("/")) {
            return;
        } else {
            // A single non-digit such as '/' is replaced with '01/'.
            if ((editable.length()) == 1 && !(java.lang.String.valueOf(editable.charAt(0))).matches(".*\\d.*")) {
                this.editText.setText("01/");
            } else if ((editable.length()) == 1 && ((java.lang.Character.isDigit(editable.charAt(0)) ? java.lang.Integer.parseInt(java.lang.String.valueOf(editable.charAt(0))) : 0) > 1)) {
                this.editText.setText(new StringBuilder("0").append(java.lang.String.valueOf(editable.charAt(0))).append("/").toString());
            } else if (((editable.length()) == 2) && (java.lang.String.valueOf(editable.charAt((editable.length()) - 1))).equals("/")) {
                this.editText.setText(new StringBuilder("0").append(editable).toString());
            } else if (((!deleting && ((editable.length()) == 2)) && !(java.lang.String.valueOf(editable.charAt((editable.length()) - 1))).equals("/"))) {
                this.editText.setText(this.editText.getText().toString() + "/");
            } else if ((((editable.length()) == 3) && !(java.lang.String.valueOf(editable.charAt((editable.length()) - 1))).equals("/")) && !deleting) {
                editable.insert(2, "/");
                this.editText.setText(java.lang.String.valueOf(editable));
            } else if ((editable.length()) > 3) {
                // Longer text whose first digit is above 1 gets a leading zero, so '5/26' becomes
                // '05/26'.
                boolean lowFirstDigit = !((java.lang.Character.isDigit(editable.charAt(0)) ? java.lang.Integer.parseInt(java.lang.String.valueOf(editable.charAt(0))) : 0) > 1);
                if (!lowFirstDigit) {
                    java.lang.StringBuilder builder = new java.lang.StringBuilder();
                    builder.append("0");
                    builder.append(editable);
                    java.lang.String text = builder.toString();
                    this.editText.setText(text);
                }
            }
            // Skipped while deleting so the cursor stays where the user is erasing.
            if (!deleting) {
                this.editText.setSelection(this.editText.getText().toString().length());
            }
            return;
        }
    }

    public ExpiryDateWatcher(com.torbenex.live.features.customview.creditcard.CreditCardEditText editText) {
        super();
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(java.lang.CharSequence s, int start, int count, int after) {
        this.previousLength = this.editText.getText().length();
    }

    @Override
    public final void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
        this.editText.setError(((java.lang.CharSequence) (null)));
    }
}
