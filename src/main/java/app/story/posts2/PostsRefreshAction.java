/*
 * Function that forwards a loading flag to the activity's updateProgress, passing null as the
 * first argument.
 */
package app.story.posts2;

import com.torbenex.live.features.story.activity.PostsWithHashtagActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PostsRefreshAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final PostsWithHashtagActivity activity;

    public PostsRefreshAction(PostsWithHashtagActivity postsWithHashtagActivity) {
        super(1);
        this.activity = postsWithHashtagActivity;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        // A null Boolean would throw NullPointerException when booleanValue() unboxes it.
        this.activity.updateProgress(null, obj.booleanValue());
        return Unit.INSTANCE;
    }
}
