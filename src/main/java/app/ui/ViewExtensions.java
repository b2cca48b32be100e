package app.ui;

import android.view.View;
import android.widget.TextView;

/**
 * View helpers as the search rows call them; show and hide hand on to
 * extensions.ViewExtensionsKt.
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

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
