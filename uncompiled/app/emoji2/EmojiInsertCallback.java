package app.emoji2;

import android.text.Editable;
import android.widget.EditText;

import com.vanniktech.emoji.EmojiEditText;

import a8.l0_2;

import ol.n_2;

import sj.b_2;

public final class EmojiInsertCallback implements b_2<String> {
    public final EditText editText;

    public EmojiInsertCallback(EmojiEditText editText) {
        this.editText = editText;
    }

    // Rebuilds the text around the last '#' with the chosen suggestion appended.
    @Override
    public final void a(String str) {
        Editable text = this.editText.getText();
        l0_2.S(this.editText, n_2.M1(text.toString(), '#') + ' ' + str + ' ');
    }

    @Override
    public final void b() {
    }
}
