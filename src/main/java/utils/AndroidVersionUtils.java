package utils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.model3.User2;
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

    /**
     * The users whose name starts with what is typed after the mention sign (case ignored), as the
     * message box's suggestion lists show them; null when none matches.
     */
    public static List<User2> filterUsers(String query, List<User2> users) {
        List<User2> matches = new ArrayList<>();
        for (User2 item : users) {
            User2 user = item.getUser();
            String name = user != null ? user.getUsername() : null;
            if (name != null && name.regionMatches(true, 0, query, 0, query.length())) {
                matches.add(item);
            }
        }
        return matches.isEmpty() ? null : matches;
    }

    /** filterUsers as a list of its own, under the name the comment screen's mention watcher calls. */
    public static ArrayList<User2> filter(String query, List<User2> users) {
        List<User2> matches = filterUsers(query, users);
        return matches != null ? new ArrayList<>(matches) : null;
    }
}
