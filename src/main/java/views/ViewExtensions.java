package views;

import android.view.View;

/**
 * Keyboard helper as the search screens call it; hands on to extensions.ViewExtensions.
 */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static void showKeyboard(View view) {
        extensions.ViewExtensions.showKeyboard(view);
    }
}
