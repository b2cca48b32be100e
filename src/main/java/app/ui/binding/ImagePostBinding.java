package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenex.live.features.custom.RoundedCornerImageView;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of layout_story_activity_image_post_item, the feed row of a post with text and image:
 * author header, body, reaction/comment/share actions and the comment box.
 */
public final class ImagePostBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /** btnPostAction: the post's "more" button. */
    public final ImageButton mediaButton;
    /** commentBoxSeparator: shown with the reaction count. */
    public final View reactionCountIcon;
    /** commenterProfileImage: the signed-in user's picture by the comment box. */
    public final CircleImageView currentUserImage;
    public final ImageView pinIcon;
    public final RoundedCornerImageView postImage;
    /** The name the photo popup's click handler reads: the same view as postImage. */
    public final RoundedCornerImageView ivPostImage;
    /** noOfCommentShare. */
    public final TextView commentShareText;
    /** post_comment_action. */
    public final LinearLayout likeButton;
    /** post_like_action: tap reacts, long press picks a reaction. */
    public final LinearLayout p3Container;
    /** post_share_action. */
    public final LinearLayout optionsButton;
    public final CircleImageView profileImage;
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
    /** tv_postcontent. */
    public final EmojiTextView contentText;
    /** tv_time. */
    public final TextView dateText;
    /** username. */
    public final TextView usernameText;

    public ImagePostBinding(ConstraintLayout rootView, ImageButton mediaButton, View reactionCountIcon, CircleImageView currentUserImage, ImageView pinIcon, RoundedCornerImageView postImage, TextView commentShareText, LinearLayout likeButton, LinearLayout p3Container, LinearLayout optionsButton, CircleImageView profileImage, ImageView reactionIcon, TextView reactionText, ImageView appearanceIcon, TextView reactionCountText, TextView menuButton, EmojiTextView contentText, TextView dateText, TextView usernameText) {
        this.rootView = rootView;
        this.mediaButton = mediaButton;
        this.reactionCountIcon = reactionCountIcon;
        this.currentUserImage = currentUserImage;
        this.pinIcon = pinIcon;
        this.postImage = postImage;
        this.ivPostImage = postImage;
        this.commentShareText = commentShareText;
        this.likeButton = likeButton;
        this.p3Container = p3Container;
        this.optionsButton = optionsButton;
        this.profileImage = profileImage;
        this.reactionIcon = reactionIcon;
        this.reactionText = reactionText;
        this.appearanceIcon = appearanceIcon;
        this.reactionCountText = reactionCountText;
        this.menuButton = menuButton;
        this.contentText = contentText;
        this.dateText = dateText;
        this.usernameText = usernameText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
