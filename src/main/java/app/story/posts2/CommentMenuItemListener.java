/*
 * Popup-menu listener for a comment that asks the activity to report the comment when the item
 * with id 0 is chosen.
 */
package app.story.posts2;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.torbenex.live.features.story.activity.CommentActivity;

public final class CommentMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final CommentActivity activity;

    public CommentMenuItemListener(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // A null item or any other id returns false, so this listener leaves the click unhandled.
        if (menuItem == null || menuItem.getItemId() != 0) {
            return false;
        }
        CommentActivity commentActivity = this.activity;
        int i = CommentActivity.DEFAULT_CODE;
        commentActivity.reportComment();
        return true;
    }
}
