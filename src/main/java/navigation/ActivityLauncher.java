package navigation;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Opens a screen by its class.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {}

    /**
     * Starts the activity of the given class; with finishCurrent the calling screen closes too.
     */
    public static void launch(Activity activity, KClass<?> target, boolean finishCurrent) {
        activity.startActivity(new Intent(activity, JvmClassMappingKt.getJavaClass(target)));
        if (finishCurrent) {
            activity.finish();
        }
    }
}
