package app.chat

import android.os.Handler
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import participant.JalvaVexAdapter
import participant.KickUserItem
import adapters.UsersListAdapter
import jalvavex.CardAdapter
import com.torbenex.live.R
import com.torbenex.live.features.chat.view.gamebridge.WrappableGridLayoutManager
import com.torbenex.live.features.email.activity.ComposeEmailActivity
import com.torbenex.live.features.myaccount.TransferCreditActivity
import com.torbenex.live.features.profile.activity.ProfileViewModel
import com.skydoves.balloon.Balloon
import commands.BridgeCommand
import databinding.FragmentChatRoomBinding
import app.ui.common.SimpleDialogFragment
import app.chat2.EmojiUtils
import extensions.hide
import extensions.show
import favorites.FavoriteEvent
import imagepicker.ImagePicker
import navigation.RoomJoinRequest
import app.reaction.ReactionListener
import app.net.RelayClient
import app.dialog.DeleteOptionsSheet
import sheets.EditOptionsSheet
import sheets.ItemOptionsSheet
import sheets.LinkConfirmSheet
import app.dialog.UserSheet
import sheets.WildCardColorOptionsPopup
import app.files.StringUtils
import app.model.types.ListCategory
import app.model.types.ShareTarget
import app.model.types.UserAction
import app.users.list.UserItem
import utils.AndroidVersionUtils

