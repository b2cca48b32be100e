/*
 * Shows a refreshable, paged list of posts for the hashtag or post type passed in an intent
 * parcel. The view model's public posts are taken from its state flow, de-duplicated and observed
 * as LiveData through StoriesLoadedCallback, and a separate hashtag-state subscription runs while
 * the activity is started. Adapter callbacks come back here: the post menu offers report or
 * delete, reactions go through viewModel.sendReaction and then scroll to the post, and a delete
 * confirmation reaches onResult, which runs DeletePostJob. Pull-to-refresh loads with the refresh
 * flag true, while the first load and scroll paging pass false.
 */
package com.torbenex.live.features.story.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.PostsBinding
import com.google.android.material.appbar.MaterialToolbar
import com.torbenex.live.R
import com.torbenex.live.features.story.viewmodel.PostsWithHashTagViewModel
import app.feed.PollOption
import app.feed.Post
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.post.PostActionListener
import app.post.PostAdapter
import app.story.posts.DeletePostJob
import session.SessionStore
import stories.ReactionPopup
import stories.StringCallback
import app.story.posts2.BaseHashtagActivity
import app.story.posts2.PostMenuItemListener
import story.PostType
import app.story.posts2.PostTypeParcel
import app.story.posts2.PostsRefreshAction
import app.story.posts2.StoriesLoadedCallback
import app.story.posts2.StoryDeleteResultHandler
import app.story.posts2.subscribeHashtagState

