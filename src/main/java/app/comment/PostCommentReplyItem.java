/*
 * Epoxy model for a reply row. Chained setters fill the fields that PostCommentReplyBase.bind
 * reads, and Epoxy's hooks check before and after each bind that the model did not change once it
 * was added. equals and hashCode cover every text field but reduce each callback to whether it is
 * set. The layout is layout_story_comment_reply_item, and holders start with no views, reaching
 * them through their delegates.
 */
package app.comment;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.torbenex.live.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each setter calls onMutation() before assigning its field and then returns this for chaining. New setters
 * should keep that order.
 */
public final class PostCommentReplyItem extends PostCommentReplyBase implements GeneratedModel<PostCommentReplyBase.PostCommentReplyHolder> {

    public final PostCommentReplyItem onLikeClicked(Function1<? super View, Unit> onLikeClicked) {
        // onMutation comes before the write so that Epoxy's validation can report a change to a
        // model already added to a controller.
        this.onMutation();
        this.onLikeClicked = onLikeClicked;
        return this;
    }

    public final PostCommentReplyItem onReactionCountClicked(Function1<? super View, Unit> onReactionCountClicked) {
        this.onMutation();
        this.onReactionCountClicked = onReactionCountClicked;
        return this;
    }

    /**
     * Narrows the base field to LongClickDispatcher, so only that listener type can be set through
     * the chain.
     */
    public final PostCommentReplyItem onLikeLongClicked(LongClickDispatcher onLikeLongClicked) {
        this.onMutation();
        this.onLikeLongClicked = onLikeLongClicked;
        return this;
    }

    public final PostCommentReplyItem onReplyClicked(Function1<? super View, Unit> onReplyClicked) {
        this.onMutation();
        this.onReplyClicked = onReplyClicked;
        return this;
    }

    public final PostCommentReplyItem ownReaction(String ownReaction) {
        this.onMutation();
        this.ownReaction = ownReaction;
        return this;
    }

    public final PostCommentReplyItem profilePicture(String profilePicture) {
        this.onMutation();
        this.profilePicture = profilePicture;
        return this;
    }

    public final PostCommentReplyItem reactionCount(String reactionCount) {
        this.onMutation();
        this.reactionCount = reactionCount;
        return this;
    }

    public final PostCommentReplyItem repliedAt(String repliedAt) {
        this.onMutation();
        this.repliedAt = repliedAt;
        return this;
    }

    public final PostCommentReplyItem userName(String userName) {
        this.onMutation();
        this.userName = userName;
        return this;
    }

    public final PostCommentReplyItem category(String category) {
        this.onMutation();
        this.category = category;
        return this;
    }

    public final PostCommentReplyItem content(String content) {
        this.onMutation();
        this.content = content;
        return this;
    }

    public final PostCommentReplyItem onRichLinkClicked(Function1<? super View, Unit> onRichLinkClicked) {
        this.onMutation();
        this.onRichLinkClicked = onRichLinkClicked;
        return this;
    }

    /**
     * Narrows the base field to CommentLongClickListener for this chain.
     */
    public final PostCommentReplyItem onItemLongClicked(CommentLongClickListener onItemLongClicked) {
        this.onMutation();
        this.onItemLongClicked = onItemLongClicked;
        return this;
    }

