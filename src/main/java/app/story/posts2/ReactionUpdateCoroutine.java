/*
 * Updates the comment screen's reaction summary from each Post it receives. The count label shows
 * formatted text when the count is positive and is hidden otherwise. The icon shows the style
 * cached for the user's own reaction type, or an inactive love icon when there is none. Any
 * failure while setting the icon is swallowed, so an emission never ends the collection because of
 * the icon.
 */
package app.story.posts2;

import android.widget.ImageView;

import app.cache.ReactionCache;
import app.feed.Post;
import navigation.ActivityLauncher;
import app.model3.OwnReaction;
import app.reaction.ReactionSet;
import app.ui.binding.CommentBinding;
import com.torbenex.live.R;
import com.torbenex.live.features.story.activity.CommentActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torbenex.live.features.story.activity.CommentActivity$subscribeViewModel$3", f = "CommentActivity.kt", l = {}, m = "invokeSuspend")
public final class ReactionUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommentActivity activity;
    public Object value;

    public ReactionUpdateCoroutine(CommentActivity commentActivity, Continuation<? super ReactionUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = commentActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The post emitted for this run is kept in value, where invokeSuspend reads it.
        ReactionUpdateCoroutine reactionUpdateCoroutine = new ReactionUpdateCoroutine(this.activity, (Continuation) continuation);
        reactionUpdateCoroutine.value = obj;
        return (Continuation) reactionUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReactionUpdateCoroutine) (Object) create((Post) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q4.f_2.Z(obj);
        Post post = (Post) this.value;
        CommentActivity commentActivity = this.activity;
        int defaultCode = CommentActivity.DEFAULT_CODE;
        int reactionCount = post.getReactionCount();
        // Example: a count of 3 shows the text from formatReactionCount and makes the label
        // visible (0); a count of 0 or less sets it to View.GONE (8), so no "0" is shown.
        if (reactionCount > 0) {
            ((CommentBinding) commentActivity.getViews()).reactionCountText.setText(ActivityLauncher.formatReactionCount(post));
            ((CommentBinding) commentActivity.getViews()).reactionCountText.setVisibility(0);
        } else {
            ((CommentBinding) commentActivity.getViews()).reactionCountText.setVisibility(8);
        }
        CommentActivity reactionActivity = this.activity;
        OwnReaction ownReactions = post.getOwnReactions();
        // type is null when the post has no own reaction, which selects the inactive icon.
        String type = ownReactions != null ? ownReactions.getType() : null;
        reactionActivity.getClass();
        try {
            // A null type, or one rejected by the helper check, shows ic_love_react_inactive; any
            // other type is looked up in ReactionCache.
            if (!(type == null || ol.j_2.c1(type))) {
                ImageView reactionIcon = ((CommentBinding) reactionActivity.getViews()).reactionIcon;
                ReactionSet.ReactionStyle reactionStyle = ReactionCache.getCache().getStyle(type);
                // A type with no cached style sets a null drawable, which clears the icon instead
                // of falling back to the inactive one.
                reactionIcon.setImageDrawable(reactionStyle != null ? reactionStyle.icon : null);
            } else {
                ((CommentBinding) reactionActivity.getViews()).reactionIcon.setImageResource(R.drawable.ic_love_react_inactive);
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable ignored) {
            // A failure while showing the reaction icon is ignored.
        }
        // The result is Unit whether or not the icon update succeeded.
        return Unit.INSTANCE;
    }
}
