/*
 * One click-listener class shared by three controls of a CommentActivity, told apart by the
 * $r8$classId passed at construction. Value 0 dismisses the emoji popup only when it is showing.
 * Value 1 passes a CommentOwnReactionAction to collectState for the story view model, and that
 * action sends a comment's own reaction as a story reaction. Any other value dismisses the popup
 * unconditionally.
 */
package app.story.posts2;

import android.view.View;

import com.torbenex.live.features.story.activity.CommentActivity;

import com.vanniktech.emoji.EmojiPopup;

import jvminternal.Intrinsics;

import viewmodel.ViewModelUtils;

public final class CommentClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch and stays fixed for the life of the listener.
     */
    public final int $r8$classId;
    public final CommentActivity activity;

    public CommentClickListener(CommentActivity commentActivity, int i) {
        this.$r8$classId = i;
        this.activity = commentActivity;
    }

    @Override
    public final void onClick(View view) {
        CommentActivity commentActivity;
        switch (this.$r8$classId) {
            case 0:
                CommentActivity commentActivity2 = this.activity;
                int i = CommentActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(commentActivity2, "this$0");
                EmojiPopup emojiPopup = commentActivity2.emojiPopup;
                // If emojiPopup has not been assigned, the branch ends in
                // throwUninitializedPropertyAccessException followed by throw null, so the click
                // is not handled.
                if (emojiPopup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emojiPopup");
                    throw null;
                }
                // When the popup is not showing, this click does nothing further.
                if (emojiPopup.isShowing()) {
                    EmojiPopup emojiPopup2 = commentActivity2.emojiPopup;
                    if (emojiPopup2 != null) {
                        emojiPopup2.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("emojiPopup");
                        throw null;
                    }
                }
                return;
            case 1:
                commentActivity = this.activity;
                int i2 = CommentActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(commentActivity, "this$0");
                // The action is given to ViewModelUtils.collectState along with the story view
                // model. When invoked with a CommentUiState, it sends that comment's own reaction
                // for the activity's storyId.
                ViewModelUtils.collectState(commentActivity.getStoryViewModel(), new CommentOwnReactionAction(commentActivity));
                return;
            default:
                // Any $r8$classId other than 0 or 1 lands here, for example 2. Here dismiss is
                // called whether or not the popup is showing.
                commentActivity = this.activity;
                int i3 = CommentActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(commentActivity, "this$0");
                EmojiPopup emojiPopup3 = commentActivity.emojiPopup;
                if (emojiPopup3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emojiPopup");
                    throw null;
                }
                emojiPopup3.dismiss();
                return;
        }
    }
}