    /**
     * Passes the position to validateStateHasNotChangedSinceAdded with a message saying the model changed after being added but
     * before being bound.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, PostCommentReplyBase.PostCommentReplyHolder boundObject, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(PostCommentReplyBase.PostCommentReplyHolder object, int position) {
        // Uses the same check after bind, to catch a change that bind itself made to the model.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    /**
     * The model registers itself through addInternal first, then passes the controller to
     * addWithDebugValidation.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof PostCommentReplyItem)){
            return false;
        } else {
            if(!super.equals(o)){
                return false;
            } else {
                PostCommentReplyItem that = (PostCommentReplyItem)o;
                // Callbacks compare only by presence. Two models whose listeners are different
                // non-null objects are equal, so a new listener instance alone does not count as a
                // change.
                if((this.onReplyClicked == null) != (that.onReplyClicked == null)) {
                    return false;
                } else if((this.onLikeClicked == null) != (that.onLikeClicked == null)) {
                    return false;
                } else if((this.onLikeLongClicked == null) != (that.onLikeLongClicked == null)) {
                    return false;
                } else if((this.onRichLinkClicked == null) != (that.onRichLinkClicked == null)) {
                    return false;
                } else if((this.onItemLongClicked == null) != (that.onItemLongClicked == null)) {
                    return false;
                } else if((this.onReactionCountClicked == null) != (that.onReactionCountClicked == null)) {
                    return false;
                } else if(this.content != null?!this.content.equals(that.content):that.content != null) {
                    return false;
                } else if(this.category != null?!this.category.equals(that.category):that.category != null) {
                    return false;
                } else if(this.userName != null?!this.userName.equals(that.userName):that.userName != null) {
                    return false;
                } else if(this.profilePicture != null?!this.profilePicture.equals(that.profilePicture):that.profilePicture != null) {
                    return false;
                } else if(this.repliedAt != null?!this.repliedAt.equals(that.repliedAt):that.repliedAt != null) {
                    return false;
                } else if(this.ownReaction != null?!this.ownReaction.equals(that.ownReaction):that.ownReaction != null) {
                    return false;
                } else {
                    return this.reactionCount != null?this.reactionCount.equals(that.reactionCount):that.reactionCount == null;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // The base model's hash comes first. Each text field adds its own hash or 0, and each
        // callback adds 1 or 0, the same presence test that equals uses. For example, content "a"
        // adds 97 where null adds 0.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.content != null?this.content.hashCode():0);
        result = 31 * result + (this.category != null?this.category.hashCode():0);
        result = 31 * result + (this.userName != null?this.userName.hashCode():0);
        result = 31 * result + (this.profilePicture != null?this.profilePicture.hashCode():0);
        result = 31 * result + (this.repliedAt != null?this.repliedAt.hashCode():0);
        result = 31 * result + (this.ownReaction != null?this.ownReaction.hashCode():0);
        result = 31 * result + (this.reactionCount != null?this.reactionCount.hashCode():0);
        result = 31 * result + (this.onReplyClicked != null?1:0);
        result = 31 * result + (this.onLikeClicked != null?1:0);
        result = 31 * result + (this.onLikeLongClicked != null?1:0);
        result = 31 * result + (this.onRichLinkClicked != null?1:0);
        result = 31 * result + (this.onItemLongClicked != null?1:0);
        result = 31 * result + (this.onReactionCountClicked != null?1:0);
        return result;
    }

    @Override
    public final String toString() {
        // Lists the text fields and the two long click listeners but not the Function1 callbacks,
        // then appends the base model's text.
        return "PostCommentReplyItem_{content=" + this.content + ", category=" + this.category + ", userName=" + this.userName + ", profilePicture=" + this.profilePicture + ", repliedAt=" + this.repliedAt + ", ownReaction=" + this.ownReaction + ", reactionCount=" + this.reactionCount + ", onLikeLongClicked=" + this.onLikeLongClicked + ", onItemLongClicked=" + this.onItemLongClicked + "}" + super.toString();
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.layout_story_comment_reply_item;
    }

    @Override
    public final PostCommentReplyBase.PostCommentReplyHolder createNewHolder(ViewParent parent) {
        // parent is not used here. The holder is created with no views and reads them through its
        // delegates.
        return new PostCommentReplyBase.PostCommentReplyHolder();
    }

    @Override
    public final void unbind(PostCommentReplyBase.PostCommentReplyHolder holder) {
        // Nothing to release for this holder.
    }

    @Override
    public final PostCommentReplyItem id(CharSequence id) {
        // Overridden only to return this type, so id can sit in the setter chain.
        super.id(id);
        return this;
    }
}
