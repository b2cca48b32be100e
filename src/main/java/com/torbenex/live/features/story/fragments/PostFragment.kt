/*
 * Shows the public post feed in a RecyclerView and routes every user action on it (reactions,
 * menus, profiles, hashtags, search, comments, post creation) to helper coroutines and screens.
 * Posts reach the list through two flows derived from the shared PostViewModel state, which are
 * observed with the view lifecycle. Adapter, popups and the search controller call back through
 * the listener interfaces this fragment implements, and most handlers launch a helper in the view
 * model scope, passing the fragment so the helper can update its UI. Results from the comment and
 * creation screens are pushed back into the post lists. The adapter exists only between
 * onViewCreated and onDestroyView, so every later use goes through adapter?.
 */
package com.torbenex.live.features.story.fragments

import android.app.Activity
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.Toast
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import app.story.HiltBaseFragment
import listeners.QueenClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.torbenex.live.R
import com.torbenex.live.features.poll.create.activity.CreatePollActivity
import com.torbenex.live.features.profile.activity.MyProfileActivity
import com.torbenex.live.features.profile.activity.ProfileFriendActivity
import com.torbenex.live.features.story.SearchPostController
import com.torbenex.live.features.story.activity.CommentActivity
import com.torbenex.live.features.story.activity.PostsWithHashtagActivity
import com.torbenex.live.features.story.activity.UploadPostActivity
import com.torbenex.live.features.story.search.SearchResultListView
import com.torbenex.live.features.story.viewmodel.OwnPostViewModel
import com.torbenex.live.features.story.viewmodel.PostViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPostBinding
import app.error.SmartError
import navigation.ActivityLauncher
import requests.RoomJoinRequest
import app.model4.ParcelableBase
import app.model.types.ShareTarget
import androidx.lifecycle.asLiveData
import app.post.PostActionListener
import app.post.PostAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import listeners.SeeMoreClickListener
import app.feed.PollOption
import app.feed.Post
import app.model.types.UserAction
import app.story.posts2.PostTypeParcel
import app.story.posts.LoadPostsCoroutine
import app.story.posts.LoadVoterVotedAtTask
import app.story.posts.LoadWhoReactedTask
import app.story.posts.SearchForTask
import app.story.posts.deletePost
import app.story.posts.VoteAtPollJob
import stories.ReactionPopup
import stories.StringCallback
import search.SearchItemClickListener
import app.story.PostReactionSheetHandler
import app.story.PostVisibilityAction
import app.story.StoryItemFlow
import app.ui.base.BaseActivity
import story.PostType
import session.SessionStore
import app.dialog.UserReactionsSheet
import app.story.PostDeleteAction
import app.story.PostListFlow
import app.story.PostMenuListener
import app.story.PostSubscriptionJob
import app.story.PostToggleAction
import app.story.PostsObserver
import app.story.SearchResultsObserver
import app.story.UpdateOwnPostCoroutine
import app.story.UpdatePostListsCoroutine
import app.story.UpdatePublicPostCoroutine
import app.model.types.ListCategory
import java.io.Serializable
import java.net.UnknownHostException
import javax.inject.Inject

/**
 * Displays the public story feed, where users can view, interact with and create posts.
 */
