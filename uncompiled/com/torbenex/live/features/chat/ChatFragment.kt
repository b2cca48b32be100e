/*
 * Runs a chat room screen: it shows the room's messages, reply and typing indicators, and the coin
 * and card game panels that sit on top of the chat. The fragment implements many listener
 * interfaces, so bottom sheets, the image picker, permission prompts, the relay client and the
 * game widgets all report back into it. Incoming messages go through handleIncomingMessage, which
 * marks them seen in personal rooms, adds a date separator, drops direct messages meant for other
 * users and appends the rest to chatAdapter. Helpers in the private companion object are extension
 * functions on the fragment, so they can read its private state. The relay connection is created
 * only once per fragment instance.
 */
package com.torbenex.live.features.chat

import participant.JalvaVexAdapter
import participant.BridgeTableAdapter
import participant.GameAdapter
import participant.MentionAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.model3.ChatRoom
import app.model3.RecentMessage
import app.model3.User
import app.model3.User2
import app.model3.ChatMessage as ChatMessageModel
import app.chat2.AudioPlayer
import bridge.BridgeCommand
import jalvavex.CardAdapter
import com.airbnb.mvrx.fragmentViewModel
import com.torbenex.live.PublicViewModel
import com.torbenex.live.R
import com.torbenex.live.databinding.FragmentChatScreenBinding
import com.torbenex.live.features.chat.composer.MessageComposerViewModel
import com.torbenex.live.features.profile.activity.ProfileViewModel
import com.torbenex.live.features.room.ChatRoomViewModel
import dates.formatDate
import app.ui.common.SimpleDialogFragment
import emoji.EmojiPopup
import events.ChatEventSubscription
import html.ClickableSpanHelper
import html.HtmlSpanBuilder
import html.buildHtmlSpan
import app.imagepicker.ImagePickerDialogBuilder
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import app.error.AppExecutors
import app.error.SmartError
import permissions.PermissionHelper
import app.reaction.ReactionListener
import app.net.RelayClient
import session.SessionStore
import app.dialog.BalloonHelper
import app.dialog.DeleteOptionsSheet
import app.dialog.EditMessageSheet
import app.dialog.KickUserSheet
import sheets.LinkConfirmSheet
import app.dialog.UserSheet
import app.users.list.UserItem
import app.counter.CountUpTimer
import app.chat2.ImageCompressor

/**
 * The main chat window.
 */
