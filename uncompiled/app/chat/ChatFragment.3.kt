package app.chat

import android.Manifest
import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelLazy
import app.dialog.BalloonHelper
import app.bridge.BridgeCommand
import app.chatroom2.GetChatRoomFromRoom
import app.chatroom2.LoadMessageReactionsJob
import app.counter.CountUpTimer
import app.dialog.EditMessageSheet
import app.extensions.gone
import app.extensions.show
import app.extensions.visible
import app.holder.OrderedMapHolder
import app.model3.ChatMessage
import navigation.ActivityLauncher
import participant.BridgeTableAdapter
import app.permission.PermissionHelper
import app.permission.PermissionRationaleDialog
import app.permissionhost.PermissionChecker
import app.reaction.ReactionListener
import requests.RoomJoinRequest
import app.twentynine.TrumpSelectionSheet
import app.model.types.ListCategory
import app.model.types.ShareTarget
import app.model.types.UserAction
import app.ui.binding.FragmentChatBinding
import app.users.list.UserItem
import app.viewholder.AudioMessageViewHolder
import app.viewholder.CommandViewHolder
import app.viewholder.ImageMessageViewHolder
import app.viewholder.RichLinkViewHolder
import app.viewholder.StickerMessageViewHolder
import app.viewholder.TextMessageViewHolder
import com.torbenex.live.features.chat.view.twentynine.TwentyNineFlipperView
import com.torbenex.live.features.profile.activity.MyProfileActivity
import com.torbenex.live.features.profile.activity.ProfileFriendActivity
import com.torbenex.live.features.profile.activity.ProfileViewModel
import kotlinx.coroutines.launch

/**
 * This chat screen fragment is the listener for message view holders, permissions, reactions, user
 * actions and game events.
 */