class ChatRoomFragment : BaseFragment<FragmentChatRoomBinding>(),
    ImagePicker.ImagePickerCallback,
    ItemOptionsSheet.ItemListener,
    EditOptionsSheet.EditActionListener,
    EditOptionsSheet.TypeSelectListener,
    DeleteOptionsSheet.DeleteOptionListener,
    LinkConfirmSheet.LinkConfirmListener,
    UserSheet.UserSheetListener,
    bn.c_2.a_2,
    ChatEventListener,
    ReactionListener,
    WildCardColorOptionsPopup.BalloonListener,
    AudioProgressListener,
    BridgeListener
{
    var touchEnabled: Boolean = false
    var chatAdapter: ChatAdapter? = null
    lateinit var emojiPopup: bk.f_2
    var hasSubscribed: Boolean = false
    lateinit var usersListAdapter: UsersListAdapter
    lateinit var bridgeHandCardAdapter: CardAdapter
    lateinit var appPreferences: RelayClient
    lateinit var chatDeleteOptionsSheet: DeleteOptionsSheet
    val handler = android.os.Handler()
    lateinit var wildCardColorOptionsPopup: WildCardColorOptionsPopup
    var animHandler: CoinFlipHandler? = null
    var cardView: CardView? = null
    var bridgeCommands: List<BridgeCommand>? = null
    var jalvaVexAdapter: JalvaVexAdapter? = null
    val profileViewModel: ProfileViewModel by viewModels()

    fun hideTypingIndicator() {
        binding.typingIndicator.visibility = View.GONE
    }

    override fun openTransferCredit(item: Any) {
        // The cast throws if item is not a UserItem.
        val user = (item as UserItem).user

        val  data = RoomJoinRequest(
            shareTarget = ShareTarget.USER,
            category = ListCategory.DEFAULT,
            action = UserAction.DEFAULT,
            Username = user.username
        )
        AndroidVersionUtils.launchActivity(this, TransferCreditActivity::class, data, false)
    }

    override fun openComposeEmail(item: Any) {
        val user = (item as UserItem).user

        val data = RoomJoinRequest(
            shareTarget =  ShareTarget.USER,
            category = ListCategory.DEFAULT,
            action = UserAction.DEFAULT,
            SendEmailUsername = user.username.run { StringUtils.formatUsername(this) }
        )
        AndroidVersionUtils.launchActivity(this, ComposeEmailActivity::class, data, false)
    }

    override fun onSendMail(user: UserItem) {
        val splitUsername = user.user.username.run { StringUtils.formatUsername(this) }
        // Navigation happens only when a room comes back without an error. If both the room and
        // the error are null, nothing happens.
        chatRoomViewModel.loadRoomInfo(splitUsername)
        { chatRoom, error ->
            if (error != null) {
                showErrorToast(error)
            } else if (chatRoom != null) {
                val data = RoomJoinRequest(
                    shareTarget = ShareTarget.ROOM,
                    category = ListCategory.DEFAULT,
                    action = UserAction.JOIN,
                    room = chatRoom
                )
                navigator?.navigate(data)
            }
        }
    }

    override fun onUnfriend(user: UserItem) {
        profileViewModel.block(user.user.id, { show ->
            showLoading(null, show)}, { message, error ->
            if (error != null) {
                showErrorToast(error)
            } else {
                // The list row is rebound only after the block succeeds.
                usersListAdapter.bindUser(user)
                SimpleDialogFragment(
                    imageResource = R.drawable.ic_requestsent,
                    title = "Block User",
                    description = "You have successfully blocked ${user.user.username}",
                    actionName = "Ok"
                ).showIn(this)
            }
        })
    }

    override fun onStop() {
        super.onStop()
        chatAdapter?.isActive = false
        binding.messageInput.clearFocus()
    }

    override fun banUser(item: Any) {
        val kickUserItem = item as KickUserItem
        val id = kickUserItem.user.user_id
        // A missing user_id skips the ban without any message. Errors reported through the
        // callback are shown as toasts, while exceptions thrown by the call itself are swallowed.
        if (id != null) {
            try {
                chatRoomViewModel.banUser(chatRoom.id, id, { }, { error ->
                    showErrorToast(error)
                })
            } catch (e: Exception) {
            }
        }
    }

    // true hides boostText and false hides wallElement. Neither branch makes a view visible again.
    fun updateEmptyState(state: Boolean) {
        if (state) {
            binding.boostText.visibility = View.GONE
        } else {
            binding.wallElement.visibility = View.GONE
        }
    }

    override fun onTextReceived(greeting: String) {
        hn.a_2.a.a("greeting: $greeting")
        val anim = EmojiUtils.emojiMap()[greeting]
        // A greeting with no entry in the emoji map falls back to legend_animation, so playRaw is
        // never null and the animation always plays.
        val playRaw: Int? = anim?.second ?: R.raw.legend_animation
        playRaw?.let {
            binding.noticeModal.setAnimation(it)
            binding.noticeModal.show()
            binding.noticeModal.e()
        }
    }

    override fun onPause() {
        super.onPause()
        if (emojiPopup.b()) {
            emojiPopup.f()
        }
        favoriteViewModel.onEvent(FavoriteEvent.Pause)
    }

    override fun onResume() {
        super.onResume()
        // hasSubscribed is only ever set to true in this file, so only the first resume of this
        // instance reaches the executor.
        if (hasSubscribed) {
            return
        }
        hasSubscribed = true
        executor.execute { }
    }

    fun toggleRoomPinned() {
        // Only personal rooms are pinned. touchEnabled then decides whether the room is pinned or
        // unpinned.
        if(!chatRoom.isPersonal()) {
            return
        }
        if(touchEnabled) {
            chatRoomViewModel.setPinned(chatRoom.id, true)
        }
        if(!touchEnabled) {
            chatRoomViewModel.setPinned(chatRoom.id, false)
        }
    }

    fun hideBanner() {
        binding.speechRow.visibility = View.GONE
    }
    fun hideRoomNotice() {
        binding.roomBanner.visibility = View.GONE
    }

    override fun onItemAtPosition(message: ChatMessage, position: Int) {
        chatDeleteOptionsSheet.apply {
            show()

            // The nested user's id is used when user_id is absent. If both are null, authorId
            // becomes the text "null" and the delete-for-everyone row stays hidden.
            var userId = message.message.user_id
            if (userId == null) {
                userId = message.message.user?.id
            }

            val authorId = userId.toString()
            val currentUser = adapter.value.get()

            // Only the author of the message may delete it for everyone
            if (authorId == currentUser?.id) {
                findViewById<View>(R.id.divider).show()
                findViewById<LinearLayoutCompat>(R.id.layoutDeleteForEveryone).show()
            } else {
                findViewById<View>(R.id.divider).hide()
                findViewById<LinearLayoutCompat>(R.id.layoutDeleteForEveryone).hide()

            }

            // Both options dismiss the sheet after acting. If the layout lacks a row, no listener
            // is attached to it.
            findViewById<LinearLayoutCompat>(R.id.layoutDeleteForMe)?.setOnClickListener {
                onDeleteForSelf(message, position)
                dismiss()
            }

            findViewById<LinearLayoutCompat>(R.id.layoutDeleteForEveryone)?.setOnClickListener {
                onDeleteForEveryone(message, position)
                dismiss()
            }
        }
    }

    override fun onColorSelected(command: String) {
        sendMessage(command)
        wildCardColorOptionsPopup.balloon.g()
    }

    fun hideReactionsPicker() {
        // Clearing the adapter re-arms setupWildCardColorPicker for the next time the overlay is
        // opened.
        jalvaVexAdapter = null
        binding.overlayBinding.root.hide()
        binding.chatProgress.visibility = View.GONE
        binding.overlayShadow.visibility = View.GONE
    }

    fun setupBridgeHandView() {
        // Repeat calls return early, so the adapter and layout manager are created only once per
        // fragment instance.
        if (::bridgeHandCardAdapter.isInitialized) return
        bridgeHandCardAdapter = CardAdapter(requireContext()) { }
        requireActivity()
        val manager = WrappableGridLayoutManager()
        binding.handList.apply {
            layoutManager = manager
            adapter = bridgeHandCardAdapter
            visibility = View.VISIBLE
        }
    }

fun setupWildCardColorPicker() {
    // jalvaVexAdapter doubles as the run-once guard: setup proceeds only while it is null, and
    // hideReactionsPicker resets it to null so the next call rebuilds the overlay.
    if (jalvaVexAdapter != null) return
    jalvaVexAdapter = JalvaVexAdapter(requireContext()) { }

        val popupContext = requireContext()
        val lifecycleOwner = viewLifecycleOwner
        // The popup is a shared instance that is rebound to this screen on each setup
        val popup = synchronized(WildCardColorOptionsPopup) {
            if (WildCardColorOptionsPopup.instance == null) {
                WildCardColorOptionsPopup.instance = WildCardColorOptionsPopup()
            }
            val instance = WildCardColorOptionsPopup.instance
            instance?.mContext = popupContext
            instance?.mLifecycleOwner = lifecycleOwner
            instance?.listener = this
            // This cannot be null, because it was assigned inside the same lock just above.
            instance!!
        }
        wildCardColorOptionsPopup = popup

            // Passing true resolves references, so data holds the final color value rather than a
            // resource reference.
            val backgroundColor = TypedValue().run {
                popup.mContext.theme.resolveAttribute(
                    R.attr.cardBackgroundColorCustom,
                    this,
                    true
                )
                this.data
            }

            val balloonContext = popup.mContext
            // A new Balloon replaces any earlier one on every setup, so it is always built from
            // the context and lifecycle owner just bound.
            popup.balloon = Balloon(balloonContext, Balloon.Builder(balloonContext).apply {
                t = R.layout.layout_wild_card_color_picker
                f = AndroidVersionUtils.dpToPx(balloonContext, 10)
                i = 1
                g = 0.5f
                b = AndroidVersionUtils.dpToPx(balloonContext, 250)
                // This is 4dp in pixels. At density 2.75 it gives 11f.
                l = 4f * balloonContext.resources.displayMetrics.density
                k = backgroundColor
                y = 4
                A = false
                w = popup.mLifecycleOwner
            })

            binding.overlayBinding.suggestionList.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = jalvaVexAdapter
            }

            binding.overlayBinding.root.visibility = View.VISIBLE
            binding.overlayBinding.cardLayout.setOnClickListener {

        }
        binding.overlayBinding.confirmButton.setOnClickListener {

        }

        binding.overlayBinding.closeButton.setOnClickListener {
            hideReactionsPicker()
        }

        binding.overlayBinding.dismissArea.setOnClickListener {

        }

        binding.chatProgress.setOnClickListener {

        }

        binding.overlayBinding.skipButton.setOnClickListener {

        }
    }
}
