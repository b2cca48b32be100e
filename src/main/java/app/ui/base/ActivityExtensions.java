package app.ui.base;

import com.torbenex.live.features.story.activity.CommentActivity;

/**
 * Activity helpers as the comment screen's Java handlers call them; each hands on to the
 * activity base's own helper.
 */
public final class ActivityExtensions {
    private ActivityExtensions() {
    }

    /** Shows or hides the comment screen's progress dialog: BaseActivity2.setProgressVisible. */
    public static void setProgressVisible(CommentActivity activity, boolean visible) {
        BaseActivity2.setProgressVisible(activity, visible);
    }
}