class PostsWithHashtagActivity : BaseHashtagActivity<PostsBinding>(), PostActionListener,
    SwipeRefreshLayout.OnRefreshListener, StringCallback<String>, ReactionPopup.ReactionListener {
    var postTypeExtra: PostTypeParcel? = null
    val viewModel by viewModels<PostsWithHashTagViewModel>()
    /**
     * Must be assigned before onCreate builds the adapter, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pref: SessionStore
    lateinit var postAdapter: PostAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the parcel there is nothing to query, so the activity finishes, and the return
        // keeps the later code from using the null value.
        postTypeExtra = intent.getParcelableExtra(IntentBuilder.POST_TYPE_EXTRA)
        if (postTypeExtra == null) {
            finish()
            return
        }
        // distinctUntilChanged skips the callback when other state changes leave publicPosts
        // equal.
        viewModel.stateStore.state.map { it.publicPosts }.distinctUntilChanged().asLiveData()
            .observe(this, Observer(StoriesLoadedCallback(this)::invoke))
        lifecycleScope.launchWhenStarted {
            subscribeHashtagState()
        }
        val title = postTypeExtra?.value
        setupToolbar(binding.toolbar).also {
            it.setTitle(title)
            it.setHomeButtonEnabled(true)
        }
        postAdapter = PostAdapter(pref, this)
        binding.rvPosts.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = postAdapter
            it.addOnScrollListener(scrollListener)
        }
        (binding.rvPosts.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // First load, with the refresh flag false, unlike onRefresh, which passes true.
        viewModel.loadHashTagPosts(postTypeExtra!!.value, postTypeExtra?.postType?.typeName!!, false)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    override fun getViews(): PostsBinding {
        val view = layoutInflater.inflate(R.layout.activity_posts_with_hash_tag, null, false)
        // Children are checked in order: btn_add, rv_posts, swipeRefreshLayout, toolbar. The
        // exception names the first one missing. btn_add is required but not kept in the binding.
        var id = R.id.btn_add
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_add) != null) {
            id = R.id.rv_posts
            val rvPosts = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_posts)
            if (rvPosts != null) {
                id = R.id.swipeRefreshLayout
                val swipeRefreshLayout =
                    ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefreshLayout)
                if (swipeRefreshLayout != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        return PostsBinding(view as CoordinatorLayout, rvPosts, swipeRefreshLayout, toolbar)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    object IntentBuilder {
        const val POST_TYPE_EXTRA = "POST_TYPE_EXTRA"
        @JvmStatic
        fun createIntent(context: Context, postTypeParcel: PostTypeParcel): Intent {
            val intent = Intent(context, PostsWithHashtagActivity::class.java)
            intent.putExtra(POST_TYPE_EXTRA, postTypeParcel)
            return intent
        }
    }

    override fun onPostClick(post: Post) {
    }

    override fun onUsernameClick(id: String) {
    }

    override fun onPostIdSelected(mention: String?) {
    }

    override fun onRefresh() {
        postTypeExtra?.let {
            // Reloads the same hashtag and type with the refresh flag true.
            viewModel.loadHashTagPosts(it.value, it.postType.typeName, true)
        }
    }

    override fun onEmptyAction() {
    }

    override fun onPostMenuClick(position: Int, view: View, post: Post) {
        // With no stored user, no menu is shown.
        val user = pref.getUser()?: return
        var resId = R.menu.menu_report
        // The post's owner, or a user allowed to delete stories, gets the delete menu, and
        // everyone else gets the report menu. For example, user A opening the menu on A's own post
        // sees menu_delete.
        if (user.id == post.user?.id || user.canDeleteStory()) {
            resId = R.menu.menu_delete
        }
        PopupMenu(ContextThemeWrapper(this@PostsWithHashtagActivity, R.style.AppTheme), view, Gravity.END).apply {
            inflate(resId)
            setOnMenuItemClickListener(PostMenuItemListener(this@PostsWithHashtagActivity, post))
        }.show()
    }

    override fun onPostShareClick(post: Post) {
        post.id?.let {
            // Sends the post's current own reaction for its id. The first callback toggles the
            // progress indicator, and a non-null result scrolls the list back to this post.
            viewModel.sendReaction(
                it,
                post.getOwnReaction(),
                { isLoading -> updateProgress(null, isLoading)},
                {result ->
                    result?: return@sendReaction
                    postAdapter.scrollToPost(post.id.toString())
                }
            )
        }
    }

    /**
     * Gets the post id chosen for deletion and runs DeletePostJob in the view model scope, with a
     * refresh action and a handler for the outcome.
     */
    override fun onResult(id: String) {
        viewModel.viewModelScope.launch {
            DeletePostJob(
                PostsRefreshAction(this@PostsWithHashtagActivity),
                viewModel,
                id,
                StoryDeleteResultHandler(this@PostsWithHashtagActivity)
            ).run()
        }
    }

    override fun onReactionCleared(post: Post, reaction: PollOption) {

    }

    override fun onReactionPicked(post: Post, reaction: PollOption) {

    }

    override fun onReactionSelected(reactType: String, itemId: String) {
        viewModel.sendReaction(
            itemId,
            reactType,
            { isLoading -> updateProgress(null, isLoading)},
            {result ->
            result?: return@sendReaction
            postAdapter.scrollToPost(itemId)
        })
    }

    override fun onPostOptionsClick(post: Post, view: View) {
        // This activity is the popup's listener, so a picked reaction comes back through
        // onReactionSelected.
        val reactionPopup = ReactionPopup(this@PostsWithHashtagActivity, layoutInflater, post.id?: "", this@PostsWithHashtagActivity)
        reactionPopup.showAboveAnchor(view)
    }

    override fun onSeeMoreClicked(position: Int) {
        viewModel.viewModelScope.launch {
            // Marks the post at that adapter position as expanded and redraws only that row. The
            // position must be inside publicPosts, or indexing throws.
            val posts = viewModel.stateStore.read { it.publicPosts }
            posts[position].contentExpanded = true
            postAdapter.notifyItemChanged(position)
        }
    }

    override fun onTagClick(hashtag: String) {
        // Opens another instance of this activity for the tapped hashtag.
        startActivity(IntentBuilder.createIntent(this@PostsWithHashtagActivity, PostTypeParcel(hashtag, PostType.POST_TYPE_HASHTAG)))
    }

    companion object {
        const val LIST_INDEX = 0
    }

    /**
     * Set to true when a drag starts and cleared by onScrolled after one load, so each drag
     * triggers at most one page load.
     */
    var isLoadingMore: Boolean = false
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            // True at the bottom: with first visible 15, 5 children and 20 items, 15 + 5 >= 20.
            // The firstVisiblePos check excludes -1 for an empty list.
            if (visibleItemCount + firstVisiblePos >= totalItemCount && firstVisiblePos >= 0) {
                // Lists with fewer than 20 items, say 12, never load more. Otherwise the same
                // query runs as a non-refresh load.
                if (totalItemCount >= 20 && isLoadingMore) {
                    postTypeExtra?.let {
                        viewModel.loadHashTagPosts(it.value, it.postType.typeName, false)
                    }
                    isLoadingMore = false
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only a user drag arms loading, so scrolling from code, such as scrollToPost, does
            // not load by itself.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                isLoadingMore = true
            }
        }

    }
}
