/*
 * Observer that turns a SearchState into either the results list or an empty message on the
 * PostFragment's SearchResultListView. The labelled block decides emptiness from people, hashtags
 * and stories. The view then switches child, and when results exist the search controller receives
 * the whole SearchResult.
 */
package app.story;

import androidx.viewbinding.ViewBinding;

import app.model3.PeopleResult;
import app.model3.PostsResult;
import app.model3.SearchResult;

import app.search2.SearchState;

import databinding.FragmentPostBinding;

import com.torbenex.live.R;
import com.torbenex.live.features.story.fragments.PostFragment;
import com.torbenex.live.features.story.search.SearchResultListView;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchResultsObserver extends Lambda implements Function1 {
    public final PostFragment fragment;

    @Override
    public final Object invoke(Object p1) {
        Object posts = null;

        SearchState state = (SearchState) p1;
        boolean empty;
        // The result counts as empty only when the people list is null or empty, hashtags is null,
        // and the stories' posts are null or empty. A non-null hashtags value, even an empty one,
        // counts as content, and a null state yields empty.
        check:
        {
            Object hashtags = null;

            SearchResult result = state != null ? state.searchResult : null;
            PeopleResult people = result != null ? result.people : null;
            Collection peopleList = people != null ? people.users : null;
            boolean noItems;
            if (peopleList != null && !peopleList.isEmpty()) {
                noItems = false;
            } else {
                noItems = true;
            }

            if (noItems) {
                if (result != null) {
                    hashtags = result.hashtags;
                }

                if (hashtags == null) {
                    if (result != null) {
                        PostsResult postsResult = result.stories;
                        if (postsResult != null) {
                            posts = postsResult.posts;
                        }
                    }

                    if (posts != null && !((Collection) posts).isEmpty()) {
                        noItems = false;
                    } else {
                        noItems = true;
                    }

                    // break check skips the empty = false assignment below.
                    if (noItems) {
                        empty = true;
                        break check;
                    }
                }
            }

            empty = false;
        }

        PostFragment postFragment = this.fragment;
        ViewBinding binding = postFragment.getBinding();
        Intrinsics.checkNotNull(binding);
        SearchResultListView listView = ((FragmentPostBinding) binding).searchResultListView;
        String query = state != null ? state.query : null;
        // Child 1 shows the empty message and child 0 the results. The message is formatted with
        // the query, which may be null.
        listView.setDisplayedChild(empty ? 1 : 0);
        if (empty) {
            listView.binding.emptyText.setText(listView.getContext().getString(R.string.search_results_empty, query));
        }

        if (!empty) {
            // Not empty implies that state was non-null, because a null state always takes the
            // empty path, so reading state.searchResult cannot throw here.
            this.fragment.getSearchPostController().setData(state.searchResult);
        }

        return Unit.INSTANCE;
    }

    public SearchResultsObserver(PostFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
