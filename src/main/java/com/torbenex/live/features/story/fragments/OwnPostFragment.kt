/*
 * Shows the signed-in user's own posts in a vertical list backed by the activity-scoped
 * OwnPostViewModel. The view model's state is mapped through MappedPostsFlow and handed to
 * OwnPostListAction, while a separate coroutine collects the view model's events before the first
 * page load runs. Further pages are requested on scroll, but only after a user drag has armed the
 * canLoadMore flag. Callbacks from the adapter and the reaction popup turn into view model calls
 * that toggle the loading indicator and then redraw or scroll to the affected post. Edited posts
 * returned from the comment screen replace their row in place.
 */
package com.torbenex.live.features.story.fragments

import android.app.Activity
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.story.OwnPostSubscribeCoroutine
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.torbenex.live.R
import com.torbenex.live.features.profile.activity.MyProfileActivity
import com.torbenex.live.features.profile.activity.ProfileFriendActivity
import com.torbenex.live.features.story.activity.CommentActivity
import com.torbenex.live.features.story.activity.PostsWithHashtagActivity
import com.torbenex.live.features.story.search.SearchResultListView
import com.torbenex.live.features.story.viewmodel.OwnPostViewModel
import com.torbenex.live.features.user.viewmodel.UserViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.ui.binding.FragmentOwnPostBinding
import app.feed.Post
import app.feed.PollOption
import app.error.SmartError
import app.model.types.UserAction
import app.model.types.ListCategory
import app.model.types.ShareTarget
import app.model4.ParcelableBase
import navigation.ActivityLauncher
import requests.RoomJoinRequest
import app.dialog.UserReactionsSheet
import app.story.posts2.PostTypeParcel
import app.post.PostAdapter
import app.story.OwnPostFragmentBase
import app.story.OwnPostReactionsAction
import app.story.OwnPostMenuListener
import app.story.DeleteStoryResultAction
import app.story.OwnPostListAction
import app.story.MappedPostsFlow
import stories.ReactionPopup
import stories.StringCallback
import app.post.PostActionListener
import session.SessionStore
import app.util.AndroidVersionUtils
import app.ui.base.BaseActivity
import story.PostType

