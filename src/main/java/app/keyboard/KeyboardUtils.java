package app.keyboard;

import android.view.View;

/**
 * Keyboard helper as the chat input calls it; hands on to extensions.ViewExtensions.
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void hideKeyboard(View view) {
        extensions.ViewExtensions.hideKeyboard(view);
    }
}
