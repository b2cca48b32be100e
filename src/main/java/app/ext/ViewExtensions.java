package app.ext;

import android.view.View;
import android.widget.EditText;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * View helpers as the chat and comment screens call them; each hands on to the app's extensions
 * (extensions.ViewExtensionsKt) or to kotlin's collections.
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

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /** Shows message as the field's error. */
    public static void showMessage(EditText field, String message) {
        field.setError(message);
    }
}
