/*
 * Handles popup menu clicks for one post at a given list position on the own-post screen. Item id
 * 0 deletes: only the post's author, matched by id against the session user, gets the delete-story
 * dialog, and anyone else gets an error dialog. Item id 1 opens the report activity for the post.
 * Any other id, and a null item, is not handled.
 */
package app.story;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.feed.Post;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import app.model3.User2;
import app.ui.common.SimpleDialogFragment;

import com.torbenex.live.R;
import com.torbenex.live.features.report.ReportActivity;
import com.torbenex.live.features.story.fragments.OwnPostFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import requests.RoomJoinRequest;
import session.SessionStore;
import stories.DeleteStoryDialogFragment;
import utils.AndroidVersionUtils;

public final class OwnPostMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final Post post;

    public final OwnPostFragment fragment;

    public final int position;

    public OwnPostMenuListener(Post post, OwnPostFragment own_post_fragment, int position) {
        this.post = post;
        this.fragment = own_post_fragment;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // A null item returns false without touching the post or the fragment.
        if (menuItem == null) {
            return false;
        }
        Post post = this.post;
        OwnPostFragment own_post_fragment = this.fragment;
        int position = this.position;
        int itemId = menuItem.getItemId();
        if (itemId == 0) {
            User2 user = post.getUser();
            // A missing author gives a null id, and the comparison below then matches only if the
            // session user, or its id, is also null.
            String authorId = user != null ? user.getId() : null;
            SessionStore sessionStore = own_post_fragment.pref;
            // The fragment's pref must be set before any click, or this throws Kotlin's
            // uninitialized-property exception.
            if (sessionStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                throw null;
            }
            User2 currentUser = sessionStore.getUser();
            if (Intrinsics.areEqual(authorId, currentUser != null ? currentUser.getId() : null)) {
                // The post id, the list position and the fragment go to the dialog, which is shown
                // under the fragment's tag in its parent manager.
                new DeleteStoryDialogFragment(R.drawable.ic_story, post.getId(), position, "Delete Story", own_post_fragment).show(own_post_fragment.getParentFragmentManager(), own_post_fragment.getTag());
                return true;
            }
            // A non-author falls through to return false after the error dialog, so this path
            // reports the click as not handled.
            new SimpleDialogFragment(R.drawable.ic_error, "Delete Story", "You can only delete your own story!!", "Ok", 16).showIn(own_post_fragment);
        } else if (itemId != 1) {
            return false;
        } else {
            RoomJoinRequest roomJoinRequest = new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, null, "report_post", null, null, 32480);
            KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ReportActivity.class);
            // Opens the report screen for a post (it reads the report type from TYPE_EXTRA, as the
            // other post menus pass it) and reports the click as handled.
            own_post_fragment.startActivity(new android.content.Intent(own_post_fragment.requireContext(), ReportActivity.class).putExtra("TYPE_EXTRA", "report_post").putExtra("ID_EXTRA", post.getId()));
            return true;
        }
        return false;
    }
}
