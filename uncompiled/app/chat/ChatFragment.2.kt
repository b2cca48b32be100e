package app.chat

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbenex.live.R
import com.skydoves.balloon.Balloon
import data.repository.ImageShareEnabledCollector
import app.chat2.AudioPlayer
import chatoptions.ChatOptionsBalloonFactory
import app.dialog.BalloonSheet
import app.dialog.DeleteOptionsSheet
import app.dialog.EditMessageSheet
import app.dialog.KickUserSheet
import app.dialog.UserSheet
import app.dialog.ConfirmOpenLinkDialog
import app.gesture.ItemTouchListener
import app.holder.OrderedMapHolder
import app.imagepicker.ImagePickerDialogBuilder
import app.media.PlaybackStateStore
import app.misc.ClickHandler
import app.misc.ComponentAdapter
import app.misc.ListenerFactory
import app.net.RelayClient
import app.permission.PermissionRequester
import app.reaction.ReactionListener
import app.util.hide
import app.util.show
import participant.BridgeTableAdapter
import participant.GameAdapter
import participant.MentionAdapter
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

// View setup of ChatFragment once its view exists: the chat options balloon and its
// row visibility and click listeners, the emoji popup, the message list and input, the
// mention and participant lists, and a coroutine that collects room updates.
// Members used here that are declared elsewhere in ChatFragment:
//   views (the screen binding)
//   applyRoleVisibility()
//   getChatRoom()
//   updateFavoriteTitle()
//   getChatRoomViewModel()
//   getFavoriteViewModel()
//   inner class CoinFlipHandler : Handler
class ChatFragment : BaseFragment(), ImagePickerDialogBuilder.ImagePickerCallback,
    KickUserSheet.ItemListener, EditMessageSheet.EditActionListener, EditMessageSheet.TypeSelectListener,
    DeleteOptionsSheet.DeleteOptionListener, ConfirmOpenLinkDialog.LinkConfirmListener,
    UserSheet.UserSheetListener, PermissionRequester.PermissionCallbacks, ChatEventListener,
    ReactionListener, BalloonSheet.BalloonListener, BridgeListener, AudioProgressListener {

    var isActive: Boolean = false

    private var chatAdapter: ChatAdapter? = null
    private var gameAdapter: GameAdapter? = null
    private var bridgeTableAdapter: BridgeTableAdapter? = null
    private val chatRoomLazy: Lazy<PlaybackStateStore>
    lateinit var appPreferences: RelayClient

    private val lastReadTime: Long

    private lateinit var sendAttachmentBuilder: ImagePickerDialogBuilder
    private val cameraPermission: androidx.fragment.app.o
    private var cameraUri: Uri? = null

    private var animHandler: CoinFlipHandler? = null

    private var emojiPopup: bk.f_2? = null

    private lateinit var mentionsAdapter: MentionAdapter
    private lateinit var mentionsAdapterGift: MentionAdapter
    private var isAtBottom = false

    private var base64Image: String? = null

    private var lastRoomId: String? = null

    private var mentionsSheet: UserSheet? = null
    private var chatBottomSheet: KickUserSheet? = null
    private var chatEditSheet: EditMessageSheet? = null
    private var chatDeleteOptionsSheet: DeleteOptionsSheet? = null
    private var cardView : CardView? = null

    private var audioPlayerHolder: AudioPlayer? = null

    @SuppressLint("ClickableViewAccessibility")
    private var isScrolling = false
    private var isRecording = false
    private var isFirstLoad = false
    private val handler: Handler
    private val resultLauncher: androidx.fragment.app.o
    private val requestLauncher: androidx.fragment.app.o



    // ----------------------------------------------------------------- //
    // Lifecycle
    // ----------------------------------------------------------------- //

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Drop leftover camera captures.
        val externalCacheDir = requireContext().externalCacheDir
        // Only entries directly inside "camera" are removed. The directory itself stays, and so do
        // non-empty subdirectories, because File.delete removes only empty directories.
        val path = File(externalCacheDir, "camera")
        if (path.exists() && path.isDirectory) {
            val files = path.listFiles()
            for (file in files) {
                file.delete()
            }
        }

        // Cache + room registry.
        val chatRoom = getChatRoom()
        // Keyed by room id, so reopening the same room replaces the earlier entry.
        OrderedMapHolder.cache[chatRoom.id] = chatRoom

        // Bottom sheets & dialogs.
        mentionsSheet = UserSheet(requireContext(), this)
        chatBottomSheet = KickUserSheet(requireContext(), this)
        chatEditSheet = EditMessageSheet(requireContext(), this, this)
        chatDeleteOptionsSheet = DeleteOptionsSheet(requireContext(), this)

        // Emoji popup.
        emojiPopup = bk.f_2.i_2(requireView())
            .apply {
                e = ListenerFactory(10)
                f = ChatEventHandler(this@ChatFragment)
                b = ItemTouchListener(8, this@ChatFragment)
                d_3 = ClickHandler(8)
                g = MediaPermissionCallback(this@ChatFragment)
                c = ComponentAdapter(10)
            }
            .a(views.chatInputEditText)

        // Input bar buttons.
        views.moreButton.setOnClickListener(ChatInputClickListener(this, 1))
        // The balloon is created lazily. Reading value below forces its creation so the option
        // rows can be configured.
        val cameraBalloon = wj.i_2(this, ChatOptionsBalloonFactory::class)
        views.cameraButton.setOnClickListener(ChatOptionsMenuListener(this, cameraBalloon, 0))

        // Options balloon.
        val popupMenu: Balloon? = cameraBalloon.value

        // When the balloon value is null, cardView stays null and every option-row call below is
        // skipped.
        cardView = popupMenu?.let { it.q.e as CardView }
        // Personal chats show profile, favorite and send-credit rows, and hide clear chat, room
        // info, balance, participants and kick. Group rooms get the reverse, and the favorite row
        // is hidden in both branches' opposite sense.
        if (getChatRoom().isPersonal()) {
            cardView?.findViewById<View>(R.id.viewProfileDivider)?.visibility = View.VISIBLE
            cardView?.findViewById<LinearLayout>(R.id.chatViewProfile)?.visibility = View.VISIBLE
            cardView?.findViewById<View>(R.id.roomFavoriteDivider)?.show()
            cardView?.findViewById<LinearLayout>(R.id.chatOptionAddAsFavorite)?.show()
            cardView?.findViewById<LinearLayout>(R.id.chatOptionClearChat)?.visibility = View.GONE
            cardView?.findViewById<View>(R.id.clearChatDivider)?.visibility = View.GONE
            cardView?.findViewById<LinearLayout>(R.id.chatOptionRoomInfo)?.visibility = View.GONE
            cardView?.findViewById<View>(R.id.roomInfoDivider)?.visibility = View.GONE
            cardView?.findViewById<LinearLayout>(R.id.chatOptionCheckbalance)?.visibility = View.GONE
            cardView?.findViewById<View>(R.id.checkBalanceDivider)?.visibility = View.GONE
            cardView?.findViewById<LinearLayout>(R.id.chatOptionParticipant)?.visibility = View.GONE
            cardView?.findViewById<View>(R.id.participantsDivider)?.visibility = View.GONE
            cardView?.findViewById<LinearLayout>(R.id.chatOptionKick)?.visibility = View.GONE
            cardView?.findViewById<View>(R.id.kickUserDivider)?.visibility = View.GONE
            cardView?.findViewById<LinearLayout>(R.id.chatOptionSendCredit)?.visibility = View.VISIBLE
            cardView?.findViewById<View>(R.id.sendCreditDivider)?.visibility = View.VISIBLE
            // Only personal chats relabel the leave row. Group rooms keep the title from the
            // layout.
            cardView?.findViewById<TextView>(R.id.title_leave)?.setText(R.string.chat_option_close_chat)
        } else {
            cardView?.findViewById<LinearLayout>(R.id.chatViewProfile)?.visibility = View.GONE
            cardView?.findViewById<View>(R.id.viewProfileDivider)?.visibility = View.GONE
            // Runs before the favorite row and its divider are hidden just below.
            updateFavoriteTitle()

            cardView?.findViewById<View>(R.id.roomFavoriteDivider)?.hide()
            cardView?.findViewById<LinearLayout>(R.id.chatOptionAddAsFavorite)?.hide()
            cardView?.findViewById<LinearLayout>(R.id.chatOptionClearChat)?.visibility = View.VISIBLE
            cardView?.findViewById<View>(R.id.clearChatDivider)?.visibility = View.VISIBLE
            cardView?.findViewById<LinearLayout>(R.id.chatOptionRoomInfo)?.visibility = View.VISIBLE
            cardView?.findViewById<View>(R.id.roomInfoDivider)?.visibility = View.VISIBLE
            cardView?.findViewById<LinearLayout>(R.id.chatOptionCheckbalance)?.visibility = View.VISIBLE
            cardView?.findViewById<View>(R.id.checkBalanceDivider)?.visibility = View.VISIBLE
            cardView?.findViewById<LinearLayout>(R.id.chatOptionParticipant)?.visibility = View.VISIBLE
            cardView?.findViewById<View>(R.id.participantsDivider)?.visibility = View.VISIBLE
            cardView?.findViewById<LinearLayout>(R.id.chatOptionKick)?.visibility = View.VISIBLE
            cardView?.findViewById<View>(R.id.kickUserDivider)?.visibility = View.VISIBLE
            cardView?.findViewById<LinearLayout>(R.id.chatOptionSendCredit)?.visibility = View.GONE
            cardView?.findViewById<View>(R.id.sendCreditDivider)?.visibility = View.GONE
        }

        // Each listener class gets the shared balloon plus an index that picks its action.
        // ProfileMenuListener uses 0 for favorite, 1 for balance and 2 for view profile.
        cardView?.findViewById<LinearLayout>(R.id.chatOptionAddAsFavorite)?.setOnClickListener(
            ProfileMenuListener(
                this,
                cameraBalloon,
                0,
            ),
        )
        cardView?.findViewById<LinearLayout>(R.id.chatOptionRoomInfo)?.setOnClickListener(
            RoomMenuListener(this, cameraBalloon, 0),
        )
        cardView?.findViewById<LinearLayout>(R.id.chatOptionClearChat)?.setOnClickListener(
            ChatOptionsClickListener(this, cameraBalloon, 0),
        )
        // The leave row gets its listener in both branches, and its visibility is never changed
        // here.
        cardView?.findViewById<LinearLayout>(R.id.chatOptionLeaveGroup)?.setOnClickListener(
            ChatOptionsMenuListener(this, cameraBalloon, 1),
        )
        cardView?.findViewById<LinearLayout>(R.id.chatOptionCheckbalance)?.setOnClickListener(
            ProfileMenuListener(
                this,
                cameraBalloon,
                1,
            ),
        )
        cardView?.findViewById<LinearLayout>(R.id.chatOptionParticipant)?.setOnClickListener(
            RoomMenuListener(this, cameraBalloon, 1),
        )
        cardView?.findViewById<LinearLayout>(R.id.chatOptionKick)?.setOnClickListener(
            ChatOptionsClickListener(this, cameraBalloon, 1),
        )
        cardView?.findViewById<LinearLayout>(R.id.chatOptionSendCredit)?.setOnClickListener(
            ChatOptionsMenuListener(this, cameraBalloon, 2),
        )
        cardView?.findViewById<LinearLayout>(R.id.chatViewProfile)?.setOnClickListener(
            ProfileMenuListener(
                this,
                cameraBalloon,
                2,
            ),
        )

        // Assigned here, before the gallery button that follows can be tapped, because the
        // property is lateinit.
        sendAttachmentBuilder = ImagePickerDialogBuilder(requireContext(), this)
        views.galleryButton.setOnClickListener(ChatInputClickListener(this, 5))
        applyRoleVisibility()

        views.chatInputEditText.imageCallback = ImageInputCallback(this)
        views.micButton.setOnClickListener(ChatClickListener(this, 0))
        views.attachButton.setOnClickListener(ChatInputClickListener(this, 3))

        views.chatInputEditText.addTextChangedListener(MessageInputWatcher(this))
        views.stickerIcon.setOnClickListener(ChatRoomClickListener(this, 1))
        views.frameContainer.setOnClickListener(ChatButtonClickListener(this, 2))
        views.closeButton.setOnClickListener(ChatClickListener(this, 1))
        views.giftIcon.setOnClickListener(ChatInputClickListener(this, 4))
        views.chatInputEditText.setOnEditorActionListener(EditorActionListener(0, this))
        views.backButton.setOnClickListener(ChatButtonClickListener(this, 3))

        views.scoreText.setOnClickListener(ChatClickListener(this, 2))

        views.chatInputEditText.setOnClickListener(ChatButtonClickListener(this, 0))
        views.chatInputEditText.setOnFocusChangeListener(InputFocusListener())
        views.avatarIcon.setOnClickListener(ChatInputClickListener(this, 2))
        views.emojiIcon.setOnClickListener(ChatRoomClickListener(this, 0))
        views.infoButton.setOnClickListener(ChatButtonClickListener(this, 1))

        // This only ever shows the panel. When game_control is false or null, the panel keeps
        // whatever visibility the layout gave it.
        if (getChatRoom().game_control == true) {
            views.bottomPanel.visibility = View.VISIBLE
        }
        // The game buttons are wired whether or not the bottom panel is shown.
        views.gameBinding.leftButton.setOnClickListener(ChatRoomClickListener(this, 2))
        views.gameBinding.rightButton.setOnClickListener(ChatButtonClickListener(this, 4))
        views.gameBinding.centerButton.setOnClickListener(ChatClickListener(this, 3))
        views.gameBinding.iconView.setOnClickListener(ChatInputClickListener(this, 6))
        views.gameBinding.containerView.setOnClickListener(ChatRoomClickListener(this, 3))
        // -------- Initialise adapters with their saved state -------- //
        if (chatAdapter == null) {
            val adapter = ChatAdapter(
                this,
                HandlerCallback(this),
                ItemClickHandler(this),
                AttachmentClickHandler(this),
                this,
                ScrollToBottomFunction(this),
                NewMessageFunction(this),
                LoadMoreFunction(this),
                this,
                this,
            )
            chatAdapter = adapter
            val recyclerView = views.chatRecyclerView
            adapter.fastAdapter = ui.a_2(ui.b_2())
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter.fastAdapter
            adapter.recyclerView = recyclerView
            // savedInstanceState is null on a first creation. The call comes after the fast
            // adapter is attached to the list, so any restored state lands on the live adapter.
            ti.b_2.V(adapter.fastAdapter, savedInstanceState)
            val onItemClick = adapter.onItemClick
            if (onItemClick != null) {
                adapter.fastAdapter.m = ItemClickAdapterCallback(onItemClick)
            }
            val onViewClick = adapter.onViewClick
            if (onViewClick != null) {
                adapter.fastAdapter.l = ItemLongClickAdapterCallback(onViewClick)
            }

            recyclerView.addOnLayoutChangeListener(ChatLayoutChangeListener(recyclerView, adapter))

            // Ref.BooleanRef is a mutable box, so the scroll listener can flip this flag between
            // callbacks. It starts true, meaning no load is in progress.
            val notLoading = Ref.BooleanRef().apply { element = true }
            recyclerView.addOnScrollListener(ChatScrollListener(notLoading, adapter))
            adapter.fastAdapter.registerAdapterDataObserver(ChatDataObserver(recyclerView, adapter))
            views.chatRecyclerView.canScrollVertically(1)
        }

        // The restored state is applied together with the participants list it belongs to.
        if (gameAdapter == null) {
            val cb = UserClickedFunction(this)
            val newGameAdapter = GameAdapter(cb, 0)
            gameAdapter = newGameAdapter
            newGameAdapter.restoreState(savedInstanceState, views.roomParticipantsRecyclerView)
        }

        // Both mention adapters are assigned together, so checking both keeps them from being
        // created twice.
        if (!::mentionsAdapter.isInitialized && !::mentionsAdapterGift.isInitialized) {
            mentionsAdapter = MentionAdapter(MentionAtAppender(this))
            mentionsAdapterGift = MentionAdapter(MentionSpaceAppender(this))
            val mentionsList = views.playerList
            // ConcatAdapter lists every mentionsAdapter row before any mentionsAdapterGift row.
            mentionsList.adapter = ConcatAdapter(mentionsAdapter, mentionsAdapterGift)
            // The two adapters differ only in the appender callback passed to each.
            mentionsList.layoutManager = LinearLayoutManager(mentionsList.context).apply { j1(true) }
        }

        if (bridgeTableAdapter == null) {
            val adapter = BridgeTableAdapter(null, UserClickReference(this))
            bridgeTableAdapter = adapter
            adapter.restoreState(savedInstanceState, views.participantsExpandedRecyclerView)
        }

        views.lottieView.x.s.addListener(AnimationEndListener(this))

        // Observed under the "RECORDING_ID" key combined with this room's id, so each room gets
        // its own entry.
        chatRoomLazy.value.observe("RECORDING_ID", getChatRoom().id, RecordingIdObserver(this))

        observeViewEvents(getFavoriteViewModel(), ViewEventObserver(this))

        // A new AudioPlayer replaces any held from an earlier view of this fragment.
        audioPlayerHolder = AudioPlayer(requireContext())
        val flipAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.animationcoinflip)
        // The coin view, the flip animation and the toss image are handed to the handler together.
        animHandler = CoinFlipHandler(
            views.coin,
            flipAnimation,
            views.imagecointoss
        )

        // Debounced, so quick repeated taps on this button trigger the action only once.
        setDebouncedClickListener(views.hideTextButton, HelpCommandAction(this))
        views.flipperView.setCallback(ChatEventHandler(this))

        views.sendButton.setOnClickListener(ChatInputClickListener(this, 7))
        views.skipButton.setOnClickListener(ChatRoomClickListener(this, 4))
        views.actionButton.setOnClickListener(ChatButtonClickListener(this, 5))
        views.menuButton.setOnClickListener(ChatClickListener(this, 4))
        views.characterView.setCharacterClickListener(GameActionListener(this))
        views.dividerView.setOnClickListener(ChatInputClickListener(this, 0))
        // Collect room updates while the view is alive.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // The room id is read inside the coroutine, and any exception from here on ends
                // collection without being rethrown.
                val chatRoomId = getChatRoom().id
                getChatRoomViewModel().repository.roomDao.observeRoom(chatRoomId)
                    .collect(ImageShareEnabledCollector(RoomUpdateCollector(this@ChatFragment)))
            } catch (e: Exception) {
            }
        }
    }

}
