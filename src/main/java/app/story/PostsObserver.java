/*
 * Observer that hands each emitted post list to the PostFragment adapter's AsyncListDiffer, which
 * diffs it against the current list and updates the rows.
 */
package app.story;

import androidx.recyclerview.widget.AsyncListDiffer;

import app.feed.Post;
import app.post.PostAdapter;

import com.torbenex.live.features.story.fragments.PostFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PostsObserver extends Lambda implements Function1 {
    public final PostFragment fragment;

    @Override
    public final Object invoke(Object value) {
        List posts = (List) value;
        hn.a_2.a.a("Observed Posts: " + posts);
        PostAdapter adapter = this.fragment.adapter;
        // Skipped when the adapter or its differ is not set. A null list passed to submitList
        // clears the displayed items.
        if (adapter != null) {
            AsyncListDiffer<Post> differ = adapter.differ;
            if (differ != null) {
                differ.submitList(posts, null);
            }
        }
        return Unit.INSTANCE;
    }

    public PostsObserver(PostFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
