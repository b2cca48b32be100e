package app.view;

import android.view.View;

/**
 * Show and hide as the chat rows call them; both hand on to extensions.ViewExtensionsKt.
 */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static void show(View view) {
        extensions.ViewExtensionsKt.show(view);
    }

    public static void hide(View view) {
        extensions.ViewExtensionsKt.hide(view);
    }
}
