/*
 * Holds every view of the comment screen, so callers reach them through fields instead of
 * searching by id. inflate builds activity_comment, optionally attaches it, and hands the root to
 * bind. bind looks up twenty-four views one by one and throws on the first it cannot find. The
 * constructor then passes the comment input to the superclass and stores the other twenty-three
 * views, plus the root, in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of activity_comment: the post with its reactions, the comment list, the reply banner
 * and the comment box.
 */
public final class CommentBinding extends ActivityCommentBinding {
    /**
     * getRoot returns this typed as ConstraintLayout, narrower than the View the interface
     * declares, so callers need no cast.
     */
    public final ConstraintLayout root;
    /**
     * Each view field is final and set once in the constructor. bind ensures none is null, but a
     * caller using the public constructor directly gets no such check.
     */
    public final MaterialToolbar toolbar;
    public final ShimmerFrameLayout postDetailsShimmerLayout;
    public final LinearLayout contentLayout;
    public final CircleImageView avatarImage;
    public final ImageView appearanceImage;
    public final TextView usernameText;
    public final TextView dateText;
    public final ImageButton btnPostAction;
    public final EmojiTextView contentText;
    public final ImageView postImage;
    public final TextView reactionCountText;
    public final TextView likesText;
    public final LinearLayout btnPostLike;
    public final ImageView reactionIcon;
    public final RecyclerView rvComment;
    public final RecyclerView mentionsRecycler;
    public final ConstraintLayout replyLayout;
    public final CircleImageView replyAvatar;
    public final TextView replyingToText;
    public final TextView replyContentText;
    public final ImageButton cancelReplyButton;
    public final ImageButton chatInputEmojiButton;
    public final ImageButton commentInputSendButton;

