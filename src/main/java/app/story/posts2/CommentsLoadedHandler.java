/*
 * Callback for the mention-user load that CommentTextWatcher starts. A non-empty user list
 * replaces the activity's items and, when the comment input is not blank, is submitted in full to
 * mentionsAdapter.
 */
package app.story.posts2;

import androidx.recyclerview.widget.ListAdapter;

import com.torbenex.live.features.story.activity.CommentActivity;

import java.util.List;

import app.error.SmartError;

import app.model3.User2;

import kotlin.jvm.functions.Function2;

import jvminternal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import text.StringCheckUtils;

public final class CommentsLoadedHandler extends Lambda implements Function2 {
    public final CommentActivity activity;

    public CommentsLoadedHandler(CommentActivity commentActivity) {
        super(2);
        this.activity = commentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List<User2> list = (List) obj;
        SmartError smartError = (SmartError) obj2;
        // A null or empty list changes nothing, so items from an earlier load stay in place.
        if (!(list == null || list.isEmpty())) {
            // items is replaced before the blank check, so later filtering in CommentTextWatcher
            // uses this list even when nothing is submitted now.
            this.activity.items = list;
            boolean isNotBlank = StringCheckUtils.isNotBlank(CommentActivity.getCommentInputText(this.activity));
            CommentActivity commentActivity = this.activity;
            // The full list is shown once the input is not blank (the "@"); later input is left to
            // CommentTextWatcher's filtering.
            if (isNotBlank) {
                ListAdapter v_2Var = commentActivity.mentionsAdapter;
                if (v_2Var != null) {
                    v_2Var.submitList(commentActivity.items);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mentionsAdapter");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
