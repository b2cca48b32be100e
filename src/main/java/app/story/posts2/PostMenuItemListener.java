/*
 * Popup-menu listener for one post in PostsWithHashtagActivity. The delete item opens a
 * DeleteStoryDialogFragment for the post's id, and the report item opens ReportActivity for it.
 * Any other item returns false.
 */
package app.story.posts2;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.torbenex.live.R;
import com.torbenex.live.features.report.ReportActivity;
import com.torbenex.live.features.story.activity.PostsWithHashtagActivity;

import app.feed.Post;

import jvminternal.Intrinsics;

import stories.DeleteStoryDialogFragment;

public final class PostMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final PostsWithHashtagActivity activity;
    /**
     * The post this menu was opened for, fixed at construction.
     */
    public final Post story;

    public PostMenuItemListener(PostsWithHashtagActivity postsWithHashtagActivity, Post post) {
        this.activity = postsWithHashtagActivity;
        this.story = post;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PostsWithHashtagActivity postsWithHashtagActivity = this.activity;
        Post post = this.story;
        int i = PostsWithHashtagActivity.LIST_INDEX;
        Intrinsics.checkNotNullParameter(postsWithHashtagActivity, "this$0");
        Intrinsics.checkNotNullParameter(post, "$story");
        // menuItem must be non-null, because getItemId is called on it directly.
        int itemId = menuItem.getItemId();
        if (itemId != R.id.menu_delete) {
            if (itemId != R.id.menu_report) {
                return false;
            }
            Intent intent = new Intent(postsWithHashtagActivity, (Class<?>) ReportActivity.class);
            // ReportActivity receives TYPE_EXTRA "report_post" and the post's id as ID_EXTRA.
            intent.putExtra("TYPE_EXTRA", "report_post");
            intent.putExtra("ID_EXTRA", post.getId());
            postsWithHashtagActivity.startActivity(intent);
        } else {
            String id = post.getId();
            // The dialog receives the post id and the activity, and is shown in the activity's
            // fragment manager with the activity's toString() as its tag.
            new DeleteStoryDialogFragment(id, postsWithHashtagActivity).show(postsWithHashtagActivity.getSupportFragmentManager(), postsWithHashtagActivity.toString());
        }
        // Both handled items return true, so the menu treats the click as consumed.
        return true;
    }
}