    /**
     * Takes the root and the twenty-four looked-up views in the same order bind passes them.
     * Swapping two arguments of the same type, such as two of the TextViews, compiles yet binds
     * the wrong view to a field.
     */
    public CommentBinding(ConstraintLayout root, MaterialToolbar toolbar, ShimmerFrameLayout postDetailsShimmerLayout, LinearLayout contentLayout, CircleImageView avatarImage, ImageView appearanceImage, TextView usernameText, TextView dateText, ImageButton btnPostAction, EmojiTextView contentText, ImageView postImage, TextView reactionCountText, TextView likesText, LinearLayout btnPostLike, ImageView reactionIcon, RecyclerView rvComment, RecyclerView mentionsRecycler, ConstraintLayout replyLayout, CircleImageView replyAvatar, TextView replyingToText, TextView replyContentText, ImageButton cancelReplyButton, ImageButton chatInputEmojiButton, EmojiEditText commentInputEditText, ImageButton commentInputSendButton) {
        // Java requires the superclass constructor to run before any field here is set. The
        // comment input goes only there; no field of this class keeps it.
        super(commentInputEditText);
        this.root = root;
        this.toolbar = toolbar;
        this.postDetailsShimmerLayout = postDetailsShimmerLayout;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.appearanceImage = appearanceImage;
        this.usernameText = usernameText;
        this.dateText = dateText;
        this.btnPostAction = btnPostAction;
        this.contentText = contentText;
        this.postImage = postImage;
        this.reactionCountText = reactionCountText;
        this.likesText = likesText;
        this.btnPostLike = btnPostLike;
        this.reactionIcon = reactionIcon;
        this.rvComment = rvComment;
        this.mentionsRecycler = mentionsRecycler;
        this.replyLayout = replyLayout;
        this.replyAvatar = replyAvatar;
        this.replyingToText = replyingToText;
        this.replyContentText = replyContentText;
        this.cancelReplyButton = cancelReplyButton;
        this.chatInputEmojiButton = chatInputEmojiButton;
        this.commentInputSendButton = commentInputSendButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the layout gets no layout params from a container and is
     * returned unattached.
     */
    public static CommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or addView throws a NullPointerException
     * after the layout has been inflated.
     */
    public static CommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to that parent,
        // while the single addView below keeps the view from being added twice.
        View root = inflater.inflate(R.layout.activity_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the exception names the first one missing. */
    public static CommentBinding bind(View root) {
        // findChildViewById searches the views under root, and its generic result is cast to the
        // local's type. A view with the right id but another class therefore throws
        // ClassCastException instead of the NullPointerException below.
        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        if (toolbar == null) {
            // getResourceName gives the full name of the id in package:type/entry form, so the
            // message points at the exact view; lookups after this one never run.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar)));
        }
        ShimmerFrameLayout postDetailsShimmerLayout = ViewBindings.findChildViewById(root, R.id.postDetailsShimmerLayout);
        if (postDetailsShimmerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.postDetailsShimmerLayout)));
        }
        // Only presence is checked, never visibility, so a view that exists but is hidden still
        // passes.
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.contentLayout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.contentLayout)));
        }
        CircleImageView avatarImage = ViewBindings.findChildViewById(root, R.id.avatarImage);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.avatarImage)));
        }
        ImageView appearanceImage = ViewBindings.findChildViewById(root, R.id.appearanceImage);
        if (appearanceImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.appearanceImage)));
        }
        TextView usernameText = ViewBindings.findChildViewById(root, R.id.usernameText);
        if (usernameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.usernameText)));
        }
        TextView dateText = ViewBindings.findChildViewById(root, R.id.dateText);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.dateText)));
        }
        ImageButton btnPostAction = ViewBindings.findChildViewById(root, R.id.btnPostAction);
        if (btnPostAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.btnPostAction)));
        }
        EmojiTextView contentText = ViewBindings.findChildViewById(root, R.id.contentText);
        if (contentText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.contentText)));
        }
        ImageView postImage = ViewBindings.findChildViewById(root, R.id.postImage);
        if (postImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.postImage)));
        }
        TextView reactionCountText = ViewBindings.findChildViewById(root, R.id.reactionCountText);
        // reactionCountText and likesText are both TextViews found by distinct ids. Which text
        // lands in which field depends only on the id, not on where the view sits in the layout.
        if (reactionCountText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.reactionCountText)));
        }
        TextView likesText = ViewBindings.findChildViewById(root, R.id.likesText);
        if (likesText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.likesText)));
        }
        LinearLayout btnPostLike = ViewBindings.findChildViewById(root, R.id.btnPostLike);
        if (btnPostLike == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.btnPostLike)));
        }
        ImageView reactionIcon = ViewBindings.findChildViewById(root, R.id.reactionIcon);
        if (reactionIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.reactionIcon)));
        }
        // The lookups run in a fixed order. If rvComment and replyLayout were both absent, the
        // message would name rvComment, since the method throws before reaching replyLayout.
        RecyclerView rvComment = ViewBindings.findChildViewById(root, R.id.rvComment);
        if (rvComment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.rvComment)));
        }
        RecyclerView mentionsRecycler = ViewBindings.findChildViewById(root, R.id.mentionsRecycler);
        if (mentionsRecycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.mentionsRecycler)));
        }
        ConstraintLayout replyLayout = ViewBindings.findChildViewById(root, R.id.replyLayout);
        if (replyLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.replyLayout)));
        }
        CircleImageView replyAvatar = ViewBindings.findChildViewById(root, R.id.replyAvatar);
        if (replyAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.replyAvatar)));
        }
        TextView replyingToText = ViewBindings.findChildViewById(root, R.id.replyingToText);
        if (replyingToText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.replyingToText)));
        }
        TextView replyContentText = ViewBindings.findChildViewById(root, R.id.replyContentText);
        if (replyContentText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.replyContentText)));
        }
        ImageButton cancelReplyButton = ViewBindings.findChildViewById(root, R.id.cancelReplyButton);
        if (cancelReplyButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.cancelReplyButton)));
        }
        ImageButton chatInputEmojiButton = ViewBindings.findChildViewById(root, R.id.chatInputEmojiButton);
        if (chatInputEmojiButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.chatInputEmojiButton)));
        }
        // Looked up and checked like the others even though this class has no field for it; the
        // constructor forwards it to the superclass.
        EmojiEditText commentInputEditText = ViewBindings.findChildViewById(root, R.id.commentInputEditText);
        if (commentInputEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.commentInputEditText)));
        }
        ImageButton commentInputSendButton = ViewBindings.findChildViewById(root, R.id.commentInputSendButton);
        if (commentInputSendButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.commentInputSendButton)));
        }
        // root must itself be a ConstraintLayout, or this cast throws ClassCastException.
        return new CommentBinding((ConstraintLayout) root, toolbar, postDetailsShimmerLayout, contentLayout, avatarImage, appearanceImage, usernameText, dateText, btnPostAction, contentText, postImage, reactionCountText, likesText, btnPostLike, reactionIcon, rvComment, mentionsRecycler, replyLayout, replyAvatar, replyingToText, replyContentText, cancelReplyButton, chatInputEmojiButton, commentInputEditText, commentInputSendButton);
    }
}
