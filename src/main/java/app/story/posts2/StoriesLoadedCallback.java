/*
 * Callback for a loaded story list that stops the swipe-to-refresh indicator and hands the list to
 * the activity's post adapter.
 */
package app.story.posts2;

import com.torbenex.live.features.story.activity.PostsWithHashtagActivity;

import java.util.List;

import app.ui.base.BaseActivity;

import app.ui.binding.PostsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class StoriesLoadedCallback extends Lambda implements Function1 {
    public final PostsWithHashtagActivity activity;

    public StoriesLoadedCallback(PostsWithHashtagActivity postsWithHashtagActivity) {
        super(1);
        this.activity = postsWithHashtagActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        BaseActivity baseActivity = this.activity;
        int i = PostsWithHashtagActivity.LIST_INDEX;
        // Refreshing is cleared only when the binding has a swipeRefreshLayout view.
        if (((PostsBinding) baseActivity.getBinding()).swipeRefreshLayout != null) {
            ((PostsBinding) this.activity.getBinding()).swipeRefreshLayout.setRefreshing(false);
        }
        // The list goes to the adapter's differ as received, with null as the second argument.
        // Refreshing is already cleared at this point, before the differ applies the list.
        this.activity.getPostAdapter().differ.submitList(it, null);
        return Unit.INSTANCE;
    }
}