class ChatFragment : BaseFragment(), BalloonHelper.BalloonListener, TextMessageViewHolder.Listener,
    ImageMessageViewHolder.Listener, ImageMessageViewHolder.PreviewListener, AudioMessageViewHolder.Listener,
    StickerMessageViewHolder.Listener, RichLinkViewHolder.Listener, PermissionHelper.PermissionCallbacks,
    ChatEventListener, ReactionListener, CommandViewHolder.Listener, UserActionListener, GameEventListener {

    var countUpTimer: CountUpTimer? = null
    var chatAdapter: ChatAdapter? = null
    lateinit var usersListAdapter: BridgeTableAdapter
    var isLoading: Boolean = false
    var lastLoadedPosition: Int = 0 // Keep track of the last page loaded
    var animHandler: CoinFlipHandler? = null
    var currentMessage: ChatMessage? = null
    @SuppressLint("ClickableViewAccessibility")
    var touchEnabled = false
    var editMessageSheet: EditMessageSheet? = null
    var cardView: CardView? = null
    val profileViewModel: ViewModelLazy<ProfileViewModel>
    var bridgeCommands: List<BridgeCommand> = emptyList()
    val handler = Handler()
    var isActive: Boolean = true
    val fragmentComponent: androidx.fragment.app.o

    fun loadMessagesPage(skip: Int) {
        if (getChatRoom().isPersonal) {
            val limit = 25
            // skip is a page index and the offset is skip * 25, so page 2 starts after 50
            // messages. Rooms that are not personal load nothing here.
            val actualSkip = skip * limit

            try {
                // The flag is set before the job is launched, so it is already true while the
                // request runs.
                isLoading = true
                (binding as FragmentChatBinding).progressBar.visibility = View.VISIBLE
                (binding as FragmentChatBinding).chatRecyclerView.setPadding(0, 50, 0, 0)

                val model = getChatRoomViewModel()
                val id = getChatRoom().id
                // The callback gets the page index, not the computed offset.
                val callback = LoadUsersCallback(this, skip)
                model.scope.launch(block = GetChatRoomFromRoom(model, id, actualSkip, callback, null))
            } catch (e: Exception) {
            }
        }
    }

    /** Action for notifying the result callback*/
    fun notifyNewMessage(number: Int) {
        // The flag is set before the callback fires, so the receiver sees the room already marked.
        // The count is passed as a string.
        getChatRoom().newMessage = true
        resultCallback?.onResult(RoomJoinRequest(ShareTarget.ROOM, ListCategory.DEFAULT, UserAction.NEW_MESSAGE, owner = getChatRoom(), number = number.toString()))
    }

    /** Get a reaction*/
    override fun onReactionSelected(message: ChatMessage) {
        val model = getChatRoomViewModel()
        val id = getChatRoom().id
        val messageId = message.id.toString()
        // Loading state for the reaction job is shown with its own label.
        val onLoading: (Boolean) -> Unit = { loading -> showLoading("Loading reactions...", loading) }
        val callback = ReactionsBinder(message, this)
        model.scope.launch(block = LoadMessageReactionsJob(model, id, messageId, null, onLoading, callback))
    }

    /** Open user profile*/
    fun openUserProfile(user: UserItem) {
        // The request is keyed by the user's display id, not the raw user id.
        val extra = RoomJoinRequest<Any>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, user = user.getDisplayId())
        // The display id decides the profile screen. With no stored user, the friend profile
        // opens.
        if (getPrefs().getUser()?.id == user.getDisplayId()) {
            startIntentActivity(MyProfileActivity::class, extra, false)
        } else {
            startIntentActivity(ProfileFriendActivity::class, extra, false)
        }
    }

    override fun onPermissionsResult(permissions: List<String>) {

        val permissionChecker = PermissionChecker.from(this@ChatFragment)

        // Android shows no prompt for a permanently denied permission, so the rationale dialog
        // replaces a new request whenever any permission is in that state.
        if (permissions.any { permissionChecker.isPermanentlyDenied(it) } ) {
            PermissionRationaleDialog.Builder(this@ChatFragment)
                .build()
                .show()

        } else {

            // Request code 313 covers both storage and camera. They are asked for again whenever
            // none is permanently denied.
            PermissionHelper.requestPermissions(
                this, "You need to accept camera and storage permission to use this feature", 313,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
            )
        }
    }

    /** Handles a socket event: reactions refresh the adapter, notifications drive the game views. */
    fun handleSocketEvent(item: MessageItem, invalidateOnly: Boolean = false) {
        try {
            // This check runs before the reaction and own-message filters, so the Millionaire view
            // is shown even for events that are dropped later.
            if (item.message?.bot_name == "Millionaire Bot") {
                (views as FragmentChatBinding).millionaireGameView.visible()
            }
            getChatRoom().isPersonal
            // Reaction updates and invalidateOnly calls only replace the message already in the
            // adapter and return. They run before the own-message filter below, so reactions on
            // the user's own messages still refresh.
            if (invalidateOnly || item.message.action == "reaction_update" || item.message.action == "reaction_delete") {
                chatAdapter?.updateMessage(item.message)
                return
            }
            // Own chat messages are already shown locally
            if (item.message.category == "text" || item.message.category == "image" ||
                item.message.category == "sticker" || item.message.category == "audio" ||
                item.message.category == "rich_link"
            ) {
                val userId = item.message.user_id
                val myId = getPrefs().getUserId().toInt()
                // Echoes of the user's own text, image, sticker, audio and rich_link messages are
                // dropped. A null user_id never matches. If the stored id is not numeric, toInt
                // throws and the catch below drops the whole event.
                if (userId != null && userId == myId) {
                    return
                }
            }
            if (item.message.category == "notification") {
                item.message.action
                when (item.message.action) {
                    "leave" -> if (getPrefs().getUserId() == item.message.user_id.toString()) {
                        val leaveMessage = ChatMessage(
                            item.message.user_id,
                            "You are not in " + getChatRoom().name + " chat room",
                            "notification",
                            item.message.to_id
                        )
                        val leaveItem = MessageItem(leaveMessage, getChatRoom().name, 6, getPrefs())
                        countUpTimer?.stop()
                        OrderedMapHolder.rooms.remove(getChatRoom().id)
                        appendMessage(leaveItem)
                    } else {
                        appendMessage(item)
                    }
                    "wheel" -> startWheelSpin(item.message.extra)
                    "head_and_tail" -> {
                        val extra = item.message.extra
                        if (extra != null) {
                            animHandler?.startFlip(extra)
                        }
                        hideCoinGameBidLayout()
                    }
                    "head_and_tail_board", "head_or_tail_board" ->
                        updateCoinGameBids(item.message.text, item.message.action)
                    "remove_board" -> hideCoinGameBidLayout()
                    "user_cards" -> {
                        setupUserCardsView()
                        showUserCards(this, item.message.cards)
                        setAutoPlayIcon(item.message.autoPlay)
                    }
                    "remove_cards" -> removeUserCards()
                    "user_drawn_card" -> showDrawCards(item.message.text, item.message.cards)
                    "player_serial" -> {
                        (views as FragmentChatBinding).playerSerialView.visible()
                        // The players list is split on ", " exactly. A null extra passes null to
                        // setPlayers.
                        val players = item.message.extra?.split(", ")
                        (views as FragmentChatBinding).playerSerialView.setPlayers(players)
                    }
                    "show_character" -> {
                        showCharacterView()
                        // extra is required. If it is null, the view has already been shown when
                        // the exception reaches the catch below.
                        setCharacterContent(item.message.extra!!)
                    }
                    "hide_character" -> {
                        hideCharacterView()
                        (binding as FragmentChatBinding).characterView.visibility = View.GONE
                    }
                    "show_dmk_character" -> {
                        showDmkCharacterView()
                        setCharacterContent(item.message.extra!!)
                    }
                    "hide_dmk_character" -> {
                        hideDmkCharacterView()
                        (binding as FragmentChatBinding).characterView.visibility = View.GONE
                    }
                    "show_wheel_number" -> {
                        showWheelNumberView()
                        setCharacterContent(item.message.extra!!)
                    }
                    "hide_wheel_number" -> {
                        hideWheelNumberView()
                        (binding as FragmentChatBinding).characterView.visibility = View.GONE
                    }
                    "start_typing" -> updateTypingIndicator(item.message.user?.username, true)
                    "stop_typing" -> updateTypingIndicator(item.message.user?.username, false)
                    "show_start_button" -> showGameButton(false)
                    "remove_start_button" -> removeGameButton(false)
                    "show_join_button" -> showGameButton(true)
                    "remove_join_button" -> removeGameButton(true)
                    "call_board" -> {
                        (views as FragmentChatBinding).callBoardView.show()
                        (views as FragmentChatBinding).callBoardView.showCallBoard(item.message.callBoard)
                    }
                    "hide_call_board" -> (views as FragmentChatBinding).callBoardView.gone()
                    "played_card" -> {
                        val played = item.message
                        showOthersCard(played.extra, played.text)
                    }
                    "bridge_cards" -> {
                        setupBridgeHandView()
                        updateBridgeCommands(item.message.cards, true)
                    }
                    "hide_bridge_cards" -> updateBridgeCommands(emptyList(), true)
                    "show_call_button" -> setBridgeCallVisible(true)
                    "hide_call_button" -> setBridgeCallVisible(false)
                    "call_button_29" -> {
                        (views as FragmentChatBinding).twentyNineFlipperView.visible()
                        TwentyNineFlipperView.showButtons((views as FragmentChatBinding).twentyNineFlipperView, 5)
                        // Stores this event's cards in bridgeCommands; null cards become an empty
                        // list.
                        bridgeCommands = item.message.cards ?: emptyList()
                    }
                    "show_twenty_nine_join_button" -> {
                        // The text is split on single spaces and only the first and last words are
                        // used. A one-word text gives the same value for both. A null text passes
                        // nulls.
                        val parts = item.message.text?.split(" ")
                        val first = parts?.first()
                        val last = parts?.last()
                        showJoinButtons(first, last)
                    }
                    "hide_twenty_nine_join_button" -> (views as FragmentChatBinding).twentyNineJoinLayout.gone()
                    "show_trump_button" -> TrumpSelectionSheet(TrumpSelectedCallback(this)).show(this)
                    "twenty_nine_board" -> {
                        (views as FragmentChatBinding).twentyNineBoardView.visible()
                        // The board view is made visible first. Without tnResult, the event is
                        // also appended as a chat message.
                        val tnResult = item.message.tnResult
                        if (tnResult != null) {
                            (views as FragmentChatBinding).twentyNineBoardView.showBoard(tnResult)
                        } else {
                            appendMessage(item)
                        }
                    }
                    "double_bid" -> {
                        (views as FragmentChatBinding).twentyNineFlipperView.visible()
                        TwentyNineFlipperView.showButtons((views as FragmentChatBinding).twentyNineFlipperView, 3)
                    }
                    "redouble_bid" -> {
                        (views as FragmentChatBinding).twentyNineFlipperView.visible()
                        TwentyNineFlipperView.showButtons((views as FragmentChatBinding).twentyNineFlipperView, 2)
                    }
                    "single_twenty_nine" -> {
                        (views as FragmentChatBinding).twentyNineFlipperView.visible()
                        TwentyNineFlipperView.showButtons((views as FragmentChatBinding).twentyNineFlipperView, 4)
                    }
                    "tramp_card_button" -> {
                        (views as FragmentChatBinding).twentyNineFlipperView.visible()
                        TwentyNineFlipperView.showButtons((views as FragmentChatBinding).twentyNineFlipperView, 0)
                    }
                    "show_tramp_card" -> {
                        (views as FragmentChatBinding).twentyNineFlipperView.visible()
                        (views as FragmentChatBinding).twentyNineFlipperView.showTrumpCard(item.message.extra, 1)
                    }
                    "remove_buttons" -> (views as FragmentChatBinding).twentyNineFlipperView.gone()
                    "hide_twenty_nine_board" -> (views as FragmentChatBinding).twentyNineBoardView.gone()
                    "remove_all_button" -> hideAllViews()
                    else -> appendMessage(item)
                }
            } else {
                // Every category other than notification is appended, unless it was filtered out
                // above.
                appendMessage(item)
            }
        } catch (e: Exception) {
            // Any failure while handling an event, including the `!!` reads below, drops that
            // event after printing the trace.
            e.printStackTrace()
        }
    }

    // ====== User/Profile Actions ======

    override fun onMessage(item: UserItem) {

        try {

            profileViewModel.value.unfriend(
                item.user.id,
                onLoading = { showLoading(null, it) },
                onResult = { data, error ->
                    if (error != null) {
                        showErrorToast(this, error)
                    } else {
                        // The row is removed only after an error-free result. An error leaves the
                        // list unchanged and shows a toast instead.
                        usersListAdapter.remove(item)
                        data?.let {
                            // A non-null result message is shown to the user as a short toast.
                            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                        }
                    }
                })

        } catch (e: Exception) {

        }

    }

    fun handleIncomingMessage(item: MessageItem?, type: String) {
        if (item != null) {
            getChatRoom().isPersonal

            // Reset editText
            (binding as FragmentChatBinding).messageInput.setText("")

            // Runs for every non-null item, including commands, before the item is added.
            insertDateSeparator(item)

            // Enabling new messages for auto scroll
            if (
                (type == "text") ||
                (type == "image") ||
                (type == "audio") ||
                (type == "rich_link")
            ) {
                // Only these four types are added to the adapter. "command" only scrolls, and any
                // other type just clears the input and gets a separator.
                chatAdapter?.addItem(item, getChatRoom().isPersonal)
                val adapter = chatAdapter
                // autoScroll is forced back on before scrolling, whatever its earlier state.
                if (adapter != null && !adapter.autoScroll) {
                    adapter.autoScroll = true
                }
                if (adapter != null) {
                    adapter.scrollToBottom((binding as FragmentChatBinding).chatRecyclerView, true)
                }
            }
            // Scroll to bottom for system commands too
            if (type == "command") {
                val adapter = chatAdapter
                if (adapter != null && !adapter.autoScroll) {
                    adapter.autoScroll = true
                }
                if (adapter != null) {
                    adapter.scrollToBottom((binding as FragmentChatBinding).chatRecyclerView, true)
                }
            }
        }
    }

    /** Hides every game view and button. */
    fun hideAllViews() {
        (binding as FragmentChatBinding).twentyNineFlipperView.gone()
        (binding as FragmentChatBinding).playerSerialView.gone()
        (binding as FragmentChatBinding).characterView.gone()
        (binding as FragmentChatBinding).twentyNineBoardView.gone()
        (binding as FragmentChatBinding).gameControlsLayout.gone()
        (binding as FragmentChatBinding).gameActionLayout.gone()
        (binding as FragmentChatBinding).gameOverlayLayout.gone()
        (binding as FragmentChatBinding).millionaireGameView.gone()
        (binding as FragmentChatBinding).twentyNineJoinLayout.gone()
    }

}
