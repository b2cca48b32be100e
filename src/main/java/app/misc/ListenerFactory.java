package app.misc;

import android.view.View;

import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener;

/**
 * One class stands in for several single-method callbacks (kind tells which). 12: the post upload
 * screen's emoji backspace, which does nothing more than the popup itself does.
 */
public final class ListenerFactory implements OnEmojiBackspaceClickListener {
    public final int kind;

    public ListenerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onEmojiBackspaceClick(View view) {
    }
}
