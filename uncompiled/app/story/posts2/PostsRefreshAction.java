package app.story.posts2;

import com.torbenex.live.features.story.activity.PostsWithHashtagActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Forwards a Boolean loading flag to updateProgress. A null argument throws NullPointerException
 * when it is unboxed.
 */
public final class PostsRefreshAction extends Lambda implements Function1 {
    public final PostsWithHashtagActivity activity;

    public PostsRefreshAction(PostsWithHashtagActivity postsWithHashtagActivity) {
        super(1);
        this.activity = postsWithHashtagActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        this.activity.updateProgress(null, ((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
