/*
 * Shows one post with its comment thread and lets the user comment, reply, mention users, react to
 * the post or a comment, and delete or report a comment. onCreate reads the post and an id from
 * the intent, hands them to CommentsViewModel, wires the input views, and then subscribes.
 * View-model state goes to PostDetailsController, which feeds the comment list; users go to
 * MentionAdapter; view events go to CommentStateRenderer and to the code that clears the input.
 * Taps from the controller, the reaction popups and the action sheet become CommentAction events,
 * while reports go through UserViewModel feedback instead. On back, the state's post is returned
 * as the activity result.
 */
package com.torbenex.live.features.story.activity

import app.ui.base.BaseActivity2.setProgressVisible
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.net.toUri
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.Comment
import app.feed.Post
import com.vanniktech.emoji.EmojiPopup
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.RedeliverOnStart
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.torbenex.live.R
import com.torbenex.live.features.story.PostDetailsController
import com.torbenex.live.features.user.viewmodel.UserViewModel
import app.story.posts.CommentAction
import app.story.posts.CommentsViewModel
import app.story.posts.PostLoadEvent
import session.SessionStore
import participant.MentionAdapter
import app.dialog.ConfirmOpenLinkDialog
import app.ui.common.SimpleDialogFragment
import timber.log.Timber
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import models.FeedbackRequest
import app.ui.binding.CommentBinding
import reactivecircus.flowbinding.android.view.clicks
import app.comment.CommentUiState
import app.comment2.CommentMentions
import app.content.ContentItem
import app.story.posts2.BaseCommentActivity
import app.story.posts2.CommentStateRenderer
import app.story.posts2.CommentTextWatcher
import app.story.posts2.subscribeComments
import app.story.posts.loadPost
import app.files.extractUrl
import app.model3.User2
import stories.ReactionPopup
import stories.StoryActionSheet
import java.io.Serializable
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Implements four listener interfaces, so the action sheet, the comment controller, the comment
 * reaction popups and the link dialog all call back into this same instance.
 */
