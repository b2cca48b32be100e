/*
 * Observer that forwards a non-empty hashtag list to the expanded search fragment's controller as
 * the second setData argument, with the other two null.
 */
package app.story;

import com.torbenex.live.features.story.fragments.ExpandedSearchResultFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExpandedTagsObserver extends Lambda implements Function1 {
    public final ExpandedSearchResultFragment fragment;

    @Override
    public final Object invoke(Object value) {
        List hashTag = (List) value;
        // Null or empty values leave the controller's data as it was.
        if (hashTag != null && !hashTag.isEmpty()) {
            fragment.getSearchPostController().setData(null, hashTag, null);
        }
        return Unit.INSTANCE;
    }

    public ExpandedTagsObserver(ExpandedSearchResultFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
