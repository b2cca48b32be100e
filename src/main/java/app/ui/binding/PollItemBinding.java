package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of layout_poll_post_item, the feed row of a poll: author header, question, option rows,
 * reaction/comment/share actions and the comment box.
 */
public final class PollItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /** commentBoxSeparator: shown with the reaction count. */
    public final View reactionCountIcon;
    /** commenterProfileImage: the signed-in user's picture by the comment box. */
    public final CircleImageView currentUserImage;
    public final ImageView pinIcon;
    /** noOfCommentShare. */
    public final TextView commentShareText;
    public final LinearLayout optionsContainer;
    /** post_comment_action. */
    public final LinearLayout commentButton;
    /** post_like_action: tap reacts, long press picks a reaction. */
    public final LinearLayout reactionButton;
    /** post_share_action. */
    public final LinearLayout optionsButton;
    public final CircleImageView profileImage;
    /** questionTextView. */
    public final EmojiTextView contentText;
    /** reactImageView: the signed-in user's reaction. */
    public final ImageView reactionIcon;
    /** reactionTypeTextView. */
    public final TextView reactionText;
    /** status: the author's appearance. */
    public final ImageView appearanceIcon;
    /** tv_liked_by. */
    public final TextView reactionCountText;
    /** tv_post_body: the comment box's prompt. */
    public final TextView menuButton;
    /** tv_time. */
    public final TextView dateText;
    /** username. */
    public final TextView usernameText;

    public PollItemBinding(ConstraintLayout rootView, View reactionCountIcon, CircleImageView currentUserImage, ImageView pinIcon, TextView commentShareText, LinearLayout optionsContainer, LinearLayout commentButton, LinearLayout reactionButton, LinearLayout optionsButton, CircleImageView profileImage, EmojiTextView contentText, ImageView reactionIcon, TextView reactionText, ImageView appearanceIcon, TextView reactionCountText, TextView menuButton, TextView dateText, TextView usernameText) {
        this.rootView = rootView;
        this.reactionCountIcon = reactionCountIcon;
        this.currentUserImage = currentUserImage;
        this.pinIcon = pinIcon;
        this.commentShareText = commentShareText;
        this.optionsContainer = optionsContainer;
        this.commentButton = commentButton;
        this.reactionButton = reactionButton;
        this.optionsButton = optionsButton;
        this.profileImage = profileImage;
        this.contentText = contentText;
        this.reactionIcon = reactionIcon;
        this.reactionText = reactionText;
        this.appearanceIcon = appearanceIcon;
        this.reactionCountText = reactionCountText;
        this.menuButton = menuButton;
        this.dateText = dateText;
        this.usernameText = usernameText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
