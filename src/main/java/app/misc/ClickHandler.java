package app.misc;

import com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener;

/**
 * One class stands in for several single-method callbacks (kind tells which). 10: the post upload
 * screen's keyboard opening under the emoji popup, which does nothing here.
 */
public final class ClickHandler implements OnSoftKeyboardOpenListener {
    public final int kind;

    public ClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onKeyboardOpen(int keyboardHeight) {
    }
}
