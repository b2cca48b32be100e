/*
 * Shows the full result list for one search query passed in the fragment arguments. onViewCreated
 * copies the query and search type into the SearchViewModel, titles the toolbar, and observes
 * three flows derived from the view model's post store state, each feeding an observer bound to
 * this fragment. The list uses the injected controller's adapter and requests the first page at
 * once, and the scroll listener requests more pages when a user drag reaches the end.
 * inflateBinding builds the view binding by looking up each required child view itself.
 */
package com.torbenex.live.features.story.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.ExpandedSearchResultBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.torbenex.live.R
import com.torbenex.live.features.story.SearchPostDetailsController
import com.torbenex.live.features.story.search.viewmodels.SearchViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.search.loadMorePost
import app.story.ExpandedPostsFlow
import app.story.ExpandedPostsObserver
import app.story.ExpandedResultArgs
import app.story.ExpandedSearchResultBase
import app.story.ExpandedSearchSubscribeCoroutine
import app.story.ExpandedTagsObserver
import app.story.ExpandedUsersObserver
import app.story.HashtagItemsFlow
import app.story.ResultFlow
import app.story.SearchResultCallbacks
import app.ui.base.BaseActivity
import kotlinx.coroutines.launch
import session.SessionStore

class ExpandedSearchResultFragment : ExpandedSearchResultBase<ExpandedSearchResultBinding>() {

    @Inject
    lateinit var searchPostController: SearchPostDetailsController

    @Inject
    lateinit var pref: SessionStore

    val searchViewModel: SearchViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without the parcelable under this key the method returns before anything is set up, so
        // the view stays empty and nothing loads.
        val details = requireArguments().getParcelable<ExpandedResultArgs>("SEARCH_DETAILS_KEY") ?: return
        // The type and query must be set before the loadMorePost call below, which runs against
        // this view model.
        searchViewModel.apply {
            this.searchType = details.searchType
            this.query = details.query
        }

        binding.toolbar.apply {
            // Throws ClassCastException if the host activity is not a BaseActivity.
            val controller = (requireActivity() as BaseActivity<*>).setupToolbar(this)
            controller.setTitle(details.query)
            controller.setHomeButtonEnabled(true)
        }

        // launchWhenStarted suspends the subscription while the fragment is below STARTED and
        // resumes it when the fragment is started again.
        lifecycleScope.launchWhenStarted {
            ExpandedSearchSubscribeCoroutine.subscribe(this@ExpandedSearchResultFragment)
        }
        // Each flow is deduplicated so its observer runs only when the derived value changes, and
        // observing with viewLifecycleOwner stops delivery once the view is destroyed.
        ResultFlow(searchViewModel.postStore.state).distinctUntilChanged().asLiveData()
            .observe(viewLifecycleOwner, Observer(ExpandedUsersObserver(this)::invoke))
        HashtagItemsFlow(searchViewModel.postStore.state).distinctUntilChanged().asLiveData()
            .observe(viewLifecycleOwner, Observer(ExpandedPostsObserver(this)::invoke))
        ExpandedPostsFlow(searchViewModel.postStore.state).distinctUntilChanged().asLiveData()
            .observe(viewLifecycleOwner, Observer(ExpandedTagsObserver(this)::invoke))

        binding.searchResultListView.apply {
            setHasFixedSize(true)
            adapter = searchPostController.adapter
            // With a null animator, item changes are drawn without animation.
            itemAnimator = null
            addOnScrollListener(scrollListener)
        }

        searchPostController.setSearchItemClickListener(SearchResultCallbacks(this))
        // Requests the first page as soon as the view is set up, without waiting for a scroll.
        searchViewModel.viewModelScope.launch { searchViewModel.loadMorePost() }
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ExpandedSearchResultBinding {
        val view = inflater.inflate(R.layout.fragment_search_result_expanded, group, false)
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.appBarLayout
        // The app bar is only checked for presence, and the binding keeps just the root, the list
        // and the toolbar.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout) != null) {
            id = R.id.searchResultListView
            val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.searchResultListView)
            if (listView != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    // The cast requires the layout's top-level view to be a CoordinatorLayout.
                    return ExpandedSearchResultBinding(view as CoordinatorLayout, listView, toolbar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Set true when a drag starts and reset once a load is requested, so each drag gesture
     * triggers at most one page request.
     */
    private var isLoadingMore = false
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            // Throws ClassCastException if the list uses another layout manager type.
            val manager = rv.layoutManager as LinearLayoutManager
            // This is -1 when no item is visible, which the first >= 0 check rejects. For example,
            // first 15 with 5 visible and total 20 gives 20 >= 20 and a load, while a list of 19
            // items never loads more.
            val first = manager.findFirstVisibleItemPosition()
            val visible = manager.childCount
            val total = manager.itemCount
            // Loads the next page once a dragged list of at least 20 items reaches its end
            if (first + visible >= total && first >= 0 && total >= 20 && isLoadingMore) {
                searchViewModel.viewModelScope.launch { searchViewModel.loadMorePost() }
                isLoadingMore = false
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Scrolls started by code without a user drag do not arm the flag.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                isLoadingMore = true
            }
        }
    }

    companion object {
        const val INITIAL_PAGE_INDEX = 0
    }
}
