package app.util;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * View helpers as the chat rows and the moderator list call them.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** A colour resource resolved against the binding's context. */
    public static int getColor(ViewBinding binding, int colorRes) {
        return ContextCompat.getColor(binding.getRoot().getContext(), colorRes);
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** Shows the message input again; hands on to extensions.ViewExtensionsKt.show. */
    public static void showInput(View view) {
        extensions.ViewExtensionsKt.show(view);
    }

    /** Shows the tapped audio row again after its message is reported; hands on to extensions.ViewExtensionsKt.show. */
    public static void resetView(View view) {
        extensions.ViewExtensionsKt.show(view);
    }
}
