package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import com.vanniktech.emoji.EmojiEditText;

/**
 * The comment screen's binding under the name its comment-send click handler casts to. The screen
 * builds a CommentBinding, which extends this class, so the cast holds and both names read the
 * same comment box.
 */
public abstract class ActivityCommentBinding implements ViewBinding {
    public final EmojiEditText commentInputEditText;

    protected ActivityCommentBinding(EmojiEditText commentInputEditText) {
        this.commentInputEditText = commentInputEditText;
    }
}
