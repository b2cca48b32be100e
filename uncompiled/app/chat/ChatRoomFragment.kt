/*
 * Runs a chat room screen that turns callbacks from option sheets, user sheets, reactions, audio
 * and card games into actions: it launches activities, calls view models, shows dialogs, or sends
 * command strings through sendMessage. Card play has two setup steps. setupBridgeHandView builds
 * the hand grid once. setupWildCardColorPicker builds the overlay and rebinds the shared
 * WildCardColorOptionsPopup to this fragment. CardSelectionHandler and onColorSelected then read
 * that popup, so the setup step must run before either of them. onDestroy clears the shared popup
 * under the same lock used at setup, and the nested classes are small function objects that supply
 * view model stores, factories, creation extras and result callbacks.
 */
package app.chat

import android.graphics.Color
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.R
import app.chat.model.MessageActionResponse
import app.chat.model.MessageReactions
import app.dialog.UserReactionsSheet
import app.error.SmartError
import app.model3.ChatMessage
import app.voice.MessageComposerViewState
import com.skydoves.balloon.Balloon
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.FlowCollector
import android.os.Handler
import android.util.TypedValue
import androidx.appcompat.widget.LinearLayoutCompat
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

/**
 * Implements many listener interfaces so that sheets, popups, adapters and the card game can all
 * call back into this single fragment.
 */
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
    // Chooses the value toggleRoomPinned sends: true pins the room and false unpins it.
    var touchEnabled: Boolean = false
    // Nullable, so the safe call in onStop skips the step when no adapter is set.
    var chatAdapter: ChatAdapter? = null
    lateinit var emojiPopup: bk.f_2
    // Only the first onResume of this fragment instance gets past the check, because the flag is
    // set to true there and is not reset in this class.
    var hasSubscribed: Boolean = false
    lateinit var usersListAdapter: UsersListAdapter
    lateinit var bridgeHandCardAdapter: CardAdapter
    lateinit var appPreferences: RelayClient
    lateinit var chatDeleteOptionsSheet: DeleteOptionsSheet
    // The no-argument Handler constructor binds to the Looper of the thread that creates the
    // fragment.
    val handler = android.os.Handler()
    // Assigned only by setupWildCardColorPicker; onDestroy checks isInitialized first, but
    // CardSelectionHandler and onColorSelected read it directly.
    lateinit var wildCardColorOptionsPopup: WildCardColorOptionsPopup
    var animHandler: CoinFlipHandler? = null
    var cardView: CardView? = null
    var bridgeCommands: List<BridgeCommand>? = null
    // Non-null while the wild card overlay is built; it also acts as the run-once guard for
    // setupWildCardColorPicker.
    var jalvaVexAdapter: JalvaVexAdapter? = null
    // Scoped to this fragment through viewModels(), so it lives as long as the fragment does.
    val profileViewModel: ProfileViewModel by viewModels()

    fun hideTypingIndicator() {
        binding.typingIndicator.visibility = View.GONE
    }

    // The item must be a UserItem, otherwise the cast throws ClassCastException; the raw username
    // is passed, unlike openComposeEmail which formats it first.
    override fun openTransferCredit(item: Any) {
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
        // Passing false is the same flag openTransferCredit uses when it launches its activity.
        AndroidVersionUtils.launchActivity(this, ComposeEmailActivity::class, data, false)
    }

    // Looks up a room by the formatted username and navigates to join it; an error takes priority,
    // and if both results are null nothing happens.
    override fun onSendMail(user: UserItem) {
        val splitUsername = user.user.username.run { StringUtils.formatUsername(this) }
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
                // navigator is nullable, so navigation is skipped when none is set.
                navigator?.navigate(data)
            }
        }
    }

    override fun onUnfriend(user: UserItem) {
        // The first lambda toggles the loading indicator and the second handles the result; on
        // success the user row is rebound and a confirmation dialog names the blocked user.
        profileViewModel.block(user.user.id, { show ->
            showLoading(null, show)}, { message, error ->
            if (error != null) {
                showErrorToast(error)
            } else {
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
        // Marks the adapter inactive and clears focus from the input while the screen is not
        // visible.
        chatAdapter?.isActive = false
        binding.messageInput.clearFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this check, reading the lateinit property would throw
        // UninitializedPropertyAccessException if the wild card picker was never set up.
        if (::wildCardColorOptionsPopup.isInitialized) {
            synchronized(WildCardColorOptionsPopup) {
                // Clears the shared instance only when it is still the object this fragment holds;
                // if it was nulled and recreated since, the newer one is left in place.
                if (WildCardColorOptionsPopup.instance === wildCardColorOptionsPopup) {
                    WildCardColorOptionsPopup.instance = null
                }
            }
        }
    }

    override fun banUser(item: Any) {
        // The item must be a KickUserItem; a null user_id skips the call, and any exception thrown
        // while starting the call is caught and ignored.
        val kickUserItem = item as KickUserItem
        val id = kickUserItem.user.user_id
        if (id != null) {
            try {
                chatRoomViewModel.banUser(chatRoom.id, id, { }, { error ->
                    showErrorToast(error)
                })
            } catch (e: Exception) {
            }
        }
    }

    fun updateEmptyState(state: Boolean) {
        // true hides boostText and false hides wallElement; neither branch makes a view visible
        // again.
        if (state) {
            binding.boostText.visibility = View.GONE
        } else {
            binding.wallElement.visibility = View.GONE
        }
    }

    override fun onTextReceived(greeting: String) {
        hn.a_2.a.a("greeting: $greeting")
        // Map values are pairs whose second element is a raw resource id; an unknown greeting
        // gives a null pair and falls back to legend_animation.
        val anim = EmojiUtils.emojiMap()[greeting]
        val playRaw: Int? = anim?.second ?: R.raw.legend_animation
        // Because of the fallback, playRaw is non-null here, so the animation is set and shown on
        // every call.
        playRaw?.let {
            binding.noticeModal.setAnimation(it)
            binding.noticeModal.show()
            binding.noticeModal.e()
        }
    }

    override fun onPause() {
        super.onPause()
        // emojiPopup is lateinit and read without a check, so it must be assigned before the first
        // pause.
        if (emojiPopup.b()) {
            emojiPopup.f()
        }
        favoriteViewModel.onEvent(FavoriteEvent.Pause)
    }

    override fun onResume() {
        super.onResume()
        if (hasSubscribed) {
            return
        }
        hasSubscribed = true
        // The hasSubscribed guard above means this execute call is reached once per fragment
        // instance.
        executor.execute { }
    }

    fun toggleRoomPinned() {
        // Only personal rooms can be pinned; other rooms return without a call.
        if(!chatRoom.isPersonal()) {
            return
        }
        // The two checks are complementary, so each call makes exactly one setPinned request.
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

            // Falls back to the nested user's id when the message has no user_id.
            var userId = message.message.user_id
            if (userId == null) {
                userId = message.message.user?.id
            }

            // toString on a null id gives the text null instead of throwing, so a message with no
            // author id can never match the current user's id and the delete-for-everyone option
            // stays hidden.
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

            // The listeners are set again on each call so that they capture this message and
            // position; the safe calls skip layouts that are not found, and both handlers dismiss
            // the sheet after acting.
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
        // Sends the chosen colour command first, then calls the shared popup's balloon, which must
        // already exist from setupWildCardColorPicker.
        sendMessage(command)
        wildCardColorOptionsPopup.balloon.g()
    }

    fun hideReactionsPicker() {
        // Setting this to null reopens the guard in setupWildCardColorPicker, so the next call
        // builds the overlay again.
        jalvaVexAdapter = null
        binding.overlayBinding.root.hide()
        binding.chatProgress.visibility = View.GONE
        binding.overlayShadow.visibility = View.GONE
    }

    fun setupBridgeHandView() {
        // The isInitialized guard makes this run once per fragment; requireContext and
        // requireActivity throw IllegalStateException if the fragment is not attached.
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

        // viewLifecycleOwner throws IllegalStateException if the fragment has no view yet, so this
        // setup needs a created view.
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
            // instance is filled earlier in this same synchronized block, and onDestroy also locks
            // on WildCardColorOptionsPopup, so the !! here cannot see a value cleared by
            // onDestroy.
            instance!!
        }
        wildCardColorOptionsPopup = popup

            // resolveAttribute with resolveRefs true follows theme references, and data then holds
            // the resolved colour passed to the balloon builder.
            val backgroundColor = TypedValue().run {
                popup.mContext.theme.resolveAttribute(
                    R.attr.cardBackgroundColorCustom,
                    this,
                    true
                )
                this.data
            }

            val balloonContext = popup.mContext
            // Sizes go through dpToPx, and one value is computed directly as 4 times the density:
            // on a density-2.0 screen that is 8f pixels.
            popup.balloon = Balloon(balloonContext, Balloon.Builder(balloonContext).apply {
                t = R.layout.layout_wild_card_color_picker
                f = AndroidVersionUtils.dpToPx(balloonContext, 10)
                i = 1
                g = 0.5f
                b = AndroidVersionUtils.dpToPx(balloonContext, 250)
                l = 4f * balloonContext.resources.displayMetrics.density
                k = backgroundColor
                y = 4
                A = false
                w = popup.mLifecycleOwner
            })

            // Shows the newly created jalvaVexAdapter in a horizontal list.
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
            // This is the listener in the overlay that resets the setup guard.
            hideReactionsPicker()
        }

        binding.overlayBinding.dismissArea.setOnClickListener {

        }

        binding.chatProgress.setOnClickListener {

        }

        binding.overlayBinding.skipButton.setOnClickListener {

        }
    }


    // Creates PlaybackStateStore.instance on the first call and returns that same object on later
    // calls.
    object DefaultInstanceProvider : () -> PlaybackStateStore {
        // Lazily creates the shared instance on first use
        override fun invoke(): PlaybackStateStore {
            if (PlaybackStateStore.instance == null) {
                PlaybackStateStore.instance = PlaybackStateStore()
            }
            return PlaybackStateStore.instance!!
        }
    }

    // This provider and the two below read from the host activity, so a view model built with them
    // is shared with the activity; requireActivity throws if the fragment is detached when invoke
    // runs.
    class RequireActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    class RequireActivityExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
        override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
    }

    class RequireActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
    }

    // Forwards the tapped card's command unchanged to sendMessage.
    class HandCardSelectedHandler(private val chatRoom: ChatRoomFragment) : (PlayCard) -> Unit {
        override fun invoke(card: PlayCard) {
            chatRoom.sendMessage(card.command)
        }
    }

    // Builds the view model through FileNameGenerator.get, passing the state class,
    // MessageComposerViewState, the view model class name and the initial state factory.
    class MavericksFactoryProvider(
        private val stateClass: KClass<*>,
        private val fragment: Fragment,
        private val viewModelClass: KClass<*>,
    ) : (StateFactory) -> Any {
        override fun invoke(stateFactory: StateFactory): Any {
            return FileNameGenerator.get(
                stateClass.java,
                MessageComposerViewState::class.java,
                g3.n_2(
                    fragment.requireActivity(),
                    fragment.arguments?.get("mavericks:arg"),
                    fragment,
                    fragment,
                    fragment.savedStateRegistry,
                ),
                viewModelClass.java.name,
                initialStateFactory = stateFactory,
            )
        }
    }

    class CardSelectionHandler(private val chatRoom: ChatRoomFragment) : (View, PlayCard) -> Unit {
        override fun invoke(view: View, card: PlayCard) {
            // A wild card with a command shows the colour balloon and wires up its buttons; a wild
            // card without a command does nothing; any other card sends its command directly.
            if (card.type == "wild_card") {
                if (card.command != null) {
                    val popup = chatRoom.wildCardColorOptionsPopup
                    val command = card.command!!
                    val balloon: Balloon = popup.balloon
                    // Show the colour options balloon at the selected card
                    if (!balloon.s_3 && !balloon.t) {
                        balloon.s_3 = true
                        val autoDismissDuration = balloon.w.v
                        if (autoDismissDuration != -1L) {
                            balloon.h(autoDismissDuration)
                        }
                        // Posting to the view defers the show step until the view has been laid
                        // out.
                        view.post(wj.f_2(balloon, view, balloon, view))
                    }
                    // The listeners are set again on each tap so that they capture this card's
                    // command; each button passes its Color constant with that command to the
                    // popup's two-argument onColorSelected.
                    val balloonCard: CardView = popup.balloon.binding.balloonCard
                    balloonCard.findViewById<View>(R.id.colorOptionRed)
                        .setOnClickListener { popup.onColorSelected(command, Color.RED) }
                    balloonCard.findViewById<View>(R.id.colorOptionGreen)
                        .setOnClickListener { popup.onColorSelected(command, Color.GREEN) }
                    balloonCard.findViewById<View>(R.id.colorOptionBlue)
                        .setOnClickListener { popup.onColorSelected(command, Color.BLUE) }
                    balloonCard.findViewById<View>(R.id.colorOptionYellow)
                        .setOnClickListener { popup.onColorSelected(command, Color.YELLOW) }
                }
            } else {
                chatRoom.sendMessage(card.command)
            }
        }
    }

    class ViewModelDelegateProvider(
        private val stateClass: KClass<*>,
        private val stateFactory: (StateFactory) -> Any,
        private val viewModelClass: KClass<*>,
    ) : androidx.fragment.app.y() {
        /**
         * Passes the property and classes to DateUtils2.delegateFactory.create, wrapping the view
         * model class in ViewModelClassProvider, and returns the Lazy it builds.
         */
        fun provideDelegate(
            thisRef: Fragment,
            property: KProperty<*>,
        ): Lazy<*> {
            return DateUtils2.delegateFactory.create(
                thisRef,
                property,
                stateClass,
                ViewModelClassProvider(viewModelClass),
                MessageComposerViewState::class,
                stateFactory,
            )
        }
    }

    class OwnerFactoryLookup(
        private val fragment: Fragment,
        private val owner: Lazy<Any>,
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // Uses the owner's default factory when the owner implements
            // HasDefaultViewModelProviderFactory; otherwise it falls back to the fragment's own
            // factory.
            return (ImageLoader.ownerOf(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }

    class FragmentProvider(private val fragment: Fragment) : () -> Any {
        override fun invoke(): Any = fragment
    }

    class OwnerStoreCastProvider(private val provider: () -> Any) : () -> ViewModelStoreOwner {
        /**
         * Throws ClassCastException if the provider returns something that is not a
         * ViewModelStoreOwner; paired with FragmentProvider, the cast succeeds because a Fragment
         * is one.
         */
        override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
    }

    class OwnerStoreProvider(private val owner: Lazy<Any>) : () -> ViewModelStore {
        /**
         * Reads the store from whatever ImageLoader.ownerOf resolves from the lazy owner.
         */
        override fun invoke(): ViewModelStore = ImageLoader.ownerOf(owner).viewModelStore
    }

    class OwnerCreationExtrasProvider(private val owner: Lazy<Any>) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Falls back to CreationExtras.Empty when the owner supplies no default extras.
            return (ImageLoader.ownerOf(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }

    class OwnerFactoryProvider(
        private val fragment: Fragment,
        private val owner: Lazy<Any>,
    ) : () -> ViewModelProvider.Factory {
        /**
         * Same lookup as OwnerFactoryLookup: the owner's default factory first, then the
         * fragment's factory.
         */
        override fun invoke(): ViewModelProvider.Factory {
            return (ImageLoader.ownerOf(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }

    object NoOpReactionHandler : (MessageActionResponse?, SmartError?) -> Unit {
        /**
         * Ignores both the response and the error, for callers that need a callback but no result
         * handling.
         */
        override fun invoke(response: MessageActionResponse?, error: SmartError?) = Unit
    }

    class FragmentHolderProvider(private val fragment: Fragment) : () -> Any {
        override fun invoke(): Any {
            return fragment
        }
    }

    class FragmentOwnerCastProvider(private val provider: () -> Any) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            // Throws ClassCastException if the provided object is not a ViewModelStoreOwner.
            return provider() as ViewModelStoreOwner
        }
    }

    class ReactionsBinder(
        private val message: ChatMessage,
        private val chatRoom: ChatRoomFragment,
    ) : (MessageReactions?, SmartError?) -> Unit {
        /**
         * An error takes priority and shows a toast; if both values are null nothing happens.
         */
        override fun invoke(reactions: MessageReactions?, error: SmartError?) {
            when {
                error != null -> chatRoom.showErrorToast(error)
                reactions != null -> {
                    // Shows the fetched reaction list together with the counts already held on the
                    // message.
                    UserReactionsSheet(chatRoom.requireContext(), null)
                        .showReactions(reactions.reactions, message.reactionCounts)
                }
            }
        }
    }

    class OwnerStoreProvider2(private val owner: Lazy<Any>) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return ImageLoader.ownerOf(owner).viewModelStore
        }
    }

    class OwnerCreationExtrasProvider2(private val owner: Lazy<Any>) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Falls back to CreationExtras.Empty when the owner supplies no default extras.
            return (ImageLoader.ownerOf(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }

    class ShareImageCollector(private val chatRoom: ChatRoomFragment) : FlowCollector<Boolean> {
        /**
         * Each emitted value is written to share_image before applyRoleVisibility runs, so the
         * visibility update reads the new flag.
         */
        override suspend fun emit(value: Boolean) {
            Logger.Log2.debug("Image Share: $value")
            chatRoom.getChatRoom().share_image = value
            chatRoom.applyRoleVisibility()
        }
    }

    class TrumpCardHandler(private val chatRoom: ChatRoomFragment) : (String) -> Unit {
        /**
         * Sends the selected trump card string as a chat message.
         */
        override fun invoke(selectedCard: String) {
            chatRoom.sendMessage(selectedCard)
        }
    }
}
