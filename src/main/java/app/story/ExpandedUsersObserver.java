/*
 * Observer that passes a whole HashtagApiResponse to the expanded search fragment's controller as
 * the third setData argument, but only when the response has posts.
 */
package app.story;

import app.feed2.HashtagApiResponse;

import com.torbenex.live.features.story.fragments.ExpandedSearchResultFragment;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExpandedUsersObserver extends Lambda implements Function1 {
    public final ExpandedSearchResultFragment fragment;

    @Override
    public final Object invoke(Object value) {
        HashtagApiResponse state = (HashtagApiResponse) value;
        // A null response, or a null or empty posts collection, skips the update. setData receives
        // the response itself, not its posts.
        Collection posts = state != null ? state.getPosts() : null;
        if (posts != null && !posts.isEmpty()) {
            fragment.getSearchPostController().setData(null, null, state);
        }
        return Unit.INSTANCE;
    }

    public ExpandedUsersObserver(ExpandedSearchResultFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
