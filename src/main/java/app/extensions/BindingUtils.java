package app.extensions;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import java.util.List;

import app.util.ViewUtils;

/**
 * Binding helpers as the participant rows call them; colour and list hand on to app.util.ViewUtils.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    /** The context of the binding's root view. */
    public static Context getContext(ViewBinding binding) {
        return binding.getRoot().getContext();
    }

    public static int getColor(ViewBinding binding, int colorRes) {
        return ViewUtils.getColor(binding, colorRes);
    }

    public static <T> List<T> listOf(T[] elements) {
        return ViewUtils.listOf(elements);
    }
}
