/*
 * An autocomplete callback that writes a chosen suggestion into the edit text and ignores changes
 * in popup visibility.
 */
package app.emoji2;

import android.text.Editable;
import android.widget.EditText;

import com.vanniktech.emoji.EmojiEditText;

import extensions.EditTextExtensions;

import ol.n_2;

import com.otaliastudios.autocomplete.AutocompleteCallback;

public final class EmojiInsertCallback implements AutocompleteCallback<String> {
    public final EditText editText;

    public EmojiInsertCallback(EmojiEditText editText) {
        this.editText = editText;
    }

    // Rebuilds the text around the last '#' with the chosen suggestion appended.
    @Override
    public final boolean onPopupItemClicked(Editable editable, String str) {
        Editable text = this.editText.getText();
        // Reads the field's own text rather than the editable argument. The new text is n_2.M1's
        // output for that text and '#', then a space, the suggestion and a trailing space. If that
        // output is "hi" and the suggestion is "tag", the result is "hi tag ".
        EditTextExtensions.setTextKeepingCursor(this.editText, n_2.M1(text.toString(), '#') + ' ' + str + ' ');
        // Returning true reports the click as handled.
        return true;
    }

    @Override
    public final void onPopupVisibilityChanged(boolean shown) {
    }
}