class CommentActivity :
    BaseCommentActivity<CommentBinding>(),
    StoryActionSheet.StoryActionListener,
    PostDetailsController.Callback,
    ReactionPopup.ReactionListener,
    ConfirmOpenLinkDialog.LinkConfirmListener {

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun getCommentInputText(activity: CommentActivity): String {
            return activity.views.commentInputEditText.text.toString()
        }
    }

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var postDetailsController: PostDetailsController

    /**
     * Mavericks' viewModel() delegate supplies the comments model, while the AndroidX viewModels()
     * delegate supplies the user model used only for reports.
     */
    val storyViewModel: CommentsViewModel by viewModel()
    private val userViewModel: UserViewModel by viewModels()

    lateinit var mentionsAdapter: MentionAdapter
    /**
     * Set first from the "STORY_ID" extra, or an empty string if that extra is absent, then
     * replaced by the post's id when EXTRA_DATA holds a post; sending, post reactions and loading
     * all use this final value.
     */
    lateinit var storyId: String

    lateinit var emojiPopup: EmojiPopup
    lateinit var shimmerViewContainer: ShimmerFrameLayout

    override fun createBinding(): CommentBinding {
        return CommentBinding.inflate(layoutInflater)
    }

    lateinit var commentList: MutableList<Comment>
    @JvmField
    var items: List<User2> = emptyList()

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * show() comes before findViewById so the sheet's content view exists; the ?. calls skip any
     * row the layout lacks.
     */
    override fun onReplyAction(comment: Comment, view: View) {

        // This activity is the sheet's listener, so onActionSecondary leads to reportComment and
        // onActionPrimary leads to DeleteComment below.
        val reportDeleteDialog = StoryActionSheet(this, this)
        reportDeleteDialog.show()
        //Report Action
        reportDeleteDialog.findViewById<View>(R.id.actionReport)?.apply {
            findViewById<TextView>(R.id.name)!!.setText(R.string.report)
            findViewById<AppCompatImageView>(R.id.icon)?.setImageResource(R.drawable.ic_report)

            this.setOnClickListener {
                // Dispatched before dismissing (the sheet then drops its listener). Report goes to
                // onActionSecondary and delete goes to onActionPrimary.
                reportDeleteDialog.listener.onActionSecondary(comment)
                reportDeleteDialog.dismiss()
            }
        }
        //Delete Action
        reportDeleteDialog.findViewById<View>(R.id.actionDelete)?.apply {
            findViewById<TextView>(R.id.name)!!.setText(R.string.delete)
            findViewById<AppCompatImageView>(R.id.icon)
                ?.setImageResource(R.drawable.ic_delete_chat)

            this.setOnClickListener {
                reportDeleteDialog.listener.onActionPrimary(comment)
                reportDeleteDialog.dismiss()
            }
        }
    }

    /** Reports [comment] as feedback, in a report's form: its type and what is reported. */
    @JvmOverloads
    fun reportComment(comment: Comment? = null) {
        try {
            userViewModel.sendFeedback(
                FeedbackRequest(
                    "report_comment ${comment?.id}", null
                ),
                { showLoading ->
                    setProgressVisible(this@CommentActivity, showLoading)
                },
                { response, error ->

                    if (error != null) {
                        // Only an UnknownHostException found as the cause gets the fixed offline
                        // text; any other error shows its own message, and no toast appears when
                        // that message is null.
                        val errorMessage = if (error.cause is UnknownHostException) {
                            "No internet connection"
                        } else {
                            error.message
                        }
                        errorMessage?.let {
                            Toast.makeText(
                                this@CommentActivity,
                                errorMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        val dialog = if (response!!.success) {
                            SimpleDialogFragment(
                                R.drawable.ic_successfull_popup,
                                "Comment Report",
                                "The comment has been reported successfully for review.",
                                "OK", 16
                            )
                        } else {
                            SimpleDialogFragment(
                                R.drawable.ic_error,
                                "Comment Report",
                                "Something went wrong, please try again.",
                                "OK", 16
                            )
                        }
                        dialog.showIn(
                            this@CommentActivity
                        )
                    }
                }
            )
        } catch (e: Exception) {

        }
    }

    override fun onReplyToCommentClick(parentComment: Comment?, comment: Comment, view: View) {
        val commentText: String = views.commentInputEditText.text.toString().trim()

        // The trimmed draft goes along with the event so the view model has the typed text when it
        // enters reply mode.
        storyViewModel.handleEvent(CommentAction.EnterReplyMode(parentComment, comment, commentText))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Получаем storyId из интента
        val intent = intent
        storyId = intent?.getStringExtra("STORY_ID") ?: ""

        // A missing extra gives null, which is still passed to initStory together with the id.
        val comment = intent?.extras?.getSerializable("EXTRA_DATA") as Post?
        // Инициализация ViewModel и передача в нее storyId
        storyViewModel.initStory(comment, storyId)
        val modelId = comment?.id
        storyId = modelId ?: storyId

        // Toolbar setup
        val toolbar = views.toolbar
        Timber.d("setupToolbar")
        setSupportActionBar(toolbar)
        supportActionBar?.title = "View story"
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // The popup is attached to the root view and bound to the input field; its shown and
        // dismissed listeners mirror its state on the emoji button's selected flag, and closing
        // the soft keyboard dismisses it. onPause uses this lateinit field, so it must be built
        // here.
        emojiPopup = EmojiPopup.Builder.fromRootView(views.root)
            .setOnEmojiBackspaceClickListener { }
            .setOnEmojiPopupShownListener { views.chatInputEmojiButton.isSelected = true }
            .setOnEmojiPopupDismissListener { views.chatInputEmojiButton.isSelected = false }
            .setOnSoftKeyboardOpenListener { }
            .setOnSoftKeyboardCloseListener { emojiPopup.dismiss() }
            .setOnEmojiClickListener { _, _ -> }
            .build(views.commentInputEditText)

        views.chatInputEmojiButton.setOnClickListener { emojiPopup.toggle() }
        shimmerViewContainer = views.postDetailsShimmerLayout
        // Tapping the field, like any focus change below, closes the emoji popup if it is open.
        views.commentInputEditText.setOnClickListener {
            if (emojiPopup.isShowing) emojiPopup.dismiss()
        }
        // Send is enabled only for non-blank text, so an input of "   " leaves it disabled.
        views.commentInputEditText.doAfterTextChanged { text ->
            views.commentInputSendButton.isEnabled = !text.isNullOrBlank()
        }
        // Each edit loads the mention users at an "@" and narrows the list to what follows it.
        views.commentInputEditText.addTextChangedListener(CommentTextWatcher(this))
        views.commentInputEditText.setOnFocusChangeListener { _, _ ->
            if (emojiPopup.isShowing) emojiPopup.dismiss()
        }

        // Cancelling only hides the reply bar; no CommentAction is sent.
        views.cancelReplyButton.clicks()
            .onEach { views.replyLayout.visibility = View.GONE }
            .launchIn(lifecycleScope)

        // The trimmed text is sent with an empty mention list; the field is cleared later, when
        // OnPostLoaded arrives.
        views.commentInputSendButton.setOnClickListener {
            storyViewModel.handleEvent(
                CommentAction.SendComment(CommentMentions(ContentItem(getCommentInputText(this).trim(), null), ArrayList()), storyId)
            )
        }
        // Long press opens the post's reaction popup; returning true consumes the event, so the
        // click listener below does not also send a like.
        views.btnPostLike.setOnLongClickListener {
            ReactionPopup(this, layoutInflater, storyId, postReactionListener).showAboveAnchor(it)
            true
        }
        views.btnPostLike.setOnClickListener {
            postReactionListener.onReactionSelected("like", storyId)
        }
        views.btnPostAction.setOnClickListener {
            views.commentInputEditText.requestFocus()
        }

        // Инициализация шиммер-макета и адаптера
        val shimmer = Shimmer.AlphaHighlightBuilder()
            .setDirection(1)
            .setTilt(0f)
            .build()
        // The shimmer runs until a Fail result hides it further down.
        shimmerViewContainer.setShimmer(shimmer)
        shimmerViewContainer.startShimmer()
        views.postDetailsShimmerLayout.visibility = View.VISIBLE
        views.rvComment.apply {
            // The controller owns the comment adapter; setData below refreshes it from each state.
            adapter = postDetailsController.adapter
            layoutManager = LinearLayoutManager(this@CommentActivity)
        }
        postDetailsController.callback = this

        // Инициализация адаптера для упоминаний
        mentionsAdapter = MentionAdapter { user: User2 ->
            val trimmedMessageText =
                views.commentInputEditText.text?.split("@")?.firstOrNull()

            views.commentInputEditText.setText(
                String.format(Locale.getDefault(), "%s@%s ", trimmedMessageText, user.user?.username)
            )
            views.commentInputEditText.setSelection(views.commentInputEditText.text?.length ?: 0)
        }
        views.mentionsRecycler.apply {
            adapter = mentionsAdapter
            // reverseLayout is true, so the list builds from the bottom and its first item sits
            // nearest the input.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        }

        commentList = mutableListOf()

        storyViewModel.viewEvents.flow
            // Only a post loaded again (after a comment is sent) clears the input; progress and
            // errors leave the typed text and the reply bar alone.
            .filter { it is PostLoadEvent.OnPostLoaded }
            .onEach {
                views.commentInputEditText.setText("")
                views.replyLayout.visibility = View.GONE
            }
            .launchIn(lifecycleScope)

        // Reacts only to changes in the users list and resubmits it to the mention adapter.
        storyViewModel.onEach(CommentUiState::users) { users ->
            mentionsAdapter.submitList(users)
        }

        // Подписка на изменения состояния
        storyViewModel.onEach(RedeliverOnStart) { state ->
            postDetailsController.setData(state)
        }

        lifecycleScope.launchWhenStarted {
            // Runs once the lifecycle reaches STARTED, after initStory has received the post and
            // id.
            storyViewModel.loadPost(storyId)
        }

        // The view model's events (progress, errors, the loaded post's header) and a comment's
        // loaded reactions (a sheet) reach the screen.
        val renderer = CommentStateRenderer(this)
        storyViewModel.viewEvents.flow.onEach { renderer.invoke(it) }.launchIn(lifecycleScope)
        // subscribeComments is an extension on this activity and, like loadPost, waits for
        // STARTED.
        lifecycleScope.launchWhenStarted { subscribeComments() }

        // Only a Fail result hides the shimmer here; other results leave it as it is.
        storyViewModel.onEach(CommentUiState::asyncData) { result ->
            // Обработка ошибок из состояния
            if (result is Fail) {
                views.postDetailsShimmerLayout.visibility = View.GONE
            }
        }
    }


    /**
     * Detaches both adapters and clears the controller's callback before super, so neither adapter
     * nor the injected controller still references this activity once it is destroyed.
     */
    override fun onDestroy() {
        views.mentionsRecycler.adapter = null
        views.rvComment.adapter = null
        postDetailsController.callback = null
        super.onDestroy()

    }

    /**
     * Sends the comment's own current reaction as the reaction value, unlike onReactionSelected,
     * which sends the type picked in a popup.
     */
    override fun onCommentMenuClick(comment: Comment, view: View) {
        // Получаем текущую реакцию пользователя
        val currentReaction = comment.ownReaction

        // Отправляем информацию о текущем состоянии и новой реакции через ViewModel
        storyViewModel.handleEvent(
            CommentAction.SendCommentReaction(
                comment.storyId, // ID истории, к которой относится комментарий
                comment.id,       // ID комментария
                currentReaction  // Текущая реакция (String)
            )
        )
    }

    /**
     * A null link does nothing; otherwise the link opens through an ACTION_VIEW intent.
     */
    override fun onLinkConfirmed(link: String?) {
        link?.let {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    it.toUri()
                )
            )
        }
    }

    override fun onActionPrimary(comment: Comment) {
        storyViewModel.handleEvent(CommentAction.DeleteComment(comment))
    }

    override fun onActionSecondary(comment: Comment) {
        reportComment(comment)
    }

    override fun onLoadMoreClick(replyTo: String?) {
        // A null replyTo stops here; otherwise replyTo is sent as LoadPostComment.
        replyTo ?: return

        if ("comments" == "comments") {
            // 📌 Подгружаем комментарии поста
            storyViewModel.handleEvent(CommentAction.LoadPostComment(replyTo))
        } else {
            // 📌 Подгружаем ответы на комментарий
            storyViewModel.handleEvent(CommentAction.LoadCommentReplies(replyTo))
        }
    }


    override fun onBackPressed() {
        // withState reads the current state synchronously, so the result is set before
        // super.onBackPressed finishes the activity.
        withState(storyViewModel) {
            val resultIntent = Intent().apply {
                putExtra("EXTRA_RESULT", it.post as Serializable)
            }
            setResult(Activity.RESULT_OK, resultIntent)
        }
        super.onBackPressed()

    }

    override fun onPause() {
        super.onPause()
        // emojiPopup is lateinit and is built in onCreate, which always runs before onPause.
        if (emojiPopup.isShowing) {
            emojiPopup.dismiss()
        }
    }

    /** The post's own like button and reaction popup react to the post, not to a comment. */
    private val postReactionListener = ReactionPopup.ReactionListener { reactType, postId ->
        storyViewModel.handleEvent(CommentAction.SendStoryReaction(postId, reactType))
    }

    /**
     * Reached from the comment popups opened at the end of this class, where itemId is the comment
     * id; the screen's storyId is sent rather than the comment's own storyId.
     */
    override fun onReactionSelected(reactType: String, itemId: String) {
        storyViewModel.handleEvent(CommentAction.SendCommentReaction(storyId, itemId, reactType))
    }


    override fun onCommentSelected(comment: Comment, view: View) {
        // Asks the view model for the comment's reactions, which the renderer then shows.
        storyViewModel.handleEvent(
            CommentAction.LoadCommentReaction(
                comment.storyId,
                comment.id
            )
        )
    }

    override fun onCommentAvatarClick(comment: Comment, view: View) {
        // The link comes from the comment's content text; if there is no content or no link, null
        // goes to the dialog, and confirming then opens nothing.
        val profile = comment.content?.let { extractUrl(it) }
        ConfirmOpenLinkDialog(profile, this).show(supportFragmentManager, toString())
    }

    override fun onCommentClickAction(comment: Comment, view: View) {
        // Inflate the ReactionPopup
        ReactionPopup(this, layoutInflater, comment.id, this).showAboveAnchor(view)
    }

    /**
     * Only EXTRA_DATA is put here, so for screens opened this way storyId comes from the post's
     * id.
     */
    object IntentBuilder {
        @JvmStatic
        fun createIntent(
            context: Context,
            story: Post
        ): Intent = Intent(
            context,
            CommentActivity::class.java
        ).apply {
            putExtra("EXTRA_DATA", story as Serializable)
        }
    }
}
