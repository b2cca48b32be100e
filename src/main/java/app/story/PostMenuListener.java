/*
 * Handles popup menu clicks for one post on the post screen, keyed by menu resource ids. Delete
 * opens the delete-story dialog for the post id with no author check. Report starts the report
 * activity with the report type and the post id as extras.
 */
package app.story;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.feed.Post;

import com.torbenex.live.R;
import com.torbenex.live.features.report.ReportActivity;
import com.torbenex.live.features.story.fragments.PostFragment;

import kotlin.jvm.internal.Intrinsics;
import stories.DeleteStoryDialogFragment;

public final class PostMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final PostFragment fragment;

    public final Post post;

    public PostMenuListener(PostFragment postFragment, Post post) {
        this.fragment = postFragment;
        this.post = post;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PostFragment postFragment = this.fragment;
        Post post = this.post;
        int defaultPosition = PostFragment.DEFAULT_POSITION;
        // Fails fast with Kotlin's null-parameter exception if the fragment or the post is null.
        Intrinsics.checkNotNullParameter(postFragment, "this$0");
        Intrinsics.checkNotNullParameter(post, "$story");
        int itemId = menuItem.getItemId();
        // Any id other than delete or report returns false, and both handled branches return true.
        if (itemId != R.id.menu_delete) {
            if (itemId != R.id.menu_report) {
                return false;
            }
            Context context = postFragment.requireContext();
            Intent intent = new Intent(context, ReportActivity.class);
            intent.putExtra("TYPE_EXTRA", "report_post");
            intent.putExtra("ID_EXTRA", post.getId());
            postFragment.startActivity(intent);
        } else {
            String id2 = post.getId();
            new DeleteStoryDialogFragment(id2, postFragment).show(postFragment.getParentFragmentManager(), postFragment.getTag());
        }
        return true;
    }
}
