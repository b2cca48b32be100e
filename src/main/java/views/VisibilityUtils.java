package views;

import android.view.View;

/**
 * Visibility helper as the search results call it; hands on to extensions.ViewExtensions.
 */
public final class VisibilityUtils {
    private VisibilityUtils() {
    }

    public static void setVisible(View view, boolean visible) {
        extensions.ViewExtensions.setVisible(view, visible);
    }
}