class OwnPostFragment : OwnPostFragmentBase<FragmentOwnPostBinding>(), StringCallback<String>, PostActionListener,
  ReactionPopup.ReactionListener {

  @Inject
  lateinit var pref: SessionStore

  /**
   * Only a drag in onScrollStateChanged sets this, and each load request clears it, so one drag
   * asks for at most one page however many onScrolled calls follow.
   */
  private var canLoadMore = false
  private lateinit var postAdapter: PostAdapter
  /**
   * Scoped to the activity, so the post list outlives this fragment's view and is shared with the
   * activity.
   */
  val viewModel: OwnPostViewModel by activityViewModels()
  private val userViewModel: UserViewModel by viewModels()
  /**
   * Receives the comment screen's result; nothing happens unless the result code is RESULT_OK and
   * an intent came back.
   */
  private val commentLauncher =
    ActivityLauncher.registerForResult(this) { result ->
      val data = result.data
      if (data != null && result.resultCode == Activity.RESULT_OK) {
        val post = data.extras?.getSerializable("EXTRA_RESULT") as Post
        viewModel.viewModelScope.launch {
          // Put the post returned from the comment screen back into the list
          val posts = viewModel.state.read { it.ownPosts }
          val position = posts.indexOfFirst { it.id == post.id }
          if (position >= 0) {
            (posts as? MutableList<Post>)?.set(position, post)
            postAdapter.notifyItemChanged(position)
          }
        }
      }
    }

  companion object

  /** The posts adapter, under the name OwnPostListAction calls. */
  fun getPostAdapter(): PostAdapter = postAdapter

  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      val layoutManager = recyclerView.layoutManager as LinearLayoutManager
      // Despite its name this is the first visible position, so adding the child count gives the
      // end of the visible window; for example, first 15 plus 5 children against 20 items gives 20
      // >= 20 and a load.
      val lastVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
      val visibleItemCount: Int = layoutManager.childCount
      val totalItemCount: Int = layoutManager.itemCount
      if (canLoadMore)
        // The >= 0 check rules out RecyclerView.NO_POSITION (-1), which the layout manager returns
        // when no item is visible.
        if ((visibleItemCount + lastVisibleItemPosition >= totalItemCount) && lastVisibleItemPosition >= 0)
        {
          // Lists holding fewer than 20 items never request another page.
          if (totalItemCount >= 20) {
            viewModel.loadOwnPosts("own_post")
            canLoadMore = false
          }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
        canLoadMore = true
    }
  }

  /**
   * Each required child is checked in order: actionUp, appBarLayout, paginationProgressBar,
   * searchResultListView, storyRecycler, then toolbar. missingId is advanced before every check,
   * so it names the first absent view. The app bar, progress bar and search list are only checked
   * and are not kept in the binding.
   */
  override fun inflateBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?
  ): FragmentOwnPostBinding {
    val rootView = inflater.inflate(R.layout.fragment_ownpost, parent, false)
    // Every required child view must be present, otherwise report the first missing one
    var missingId = R.id.actionUp
    val actionUp = ViewBindings.findChildViewById<FloatingActionButton>(rootView, R.id.actionUp)
    if (actionUp != null) {
      missingId = R.id.appBarLayout
      if (ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.appBarLayout) != null) {
        missingId = R.id.paginationProgressBar
        if (ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.paginationProgressBar) != null) {
          missingId = R.id.searchResultListView
          if (ViewBindings.findChildViewById<SearchResultListView>(rootView, R.id.searchResultListView) != null) {
            missingId = R.id.storyRecycler
            val storyRecycler = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.storyRecycler)
            if (storyRecycler != null) {
              // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
              val root = rootView as ConstraintLayout
              val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.toolbar)
              if (toolbar != null) {
                return FragmentOwnPostBinding(
                  root,
                  actionUp,
                  storyRecycler,
                  toolbar
                )
              }
              // Reached only when every earlier view was found but the toolbar was not.
              missingId = R.id.toolbar
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry name for the error message.
    val resourceName = rootView.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    view.apply {
      (requireActivity() as BaseActivity<*>).setupToolbar(binding.toolbar)
        .setHomeButtonEnabled(true)

      // postAdapter is lateinit and assigned here, before the observer and the first load, because
      // getPostAdapter and the callbacks below read it.
      postAdapter = PostAdapter(pref, this@OwnPostFragment)
      binding.storyRecycler.apply {
        layoutManager =
          LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        adapter = postAdapter
        addOnScrollListener(scrollListener)
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
      }

      // distinctUntilChanged lets through only mapped values that differ from the previous one,
      // and the LiveData is tied to the view's lifecycle, so updates stop once the view is
      // destroyed.
      MappedPostsFlow(viewModel.state.state).distinctUntilChanged().asLiveData()
        .observe(viewLifecycleOwner, Observer(OwnPostListAction(this@OwnPostFragment)::invoke))

      // The view model's events (loading, errors) are collected; its loads wait for this
      // collector before they ask the server.
      lifecycleScope.launchWhenStarted { OwnPostSubscribeCoroutine.subscribe(this@OwnPostFragment) }

      // Runs each time the view is created, so a recreated view asks for posts again with the same
      // "own_post" key the scroll listener uses.
      lifecycleScope.launchWhenStarted {
        viewModel.loadOwnPosts("own_post")
      }

      binding.actionUp.setOnClickListener {
        binding.storyRecycler.scrollToPosition(0)
      }
    }
  }

  override fun onPostMenuClick(position: Int, view: View, post: Post) {
    val popup = PopupMenu(
      ContextThemeWrapper(
        requireContext(),
        R.style.AppTheme
      ), view, Gravity.END
    )
    // The owner of the post gets a delete item with id 0 and anyone else a report item with id 1;
    // the listener receives the post and its adapter position.
    if (pref.getUser()?.id == post.user?.id) {
      popup.menu.add(
        0,
        0,
        0,
        getString(R.string.menu_delete)
      )
    } else {
      popup.menu.add(
        0,
        1,
        0,
        getString(R.string.report)
      )
    }

    popup.setOnMenuItemClickListener(
      OwnPostMenuListener(post, this, position)
    )
    popup.show()
  }

  /**
   * Opened through commentLauncher so the edited post comes back and refreshes its row.
   */
  override fun onPostClick(post: Post) {
    commentLauncher.launch(
      CommentActivity.IntentBuilder.createIntent(
        requireContext(),
        post
      )
    )
  }

  /**
   * Resends the user's current reaction on the post and scrolls back to the post only when
   * reaction data is returned.
   */
  override fun onPostShareClick(post: Post) {
    viewModel.sendReaction(
      post.id.toString(),
      post.getOwnReaction(),
      onLikedChanged = { show ->
        showLoading(show = show)
      }
    ) { reactData ->
      if (reactData != null) {
        postAdapter.scrollToPost(post.id.toString())
      }
    }
  }


  /**
   * itemId is the post id handed to ReactionPopup in onPostOptionsClick.
   */
  override fun onReactionSelected(
    reactType: String,
    itemId: String
  ) {

    viewModel.sendReaction(
      itemId,
      reactType,
      onLikedChanged = { show ->
        showLoading(show = show)
      }
    ) { reactData ->
      if (reactData != null) {
        postAdapter.scrollToPost(itemId)
      }
    }
  }

  override fun onReactionPicked(post: Post, reaction: PollOption) {
    // The title is the plural string for the vote count followed by " for " and the option's
    // answer.
    val title = resources.getQuantityString(
      R.plurals.poll_option_vote_count,
      reaction.voteCount,
      reaction.voteCount
    ) + " for " + reaction.optionAnswer

    viewModel.loadVoterVotedAt(
      onLoading = { show ->
        showLoading(show = show)
      }, post.id!!, reaction.id!!,
    ) { data, error: SmartError? ->
      if (error != null) {
        showError(error)
        return@loadVoterVotedAt
      }

      if (data != null) {
        UserReactionsSheet(requireContext(), title).showReactions(
          data.reactions,
          data.reactionCounts
        )
      }
    }
  }

  override fun onReactionCleared(post: Post, reaction: PollOption) {
    // Both ids are required to vote, so the call is skipped if either is missing.
    if (post.id == null || reaction.id == null) return

    viewModel.voteAtPoll(post.id!!, reaction.id!!) {
      postAdapter.scrollToPost(post.id!!)
    }
  }

  /**
   * The incoming id is compared to the session user's username, which picks between the user's own
   * profile and a friend's profile.
   */
  override fun onPostIdSelected(postId: String?) {
    ActivityLauncher.launch(
      this,
      if (pref.getUser()?.username == postId) MyProfileActivity::class else ProfileFriendActivity::class,
      RoomJoinRequest<ParcelableBase>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, id = postId),
      false
    )
  }

  override fun onTagClick(hashTag: String) {
    startActivity(
      PostsWithHashtagActivity.IntentBuilder.createIntent(
        requireContext(),
        PostTypeParcel(hashTag, PostType.POST_TYPE_HASHTAG)
      )
    )
  }

  /**
   * A null id is ignored; otherwise the users who reacted are loaded and passed to
   * OwnPostReactionsAction.
   */
  override fun onUsernameClick(id: String?) {
    if (id == null)
      return

    viewModel.loadWhoReacted(
      { show ->
        showLoading(show = show)
      }, id,
      OwnPostReactionsAction(this)
    )
  }

  override fun onEmptyAction() {
    Toast.makeText(requireContext(), "This feature is coming soon.", Toast.LENGTH_SHORT).show()
  }

  /**
   * Indexes straight into the state's post list, sets contentExpanded on that Post in place, and
   * redraws the row, running in viewModelScope like the comment result handler.
   */
  override fun onSeeMoreClicked(position: Int) {
    viewModel.viewModelScope.launch {
      viewModel.state.read { it.ownPosts }[position].contentExpanded = true
      postAdapter.notifyItemChanged(position)
    }
  }

  override fun onPostOptionsClick(post: Post, view: View) {
    // A post without an id is given an empty string as its popup item id.
    val postStoryId = post.id ?: ""
    ReactionPopup(requireContext(), requireActivity().layoutInflater, postStoryId, this).showAboveAnchor(view)
  }


  /**
   * The received id is passed to the view model's delete call, and DeleteStoryResultAction is
   * given the outcome.
   */
  override fun onResult(id: String) {
    viewModel.deletePostCoroutineScope(
      { show ->
        showLoading(show = show)
      }, id, DeleteStoryResultAction(this)
    )
  }

}
