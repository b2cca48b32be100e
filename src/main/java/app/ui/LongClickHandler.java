/*
 * Handles one long press for one of three kinds of owner, with kind choosing which one. For an
 * email row it tells the row's listener to clear the selection and then reports the row and its
 * stored position. For the comment screen it opens a reaction popup above the pressed view. For a
 * poll post it forwards the post and view to the post's options handler. Every branch returns
 * true, so the long press counts as handled.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import app.feed.Post;
import app.feed.viewholder.PollViewHolder;
import app.post.PostActionListener;
import app.story.posts2.CommentReactionListener;

import com.torbenex.live.features.story.activity.CommentActivity;

import kotlin.jvm.internal.Intrinsics;

import stories.ReactionPopup;

public final class LongClickHandler implements View.OnLongClickListener {
    // Selects the owner type: 0 email item, 1 comment screen, otherwise poll view holder
    public final int kind;
    /**
     * Cast to the owner type that kind selects, so kind and target must agree or the cast fails.
     */
    public final Object target;

    public LongClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                EmailItem emailItem = (EmailItem) this.target;
                Intrinsics.checkNotNullParameter(emailItem, "this$0");
                if (emailItem.listener != null) {
                    EmailListController.Listener listener = emailItem.listener;
                    // The selection is cleared before the new long click is reported, so the
                    // listener starts that selection from empty.
                    listener.onSelectionCleared();
                }
                if (emailItem.listener != null) {
                    EmailListController.Listener listener2 = emailItem.listener;

                    Integer num = emailItem.position;
                    // Throws if the row was never given a position, which setItems and removeItems
                    // assign.
                    Intrinsics.checkNotNull(num);
                    listener2.onEmailLongClick(num.intValue(), emailItem);
                }
                return true;
            case 1:
                CommentActivity commentActivity = (CommentActivity) this.target;
                Intrinsics.checkNotNullParameter(commentActivity, "this$0");
                LayoutInflater layoutInflater = commentActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                String str = commentActivity.storyId;
                // A story id that was never set ends the press with an exception, since the popup
                // needs it.
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("storyId");
                    throw null;
                }
                CommentReactionListener commentReactionListener = new CommentReactionListener(commentActivity);
                ReactionPopup reactionPopup = new ReactionPopup(commentActivity, layoutInflater, str, commentReactionListener);
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The popup is anchored to the long-pressed view itself.
                reactionPopup.showAboveAnchor(view);
                return true;
            default:
                PollViewHolder pollViewHolder = (PollViewHolder) this.target;
                int viewType = PollViewHolder.ZERO;
                Intrinsics.checkNotNullParameter(pollViewHolder, "this$0");
                PostActionListener actionListener = pollViewHolder.listener;
                Post post = pollViewHolder.getItem();
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Passes the holder's current post, so the options apply to the post the row shows
                // now.
                actionListener.onPostOptionsClick(post, view);
                return true;
        }
    }
}
