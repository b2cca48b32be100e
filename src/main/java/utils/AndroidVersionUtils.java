package utils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.model4.ActionStateItem;
import kotlin.reflect.KClass;
import navigation.ActivityLauncher;

/**
 * Helpers as the post menus and the chat's bottom sheets call them: launching hands on to
 * navigation.ActivityLauncher, the inflater is the view's own.
 */
public final class AndroidVersionUtils {
    private AndroidVersionUtils() {
    }

    public static void launchActivity(Fragment fragment, KClass<?> activityClass, ActionStateItem<?, ?, ?, ?, ?> request, boolean clearTask) {
        ActivityLauncher.launch(fragment, activityClass, request, clearTask);
    }

    /** The layout inflater of the view's context. */
    public static LayoutInflater getLayoutInflater(View view) {
        return com.torbenex.live.app.utils.AndroidVersionUtils.getInflater(view);
    }
}
