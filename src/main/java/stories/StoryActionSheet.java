/*
 * A bottom sheet on the story action layout that holds a listener for a primary and a secondary
 * action on a Comment. The listener is dropped when the sheet leaves its window.
 */
package stories;

import android.content.Context;

import app.feed.Comment;

import com.torbenex.live.R;

import sheet.ContentBottomSheet;

public final class StoryActionSheet extends ContentBottomSheet {
    public static final int COMPANION;
    public StoryActionListener listener;

    static {
        COMPANION = 0;
    }

    public StoryActionSheet(Context context, StoryActionListener listener) {
        super(context, R.layout.layout_story_action_sheet);
        this.listener = listener;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Anything that reads listener after the sheet is detached sees null, and the sheet no
        // longer references the listener's owner.
        listener = null;
    }

    public interface StoryActionListener {
        void onActionPrimary(Comment comment);

        void onActionSecondary(Comment comment);
    }

    /** The class's 0 marker, under the name the sheet click listener reads. */
    public static final int DEFAULT_VALUE = COMPANION;
}
