/*
 * Epoxy-generated concrete model for a comment row: chainable setters fill the fields that
 * CommentItemModel.bind reads, and equals and hashCode let Epoxy tell whether a row changed and
 * needs binding again. Each setter calls onMutation before writing, and the pre- and post-bind
 * hooks check that the model was not altered after being added to a controller. Callers must
 * therefore finish setting fields before calling addTo. Click callbacks count in equality only by
 * whether they are set.
 */
package app.comment;

import app.text.TextBuilder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.torbenex.live.R;

import android.view.View;
import android.view.ViewParent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements GeneratedModel so Epoxy calls the pre- and post-bind validation hooks around bind.
 */
public final class GenericPostCommentItem extends CommentItemModel implements GeneratedModel<CommentItemModel.CommentItemHolder> {

    /**
     * Each setter returns this so a controller can build the row in one chain that ends in id and
     * addTo.
     */
    public GenericPostCommentItem content(String str) {
        onMutation();
        this.content = str;
        return this;
    }

    public GenericPostCommentItem hasComments(boolean hasComments) {
        onMutation();
        this.hasComments = hasComments;
        return this;
    }

    public GenericPostCommentItem category(String str) {
        onMutation();
        this.category = str;
        return this;
    }

    public GenericPostCommentItem userName(String str) {
        onMutation();
        this.userName = str;
        return this;
    }

    public GenericPostCommentItem profilePicture(String str) {
        onMutation();
        this.profilePicture = str;
        return this;
    }

    public GenericPostCommentItem commentedAt(String str) {
        onMutation();
        this.commentedAt = str;
        return this;
    }

    public GenericPostCommentItem ownReaction(String str) {
        onMutation();
        this.ownReaction = str;
        return this;
    }

    public GenericPostCommentItem reactionCount(String str) {
        onMutation();
        this.reactionCount = str;
        return this;
    }

    public GenericPostCommentItem onReplyClicked(Function1<? super View, Unit> replyClickListener) {
        onMutation();
        this.onReplyClicked = replyClickListener;
        return this;
    }

    public GenericPostCommentItem onLikeClicked(Function1<? super View, Unit> likeClickListener) {
        onMutation();
        this.onLikeClicked = likeClickListener;
        return this;
    }

    /**
     * Takes the LikeLongClickListener type but stores it in a View.OnLongClickListener field,
     * which bind wraps in LongClickGuard for the like button.
     */
    public GenericPostCommentItem onLikeLongClicked(LikeLongClickListener likeLongClickListener) {
        onMutation();
        this.onLikeLongClicked = likeLongClickListener;
        return this;
    }

    /**
     * Takes the ReplyItemLongClickListener type, and bind sets it straight on the row's root view.
     */
    public GenericPostCommentItem onItemLongClicked(ReplyItemLongClickListener replyItemLongClickListener) {
        onMutation();
        this.onItemLongClicked = replyItemLongClickListener;
        return this;
    }

    public GenericPostCommentItem onRichLinkClicked(Function1<? super View, Unit> richLinkClickListener) {
        onMutation();
        this.onRichLinkClicked = richLinkClickListener;
        return this;
    }

    public GenericPostCommentItem onReactionCountClicked(Function1<? super View, Unit> reactionCountClickListener) {
        onMutation();
        this.onReactionCountClicked = reactionCountClickListener;
        return this;
    }

    /**
     * Adds the model to the controller, then runs addWithDebugValidation so later changes can be
     * detected by the validation hooks below.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * Only checks that the holder is non-null; listeners and images stay on the views until the
     * next bind replaces them.
     */
    @Override
    public void unbind(CommentItemModel.CommentItemHolder epoxyHolder) {
        Intrinsics.checkNotNullParameter(epoxyHolder, "holder");
    }