@AndroidEntryPoint
class PostFragment : HiltBaseFragment<FragmentPostBinding>(), StringCallback<String>, PostActionListener,
    SearchItemClickListener, ReactionPopup.ReactionListener {
    /**
     * Session holding the logged-in user; its id, username and roles decide which menu and which
     * profile screen are shown.
     */
    @Inject
    lateinit var pref: SessionStore
    /**
     * Scoped to the host activity, so state and list contents outlive this fragment's view; jobs
     * launched in its viewModelScope are not cancelled when the view is destroyed.
     */
    val postViewModel: PostViewModel by activityViewModels()
    val ownPostViewModel: OwnPostViewModel by activityViewModels()
    /**
     * Exposed as a plain field for Java callers; it is null before onViewCreated and after
     * onDestroyView.
     */
    @JvmField
    var adapter: PostAdapter? = null
    /**
     * Set when a drag starts and cleared once a page load has been launched, so each drag gesture
     * triggers at most one load.
     */
    private var isUserScrolling = false

    @Inject
    lateinit var searchPostController: SearchPostController

    /**
     * Launches the CommentActivity; the post returned in the result is applied to the post lists.
     */
    private val commentLauncher = ActivityLauncher.registerForResult(this) { result: ActivityResult ->
        val data = result.data
        // A cancelled screen or a result without data is ignored.
        if (data != null && result.resultCode == Activity.RESULT_OK) {
            // Reads the updated post from the serializable EXTRA_RESULT extra of the returned
            // intent.
            val story = data.extras?.getSerializable("EXTRA_RESULT") as Post
            postViewModel.viewModelScope.launch { UpdatePostListsCoroutine.update(this@PostFragment, story) }
        }
    }

    /**
     * A launcher for the post and poll creation screens that handles the result when a new post has been
     * created. The result is used to update the public post list and the user's own post list.
     */
    private val createLauncher = ActivityLauncher.registerForResult(this) { result: ActivityResult ->
        val data = result.data
        if (data != null && result.resultCode == Activity.RESULT_OK) {
            // The extractor may return null, in which case neither list is touched.
            val story = UploadPostActivity.ResultExtractor.extractResult(data)
            if (story != null) {
                // Two independent launches, one per view model, so the public and own lists are
                // updated separately with no ordering between them.
                postViewModel.viewModelScope.launch {
                    UpdatePublicPostCoroutine.update(
                        this@PostFragment,
                        story
                    )
                }
                ownPostViewModel.viewModelScope.launch {
                    UpdateOwnPostCoroutine.update(
                        this@PostFragment,
                        story
                    )
                }
            }
        }
    }

    /**
     * A scroll listener that detects when the user has scrolled to the bottom of the post list.
     * When the conditions are met (the user is dragging, the end of the list is reached and at least
     * 20 posts are loaded), it triggers the LoadPostsCoroutine to fetch more posts, implementing infinite scrolling.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Relies on the LinearLayoutManager installed in onViewCreated.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount

            // Example: first visible 18, 5 children, 23 items gives 23 >= 23 with at least 20
            // items, so a load is due; a list of 15 never paginates, and the check on the first
            // position excludes the -1 reported for an empty list.
            if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0 && totalItemCount >= 20) {
                // onScrolled also fires for layout passes and programmatic scrolls, so a load
                // needs a real user drag.
                if (isUserScrolling) {
                    postViewModel.viewModelScope.launch { LoadPostsCoroutine.load(postViewModel, "public_post") }
                    // Cleared so further onScrolled calls within the same gesture do not launch
                    // duplicate loads; the next drag re-arms it.
                    isUserScrolling = false
                }
            }
        }

        // Only the dragging state arms the flag; settling or idle states leave it unchanged.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                isUserScrolling = true
            }
        }
    }

    /**
     * Without a logged-in user no menu is shown. The author of the post gets the delete menu;
     * anyone else gets the report menu unless one of their roles is admin or staff, in which case
     * they also get delete.
     */
    public override fun onPostMenuClick(i: Int, view: View, post: Post) {
        val user = pref.user ?: return
        val menu: PopupMenu
        val userId = user.id
        val authorId: String? = post.user?.id
        if (userId == authorId) {
            menu = PopupMenu(
                ContextThemeWrapper(
                    context,
                    R.style.AppTheme
                ),
                view,
                Gravity.END
            )
            menu.inflate(R.menu.menu_delete)
        } else {
            var isAdmin = false
            val roles = user.roles
            if (roles != null) {
                // An empty role list yields false, so the user is treated as a regular member.
                isAdmin = roles.any { role ->
                    "admin" == role.role || "staff" == role.role
                }

            }
            if (!isAdmin) {
                menu = PopupMenu(
                    ContextThemeWrapper(
                        context,
                        R.style.AppTheme
                    ),
                    view,
                    Gravity.END
                )
                menu.inflate(R.menu.menu_report)
            } else {
                menu = PopupMenu(
                    ContextThemeWrapper(
                        context,
                        R.style.AppTheme
                    ),
                    view,
                    Gravity.END
                )
                menu.inflate(R.menu.menu_delete)
            }
        }
        // The listener receives the fragment and the post, so the chosen item acts on this exact
        // post.
        menu.setOnMenuItemClickListener(PostMenuListener(this, post))
        menu.show()
    }

    /**
     * Opens a profile by username, passing it as the request id.
     */
    public override fun onPostIdSelected(username: String?) {
        val arg = RoomJoinRequest<ParcelableBase>(
            ShareTarget.USER,
            ListCategory.DEFAULT,
            UserAction.DEFAULT,
            null,
            null,
            id = username
        )

        // With no logged-in user the left side is null, so a null username would still select the
        // own-profile screen.
        val isOwnProfile = pref.user?.username == username
        ActivityLauncher.launch(
            this,
            if (isOwnProfile) MyProfileActivity::class else ProfileFriendActivity::class,
            arg,
            false
        )

    }

    /**
     * Only the create-poll item is handled; returning false for anything else lets other handlers
     * process it. The poll screen goes through createLauncher so a new poll is added to the lists
     * like an uploaded post.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_create_poll) {
            createLauncher.launch(Intent(requireContext(), CreatePollActivity::class.java))
            return true
        }
        return false
    }

    /**
     * Initializes the fragment's UI, sets up the RecyclerView, and subscribes to LiveData from the ViewModel.
     * It also attaches the scroll listener for infinite scrolling and sets up the scroll-to-top button
     * and the search result listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as BaseActivity<*>).setupToolbar(binding.toolbar).setHomeButtonEnabled(true)
        // The fragment is the adapter's action listener, which routes all item callbacks below
        // back here.
        adapter = PostAdapter(pref, this)
        binding.storyRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.storyRecycler.adapter = adapter
        binding.storyRecycler.addOnScrollListener(scrollListener)
        (binding.storyRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.storyRecycler.isNestedScrollingEnabled = false
        binding.searchResultListView.setupView(searchPostController)

        // Both flows come from the same view model state; distinctUntilChanged drops equal
        // consecutive values so observers run only on real changes, and observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        PostListFlow(postViewModel.state.state)
            .distinctUntilChanged()
            .asLiveData()
            .observe(viewLifecycleOwner, Observer(PostsObserver(this)::invoke))

        StoryItemFlow(postViewModel.state.state)
            .distinctUntilChanged()
            .asLiveData()
            .observe(viewLifecycleOwner, Observer(SearchResultsObserver(this)::invoke))

        // Runs only while the view is at least started and is suspended when it drops below.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { PostSubscriptionJob(this@PostFragment)() }

        binding.actionUp.setOnClickListener(QueenClickListener(14, this))
        // Paired with removeSearchItemClickListener in onDestroyView.
        searchPostController.setSearchItemClickListener(this)
        searchPostController.setSeeMoreClickListener(SeeMoreClickListener(15, this))
    }

    /**
     * Same profile choice as onPostIdSelected, but it compares user ids instead of usernames.
     */
    public override fun openProfile(id: String) {
        val targetActivity =
            if (pref.user?.id == id) MyProfileActivity::class else ProfileFriendActivity::class
        ActivityLauncher.launch(this, targetActivity, RoomJoinRequest<ParcelableBase>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, id = id), false)
    }

    /**
     * Callback with a post id; the deletion runs in the view model scope together with the toggle
     * and delete actions built from this fragment.
     */
    override fun onResult(id: String) {
        postViewModel.viewModelScope.launch {
            postViewModel.deletePost(PostToggleAction(this@PostFragment), id, PostDeleteAction(this@PostFragment))
        }
    }

    public override fun onEmptyAction() {
        Toast.makeText(requireContext(), "This feature is coming soon.", Toast.LENGTH_SHORT).show()
    }

    public override fun onPostOptionsClick(post: Post, view: View) {
        ReactionPopup(
            requireContext(),
            requireActivity().layoutInflater,
            post.id ?: "",
            this
        ).showAboveAnchor(view)
    }

    /**
     * The quantity string is picked by voteCount and receives it as its argument, then " for " and
     * the option answer are appended to form the sheet title.
     */
    public override fun onReactionPicked(post: Post, reaction: PollOption) {
        val title = resources.getQuantityString(
            R.plurals.poll_option_vote_count,
            reaction.voteCount,
            reaction.voteCount
        ) + " for " + reaction.optionAnswer
        postViewModel.viewModelScope.launch {
            // The task is built and then invoked; it reports loading through showLoading and
            // finishes with either an error, shown via showError, or a response. A null response
            // without an error ends silently, otherwise the reactions and their counts open in a
            // sheet.
            LoadVoterVotedAtTask(
                { showLoading(show = it) },
                postViewModel,
                post.id!!,
                reaction.id!!
            ) { response, error ->
                if (error != null) {
                    showError(error)
                    return@LoadVoterVotedAtTask
                }
                if (response == null) {
                    return@LoadVoterVotedAtTask
                }
                UserReactionsSheet(requireContext(), title).showReactions(
                    response.reactions,
                    response.reactionCounts
                )
            }()
        }
    }

    /**
     * Nothing happens unless both the post id and the option id are present.
     */
    public override fun onReactionCleared(post: Post, reaction: PollOption) {
        val postId = post.id
        if (postId != null && reaction.id != null) {
            // The lambda reads adapter when it runs, so if the view is gone by then the scroll is
            // skipped.
            val storyActionListener: () -> Unit = { adapter?.scrollToPost(post.id!!) }
            postViewModel.viewModelScope.launch {
                VoteAtPollJob(
                    postViewModel,
                    postId,
                    reaction.id!!,
                    storyActionListener
                ).run()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_POSITION = 0
    }

    /** The view binding (the same as [binding]) under the name the Java listeners call. */
    fun getBinding(): FragmentPostBinding = views

    /**
     * Inflates the layout for this fragment using View Binding.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to.
     * @return The bound [FragmentPostBinding] for this fragment.
     */
    public override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPostBinding {
        // Inflated without attaching; the caller attaches the root to the container.
        val rootView = inflater.inflate(R.layout.fragment_post, container, false)
        // Each required child is looked up by id, and a missing one throws with its resource name
        // so a layout mismatch fails at inflation.
        var viewId = R.id.actionUp
        val actionUp = ViewBindings.findChildViewById<FloatingActionButton>(rootView, viewId)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(viewId)
            )

        viewId = R.id.appBarLayout
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(rootView, viewId)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(viewId)
            )

        viewId = R.id.paginationProgressBar
        val progress = ViewBindings.findChildViewById<ProgressBar>(rootView, viewId)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(viewId)
            )

        viewId = R.id.searchResultListView
        val searchResultListView = ViewBindings.findChildViewById<SearchResultListView>(rootView, viewId)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(viewId)
            )

        viewId = R.id.storyRecycler
        val storyRecycler = ViewBindings.findChildViewById<RecyclerView>(rootView, viewId)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(viewId)
            )

        // The root of the layout must itself be a ConstraintLayout or this cast throws.
        val constraintLayout = rootView as ConstraintLayout

        viewId = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, viewId)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(viewId)
            )

        // Arguments follow the binding constructor's order: root, action button, search results,
        // recycler, toolbar.
        return FragmentPostBinding(
            constraintLayout,
            actionUp,
            searchResultListView,
            storyRecycler,
            toolbar
        )
    }

    /**
     * A null username is ignored; otherwise the reaction lookup runs with visibility and sheet
     * handlers bound to this fragment.
     */
    public override fun onUsernameClick(username: String?) {
        if (username != null) {
            postViewModel.viewModelScope.launch {
                LoadWhoReactedTask(
                    PostVisibilityAction(this@PostFragment),
                    postViewModel,
                    username,
                    PostReactionSheetHandler(this@PostFragment)
                )()
            }
        }
    }

    /**
     * Started without a result, unlike onCommentSelected, which uses commentLauncher so the
     * returned post updates the lists.
     */
    public override fun onPostClick(story: Post) {
        startActivity(CommentActivity.IntentBuilder.createIntent(requireContext(), story))
    }

    /**
     * Re-sends the post's own reaction, reports progress through showLoading and, when the result
     * is non-null, scrolls the list back to the post.
     */
    public override fun onPostShareClick(post: Post) {
        postViewModel.sendReaction(post.id.toString(), post.getOwnReaction(), { isLoading ->
            showLoading(show = isLoading)
        }) {
            if (it != null) {
                adapter?.scrollToPost(post.id.toString())
            }
        }
    }

    /**
     * Sends the chosen reaction for the item; a non-null result scrolls to that item, and a null
     * result leaves the list where it is.
     */
    public override fun onReactionSelected(reactType: String, itemId: String) {
        postViewModel.sendReaction(
            itemId,
            reactType,
            { isLoading: Boolean ->
                showLoading(show = isLoading)
            }) {
            if (it != null) {
                adapter?.scrollToPost(itemId)
            }
        }
    }

    /**
     * Provides the menu resource ID for this fragment's options menu.
     *
     * @return The resource ID of the menu.
     */
    override fun getMenuResId(): Int {
        return R.menu.menu_post_search
    }

    /**
     * The adapter is dropped and the search listener removed before super, so neither the
     * controller nor pending callbacks keep reaching this fragment's destroyed views.
     */
    public override fun onDestroyView() {
        adapter = null
        searchPostController.removeSearchItemClickListener()
        super.onDestroyView()
    }

    public override fun onTagClick(hashtag: String) {
        startActivity(
            PostsWithHashtagActivity.IntentBuilder.createIntent(
                requireContext(),
                PostTypeParcel(hashtag, PostType.POST_TYPE_HASHTAG)
            )
        )
    }

    /**
     * Sets up the search view in the menu, allowing users to search for posts.
     *
     * @param menu The options menu in which you place your items.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        // The search item's action view must be a SearchView; the listener is set again on every
        // menu preparation.
        val menuItem = menu.findItem(R.id.menu_item_search)
        if (menuItem != null) {
            val actionView = menuItem.actionView
            val searchView = actionView as SearchView
            searchView.setOnQueryTextListener(
                SearchQueryListener(
                    searchView,
                    this
                )
            )
        }
    }

    /**
     * A [SearchView.OnQueryTextListener] for the search bar in the options menu.
     * It handles the logic for switching between the main post list and the search results view,
     * and it triggers the post search in the [PostViewModel] upon submission.
     */
    private class SearchQueryListener(
        private val searchView: SearchView,
        private val fragment: PostFragment
    ) : SearchView.OnQueryTextListener {
        /**
         * An empty query shows the feed and a non-empty one shows the result list. Any running
         * search is cancelled before the new one starts, so only the latest query can fill the
         * results; returning false keeps the SearchView's default handling.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            searchView.clearFocus()
            val binding = fragment.binding
            binding.storyRecycler.visibility = if (query.isEmpty()) View.VISIBLE else View.GONE
            binding.searchResultListView.visibility =
                if (query.isNotEmpty()) View.VISIBLE else View.GONE
            val postViewModel = fragment.postViewModel
            postViewModel.job2?.cancel()
            postViewModel.job2 = postViewModel.viewModelScope.launch {
                SearchForTask(postViewModel, query)()
            }
            return false
        }

        /**
         * Clearing the text brings the feed back; typing alone does not search until the query is
         * submitted.
         */
        override fun onQueryTextChange(newText: String?): Boolean {
            if (newText == null || newText.isEmpty()) {
                val binding = fragment.binding
                binding.searchResultListView.visibility = View.GONE
                binding.storyRecycler.visibility = View.VISIBLE
            }
            return false
        }
    }

    override fun onCommentSelected(post: Post) {
        commentLauncher.launch(CommentActivity.IntentBuilder.createIntent(requireContext(), post))
    }

    /**
     * Same screen as onTagClick, but a null hashtag is ignored.
     */
    override fun openHashtagPosts(hashtag: String?) {
        if (hashtag != null) {
            startActivity(
                PostsWithHashtagActivity.IntentBuilder.createIntent(
                    requireContext(),
                    PostTypeParcel(hashtag, PostType.POST_TYPE_HASHTAG)
                )
            )
        }
    }

    /**
     * The position must be an index into the public post list; the item is marked expanded under a
     * state read and only that row is redrawn.
     */
    override fun onSeeMoreClicked(position: Int) {
        postViewModel.viewModelScope.launch {
            val publicPosts = postViewModel.state.read { it.publicPosts }
            publicPosts[position].contentExpanded = true
            adapter?.notifyItemChanged(position)
        }
    }
}