class ChatFragment : BaseFragment<FragmentChatScreenBinding>(),
    ImagePickerDialogBuilder.ImagePickerCallback,
    KickUserSheet.ItemListener,
    EditMessageSheet.EditActionListener,
    EditMessageSheet.TypeSelectListener,
    DeleteOptionsSheet.DeleteOptionListener,
    LinkConfirmSheet.LinkConfirmListener,
    UserSheet.UserSheetListener,
    PermissionHelper.PermissionCallbacks,
    ChatEventListener,
    ReactionListener,
    BalloonHelper.BalloonListener,
    BridgeListener,
    AudioProgressListener {


    private lateinit var apiRepository: AppExecutors
    private lateinit var imageCompressor: ImageCompressor
    private lateinit var mConsumer: RelayClient
    /**
     * Null until the list is set up, so every use goes through a safe call and does nothing before
     * then.
     */
    private var chatAdapter: ChatAdapter? = null
    lateinit var gameAdapter: GameAdapter
    lateinit var mentionsAdapter: MentionAdapter
    lateinit var bridgeTrickAdapter: MentionAdapter
    lateinit var bridgeTableAdapter: BridgeTableAdapter
    private var jalvaVexAdapter: JalvaVexAdapter? = null
    lateinit var bridgeHandCardAdapter: CardAdapter
    lateinit var sheet: UserSheet
    lateinit var chatBottomSheet: KickUserSheet
    lateinit var chatEditSheet: EditMessageSheet
    private lateinit var chatDeleteOptionsSheet: DeleteOptionsSheet
    private lateinit var eventBus: ImagePickerDialogBuilder
    lateinit var emojiPopup: EmojiPopup
    private lateinit var gameSheet: BalloonHelper
    private lateinit var countUpTimer: CountUpTimer
    /**
     * Flags and counters for paging and scroll state; lastLoadedPosition below zero lets
     * handleIncomingMessage skip messages that have neither text nor an image.
     */
    private var isLoadingHistory = false
    private var isAtBottom = false
    private var isReplyShown = false
    private var pageIndex = 0
    private var lastLoadedPosition = 0
    private lateinit var animHandler: ChatFragment.CoinFlipHandler
    private var base64Image: String? = null
    private var lastRoomId: String? = null
    private var cameraUri: Uri? = null
    var lastActionTime: Long = 0
    private var replyMessage: ChatMessageModel? = null
    @SuppressLint("ClickableViewAccessibility")
    var touchEnabled = false
    lateinit var audioPlayerHolder: AudioPlayer
    private var isBalloonShowing = false
    var cardView: CardView? = null
    private var cameraImageUri: Uri? = null
    lateinit var prefs: SessionStore
    /**
     * The room view model is scoped to this fragment, while the profile and public view models are
     * shared with the host activity, so values posted to them reach other screens.
     */
    private val chatViewModel by viewModels<ChatRoomViewModel>()
    private val messageComposerViewModel: MessageComposerViewModel by fragmentViewModel()
    private val profileViewModel: ProfileViewModel by activityViewModels()
    private val publicViewModel: PublicViewModel by activityViewModels()
    private var messages: List<User2>? = null
    private var pendingMessages: List<User2>? = null
    private val chatRoomLazy: Lazy<ChatRoom>
    private val eventSubscription: ChatEventSubscription
    private var lastBridgeCommands: List<BridgeCommand>? = null
    private val actionDelay: Long
    /**
     * Bound to the main looper, so anything posted here, such as loadMoreRunnable, runs on the UI
     * thread and may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val loadMoreRunnable: Runnable
    private val imagePickerLauncher: ActivityResultLauncher<Intent>
    private val cameraLauncher: ActivityResultLauncher<Intent>
    var isActive: Boolean = false
    private val permissionLauncher: ActivityResultLauncher<Intent>

    private companion object {
        // Clears the reply state and removes the padding that the reply bar needs, so the chat
        // list uses the full height again.
        private fun ChatFragment.hideReplyView() {
            isReplyShown = false
            views.replyLayout.visibility = View.GONE
            views.chatContainer.setPadding(0, 0, 0, 0)
        }

        private fun ChatFragment.showErrorToast(error: SmartError) {
            // A lookup failure on the host name is shown as a plain offline message; any other
            // cause shows the error's own message, and a null message shows no toast.
            val msg = when (error.cause) {
                is UnknownHostException -> "No internet connection"
                else -> error.message
            }
            msg?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }

        private fun ChatFragment.showErrorDialog(error: SmartError) {
            // Showing the dialog can throw, for example once the fragment's state has been saved;
            // such exceptions are caught and no dialog appears.
            try {
                val msg = when (error.cause) {
                    is UnknownHostException -> "No internet connection"
                    else -> error.message
                }
                msg?.let {
                    val dialog = SimpleDialogFragment(
                        R.drawable.ic_error,
                        null,
                        it,
                        getString(R.string.error_dialog_button_ok),
                    )
                    dialog.showIn(this)
                }
            } catch (e: Exception) {

            }

        }
        
        private fun ChatFragment.handleItemClick(it: View, item: UserItem) {
            // One handler serves several views in a user row, so the id of the clicked view picks
            // the action.
            when (it.id) {
                R.id.icon,
                R.id.layout -> {
                    openUserProfile(item)
                }

                R.id.nameTextView -> {
                    val nameText = it as? TextView
                    nameText?.apply {

                        // The marquee runs once, and selection is cleared after a time that grows
                        // with the text width: 120 pixels at 0.06 pixels per millisecond gives
                        // 2000 ms.
                        ellipsize = TextUtils.TruncateAt.MARQUEE

                        isSelected = true

                        marqueeRepeatLimit = 1

                        val textLength = paint.measureText(text.toString())
                        val speed = 0.06f
                        val duration = (textLength / speed).toLong()

                        postDelayed({ isSelected = false }, duration)
                    }
                }

                R.id.options -> {
                    // The second argument is passed as false here; its effect lies inside
                    // UserSheet.
                    sheet.bindUser(item, false)
                }
            }
        }

        private fun ChatFragment.initChatConsumer() {
            // The guard means the client is created, started and given a listener only once, even
            // if this is called again.
            if (!this::mConsumer.isInitialized) {
                // The channel name joins the room id and the current user's id: room 42 and user 7
                // give chat_42_room_7_user.
                val privatePublicChannel = "chat_".plus(chatRoom.id).plus("_room_")
                    .plus(prefs.getUser()?.id)
                    .plus("_user")

                mConsumer = RelayClient(privatePublicChannel)
                mConsumer.start2()
                mConsumer.listener = ChatEventHandler(this)
            }
        }
        
        /**
         * Returns the preset amount for the current position of the seek bar.
         */
        fun ChatFragment.getPresetAmount(): String {
            // A when block takes the first branch that matches, so a shared boundary such as 1300
            // gives "5". A value of 2000 gives "50", and any value above 18000 or below 0 gives
            // the seek bar's maximum as text.
            val progress = views.volumeSeekBar.progress
            return when {
                progress in 0..1300 -> "5"
                progress in 1300..2600 -> "50"
                progress in 2600..3900 -> "100"
                progress in 3900..5200 -> "500"
                progress in 5200..6500 -> "1000"
                progress in 6500..7800 -> "3000"
                progress in 7800..9100 -> "5000"
                progress in 9101..10200 -> "10000"
                progress in 10201..12000 -> "12000"
                progress in 12001..16000 -> "15000"
                progress in 16001..18000 -> "18000"
                else -> {
                    views.volumeSeekBar.max.toString()
                }
            }
        }

    }

    override fun onAddFriend(item: UserItem) {
        // A request that is still pending is not sent again. userId is force-unwrapped, so a null
        // id throws before any request goes out.
        if (item.user.pending) {
            Toast.makeText(requireContext(), "Already sent friend request", Toast.LENGTH_SHORT).show()
        } else {
            profileViewModel.sendFriendRequest(
                item.userId!!,
                { showLoading(null, it) }
            ) { message: String?, error: SmartError? ->
                error?.let { showErrorToast(it) }
                message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    private fun showCharacterButton() {
        views.wheelView.isVisible = true
        // A new CharacterClickListener that holds this fragment is attached each time the wheel is
        // shown.
        views.wheelView.setCharacterClickListener(CharacterClickListener(this))
    }

    private fun setBridgeCallVisible(isVisible: Boolean) {
        views.bridgeCallButton.isVisible = isVisible
    }

    fun updateTypingIndicator(message: String? = null, isHidden: Boolean = true) {
        message?.let { views.typingIndicator.view.messageView.text = it }
        // The indicator is shown only when it is currently gone and isHidden is true; every other
        // case hides it. Two calls with the default arguments therefore show it and then hide it.
        // A message, if given, is set whatever the visibility ends up as.
        if (views.typingIndicator.visibility == View.GONE && isHidden) {
            views.typingIndicator.visibility = View.VISIBLE
        } else views.typingIndicator.visibility = View.GONE
    }


    private fun toggleOptionsPanel() {
        // Hiding the overlay also stops the hint icon's animation; showing it does not start the
        // animation again.
        if (views.overlayLayout.isVisible)
        {
            views.overlayLayout.isVisible = false
            views.hintIcon.clearAnimation()

        }
         else views.overlayLayout.isVisible = true

    }

    private fun setAutoPlayIcon(isAutoPlay: Boolean) {
        if (isAutoPlay) views.overlayBinding.img.setImageResource(R.drawable.ic_auto_play_on)
        else views.overlayBinding.img.setImageResource(R.drawable.ic_auto_play_off)
     // The board layout is visible only while auto play is on, in step with the icon.
     views.boardLayout.isVisible = isAutoPlay

    }

    private fun updateCoinGameBids(coinInfo: String?, type: String? = "") {
        try {
            // Each comma-separated part is read as "label: value", and the text after the first
            // colon, trimmed, is shown. For example, "Heads: 100" shows "100".
            val parts = coinInfo?.split(",")
            with(views.coinGameBidLayout) {
                // On the board type, part 0 is heads and part 1 is tails, and the current-bid and
                // difference rows are hidden. Otherwise part 0 is an HTML current bid, then heads,
                // tails and difference follow at parts 1, 2 and 3.
                if (type == "head_or_tail_board") {
                    with(currentBidLabel) {
                        isVisible = false
                    }

                    with(tvCurrentBid) {
                        isVisible = false
                    }

                    with(bidDifferenceLayout) {
                        isVisible = false
                    }

                    with(tvTailsBidAmount) {
                        text = parts?.get(1).toString().split(":")[1].trim()
                        fadeInView(this)
                    }
                    with(tvHeadBidAmount) {
                        text = parts?.get(0).toString().split(":")[1].trim()
                        fadeInView(this)
                    }
                } else {

                    with(currentBidLabel) {
                        isVisible = true
                    }

                    with(tvCurrentBid) {
                        isVisible = true
                    }

                    with(bidDifferenceLayout) {
                        isVisible = true
                    }

                    with(tvCurrentBid) {
                        val htmlString = parts?.get(0)

                        val span = HtmlSpanBuilder().apply {
                            html = htmlString
                            spanHelper = ClickableSpanHelper(tvCurrentBid)
                        }
                        // The current bid is shown as spans built from HTML, using a helper tied
                        // to this TextView for clickable parts.
                        text = buildHtmlSpan(span)

                        fadeInView(this)
                    }

                    with(tvHeadBidAmount) {
                        text = parts?.get(1).toString().split(":")[1].trim()
                        fadeInView(this)
                    }

                    with(tvTailsBidAmount) {
                        text = parts?.get(2).toString().split(":")[1].trim()
                        fadeInView(this)
                    }

                    with(tvBidDiffrence) {
                        text = parts?.get(3).toString().split(":")[1].trim()
                        fadeInView(this)
                    }
                }
            }
        }catch (e: Exception){

        }
        // The scoreboard slides in only the first time it becomes visible; later updates just
        // change the numbers.
        val scoreboardLayout = views.coinGameBidLayout.root
        if(!scoreboardLayout.isVisible){

            scoreboardLayout.isVisible = true

            // The slide starts one full layout height above its place and moves down to its place
            // over 500 ms. fillAfter keeps the view at the end position.
            val slideDown = TranslateAnimation(

                0f,
                0f,

                -scoreboardLayout.height.toFloat(),

                0f

            )
            slideDown.duration = 500  // Animation duration

            slideDown.fillAfter = true

            views.coinGameBidLayout.root.startAnimation(slideDown)
        }

    }

    private fun updateBridgeCommands(commands: List<BridgeCommand>?, isHandCard: Boolean) {
        val transformed = commands?.let { list ->
            val resources = requireContext().resources
            list.map { server ->
                val imageResId = resources.getIdentifier(
                    server.image,
                    "drawable",
                    requireContext().packageName
                )
                BridgeCommand(
                    icons = imageResId,
                    image = server.image,
                    command = server.command,
                    type = server.type,
                    auto_play = server.auto_play
                )
            }
        }
        // Hand cards go to their own adapter, and all other commands go to the table's differ. A
        // null command list submits null, and what that does to the list is up to each adapter.
        if (isHandCard) bridgeHandCardAdapter.submitList(transformed)
        else jalvaVexAdapter?.listDiffer?.submitList(transformed, null)
    }

    private fun sendRoomOwnerMessage(it: ChatItem?, image: String) {
        // Only personal rooms that have an owner update the shared recent-message entry. The item
        // and its text and created_at are force-unwrapped, so a null in any of them throws.
        if (chatRoom.isPersonal == false) return
        val roomOwner = chatRoom.room_owner ?: return
        val recentMessage = RecentMessage(
            type = "1",
            text = it?.message?.text!!,
            command = "",
            image = image,
            created_at = it?.message?.created_at!!,
            unseen_count = 0,
            from = User(
                id = roomOwner.id,
                name = roomOwner.username,
                photo = roomOwner.profile?.thumb,
                online = "offline"
            ),
            room_id = chatRoom.id,
        )
        // Setting the shared LiveData value makes observers in other screens see the owner's
        // latest message; this needs to run on the main thread.
        publicViewModel.messages.value = recentMessage
    }

    private fun insertDateSeparator(it: ChatItem) {

        val customPattern = "MMM dd, yyyy"

        // The date of the last item in the adapter is compared at day level using the pattern. An
        // empty or missing adapter gives null, so the first message with a date always counts as a
        // new day.
        val previousDate = chatAdapter
            ?.let { adapter ->
                if (adapter.getItemCount() != 0) {
                    (adapter.fastAdapter.getItem(adapter.getItemCount() - 1) as ChatItem).message.created_at
                } else null
            }
            ?.formatDate(customPattern)

        val currentDate = it.message.created_at?.formatDate(customPattern)
        if (currentDate != previousDate) {
            // A separator item labelled "Today" with the current UTC time is added only in
            // personal rooms; in other rooms a change of day adds nothing.
            if (chatRoom.isPersonal) chatAdapter?.addItem(
                item = ChatItem(
                    ChatMessageModel(
                        "Today",
                        "text",
                        currentUtcTimestamp(),
                        currentUtcTimestamp()
                    ),
                    chatRoom.name,
                    9,
                    prefs
                ),
                saveId = chatRoom.isPersonal
            )
        }
    }
    private fun handleIncomingMessage(it: ChatItem) {
        // In personal rooms every incoming message is marked seen on the view model's scope, even
        // when the later checks drop it.
        if (chatRoom.isPersonal) {
            val messageId = it.message.id.toString()
            val model = getChatRoomViewModel()
            model.scope.launch { model.markMessageSeen(messageId) }
        }
        // The separator is inserted before the message so it shows above it. That happens even for
        // a direct message that the next check then drops.
        if (it.message.text == "" && it.message.image == null && lastLoadedPosition < 0) return

        insertDateSeparator(it)
        // A message with to_id is private and is shown only to its recipient. Any other message is
        // always shown, but the new-message notice is skipped when the current user sent it. A
        // missing user_id still triggers the notice.
        if (it.message.to_id != null) {
            if (it.message.to_id != prefs.getUserId()) return
            notifyNewMessage(lastLoadedPosition)
            chatAdapter?.addItem(
                item = it,
                saveId = chatRoom.isPersonal
            )
        } else {
            val userId = it.message.user_id
            // prefs.getUserId() is converted with toInt, which throws if the stored id is not a
            // number.
            val currentUserId = prefs.getUserId().toInt()
            if (userId == null || userId != currentUserId)
                notifyNewMessage(lastLoadedPosition)
            chatAdapter?.addItem(
                item = it,
                saveId = chatRoom.isPersonal
            )
        }
    }

}
