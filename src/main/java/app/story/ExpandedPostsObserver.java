/*
 * Observer that forwards a non-empty list of posts to the expanded search fragment's controller as
 * the first setData argument, leaving the hashtag and third slots null.
 */
package app.story;

import com.torbenex.live.features.story.fragments.ExpandedSearchResultFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExpandedPostsObserver extends Lambda implements Function1 {
    public final ExpandedSearchResultFragment fragment;

    @Override
    public final Object invoke(Object value) {
        List posts = (List) value;
        // A null or empty list is ignored, so the controller keeps whatever it last received.
        if (posts != null && !posts.isEmpty()) {
            fragment.getSearchPostController().setData(posts, null, null);
        }
        return Unit.INSTANCE;
    }

    public ExpandedPostsObserver(ExpandedSearchResultFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
