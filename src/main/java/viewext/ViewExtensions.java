package viewext;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click helper as the upload-post screen calls it; hands on to extensions.ViewExtensions.onClick.
 */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static void setOnClick(View view, Function1<? super View, Unit> action) {
        extensions.ViewExtensions.onClick(view, action);
    }
}
