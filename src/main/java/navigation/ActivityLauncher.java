package navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import app.model4.ActionStateItem;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Opens screens by their Kotlin class, optionally handing them an ActionStateItem, which the
 * opened screen reads back with getActionStateItem. With finish true the calling screen closes.
 */
public final class ActivityLauncher {

    public static final String EXTRA_ACTION_STATE_ITEM = "action_state_item";

    private ActivityLauncher() {
    }

    public static void launch(Activity activity, KClass<? extends Activity> target, boolean finish) {
        activity.startActivity(new Intent(activity, JvmClassMappingKt.getJavaClass(target)));
        if (finish) {
            activity.finish();
        }
    }

    public static void openWithData(Activity activity, KClass<? extends Activity> target, ActionStateItem item, boolean finish) {
        Intent intent = new Intent(activity, JvmClassMappingKt.getJavaClass(target));
        intent.putExtra(EXTRA_ACTION_STATE_ITEM, (Parcelable) item);
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    public static ActionStateItem getActionStateItem(Activity activity) {
        return activity.getIntent().getParcelableExtra(EXTRA_ACTION_STATE_ITEM);
    }
}