    /**
     * After super.equals, strings compare by value and the boolean exactly, and a null string
     * field equals only another null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenericPostCommentItem) || !super.equals(obj)) {
            return false;
        }
        GenericPostCommentItem genericPostCommentItem = (GenericPostCommentItem) obj;
        if (this.content != null) {
            if (!this.content.equals(genericPostCommentItem.content)) {
                return false;
            }
        } else if (genericPostCommentItem.content != null) {
            return false;
        }
        if (this.hasComments != genericPostCommentItem.hasComments) {
            return false;
        }
        if (this.category != null) {
            if (!this.category.equals(genericPostCommentItem.category)) {
                return false;
            }
        } else if (genericPostCommentItem.category != null) {
            return false;
        }
        if (this.userName != null) {
            if (!this.userName.equals(genericPostCommentItem.userName)) {
                return false;
            }
        } else if (genericPostCommentItem.userName != null) {
            return false;
        }
        if (this.profilePicture != null) {
            if (!this.profilePicture.equals(genericPostCommentItem.profilePicture)) {
                return false;
            }
        } else if (genericPostCommentItem.profilePicture != null) {
            return false;
        }
        if (this.commentedAt != null) {
            if (!this.commentedAt.equals(genericPostCommentItem.commentedAt)) {
                return false;
            }
        } else if (genericPostCommentItem.commentedAt != null) {
            return false;
        }
        if (this.ownReaction != null) {
            if (!this.ownReaction.equals(genericPostCommentItem.ownReaction)) {
                return false;
            }
        } else if (genericPostCommentItem.ownReaction != null) {
            return false;
        }
        if (this.reactionCount != null) {
            if (!this.reactionCount.equals(genericPostCommentItem.reactionCount)) {
                return false;
            }
        } else if (genericPostCommentItem.reactionCount != null) {
            return false;
        }
        // Callbacks compare only by whether they are set. Two models that differ only in which
        // non-null callback they hold count as equal, and Epoxy does not bind again for that
        // alone.
        if ((this.onReplyClicked == null) != (genericPostCommentItem.onReplyClicked == null)) {
            return false;
        }
        if ((this.onLikeClicked == null) != (genericPostCommentItem.onLikeClicked == null)) {
            return false;
        }
        if ((this.onLikeLongClicked == null) != (genericPostCommentItem.onLikeLongClicked == null)) {
            return false;
        }
        if ((this.onItemLongClicked == null) != (genericPostCommentItem.onItemLongClicked == null)) {
            return false;
        }
        if ((this.onRichLinkClicked == null) != (genericPostCommentItem.onRichLinkClicked == null)) {
            return false;
        }
        return (this.onReactionCountClicked == null) == (genericPostCommentItem.onReactionCountClicked == null);
    }

    /**
     * Built from the same fields equals checks, each folded in with a multiplier of 31, with
     * callbacks adding 1 when set and 0 when not, so equal models give equal hashes.
     */
    @Override
    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        String content = this.content;
        int richLinkHash = 0;
        int hashCode2 = ((((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (content != null ? content.hashCode() : 0)) * 31 + (this.hasComments ? 1 : 0)) * 31;
        String category = this.category;
        int hashCode3 = (((hashCode2 + (category != null ? category.hashCode() : 0)) * 31) + (this.userName != null ? this.userName.hashCode() : 0)) * 31;
        String profilePicture = this.profilePicture;
        int hashCode4 = (hashCode3 + (profilePicture != null ? profilePicture.hashCode() : 0)) * 31;
        String commentedAt = this.commentedAt;
        int hashCode5 = (hashCode4 + (commentedAt != null ? commentedAt.hashCode() : 0)) * 31;
        String ownReaction = this.ownReaction;
        int hashCode6 = (hashCode5 + (ownReaction != null ? ownReaction.hashCode() : 0)) * 31;
        String reactionCount = this.reactionCount;
        int hashCode7 = (((((((((hashCode6 + (reactionCount != null ? reactionCount.hashCode() : 0)) * 31) + (this.onReplyClicked != null ? 1 : 0)) * 31) + (this.onLikeClicked != null ? 1 : 0)) * 31) + (this.onLikeLongClicked != null ? 1 : 0)) * 31) + (this.onItemLongClicked != null ? 1 : 0)) * 31;
        if (this.onRichLinkClicked != null) {
            richLinkHash = 1;
        }
        return ((hashCode7 + richLinkHash) * 31) + (this.onReactionCountClicked != null ? 1 : 0);
    }

    /**
     * Lists the string fields and the two long-click listeners, then appends the superclass's
     * text; the Function1 click callbacks are left out.
     */
    @Override
    public String toString() {
        StringBuilder builder = TextBuilder.start("GenericPostCommentItem_{content=");
        builder.append(this.content);
        builder.append(", hasComments=");
        builder.append(this.hasComments);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(", userName=");
        builder.append(this.userName);
        builder.append(", profilePicture=");
        builder.append(this.profilePicture);
        builder.append(", commentedAt=");
        builder.append(this.commentedAt);
        builder.append(", ownReaction=");
        builder.append(this.ownReaction);
        builder.append(", reactionCount=");
        builder.append(this.reactionCount);
        builder.append(", onLikeLongClicked=");
        builder.append(this.onLikeLongClicked);
        builder.append(", onItemLongClicked=");
        builder.append(this.onItemLongClicked);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public CommentItemModel.CommentItemHolder createNewHolder(ViewParent parent) {
        return new CommentItemModel.CommentItemHolder();
    }

    /**
     * Epoxy inflates this layout for the row, and the holder's delegates look up ids such as
     * layoutRoot and tv_comment_content in it, so both must agree.
     */
    @Override
    public int getDefaultLayout() {
        return R.layout.layout_generic_story_comment_item;
    }

    /**
     * Overridden only to return this subtype so id can sit inside a setter chain.
     */
    @Override
    public GenericPostCommentItem id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Fails if a setter ran during bind, which the onMutation calls make detectable.
     */
    @Override
    public void handlePostBind(CommentItemModel.CommentItemHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Fails if a setter ran after addTo but before binding, while the controller already held the
     * model.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, CommentItemModel.CommentItemHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
