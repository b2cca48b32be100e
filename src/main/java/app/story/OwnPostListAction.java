/*
 * Callback that passes each list it receives to the differ of the fragment's post adapter,
 * replacing the displayed posts.
 */
package app.story;

import com.torbenex.live.features.story.fragments.OwnPostFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OwnPostListAction extends Lambda implements Function1 {
    public final OwnPostFragment fragment;

    public OwnPostListAction(OwnPostFragment own_post_fragment) {
        super(1);
        this.fragment = own_post_fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast unchecked, so any non-List value fails here with
        // ClassCastException.
        List list = (List) obj;
        this.fragment.getPostAdapter().differ.submitList(list, null);
        return Unit.INSTANCE;
    }
}
