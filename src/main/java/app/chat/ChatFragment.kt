/*
 * Runs one chat room screen and the small helper types it uses for view model lookup and card and
 * reaction callbacks. The room comes from the "task" argument. On view creation the fragment
 * builds the options balloon, the input bar, the message list and the mention and participant
 * lists. On its first resume it opens a relay channel for the room. An outgoing message is built
 * locally by buildMessage, added to the list at once, copied as a recent message for personal
 * rooms, and then posted through ChatRoomViewModel, whose callback writes the server id back onto
 * the local row. Incoming socket events pass through handleSocketEvent, which patches reactions,
 * drops the user's own chat echoes and maps notification actions onto the game views. The pending
 * send state (base64Image, cameraUri, lastRoomId, replyMessage) is shared by the picker, camera,
 * sticker and send paths, and each successful send path clears it.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package app.chat

import android.annotation.SuppressLint
import requests.RoomJoinRequest
import app.model4.ParcelableBase
import sheets.WildCardColorOptionsPopup
import bridge.BridgeCommand
import app.files.isMention
import chatoptions.ChatOptionsBalloonFactory
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import android.view.LayoutInflater
import app.twentynine.TrumpSelectionSheet
import navigation.ActivityLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.files.dpToPx
import pub.devrel.easypermissions.AppSettingsDialog
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.example.sisimageeditor.ui.activity.ImageEditActivity
import com.torbenex.live.R
import com.torbenex.live.features.home.activity.HomeActivity
import app.imagepicker.ImagePickerDialogBuilder
import app.dialog.KickUserSheet
import app.dialog.EditMessageSheet
import app.dialog.DeleteOptionsSheet
import app.dialog.ConfirmOpenLinkDialog
import app.dialog.UserSheet
import app.dialog.BalloonHelper
import app.reaction.ReactionListener
import app.voice.VoiceAction
import app.chat2.ImageCompressor
import app.chat2.AudioPlayer
import app.chat2.EmojiUtils
import app.net.RelayClient
import jalvavex.CardAdapter
import app.holder.OrderedMapHolder
import app.files.FileUtilsKt
import app.files.toTitleCase
import app.files.toStringOrEmpty
import android.os.Build
import android.util.Base64
import android.webkit.MimeTypeMap
import app.ui.binding.ChatScreenBinding
import app.model3.ChatRoom
import app.model3.ChatMessage as ChatMessageModel
import app.model3.User2
import app.model4.ActionStateItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.Executor
import app.util.Debouncer
import dates.formatDate
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.BalloonAnimation
import data.repository.ImageShareEnabledCollector
import app.media.PlaybackStateStore
import participant.BridgeTableAdapter
import participant.GameAdapter
import participant.MentionAdapter
import kotlin.jvm.internal.Ref
import android.Manifest
import app.counter.CountUpTimer
import app.model3.ChatMessage
import app.model.types.ListCategory
import app.model.types.ShareTarget
import app.model.types.UserAction
import app.users.list.UserItem
import com.torbenex.live.features.chat.view.twentynine.TwentyNineFlipperView
import com.torbenex.live.features.profile.activity.MyProfileActivity
import com.torbenex.live.features.profile.activity.ProfileFriendActivity
import app.friendrequests.FriendsFragment
import com.torbenex.live.features.profile.activity.ProfileViewModel
import android.text.TextUtils
import app.chat2.MessageConstants
import dialogs.ConfirmDialogFragment
import dialogs.DialogCallback
import com.vanniktech.emoji.EmojiPopup
import com.skydoves.balloon.balloon
import app.ui.common.SimpleDialogFragment
import com.torbenex.live.features.chat.activity.MessageForwardActivity
import java.util.regex.Matcher
import java.util.regex.Pattern
import android.os.Message
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.chat2.ImagePickContract
import app.error.AppExecutors
import app.model3.MessageImage
import app.model3.ChatMessage as RoomMessage
import session.SessionStore
import app.voice.VoiceViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.torbenex.live.PublicViewModel
import com.torbenex.live.features.room.ChatRoomViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import pub.devrel.easypermissions.EasyPermissions
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import android.util.TypedValue
import androidx.appcompat.widget.LinearLayoutCompat
import participant.JalvaVexAdapter
import participant.KickUserItem
import com.torbenex.live.features.chat.view.gamebridge.WrappableGridLayoutManager
import com.torbenex.live.features.email.activity.ComposeEmailActivity
import com.torbenex.live.features.myaccount.TransferCreditActivity
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.chat.model.MessageActionResponse
import app.chat.model.MessageReactions
import app.dialog.UserReactionsSheet
import app.error.SmartError
import app.voice.MessageComposerViewState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.FlowCollector
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModelProvider
import timber.log.Timber
import app.model3.RecentMessage
import app.model3.User
import html.ClickableSpanHelper
import html.HtmlSpanBuilder
import html.buildHtmlSpan
import java.net.UnknownHostException

/**
 * The fragment implements every sheet, dialog, adapter, permission and reaction callback itself,
 * so the sheets it creates in onViewCreated all take `this` as their listener and call straight
 * back into the methods below.
 */
class ChatFragment : BindingHiltFragment<ChatScreenBinding>(),
    ImagePickerDialogBuilder.ImagePickerCallback,
    KickUserSheet.ItemListener<KickUserItem>,
    EditMessageSheet.EditActionListener, EditMessageSheet.TypeSelectListener,
    DeleteOptionsSheet.DeleteOptionListener,
    ConfirmOpenLinkDialog.LinkConfirmListener, UserSheet.UserSheetListener<UserItem>,
    EasyPermissions.PermissionCallbacks, MavericksView, ChatEventListener, ChatEventListener2, TextCallback, ReactionListener, BalloonHelper.BalloonListener,
    AudioProgressListener {


    /**
     * This lateinit must be assigned before an edited image comes back under request 52, where it
     * shrinks the edited file before the file is encoded as a data URI.
     */
    lateinit var imageCompressor: ImageCompressor

    /**
     * Passing false means the inflater does not attach the root to container; the fragment
     * framework adds the returned root view to the container itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ChatScreenBinding =
        ChatScreenBinding.inflate(inflater, container, false)
    /**
     * Stays null until initChatConsumer creates the relay client, and that null check means the
     * fragment opens at most one client. onDestroy stops it.
     */
    @JvmField
    var appPreferences: RelayClient? = null
    /**
     * Created in onViewCreated. onReply dismisses it, so a reply that arrives before the view
     * exists would hit an uninitialised lateinit.
     */
    lateinit var chatEditSheet: EditMessageSheet
    @JvmField
    var isLoadingHistory = false
    @JvmField
    var isAtBottom = false
    /**
     * A main-looper handler. onDestroy removes loadMoreAction from it so the action cannot run
     * after teardown.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * Holds this fragment's index in the home pager adapter. It is -1 when the fragment is not in
     * the pager. notifyNewMessage passes it on as the event's extra, and the private
     * handleIncomingMessage drops empty messages only while it is negative.
     */
    @JvmField
    var lastLoadedPosition = 0
    /**
     * Holds the pending image as a data URI. When it is non-empty and at least 5 characters long,
     * sendMessage sends an image instead of text, and sendSticker sends it as the sticker payload.
     * Each of those send paths resets it to null.
     */
    @JvmField
    var base64Image: String? = null
    /**
     * Holds the local URI of the pending image. buildMessage stores it as the local row's image
     * url, so the row can show the picture before the server answers.
     */
    @JvmField
    var cameraUri: Uri? = null
    /**
     * Set by onReply and attached to the next outgoing message as its reply target and "reply"
     * tag. clearReply, sendMessage and sendSticker reset it.
     */
    var replyMessage: ChatMessageModel? = null

    /**
     * toggleRoomPinned reads this flag: true pins a personal room and false unpins it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @JvmField
    var touchEnabled = false
    /**
     * Holds the content view of the options balloon. onViewCreated looks up and toggles each row
     * of that balloon through it.
     */
    var cardView: ViewGroup? = null


    /**
     * Deletes one message through the room settings call. The level string is "me" from
     * onDeleteForSelf or "everyone" from onDeleteForAll. On success it also starts the moderation
     * job and removes the row at position. An exception thrown while making the call is swallowed,
     * so the row then stays in the list.
     */
    fun moderateMessage(
        chatMessage: ChatMessageBinder,
        binding: String,
        position: Int
    ) {
        try {
            // Both callbacks are wired here: loading changes drive the shared spinner, and the
            // result is handled in the when block below.
            chatRoomViewModel.updateRoomSettings(
                chatRoomId = getChatRoom().id,
                messageId = chatMessage.message.id.toString(),
                moderateLevel = binding,
                onLoadingChanged = { isLoading ->
                    showLoading(null, isLoading)
                },
                onResult = { response, error ->
                    when {
                        // An error takes priority, so the row stays in the list and the user only
                        // sees a toast.
                        error != null -> showErrorToast(error)

                        // Only an explicit success removes the row. A null response that comes
                        // with no error leaves the list unchanged.
                        response?.success == true -> {
                            // Both ids are taken from the message the sheet was opened on, not
                            // from whatever row now sits at position.
                            val chatRoomId = chatMessage.message.chat_room_id.toString()
                            val messageId = chatMessage.message.id.toString()
                            // A failure to launch moderation is ignored, so the row at position is
                            // still removed.
                            try {
                                chatRoomViewModel.launchModeration(chatRoomId, messageId)
                            } catch (_: Exception) {
                            }
                            // Removes the adapter row by the position that was captured when the
                            // delete sheet opened.
                            chatAdapter?.fastAdapter?.remove(position)
                        }
                    }

                }
            )
        } catch (_: Exception) {

        }
    }


    /**
     * Created once in onViewCreated and kept across view recreation. The next onViewCreated
     * attaches it to the new RecyclerView instead of building a new one.
     */
    @JvmField
    var chatAdapter: ChatAdapter? = null

    @JvmField
    var messages: List<User2> = emptyList()

    /**
     * Needs a HomeActivity host; under any other activity the cast throws ClassCastException.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val parentActivity = activity as HomeActivity

        // indexOf gives -1 when this fragment is not one of the pager's pages.
        lastLoadedPosition = parentActivity.homePagerAdapter.indexOf(this)
    }




    /**
     * Decides whether the gallery and avatar buttons are shown. Personal rooms always show them. A
     * private room shows them when image sharing is on and the room role is moderator,
     * super_moderator or admin, or when new_role holds a staff-type role; otherwise it hides them.
     * A public room only ever shows them, when new_role holds such a role, and leaves them as they
     * were otherwise. Example: a private room with share_image false and new_role ["shield"] hides
     * both buttons, because "shield" counts only in public rooms. The method runs on view creation
     * and again each time ShareImageCollector gets a new share flag.
     */
    fun applyRoleVisibility() {
        // new_role is a list of role names. When it is null, only the private-room share_image
        // branch can still show the buttons.
        val role = getChatRoom().new_role

        when {
            getChatRoom().isPersonal -> {
                views.galleryButton.visibility = View.VISIBLE
                views.avatarIcon.visibility = View.VISIBLE
            }

            getChatRoom().isPrivate -> {
                when {
                    getChatRoom().share_image &&
                            (getChatRoom().role == "moderator" || getChatRoom().role == "super_moderator" || getChatRoom().role =="admin") -> {
                        views.galleryButton.visibility = View.VISIBLE
                        views.avatarIcon.visibility = View.VISIBLE
                    }

                    role != null && role.any {
                        it == "admin" || it == "admin_copy" || it == "super_admin" || it == "staff" || it == "staff_copy" || it == "legend_shield"
                    } -> {
                        views.galleryButton.visibility = View.VISIBLE
                        views.avatarIcon.visibility = View.VISIBLE
                    }

                    else -> {
                        views.galleryButton.visibility = View.GONE
                        views.avatarIcon.visibility = View.GONE
                    }
                }
            }

            // The public branch has no else, so a public room keeps whatever visibility the
            // buttons had before this call.
            getChatRoom().isPublic -> {
                if (role != null && role.any {
                        it == "admin" || it == "admin_copy" || it == "super_admin" ||
                                it == "staff" || it == "staff_copy" || it == "shield" || it == "legend_shield"
                    }) {
                    views.galleryButton.visibility = View.VISIBLE
                    views.avatarIcon.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Returns the ImagePickContract launcher registered at construction. onGallerySelected uses it
     * on API 30 and above.
     */
    val pickImageLauncher: ActivityResultLauncher<Void?> get() = bidDialog

    // OnActivityResult for pick image...
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Three request codes meet here. 2001 is the legacy gallery pick, 52 is the return from
        // the image editor and 2000 is the camera. A picked image goes 2001, then the editor, then
        // 52, where it is compressed and sent. A GIF skips the editor and is sent straight from
        // 2001.
        when (requestCode) {
            52 -> {
                // A cancelled editor or a missing intent sends nothing, and the pending image
                // fields keep their earlier values.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val editedPath = data.getStringExtra("EXTRA_EDITED_PATH")
                    val caption = data.getStringExtra("EXTRA_CAPTION")

                    // When the editor returns no path, nothing is sent.
                    editedPath?.let { path ->
                        val file = File(path)
                        cameraUri = Uri.fromFile(file)
                        CoroutineScope(Dispatchers.Main).launch {
                            val compressor = imageCompressor
                            // Compression runs on the IO dispatcher and the result comes back to
                            // the main thread. NO_WRAP keeps the base64 text on one line, so the
                            // data URI has no line breaks.
                            withContext(Dispatchers.IO) {
                                compressor.compress(80, file, 668, 668)
                            }?.toByteArray()?.let { bytes ->
                                base64Image = "data:image/jpeg;base64," + Base64.encodeToString(
                                    bytes, Base64.NO_WRAP)
                                // A null caption still sends, because sendMessage goes ahead when
                                // base64Image is set and chooses the image branch first.
                                if (!base64Image.isNullOrBlank()) {
                                    sendMessage(caption)
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Something wrong! Image not been selected",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }

            2000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The captured image name is never set, so a camera result always fails here
                    throw UninitializedPropertyAccessException(
                        "lateinit property capturedImageName has not been initialized"
                    )
                }
            }

            2001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val uri = data?.data ?: return
                    // The extension is looked up from the content resolver's MIME type. Only "gif"
                    // skips the editor and the compressor.
                    if (MimeTypeMap.getSingleton().getExtensionFromMimeType(requireContext().contentResolver.getType(uri)) == "gif") {
                        cameraUri = uri
                        // toDataUri turns the content URI into the pending image, and
                        // sendMessage("") then sends it through the image branch. When the
                        // fragment has no activity, nothing is sent.
                        activity?.baseContext?.let {
                            base64Image = FileUtilsKt.toDataUri(it, uri)
                            sendMessage("")
                        }
                    } else {
                        val context = requireContext()
                        val imagePath: String? = uri.toString()
                        if (imagePath != null) {
                            val intent = Intent(
                                context,
                                ImageEditActivity::class.java
                            ).apply {
                                putExtra("EXTRA_STICKER_FOLDER_NAME", "stickers")
                                putExtra("EXTRA_IS_PAINT_MODE", true)
                                putExtra("EXTRA_IS_STICKER_MODE", true)
                                putExtra("EXTRA_IS_TEXT_MODE", true)
                                putExtra("EXTRA_IS_CROP_MODE", false)
                                putExtra("EXTRA_HAS_FILTERS", true)
                                putExtra("EXTRA_IMAGE_PATH", imagePath)
                            }
                            // The editor opens with paint, sticker, text and filters on and crop
                            // off. Its result comes back to this method as request 52.
                            startActivityForResult(intent, 52)
                        } else {
                            Toast.makeText(context, "Invalid image path", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    // Select image from gallery
    override fun onGallerySelected() {
        // On API 30 and above the registered picker launcher is used. Older versions fall back to
        // an ACTION_GET_CONTENT chooser limited to JPEG and PNG, whose result comes back as
        // request 2001.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pickImageLauncher.launch(null)
        } else {
            val context = requireActivity()
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)

            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
            val pickIntent = Intent.createChooser(intent,
                context.getString(R.string.label_select_picture)
            )

            // Start the Intent
            startActivityForResult(
                pickIntent,
                2001
            )
        }
    }



    /**
     * Tears down resources (audio, recycler cache, pending callbacks).
     */
    override fun onDestroy() {
        // Each teardown step runs inside runCatching, so a throw (for example getChatRoom()
        // failing) skips the remaining steps in this block but still lets super.onDestroy() run.
        runCatching {
            // Stops the relay client that initChatConsumer started.
            appPreferences?.stop()
            // A cache size of zero, followed by clearing the recycled pool, lets the list drop the
            // view holders it still keeps.
            chatAdapter?.recyclerView?.setItemViewCacheSize(0)
            chatAdapter?.recyclerView?.recycledViewPool?.clear()

            /* Reset media player*/
            audioPlayerHolder?.apply {
                // The player is stopped, released and cleared under the holder's lock, and the
                // holder is then dropped so nothing replays through it.
                synchronized(this) {
                    player?.apply {
                        stop()
                        release()
                    }
                    player = null
                }
            }
            audioPlayerHolder = null
            // Removes any pending loadMoreAction so it cannot run after teardown.
            handler.removeCallbacks(loadMoreAction)
            // Tells the voice view model to end all playback for this room. onDestroyView sends
            // the same action.
            eventSubscription.handle(VoiceAction.EndAll(getChatRoom().id))
        }
        super.onDestroy()
    }




    var eventBus: ImagePickerDialogBuilder? = null


    /**
     * Returns the adapter index of the message row with targetId. It is -1 when no message row
     * matches, because rows that are not ChatMessageBinder (such as separators) never match, and
     * null only when there is no adapter. Example: rows [separator, msg 5, msg 9] with target 9
     * give 2.
     */
    fun findMessagePosition(targetId: Int): Int? {
        return chatAdapter?.fastAdapter?.adapterItems
            ?.indexOfFirst { it is ChatMessageBinder && it.message.id == targetId }
    }

    fun getInputText(): String {
        val text = views.chatInputEditText.text.toString()
        return text
    }

    /**
     * Fills the reply bar from the chosen message and stores the message as the next reply target.
     * View types 10 and 11 preview the image. Types 13 and 14 are stickers: with empty text they
     * load the image url, otherwise they map the text to an emoji resource. Types 17 and 18 show
     * the attachment label, and any other type shows the message text.
     */
    override fun onReply(chatMessage: ChatMessageBinder) {
        hideKeyboard(views.chatInputEditText)
        when (chatMessage.viewType) {
            10, 11 -> {
                Glide.with(views.roundedImage).load(chatMessage.message.image?.url)
                    .into(views.roundedImage)
                views.roundedImage.isVisible = true
            }
            14, 13 -> {
                if (chatMessage.message.text.isNullOrEmpty()) {
                    Glide.with(views.roundedImage).load(
                        chatMessage.message.image?.url
                    ).into(views.roundedImage)
                } else {
                    val value: Int = EmojiUtils.getResource(chatMessage.message.text)
                    views.roundedImage.setImageResource(value)
                }
                views.emojiText.text = "sticker"
                views.roundedImage.isVisible = true
            }
            17, 18 -> {
                views.emojiText.text = getString(R.string.menu_attachment)
            }
            else -> {
                views.emojiText.text = chatMessage.message.text
            }
        }
        // Both ids are compared as strings. The title names the sender only when neither user_id
        // nor user.id matches the signed-in user; otherwise it reads "yourself".
        if (prefs.getUser()?.id != chatMessage.message.user_id.toString() && prefs.getUser()?.id != chatMessage.message.user?.id.toString()) {
            views.statusText.text = toTitleCase(
                getString(R.string.replying_to, chatMessage.message.user?.username)
            )
        } else {
            views.statusText.text = toTitleCase(
                getString(R.string.replying_to, "yourself")
            )
        }
        chatEditSheet.dismiss()
        views.chatLayout.isVisible = true
        // Stored last, after the bar is visible, so the next sendMessage or sendSticker attaches
        // this message as the reply.
        this.replyMessage = chatMessage.message
    }

    @JvmField
    var isActive = false

    /**
     * Created once by setupBridgeHandView. updateBridgeCommands writes hand cards into it, which
     * is why the "user_cards" and "bridge_cards" events call setupBridgeHandView first.
     */
    lateinit var bridgeHandCardAdapter: CardAdapter


    /**
     * A fresh player is created on each onViewCreated. onDestroy stops and releases whichever one
     * is held at that point.
     */
    var audioPlayerHolder: AudioPlayer? = null


    //Mentions choose from view
    var mentionsSheet: UserSheet? = null


    override fun onDestroyView() {
        // Undoes the registration that onViewCreated made in OrderedMapHolder.cache under this
        // room's id.
        OrderedMapHolder.cache.remove(getChatRoom().id)
        // Detaching the adapters lets each list unbind its rows from the old views. The adapters
        // themselves stay in fields and are attached again by the next onViewCreated.
        views.chatRecyclerView.adapter = null
        views.mentionsRecycler.adapter = null
        views.participantsExpandedRecyclerView.adapter = null
        views.roomParticipantsRecyclerView.adapter = null
        // A null token removes every pending coin-flip frame, so no frame runs against destroyed
        // views.
        animHandler?.removeCallbacksAndMessages(null)
        eventSubscription.handle(VoiceAction.EndAll(getChatRoom().id))
        super.onDestroyView()
    }

    /** The chat room carried by the "task" argument. */
    @get:JvmName("chatRoomValue")
    val chatRoom: ChatRoom
        get() = getChatRoom()

    /** Reads the chat room carried by the "task" argument. */
    fun getChatRoom(): ChatRoom {
        // Reads the argument again on every call instead of caching it. A missing "task" argument
        // or a null parentItem throws NullPointerException, and a parentItem of another type
        // throws ClassCastException. Most methods here start with this call.
        val task = arguments?.getParcelable<ActionStateItem<*, *, *, *, *>>("task") ?: throw NullPointerException("")
        return task.parentItem as ChatRoom? ?: throw NullPointerException("")
    }

    /** Slides the coin game bid layout out of view if it is showing. */
    fun hideCoinGameBidLayout() {
        // Sets the layout to GONE first and then plays a 500 ms slide upward by the layout's own
        // height. fillAfter keeps the last frame. Example: a 120 px layout slides from 0 to -120.
        val root = views.coinGameBidLayout.root
        if (root.visibility == View.VISIBLE) {
            views.coinGameBidLayout.root.visibility = View.GONE
            val offset = -views.coinGameBidLayout.root.height.toFloat()
            val animation: Animation = TranslateAnimation(0.0f, 0.0f, 0.0f, offset)
            animation.duration = 500L
            animation.fillAfter = true
            views.coinGameBidLayout.root.startAnimation(animation)
        }
    }


    /**
     * Created in onViewCreated. The "head_and_tail" event uses it to start a flip, and
     * onDestroyView clears its message queue.
     */
    var animHandler: CoinFlipHandler? = null

    // View setup of ChatFragment once its view exists: the chat options balloon and its
    // row visibility and click listeners, the emoji popup, the message list and input, the
    // mention and participant lists, and a coroutine that collects room updates.
    // Members used here that are declared elsewhere in ChatFragment:
    //   views (the screen binding)
    //   applyRoleVisibility()
    //   getChatRoom()
    //   updateFavoriteTitle()
    //   chatRoomViewModel
    //   eventSubscription
    //   inner class CoinFlipHandler : Handler

    var gameAdapter: GameAdapter? = null
    /**
     * Once created, this adapter is also stored as usersListAdapter, so the profile actions below
     * (unfriend, block) update the same participant list.
     */
    var bridgeTableAdapter: BridgeTableAdapter? = null
    /**
     * Built through DefaultInstanceProvider, so every fragment gets the same PlaybackStateStore
     * instance rather than one of its own.
     */
    val chatRoomLazy: Lazy<PlaybackStateStore> = lazy(DefaultInstanceProvider)

    /**
     * Created in onViewCreated with this fragment as its callback, so gallery and camera choices
     * come back to onGallerySelected and onCameraSelected.
     */
    lateinit var sendAttachmentBuilder: ImagePickerDialogBuilder

    /**
     * Both mention adapters are created together and shown in one list through a ConcatAdapter.
     * clearMentions empties both.
     */
    lateinit var mentionsAdapter: MentionAdapter
    lateinit var mentionsAdapterGift: MentionAdapter

    var chatBottomSheet: KickUserSheet? = null
    var chatDeleteOptionsSheet: DeleteOptionsSheet? = null

    @SuppressLint("ClickableViewAccessibility")
    var isScrolling = false



    // ----------------------------------------------------------------- //
    // Lifecycle
    // ----------------------------------------------------------------- //

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Drop leftover camera captures.
        val externalCacheDir = requireContext().externalCacheDir
        // Only files directly inside the camera folder are deleted. File.delete fails on a
        // subfolder that still has content, and the loop ignores that result.
        val path = File(externalCacheDir, "camera")
        if (path.exists() && path.isDirectory) {
            val files = path.listFiles()
            for (file in files) {
                file.delete()
            }
        }

        // Cache + room registry.
        val chatRoom = getChatRoom()
        // Registers this room in OrderedMapHolder.cache under its id. onDestroyView removes it,
        // and so does the current user's own "leave" event.
        OrderedMapHolder.cache[chatRoom.id] = chatRoom

        // Bottom sheets & dialogs.
        mentionsSheet = UserSheet(requireContext(), this)
        chatBottomSheet = KickUserSheet(requireContext(), this)
        chatEditSheet = EditMessageSheet(requireContext(), this, this)
        chatDeleteOptionsSheet = DeleteOptionsSheet(requireContext(), this)

        // Emoji popup.
        emojiPopup = EmojiPopup.Builder.fromRootView(requireView())
            .apply {
                setOnEmojiClickListener(ChatEventHandler(this@ChatFragment))
                setOnEmojiPopupDismissListener(MediaPermissionCallback(this@ChatFragment))
            }
            .build(views.chatInputEditText)

        // Input bar buttons.
        views.moreButton.setOnClickListener(ChatInputClickListener(this, 1))
        // A lazy balloon delegate. It is handed to every options listener below together with an
        // index, so each listener works on the same balloon instance.
        val cameraBalloon = balloon<ChatOptionsBalloonFactory>()
        views.cameraButton.setOnClickListener(ChatOptionsMenuListener(this, cameraBalloon, 0))

        // Options balloon.
        val popupMenu: Balloon? = cameraBalloon.value

        // When the balloon is null, every row lookup below becomes a no-op through the safe calls.
        cardView = popupMenu?.getContentView()
        // A personal room shows profile, favourite and send-credit rows, hides the room management
        // rows and renames the leave row to close chat. Group rooms get the reverse set of rows.
        if (getChatRoom().isPersonal) {
            cardView?.findViewById<View>(R.id.viewProfileDivider)?.visibility = View.VISIBLE
            cardView?.findViewById<LinearLayout>(R.id.chatViewProfile)?.visibility = View.VISIBLE
            cardView?.findViewById<View>(R.id.roomFavoriteDivider)?.isVisible = true
            cardView?.findViewById<LinearLayout>(R.id.chatOptionAddAsFavorite)?.isVisible = true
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
            cardView?.findViewById<TextView>(R.id.title_leave)?.setText(R.string.chat_option_close_chat)
        } else {
            cardView?.findViewById<LinearLayout>(R.id.chatViewProfile)?.visibility = View.GONE
            cardView?.findViewById<View>(R.id.viewProfileDivider)?.visibility = View.GONE
            // Sets the favourite row's title from the room's isFavorite flag.
            updateFavoriteTitle()

            cardView?.findViewById<View>(R.id.roomFavoriteDivider)?.isVisible = false
            cardView?.findViewById<LinearLayout>(R.id.chatOptionAddAsFavorite)?.isVisible = false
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

        sendAttachmentBuilder = ImagePickerDialogBuilder(requireContext(), this)
        views.galleryButton.setOnClickListener(ChatInputClickListener(this, 5))
        // Runs here once and runs again whenever ShareImageCollector reports a new image-sharing
        // flag.
        applyRoleVisibility()

        views.chatInputEditText.imageCallback = ImagePickerCallback(this)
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

        // The bottom panel is only ever shown here, when the room has game_control; nothing in
        // this method hides it.
        if (getChatRoom().game_control == true) {
            views.bottomPanel.visibility = View.VISIBLE
        }
        views.gameBinding.button.setOnClickListener(ChatRoomClickListener(this, 2))
        views.gameBinding.buttonClose.setOnClickListener(ChatButtonClickListener(this, 4))
        views.gameBinding.buttonGallery.setOnClickListener(ChatClickListener(this, 3))
        views.gameBinding.imageViewTest.setOnClickListener(ChatInputClickListener(this, 6))
        views.gameBinding.load.setOnClickListener(ChatRoomClickListener(this, 3))
        // -------- Initialise adapters with their saved state -------- //
        if (chatAdapter == null) {
            val adapter = ChatAdapter(
                this,
                ChatItemClickHandler(this),
                ChatItemLongClickHandler(this),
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
            // The FastAdapter is created once and owned by the ChatAdapter, so it survives view
            // recreation along with the ChatAdapter.
            adapter.fastAdapter = FastItemAdapter(ItemAdapter())
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter.fastAdapter
            adapter.recyclerView = recyclerView
            // Restores FastAdapter's own saved state from the bundle. A null bundle restores
            // nothing.
            adapter.fastAdapter.withSavedInstanceState(savedInstanceState)
            // Each click and long-click listener is installed only when the ChatAdapter provides a
            // handler for it.
            val onItemClick = adapter.onViewClick
            if (onItemClick != null) {
                adapter.fastAdapter.onClickListener = ItemClickHandler(onItemClick)
            }
            val onViewClick = adapter.onItemLongClick
            if (onViewClick != null) {
                adapter.fastAdapter.onLongClickListener = ItemClickAdapterCallback(onViewClick)
            }

            recyclerView.addOnLayoutChangeListener(ScrollOnLayoutListener(recyclerView, adapter))

            // A shared flag that starts true and is used only by this scroll listener. Each view
            // creation makes a new one.
            val notLoading = Ref.BooleanRef().apply { element = true }
            recyclerView.addOnScrollListener(ChatScrollListener(notLoading, adapter))
            adapter.fastAdapter.registerAdapterDataObserver(AdapterDataObserver(recyclerView, adapter))
            // The result of canScrollVertically is not used.
            views.chatRecyclerView.canScrollVertically(1)
            // The room's first page: the scroll listener only asks for the older ones.
            loadMessagesPage(pageIndex)
        } else {
            // The adapter outlives the view, so it is attached to the recreated list.
            val adapter = chatAdapter!!
            val recyclerView = views.chatRecyclerView
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter.fastAdapter
            adapter.recyclerView = recyclerView
            recyclerView.addOnLayoutChangeListener(ScrollOnLayoutListener(recyclerView, adapter))
            val notLoading = Ref.BooleanRef().apply { element = true }
            recyclerView.addOnScrollListener(ChatScrollListener(notLoading, adapter))
            adapter.fastAdapter.registerAdapterDataObserver(AdapterDataObserver(recyclerView, adapter))
        }

        // A new game adapter restores its state from the bundle into the participants list. An
        // existing one is simply shown in the new list.
        if (gameAdapter == null) {
            val cb = UserClickedFunction(this)
            val newGameAdapter = GameAdapter(cb, 0)
            gameAdapter = newGameAdapter
            newGameAdapter.restoreState(savedInstanceState, views.roomParticipantsRecyclerView)
        } else {
            gameAdapter!!.showIn(views.roomParticipantsRecyclerView)
        }

        // The two mention adapters are always created together, so checking both tells whether
        // this is the first view creation.
        if (!::mentionsAdapter.isInitialized && !::mentionsAdapterGift.isInitialized) {
            mentionsAdapter = MentionAdapter(MentionAtAppender(this))
            mentionsAdapterGift = MentionAdapter(MentionSpaceAppender(this))
            val mentionsList = views.playerList
            mentionsList.adapter = ConcatAdapter(mentionsAdapter, mentionsAdapterGift)
            // stackFromEnd fills the mention list from the bottom, next to the input bar.
            mentionsList.layoutManager = LinearLayoutManager(mentionsList.context).apply { stackFromEnd = true }
        } else {
            val mentionsList = views.playerList
            mentionsList.adapter = ConcatAdapter(mentionsAdapter, mentionsAdapterGift)
            mentionsList.layoutManager = LinearLayoutManager(mentionsList.context).apply { stackFromEnd = true }
        }

        // Same pattern as the game adapter: create and restore on the first view, re-show
        // afterwards. usersListAdapter points at the same object.
        if (bridgeTableAdapter == null) {
            val adapter = BridgeTableAdapter(null, UserClickReference(this))
            bridgeTableAdapter = adapter
            usersListAdapter = adapter
            adapter.restoreState(savedInstanceState, views.participantsExpandedRecyclerView)
        } else {
            bridgeTableAdapter!!.showIn(views.participantsExpandedRecyclerView)
        }

        views.lottieView.addAnimatorListener(AnimationEndListener(this))

        // Listens under the "RECORDING_ID" key for this room's id in the shared playback store.
        chatRoomLazy.value.addListener("RECORDING_ID", getChatRoom().id, RecordingIdObserver(this))

        observeViewEvents(eventSubscription, AudioPickedFunction(this))

        audioPlayerHolder = AudioPlayer(requireContext())
        val flipAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.animationcoinflip)
        // The handler flips views.coin using the loaded flip animation and shows
        // views.imagecointoss when the flip ends.
        animHandler = CoinFlipHandler(
            views.coin,
            flipAnimation,
            views.imagecointoss
        )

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
            // The coroutine runs in the view's lifecycle scope, so collection stops in
            // onDestroyView. Any exception ends the collection quietly.
            try {
                val chatRoomId = getChatRoom().id
                // Each Boolean the room query emits goes through ShareImageCollector, which stores
                // it as share_image and reapplies applyRoleVisibility.
                chatRoomViewModel.repository.roomDao.observeRoomMessages(chatRoomId)
                    .collect(ImageShareEnabledCollector(ShareImageCollector(this@ChatFragment)))
            } catch (e: Exception) {
            }
        }
    }



    /**
     * The "leave" event cancels this timer when the current user leaves the room.
     */
    @JvmField
    var bindingHolder: CountUpTimer? = null
    lateinit var usersListAdapter: BridgeTableAdapter
    /**
     * loadMessagesPage sets this to true, and finishLoading in the companion sets it back to
     * false.
     */
    var isLoading: Boolean = false
    var currentMessage: ChatMessage? = null
    var editMessageSheet: EditMessageSheet? = null
    /**
     * The "call_button_29" event fills this with the cards carried by that message.
     */
    var bridgeCommands: List<BridgeCommand> = emptyList()

    /**
     * Loads one page of messages. A personal room reads the local store and shows a progress bar
     * while it does. Any other room calls the page callback straight away with null data and no
     * error.
     */
    fun loadMessagesPage(skip: Int) {
        if (getChatRoom().isPersonal) {
            val limit = 25
            // skip is a page index and the offset is skip * 25, so page 2 starts after 50
            // messages.
            val actualSkip = skip * limit

            try {
                isLoading = true
                binding.progressBar.visibility = View.VISIBLE
                // 50 is a raw pixel value. finishLoading resets the padding to zero.
                binding.chatRecyclerView.setPadding(0, 50, 0, 0)

                val model = chatRoomViewModel
                val id = getChatRoom().id
                val callback = LoadUsersCallback(this, skip)
                // The callback keeps the page index (skip), while the store gets the message
                // offset.
                model.loadLocalMessages(id, actualSkip, callback)
            } catch (e: Exception) {
            }
        } else {
            // Public rooms keep no local copy: their pages come from the server.
            isLoading = true
            // The callback runs synchronously here, before this method returns.
            LoadUsersCallback(this, skip).invoke(null, null)
        }
    }

    /** Action for notifying the result callback*/
    fun notifyNewMessage(number: Int) {
        // Marks the room as having a new message and reports a NEW_MESSAGE request to the result
        // callback. The number is sent as the request's text extra.
        getChatRoom().isNewMessage = true
        resultCallback?.onResult(RoomJoinRequest<ChatRoom>(ShareTarget.ROOM, ListCategory.DEFAULT, UserAction.NEW_MESSAGE, data = getChatRoom(), extra = number.toString()))
    }

    /** Get a reaction*/
    override fun onReactionSelected(message: ChatMessage) {
        val model = chatRoomViewModel
        val id = getChatRoom().id
        val messageId = message.id.toString()
        val onLoading: (Boolean) -> Unit = { loading -> showLoading("Loading reactions...", loading) }
        val callback = ReactionsBinder(message, this)
        // The spinner shows "Loading reactions..." while the request runs. ReactionsBinder then
        // either shows the reactions sheet or a toast for the error.
        model.loadMessageReactions(id, messageId, onLoading, callback)
    }

    /** Open user profile*/
    fun openUserProfile(user: UserItem) {
        val extra = RoomJoinRequest<ParcelableBase>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, id = user.getDisplayId())
        // The display id decides the profile screen. With no stored user, the friend profile
        // opens.
        // Opened for Home's result (request 101, as from Friends), so the profile's Message opens the chat.
        if (prefs.getUser()?.id == user.getDisplayId()) {
            ActivityLauncher.launchForResult(requireActivity(), MyProfileActivity::class, extra, FriendsFragment.REQUEST_MESSAGE_PROFILE)
        } else {
            ActivityLauncher.launchForResult(requireActivity(), ProfileFriendActivity::class, extra, FriendsFragment.REQUEST_MESSAGE_PROFILE)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}

    /**
     * When any permission is permanently denied, the app settings dialog opens. Otherwise the
     * request repeats under code 313, the same code onCameraPermissionRequired uses.
     */
    override fun onPermissionsDenied(requestCode: Int, permissions: List<String>) {

        if (permissions.any { EasyPermissions.permissionPermanentlyDenied(this@ChatFragment, it) } ) {
            AppSettingsDialog.Builder(this@ChatFragment)
                .build()
                .show()

        } else {

            EasyPermissions.requestPermissions(
                this, "You need to accept camera and storage permission to use this feature", 313,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
            )
        }
    }

    /** Handles a socket event: reactions refresh the adapter, notifications drive the game views. */
    fun handleSocketEvent(item: ChatMessageBinder, invalidateOnly: Boolean = false) {
        // Any exception, such as a missing extra or a user id that is not numeric, is printed and
        // the event is dropped.
        try {
            // This check does not return, so a Millionaire Bot message also goes through the
            // routing below.
            if (item.message?.bot_name == "Millionaire Bot") {
                views.millionaireGameView.isVisible = true
            }
            getChatRoom().isPersonal
            // Reaction changes patch the existing row and stop here; they never add a row.
            if (invalidateOnly || item.message.action == "reaction_update" || item.message.action == "reaction_delete") {
                chatAdapter?.updateReactions(item.message)
                return
            }
            // Own chat messages are already shown locally
            if (item.message.category == "text" || item.message.category == "image" ||
                item.message.category == "sticker" || item.message.category == "audio" ||
                item.message.category == "rich_link"
            ) {
                // Example: a text message with user_id 42 while the stored user id is "42" is
                // dropped, since the local copy is already in the list. Notifications from the
                // same user are not dropped here.
                val userId = item.message.user_id
                val myId = prefs.getUserId().toInt()
                if (userId != null && userId == myId) {
                    return
                }
            }
            if (item.message.category == "notification") {
                item.message.action
                when (item.message.action) {
                    "leave" -> if (prefs.getUserId() == item.message.user_id.toString()) {
                        val leaveMessage = ChatMessage(
                            item.message.user_id,
                            "You are not in " + getChatRoom().name + " chat room",
                            "notification",
                            item.message.to_id
                        )
                        val leaveItem = ChatMessageBinder(leaveMessage, getChatRoom().name, 6, prefs)
                        bindingHolder?.cancel()
                        OrderedMapHolder.cache.remove(getChatRoom().id)
                        handleIncomingMessage(leaveItem)
                    } else {
                        handleIncomingMessage(item)
                    }
                    "wheel" -> startWheelSpin(item.message.extra)
                    "head_and_tail" -> {
                        // An extra of "h" lands on heads and any other value on tails. With a null
                        // extra no flip starts, but the bid board still slides away.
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
                        setupBridgeHandView()
                        updateBridgeCommands(item.message.cards, true)
                        setAutoPlayIcon(item.message.autoPlay)
                    }
                    "remove_cards" -> updateBridgeCommands(emptyList(), true)
                    "user_drawn_card" -> showDrawCards(item.message.text, item.message.cards)
                    "player_serial" -> {
                        views.playerSerialView.isVisible = true
                        // Usernames arrive as one string separated by ", ".
                        val players = item.message.extra?.split(", ")
                        views.playerSerialView.setUsernames(players)
                    }
                    "show_character" -> {
                        showCharacterView()
                        // The extra holds the bet maximum. A null extra throws here and the catch
                        // below drops the event.
                        showBetSlider(item.message.extra!!)
                    }
                    "hide_character" -> {
                        hideCharacterView()
                        binding.characterView.visibility = View.GONE
                    }
                    "show_dmk_character" -> {
                        showDmkCharacterView()
                        showBetSlider(item.message.extra!!)
                    }
                    "hide_dmk_character" -> {
                        hideDmkCharacterView()
                        binding.characterView.visibility = View.GONE
                    }
                    "show_wheel_number" -> {
                        showCharacterButton()
                        showBetSlider(item.message.extra!!)
                    }
                    "hide_wheel_number" -> {
                        hideWheelNumberView()
                        binding.characterView.visibility = View.GONE
                    }
                    "start_typing" -> updateTypingIndicator(item.message.user?.username, true)
                    "stop_typing" -> updateTypingIndicator(item.message.user?.username, false)
                    "show_start_button" -> showGameButton(false)
                    "remove_start_button" -> removeGameButton(false)
                    "show_join_button" -> showGameButton(true)
                    "remove_join_button" -> removeGameButton(true)
                    "call_board" -> {
                        views.callBoardView.isVisible = true
                        views.callBoardView.setCalls(item.message.callBoard)
                    }
                    "hide_call_board" -> views.callBoardView.isVisible = false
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
                        views.twentyNineFlipperView.isVisible = true
                        // Every twenty-nine action shows the flipper view and passes its own
                        // button-set index to showButtons. The cards are kept for the later call.
                        TwentyNineFlipperView.showButtons(views.twentyNineFlipperView, 5)
                        bridgeCommands = item.message.cards ?: emptyList()
                    }
                    "show_twenty_nine_join_button" -> {
                        // The first and last space-separated words become the two team names.
                        // Example: "Red vs Blue" gives "Red" and "Blue".
                        val parts = item.message.text?.split(" ")
                        val first = parts?.first()
                        val last = parts?.last()
                        showJoinButtons(first, last)
                    }
                    "hide_twenty_nine_join_button" -> views.twentyNineJoinLayout.isVisible = false
                    "show_trump_button" -> TrumpSelectionSheet(requireContext(), TrumpCardHandler(this)).show()
                    "twenty_nine_board" -> {
                        views.twentyNineBoardView.isVisible = true
                        val tnResult = item.message.tnResult
                        // When the board result is missing, the event is shown as an ordinary chat
                        // message instead.
                        if (tnResult != null) {
                            views.twentyNineBoardView.showBoard(tnResult)
                        } else {
                            handleIncomingMessage(item)
                        }
                    }
                    "double_bid" -> {
                        views.twentyNineFlipperView.isVisible = true
                        TwentyNineFlipperView.showButtons(views.twentyNineFlipperView, 3)
                    }
                    "redouble_bid" -> {
                        views.twentyNineFlipperView.isVisible = true
                        TwentyNineFlipperView.showButtons(views.twentyNineFlipperView, 2)
                    }
                    "single_twenty_nine" -> {
                        views.twentyNineFlipperView.isVisible = true
                        TwentyNineFlipperView.showButtons(views.twentyNineFlipperView, 4)
                    }
                    "tramp_card_button" -> {
                        views.twentyNineFlipperView.isVisible = true
                        TwentyNineFlipperView.showButtons(views.twentyNineFlipperView, 0)
                    }
                    "show_tramp_card" -> {
                        views.twentyNineFlipperView.isVisible = true
                        views.twentyNineFlipperView.showTrumpCard(item.message.extra, 1)
                    }
                    "remove_buttons" -> views.twentyNineFlipperView.isVisible = false
                    "hide_twenty_nine_board" -> views.twentyNineBoardView.isVisible = false
                    "remove_all_button" -> hideAllViews()
                    else -> handleIncomingMessage(item)
                }
            } else {
                handleIncomingMessage(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ====== User/Profile Actions ======

    override fun onMessage(item: UserItem) {

        // Removes the user through the profile view model's unfriend call. On success the user
        // leaves the participant list and the server's message shows as a toast. A null user id
        // throws at the !! and the catch ignores it.
        try {

            profileViewModel.unfriend(
                item.user.id!!,
                { showLoading(null, it) },
                { data, error ->
                    if (error != null) {
                        showErrorToast(this, error)
                    } else {
                        usersListAdapter.remove(item)
                        data?.let {
                            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                        }
                    }
                })

        } catch (e: Exception) {

        }

    }

    /**
     * Shows a message this user just sent. The input is cleared and a date separator is added when
     * needed. The row is added only for the types text, image, audio and rich_link, and those
     * types also turn auto scroll back on and scroll to the bottom. "command" only scrolls and
     * adds no row. gift, game and park add nothing. A null item does nothing.
     */
    fun handleIncomingMessage(item: ChatMessageBinder?, type: String) {
        if (item != null) {
            getChatRoom().isPersonal

            // Reset editText
            binding.messageInput.setText("")

            insertDateSeparator(item)

            // Enabling new messages for auto scroll
            if (
                (type == "text") ||
                (type == "image") ||
                (type == "audio") ||
                (type == "rich_link")
            ) {
                // The second argument (the room's isPersonal flag) is passed as the adapter's save
                // flag.
                chatAdapter?.addItem(item, getChatRoom().isPersonal)
                val adapter = chatAdapter
                if (adapter != null && !adapter.autoScroll) {
                    adapter.autoScroll = true
                }
                if (adapter != null) {
                    adapter.scrollToBottom(binding.chatRecyclerView, true)
                }
            }
            // Scroll to bottom for system commands too
            if (type == "command") {
                val adapter = chatAdapter
                if (adapter != null && !adapter.autoScroll) {
                    adapter.autoScroll = true
                }
                if (adapter != null) {
                    adapter.scrollToBottom(binding.chatRecyclerView, true)
                }
            }
        }
    }

    /** Hides every game view and button. */
    fun hideAllViews() {
        // Hides every game surface at once, for the "remove_all_button" event.
        binding.twentyNineFlipperView.isVisible = false
        binding.playerSerialView.isVisible = false
        binding.characterView.isVisible = false
        binding.twentyNineBoardView.isVisible = false
        binding.gameControlsLayout.isVisible = false
        binding.gameActionLayout.isVisible = false
        binding.gameOverlayLayout.isVisible = false
        binding.millionaireGameView.isVisible = false
        binding.twentyNineJoinLayout.isVisible = false
    }



    /**
     * Built in onViewCreated. onPause reads it, so a pause before the view exists would hit an
     * uninitialised lateinit.
     */
    lateinit var emojiPopup: EmojiPopup
    /**
     * When set (non-blank), it makes sendMessage send an audio message; it is sent as the payload
     * in place of an image, with lastActionTime as the message text. sendMessage clears it
     * afterwards.
     */
    @JvmField
    var lastRoomId: String? = null
    @JvmField
    var lastActionTime: Long = 0
    var gameSheet: BalloonHelper? = null
    @JvmField
    var isBalloonShowing = false

    override fun onTypeSelected(message: ChatMessageBinder, reactionType: String) {
        // The reaction call's result is ignored; the displayed reactions change only through the
        // later "reaction_update" socket event.
        chatRoomViewModel.reactToMessage(getChatRoom().id, message.message, reactionType) { _, _ -> }
    }

    fun clearPreview() {
        val binding = views as ChatScreenBinding
        binding.apply {
            previewText.text = ""
            previewLayout.visibility = View.GONE
        }
    }

    /**
     * Passes the message id and the room id to the forward screen in their positional slots of the
     * request.
     */
    override fun onForwardMessage(message: ChatMessageBinder) {
        val args = RoomJoinRequest<ParcelableBase>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null,
            message.message.id.toString(), getChatRoom().id, null, null)
        ActivityLauncher.launch(requireActivity(), MessageForwardActivity::class, args, false)
    }

    fun sendMessage(message: String?) {
        val binding = views as ChatScreenBinding
        binding.apply {
            // The input is cleared first, even when nothing ends up being sent.
            messageInput.setText("")
            // A send goes ahead when there is text, a pending image or a pending audio payload.
            if (!message.isNullOrEmpty() || !base64Image.isNullOrEmpty() ||
                !lastRoomId.isNullOrBlank()
            ) {
                var cm: ChatMessageBinder? = null
                var messageType = "text"
                val commands = MessageConstants.botCommands
                val fullUserNameInfo = "text"
                val richLink = "rich_link"
                // Priority is image, then text, then audio. Example: the caption "hi" with a
                // pending image becomes an image message (view type 11) whose text is "hi".
                when {
                    !base64Image.isNullOrEmpty() && base64Image!!.length >= 5 -> {
                        try {
                            cm = ChatMessageBinder(buildMessage(message ?: "", cameraUri, "image", replyMessage),
                                getChatRoom().name, 11, prefs)
                        } catch (e: Exception) {
                        }
                        messageType = "image"
                    }
                    !message.isNullOrBlank() -> {
                        val commandCheck = message.trim()
                        // The first word picks the type. "/gift" gives gift, "/bot" gives game,
                        // "/park" gives park and any other "/" word gives command. A "!" word
                        // listed in botCommands gives game; any other "!" word stays text.
                        messageType = if (commandCheck.startsWith("/")) {
                            when (commandCheck.split(" ")[0]) {
                                "/gift" -> "gift"
                                "/bot" -> "game"
                                "/park" -> "park"
                                else -> "command"
                            }
                        }
                        else if (commandCheck.startsWith("!")) {
                            val command = commandCheck.split(" ")[0]
                            if (command in commands) "game" else "text"
                        }
                        else {
                            val urlPattern = "^(https://www.|http://www\\.|https://|http://)[a-zA-Z0-9]{2,}" +
                                    "(\\.[a-zA-Z0-9]{2,})" + "(\\.[a-zA-Z0-9]{2,})?"
                            val r = Pattern.compile(urlPattern)
                            val m: Matcher = r.matcher(commandCheck)
                            if (m.find()) "rich_link"
                            else "text"
                        }
                        try {
                            // The local row is built as "rich_link" (view type 16) or as "text"
                            // (view type 2), even for commands and games. If building throws, cm
                            // stays null.
                            cm = ChatMessageBinder(buildMessage(message,
                                cameraUri,
                                if (messageType == "rich_link") richLink else fullUserNameInfo,
                                replyMessage), getChatRoom().name,
                                if (messageType == "rich_link") 16
                                else 2,
                                prefs)
                        } catch (e: Exception) {
                        }
                    }
                    !lastRoomId.isNullOrBlank() -> {
                        messageType = "audio"
                        // For audio, the text sent is the lastActionTime value and the row uses
                        // view type 17.
                        cm = ChatMessageBinder(buildMessage(lastActionTime.toString(),
                            cameraUri,
                            "audio",
                            replyMessage),
                            getChatRoom().name,
                            17,
                            prefs)
                    }
                }
                // Parking asks for confirmation first and is sent from the dialog.
                if (messageType == "park") {
                    // Hours is the second word. "/park 3" gives 3, while "/park" or "/park x" show
                    // the invalid-command dialog and send nothing.
                    val hours = message?.split(" ")?.getOrNull(1)?.toIntOrNull()
                    if (hours == null) {
                        SimpleDialogFragment(R.drawable.ic_error, null,
                            "Invalid command or hours", "Ok").showIn(this@ChatFragment)
                        return
                    }
                    var msg: String? = null
                    // The cost comes from typeLimitById keyed by hours. When no cost is found the
                    // question text stays null and the dialog still opens.
                    val at = MessageConstants.typeLimitById[hours]
                    if (at != null) {
                        msg =
                            "Are you sure to spend [$at] for [$hours" +
                                    (if (hours == 1) "] hour parking?" else "] hours parking?")
                    }
                    ConfirmDialogFragment(0, "",
                        msg, "Park",
                        object : DialogCallback {

                            override fun onConfirm(vin: String?) {}

                            override fun onAction(value: Any, vin: String?) {
                                try {
                                    chatRoomViewModel.apply {
                                        // After confirmation the raw "/park n" text is sent with
                                        // category "command" and tag "text", with no image and no
                                        // reply.
                                        sendMessage(getChatRoom().id, message, null,
                                            "command", null, "text", null, {
                                                showLoading(null, false)
                                            }, { action, error ->
                                                if (error != null)
                                                    showErrorDialog(error)
                                            })
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }, "No", "Continue", null).showInFragment(this@ChatFragment)
                    // Returning here skips the reset at the end of this method, so a pending reply
                    // or image stays in place after a park command.
                    return
                } else {
                    // The row is shown before the server answers. A null cm (a build that threw)
                    // is ignored by handleIncomingMessage. For a personal room with an owner,
                    // sendRoomOwnerMessage also publishes the message as a recent message.
                    handleIncomingMessage(cm, messageType)
                    sendRoomOwnerMessage(cm, messageType)
                    // Gifts carry no tag. Otherwise a mention takes priority over a reply.
                    val messageTag = when {
                        messageType == "gift" -> null
                        message != null && message.isMention() -> "mention"
                        replyMessage != null -> "reply"
                        else -> null
                    }
                    // For audio, the text sent is lastActionTime and lastRoomId travels in the
                    // image slot (base64Image ?: lastRoomId below).
                    var messg = if (lastRoomId.isNullOrBlank()) message else lastActionTime.toString()
                    try {
                        chatRoomViewModel.apply {
                            sendMessage(getChatRoom().id, messg ?: "", base64Image ?: lastRoomId, messageType,
                                replyMessage?.id, messageTag, replyMessage?.user_id.toString(), {
                                    showLoading(null, false)
                                }, { action, error ->
                                    if (error != null) {
                                        showErrorDialog(error)
                                    }
                                    else if (action?.action == "action") {
                                        SimpleDialogFragment(R.drawable.ic_roominfo, null, action.message, "Ok").showIn(this@ChatFragment)
                                    }
                                    else {
                                        // Personal rooms keep a local copy, so the server's
                                        // version of the message is stored.
                                        if (getChatRoom().isPersonal)  action?.message_new?.let {
                                            try {
                                                chatRoomViewModel.insertMessage(it)
                                            }
                                            catch (e: Exception) {}
                                        }
                                        // The server id is written onto the local row, so later
                                        // deletes and reactions on that row refer to the server
                                        // message.
                                        cm?.message?.id = action?.message_new?.id }
                                })
                            }
                        }
                        catch (e: Exception) {}
                    }
                // Reached by every branch except park, so the pending image, audio and reply are
                // all consumed by this send.
                lastRoomId = null
                base64Image = null
                cameraUri = null
                replyMessage = null
                clearReply()
            }
        }
    }

    /**
     * Hides the reply bar and clears the stored reply target.
     */
    fun clearReply() {
        val binding = views as ChatScreenBinding
        binding.apply {
            replyLayout.visibility = View.GONE
            emojiText.text = ""
            roundedImage.visibility = View.GONE
            replyMessage = null
        }
    }

    /**
     * Sends a sticker. When an image is pending, that image is sent as the sticker payload with
     * empty text. Otherwise the sticker name is the text and the emoji popup closes. The local row
     * uses the "text" type so handleIncomingMessage adds it, and sendRoomOwnerMessage receives
     * "sticker". The reply and pending image are cleared afterwards.
     */
    fun sendSticker(sticker: String?) {
        val binding = views as ChatScreenBinding
        binding.apply {
            if (replyLayout.isVisible) replyLayout.visibility = View.GONE
            val message =
                if (!base64Image.isNullOrEmpty() && base64Image!!.length >= 5) {
                    ChatMessageBinder(buildMessage("", cameraUri, "sticker", replyMessage),
                        getChatRoom().name, 13, prefs)
                } else {
                    emojiPopup.dismiss()
                    ChatMessageBinder(buildMessage(sticker.toString(), null, "sticker", replyMessage),
                        getChatRoom().name, 13, prefs)
                }
            handleIncomingMessage(message, "text")
            sendRoomOwnerMessage(message, "sticker")
            try {
                chatRoomViewModel.sendMessage(
                    getChatRoom().id, sticker ?: "", base64Image,
                    "sticker", replyMessage?.id,
                    if (replyMessage != null) "reply" else null,
                    replyMessage?.user_id.toString(),
                    {
                        showLoading(null, false)
                    },
                    { action, error ->
                        if (error != null) {
                            showErrorDialog(error)
                        }
                        else if (action?.action == "action") {
                            SimpleDialogFragment(R.drawable.ic_roominfo, null, action.message, "Ok").showIn(this@ChatFragment)
                        }
                        else {
                            if (getChatRoom().isPersonal) action?.message_new?.let {
                                try {
                                    chatRoomViewModel.insertMessage(it)
                                } catch (e: Exception) {
                                }
                            }
                            // As in sendMessage, the server id goes onto the local row, unless the
                            // response was a notice or an error.
                            message.message.id = action?.message_new?.id
                        }
                    })
            }
            catch (e: Exception) {}
        }
        replyMessage = null
        base64Image = null
        cameraUri = null
    }

    /**
     * Empty text clears both mention lists and resets the balloon flag. Any other text replaces
     * the input and puts the cursor at the end.
     */
    fun setInputText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            clearMentions()
            isBalloonShowing = false
        } else {
            val binding = views as ChatScreenBinding
            binding.apply {
                messageInput.requestFocus()
                messageInput.setText(text)
                messageInput.setSelection(messageInput.text.toString().length)
            }
        }
    }



    @Inject lateinit var ex: AppExecutors

    /** Runs queued work on the main thread. */
    val executor: Executor
        get() = ex.mainExecutor

    /** Shows where the wheel stopped. */
    fun executeBidAction(result: String?) {
        // A null result shows nothing.
        if (result != null) Toast.makeText(requireContext(), result, Toast.LENGTH_SHORT).show()
    }
    var isLastPage = false
    @JvmField
    var pageIndex = 0
    var lastClickTime = 0L
    @SuppressLint("ClickableViewAccessibility")
    var isRecording = false
    /**
     * updateFavoriteTitle returns early while this is null.
     */
    var optionsCard: CardView? = null
    /**
     * Set by onCameraSelected and read by cameraLauncher when the capture returns.
     */
    var cameraImageUri: Uri? = null
    @Inject lateinit var prefs: SessionStore

    /**
     * The room and profile view models are scoped to this fragment. The voice view model comes
     * from Mavericks, and publicViewModel is scoped to the activity, so its values outlive this
     * screen.
     */
    val chatRoomViewModel: ChatRoomViewModel by viewModels()
    val eventSubscription: VoiceViewModel by fragmentViewModel()
    val profileViewModel: ProfileViewModel by viewModels()
    val publicViewModel: PublicViewModel by activityViewModels()

    @JvmField
    var pendingMessages: List<User2> = emptyList()
    val seenMessageIds by lazy { HashSet<String>() }
    @JvmField
    val connectionState = Debouncer(500L)
    @JvmField
    val lastReadTime = 5000L

    /**
     * Runs clearMentions when posted. onDestroy removes it from handler.
     */
    @JvmField
    val loadMoreAction = Runnable { clearMentions() }
    /**
     * Both launchers are registered while the fragment is being constructed, because the Activity
     * Result API requires registration before the fragment is created.
     */
    val bidDialog = registerForActivityResult(ImagePickContract(), ImagePickResultCallback(this))
    val betDialog = registerForActivityResult(ActivityResultContracts.RequestPermission(), MediaPermissionCallback(this))
    var isFirstLoad = true

    // Opens the captured photo in the image editor once the camera returns RESULT_OK.
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == -1) {
            cameraImageUri?.let { uri ->
                val context = requireContext()
                val imagePath: String? = uri.toString()
                if (imagePath != null) {
                    val intent = Intent(context, ImageEditActivity::class.java)
                    intent.putExtra("EXTRA_STICKER_FOLDER_NAME", "stickers")
                    intent.putExtra("EXTRA_IS_PAINT_MODE", true)
                    intent.putExtra("EXTRA_IS_STICKER_MODE", true)
                    intent.putExtra("EXTRA_IS_TEXT_MODE", true)
                    intent.putExtra("EXTRA_IS_CROP_MODE", false)
                    intent.putExtra("EXTRA_HAS_FILTERS", true)
                    intent.putExtra("EXTRA_IMAGE_PATH", imagePath)
                    // The edited file returns to onActivityResult under request 52.
                    startActivityForResult(intent, 52)
                } else {
                    Toast.makeText(context, "Invalid image path", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun showOthersCard(drawable: String?, title: String?) {
        // The drawable is looked up by name. An unknown name gives id 0, which clears the image.
        // The card hides after 3 s in the fragment's lifecycle scope.
        val resId = resources.getIdentifier(drawable, "drawable", requireContext().packageName)
        views.helpIcon.setImageResource(resId)
        views.roundText.text = title
        views.layoutOthersCard.visibility = View.VISIBLE
        lifecycleScope.launch {
            delay(3000L)
            views.layoutOthersCard.visibility = View.GONE
        }
    }

    /**
     * This method only ever shows a button: skip when isSkip is true and boost otherwise.
     */
    fun setActionButtonVisible(isSkip: Boolean) {
        if (isSkip) views.skipButton.visibility = View.VISIBLE
        else views.boostIcon.visibility = View.VISIBLE
    }

    fun showSecondaryPanel() {
        views.characterView.visibility = View.VISIBLE
    }

    /**
     * Labels both join buttons with their team names. Tapping one goes through sendMessage with
     * whatever text the button view passes.
     */
    fun showJoinButtons(left: String?, right: String?) {
        views.joinButtons.apply {
            firstTeam = left
            secondTeam = right
            this.views.btnJoinFirst.text = "Join to - $left"
            this.views.btnJoinSecond.text = "Join to - $right"
        }
        views.joinButtons.setListener(this::sendMessage)
        views.joinButtons.isVisible = true
    }

    fun showCharacterView() {
        views.opponentCharacter.visibility = View.VISIBLE
        views.opponentCharacter.setCharacterClickListener(MillionaireActionListener(this))
    }

    fun hideCharacterView() {
        views.opponentCharacter.visibility = View.GONE
    }

    /** The donkey-monkey-king board is the screen's own character view. */
    fun showDmkCharacterView() {
        views.characterView.visibility = View.VISIBLE
    }

    fun hideDmkCharacterView() {
        views.characterView.visibility = View.GONE
    }

    fun hideWheelNumberView() {
        views.wheelView.visibility = View.GONE
    }

    /** The join button is the first game control, the start button the second. */
    fun showGameButton(isJoin: Boolean) {
        views.gameControlsLayout.visibility = View.VISIBLE
        (if (isJoin) views.gameBinding.button else views.gameBinding.buttonClose).visibility = View.VISIBLE
    }

    fun removeGameButton(isJoin: Boolean) {
        (if (isJoin) views.gameBinding.button else views.gameBinding.buttonClose).visibility = View.GONE
    }

    override fun onCameraSelected() {
        // Creates a temporary JPEG in the app's files directory named after the current time,
        // shares it through the FileProvider authority "<package>.multipicker.fileprovider" (which
        // has to match the manifest provider), and passes it as the capture output.
        val context = requireContext()
        val launcher = cameraLauncher
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = requireContext().filesDir
        storageDir.mkdirs()
        val imageFile = File.createTempFile(timeStamp + "_", ".jpg", storageDir)
        val uri = FileProvider.getUriForFile(context, context.packageName + ".multipicker.fileprovider", imageFile)
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        intent.putExtra("output", uri)
        launcher.launch(intent)
        // Stored after launching, which is safe because the result callback runs later on the main
        // thread.
        cameraImageUri = uri
    }

    fun showBetSlider(amount: String) {
        // The slider maximum is the bet amount. A value that is not a number throws, the catch
        // ignores it and the slider is left as it was.
        try {
            views.volumeSeekBar.max = amount.toInt()
            views.resultLayout.visibility = View.VISIBLE
            views.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Every slider move shows "$" plus the preset amount that getPresetAmount
                    // picks for the current position.
                    views.titleView.text = '$'.toString() + getPresetAmount()
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        } catch (_: Exception) {
        }
    }

    /**
     * Replaces the draw area with one 35 x 50 dp image per card, resolved by drawable name. The
     * turn layout shows for 4 s. A null card list shows only the name.
     */
    fun showDrawCards(name: String?, commands: List<BridgeCommand>?) {
        val container = views.llDrawCards
        val params = ViewGroup.LayoutParams(
            dpToPx(requireContext(), 35),
            dpToPx(requireContext(), 50)
        )
        views.drawCardsTitle.text = name
        container.removeAllViews()
        if (commands != null) {
            val res = requireContext().resources
            commands.forEach { card ->
                val img = ImageView(requireContext())
                val id = res.getIdentifier(card.image, "drawable", requireContext().packageName)
                img.setImageResource(id)
                img.layoutParams = params
                container.addView(img)
            }
        }
        ex.runOnMainDelayed(Runnable { views.turnLayout.visibility = View.GONE }, 4000L)
        views.turnLayout.visibility = View.VISIBLE
    }

    fun startWheelSpin(result: String?) {
        // Four full turns (1440 degrees) around the centre over 7 s, slowing down, with the last
        // frame kept.
        val rotation = RotateAnimation(
            0f, 1440f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 7000L
            fillAfter = true
            interpolator = DecelerateInterpolator()
        }
        rotation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            // The panel opened at the start is closed again here, and closing it also clears the
            // wheel's animation.
            override fun onAnimationEnd(animation: Animation?) {
                toggleOptionsPanel()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        views.hintIcon.setImageResource(R.drawable.wheel)
        views.hintIcon.startAnimation(rotation)
        // The result toast appears at 5 s, before the 7 s spin ends.
        ex.runOnMainDelayed(Runnable { executeBidAction(result) }, 5000L)
        toggleOptionsPanel()
    }

    fun onImagesPicked(list: ArrayList<Uri>) {}

    fun updateFavoriteTitle() {
        val favorite = getChatRoom().isFavorite
        val titleView = optionsCard?.findViewById<TextView>(R.id.titleFavorite) ?: return
        titleView.text = getString(if (favorite) R.string.remove_from_favorite else R.string.add_as_favorite)
    }

    /**
     * Builds the local copy of an outgoing message for the list. The room id is null when the room
     * id is not numeric. Both timestamps are the current UTC time, and the sender carries only the
     * stored username.
     */
    fun buildMessage(text: String?, uri: Uri?, type: String?, replyTo: RoomMessage?): RoomMessage {
        var roomId: Int? = null
        try {
            roomId = getChatRoom().id.toInt()
        } catch (_: Throwable) {
        }
        // Audio messages carry the send time in seconds.
        val duration = if (type == "audio") (System.currentTimeMillis() / 1000).toString() else null
        val senderId = prefs.user?.id?.toInt()
        val userId = prefs.user?.id?.toInt()
        // A null uri is stored as the text "null".
        val image = MessageImage(uri.toString(), null, null)
        val createdAt = currentUtcTimestamp()
        val updatedAt = currentUtcTimestamp()
        val sender = User2(username = prefs.user?.username)
        return RoomMessage(senderId, roomId, userId, text, image, type, createdAt, updatedAt, sender, replyTo, duration)
    }

    override fun onLinkConfirmed(link: String?) {
        if (link != null) {
            startActivity(Intent("android.intent.action.VIEW", Uri.parse(link)))
        }
    }

    fun clearMentions() {
        mentionsAdapter.submitList(emptyList())
        mentionsAdapterGift.submitList(emptyList())
    }

    fun fadeInView(view: TextView) {
        try {
            view.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in))
        } catch (_: Exception) {
        }
    }

    /**
     * Moves playback of the given audio to position inside this room.
     */
    override fun onChatEvent(id: String, position: Int) {
        eventSubscription.handle(VoiceAction.MovePlayback(id, position, getChatRoom().id))
    }

    /**
     * Compares the given room's id with this screen's room id.
     */
    fun isOwnMessage(room: ChatRoom): Boolean = room.id == getChatRoom().id

    fun onUserClicked(item: UserItem) {
        openUserProfile(item)
    }

    override fun onOpenClick(item: Any?) = onUserClicked(item as UserItem)

    override fun onCopyText(text: String?) {
        (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("user", text)); Toast.makeText(requireContext(), "Message Copied", Toast.LENGTH_SHORT).show()
    }

    /**
     * In a personal room the message is deleted on the server with level "me". In other rooms only
     * the local row is removed.
     */
    override fun onDeleteForSelf(message: ChatMessageBinder, position: Int) {
        if (getChatRoom().isPersonal) {
            moderateMessage(message, "me", position)
            return
        }
        chatAdapter?.let { it.fastAdapter.remove(position) }
    }

    override fun onDeleteForAll(message: ChatMessageBinder, position: Int) {
        moderateMessage(message, "everyone", position)
    }

    /**
     * Mavericks state changes do not redraw anything on this screen.
     */
    override fun invalidate() {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onCameraPermissionRequired() {
        // Uses request code 313, the same code onPermissionsDenied repeats with.
        EasyPermissions.requestPermissions(
            this,
            "You need to accept camera and storage permission to use this feature",
            313,
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
        )
    }

    /**
     * Tapping an audio message and receiving one both send the same play-or-pause action.
     */
    override fun onAudioClicked(message: ChatMessage) {
        eventSubscription.handle(VoiceAction.PlayOrPause(message))
    }

    override fun onMessageReceived(message: ChatMessage) {
        eventSubscription.handle(VoiceAction.PlayOrPause(message))
    }

    /** The voice view model, under the names the Java listeners read it by. */
    fun getFavoriteViewModel(): VoiceViewModel = eventSubscription

    fun getVoiceViewModel(): VoiceViewModel = eventSubscription

    /** The room this screen shows, as [getChatRoom]. */
    fun getRoom(): ChatRoom = getChatRoom()

    fun getViewModel(): ChatRoomViewModel = chatRoomViewModel

    /** The Hilt-wrapped context [getContext] hands out. */
    fun getHostContext(): android.content.ContextWrapper? = context as android.content.ContextWrapper?

    companion object {

        /** Kept for the Java callbacks that read it; the screen declares no delegated properties here. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = emptyArray()

        @JvmStatic
        fun showErrorToast(fragment: ChatFragment, error: SmartError) = fragment.showErrorToast(error)

        @JvmStatic
        fun showErrorDialog(fragment: ChatFragment, error: SmartError) = fragment.showErrorDialog(error)

        /** The screen's binding, for the Java listeners. */
        @JvmStatic
        fun bindingOf(fragment: ChatFragment): ChatScreenBinding = fragment.views

        /** The mention list the Java callbacks store: the room's users without the signed-in user. */
        @JvmStatic
        fun buildMentionList(fragment: ChatFragment, users: List<User2>?): ArrayList<User2>? = filterOtherUsers(fragment, users)

        /** Shows a loaded page of messages; the name the Java callbacks call [refreshMessages] by. */
        @JvmStatic
        fun showMessages(fragment: ChatFragment, messages: List<ChatMessageBinder>?) = refreshMessages(fragment, messages)

        // Does nothing for a null or empty page. While pageIndex is 0 the page is appended; from
        // page 1 onward it replaces the adapter's items. Example: pageIndex 2 with 25 messages
        // replaces the items with those 25.
        fun refreshMessages(fragment: ChatFragment, updated: List<ChatMessageBinder>?) {
            if (updated.isNullOrEmpty()) return
            for (msg in updated) {
                fragment.getChatRoom().isPersonal
            }

            val adapter = fragment.chatAdapter
            val isLoadMore = fragment.pageIndex >= 1
            if (!isLoadMore) {
                adapter?.addItems(updated)
            } else {
                adapter?.replaceItems(updated)
            }
        }

        fun showFloatingEnableButton(fragment: ChatFragment, commands: List<BridgeCommand>?) {
            fragment.updateBridgeCommands(commands, false)
        }

        // A new formatter is made per call. It gives UTC time with milliseconds and a literal Z
        // suffix.
        fun currentUtcTimestamp(): String {
            val date = Date()
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(date)
        }

        fun filterOtherUsers(fragment: ChatFragment, messages: List<User2>?): ArrayList<User2>? {
            // Users are compared by username, so another user with the same username as the
            // signed-in user is also removed. A null list gives null.
            return messages?.filter { it.user?.username != fragment.prefs.user?.username }?.let(::ArrayList)
        }

        /** The error display the Java callbacks call: [showErrorDialog]. */
        @JvmStatic
        fun showError(fragment: ChatFragment, error: SmartError) = showErrorDialog(fragment, error)

        /** [bindingOf] under the name the Java listeners call. */
        @JvmStatic
        fun getBinding(fragment: ChatFragment): ChatScreenBinding = bindingOf(fragment)

        /** The seek bar's preset bet amount, as the Java game listeners ask for it. */
        @JvmStatic
        fun getPresetAmount(fragment: ChatFragment): String = fragment.getPresetAmount()

        /** [handleItemClick] for the Java function references (UserClickReference, UserClickedFunction). */
        @JvmStatic
        fun handleItemClick(fragment: ChatFragment, view: View, item: UserItem) = fragment.handleItemClick(view, item)

        /**
         * Ends a page load that [loadMessagesPage] started: the flag goes back to false, the progress
         * bar is hidden and the list loses the top padding it got for it.
         */
        @JvmStatic
        fun finishLoading(fragment: ChatFragment) {
            fragment.isLoading = false
            fragment.binding.progressBar.visibility = View.GONE
            fragment.binding.chatRecyclerView.setPadding(0, 0, 0, 0)
        }

        /** A page of messages is on screen: the first load is over. */
        @JvmStatic
        fun onMessagesLoaded(fragment: ChatFragment) {
            fragment.isFirstLoad = false
        }
    }

    /**
     * An inner class so it can reach views and the fragment's resources. startFlip sets the final
     * face, and the handler then swaps the coin image level every 50 ms until the frame count runs
     * out.
     */
    @SuppressLint("HandlerLeak")
    inner class CoinFlipHandler(
        private val frontView: ImageView,
        private val flipAnimation: Animation,
        private val backView: ImageView
    ) : Handler(Looper.getMainLooper()) {
        private var flipped: Short = 0
        private var resultLevel: Int = 0

        fun startFlip(result: String) {
            // Level 0 shows heads and level 1 tails. Any value other than "h" counts as tails.
            resultLevel = if (result == "h") 0 else 1
            views.gameLayout.visibility = View.VISIBLE
            frontView.startAnimation(flipAnimation)
            // Frames are posted through the fragment's animHandler field with 60 as the count.
            // Example: 61 swaps at 50 ms make about 3 s before the result shows.
            animHandler?.sendMessageDelayed(Message.obtain(animHandler, 0, 60), 50L)
        }

        override fun handleMessage(msg: Message) {
            flipped = if (flipped == 0.toShort()) 1 else 0
            frontView.setImageLevel(flipped.toInt())

            // The frame count travels boxed in msg.obj, and each message posts the next with one
            // frame less.
            var frames = msg.obj as Int
            if (frames > 0) {
                frames--
                animHandler?.sendMessageDelayed(Message.obtain(animHandler, 0, frames), 50L)
            } else {
                // With the frames used up, both faces are set to the result and the toss image
                // scales up. AnimationEndListener2 gets the toss image and the fragment.
                frontView.setImageLevel(resultLevel)
                backView.setImageLevel(resultLevel)
                val coinView = view?.findViewById<ImageView>(R.id.imagecointoss)
                val scaleUp = AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.animationviewscaleup
                ).apply {
                    setAnimationListener(AnimationEndListener2(coinView, this@ChatFragment))
                }
                coinView!!.visibility = View.VISIBLE
                coinView.startAnimation(scaleUp)
            }
        }
    }

    var hasSubscribed: Boolean = false
    /**
     * Set by setupWildCardColorPicker. CardSelectionHandler reads it when a wild card is tapped.
     */
    lateinit var wildCardColorOptionsPopup: WildCardColorOptionsPopup
    var jalvaVexAdapter: JalvaVexAdapter? = null

    fun hideTypingIndicator() {
        binding.typingIndicator.visibility = View.GONE
    }

    override fun onTransferCredit(item: Any?) {
        // The username, not the numeric id, identifies the user on the transfer screen.
        val user = (item as UserItem).user

        val  data = RoomJoinRequest<ParcelableBase>(
            shareTarget = ShareTarget.USER,
            category = ListCategory.DEFAULT,
            action = UserAction.DEFAULT,
            id = user.username
        )
        ActivityLauncher.launch(requireActivity(), TransferCreditActivity::class, data, false)
    }

    override fun onSendMail(item: Any?) {
        val user = (item as UserItem).user

        val data = RoomJoinRequest<ParcelableBase>(
            shareTarget =  ShareTarget.USER,
            category = ListCategory.DEFAULT,
            action = UserAction.DEFAULT,
            id = user.username.toStringOrEmpty()
        )
        ActivityLauncher.launch(requireActivity(), ComposeEmailActivity::class, data, false)
    }

    /**
     * Creates or opens a personal room with this user. On success the room goes to the result
     * callback as a JOIN request; an error shows a toast.
     */
    override fun onChat(user: UserItem) {
        val splitUsername = user.user.username.toStringOrEmpty()
        chatRoomViewModel.createPersonalChatRoom(splitUsername)
        { chatRoom, error ->
            if (error != null) {
                showErrorToast(error)
            } else if (chatRoom != null) {
                val data = RoomJoinRequest<ChatRoom>(
                    shareTarget = ShareTarget.ROOM,
                    category = ListCategory.DEFAULT,
                    action = UserAction.JOIN,
                    data = chatRoom
                )
                resultCallback?.onResult(data)
            }
        }
    }

    /**
     * Blocks the user through the profile view model. On success the list updates the user's entry
     * and a confirmation dialog names them.
     */
    override fun onUnfriend(user: UserItem) {
        profileViewModel.block(user.user.id, { show ->
            showLoading(null, show)}, { message, error ->
            if (error != null) {
                showErrorToast(error)
            } else {
                usersListAdapter.bindUser(user)
                SimpleDialogFragment(
                    R.drawable.ic_requestsent,
                    "Block User",
                    "You have successfully blocked ${user.user.username}",
                    "Ok"
                ).showIn(this)
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // The adapter is marked inactive when the screen stops, and the input loses focus.
        chatAdapter?.isActive = false
        binding.messageInput.clearFocus()
    }

    /**
     * Bans the user from this room. A null user id does nothing, the loading callback is ignored
     * and errors show as toasts.
     */
    override fun onUserSelected(item: KickUserItem) {
        val kickUserItem = item as KickUserItem
        val id = kickUserItem.user.user_id
        if (id != null) {
            try {
                chatRoomViewModel.banUser(getChatRoom().id, id, { }, { error ->
                    showErrorToast(error)
                })
            } catch (e: Exception) {
            }
        }
    }

    /**
     * true hides boostText and false hides wallElement; neither branch shows anything.
     */
    fun updateEmptyState(state: Boolean) {
        if (state) {
            binding.boostText.visibility = View.GONE
        } else {
            binding.wallElement.visibility = View.GONE
        }
    }

    override fun onTextReceived(greeting: String) {
        hn.a_2.a.a("greeting: $greeting")
        // The greeting is looked up in the emoji map and the pair's second value is the raw
        // animation. An unknown greeting falls back to legend_animation, so some animation always
        // plays.
        val anim = EmojiUtils.emojiMap()[greeting]
        val playRaw: Int? = anim?.second ?: R.raw.legend_animation
        playRaw?.let {
            binding.noticeModal.setAnimation(it)
            binding.noticeModal.isVisible = true
            binding.noticeModal.playAnimation()
        }
    }

    override fun onPause() {
        super.onPause()
        if (emojiPopup.isShowing) {
            emojiPopup.dismiss()
        }
    }

    /**
     * Opens the relay channel only on the first resume of this fragment instance, on the main
     * executor.
     */
    override fun onResume() {
        super.onResume()
        if (hasSubscribed) {
            return
        }
        hasSubscribed = true
        executor.execute { initChatConsumer() }
    }

    /**
     * Only personal rooms are pinned. touchEnabled picks pin or unpin.
     */
    fun toggleRoomPinned() {
        if(!getChatRoom().isPersonal) {
            return
        }
        if(touchEnabled) {
            chatRoomViewModel.setPinned(getChatRoom().id, true)
        }
        if(!touchEnabled) {
            chatRoomViewModel.setPinned(getChatRoom().id, false)
        }
    }

    fun hideBanner() {
        binding.speechRow.visibility = View.GONE
    }
    fun hideRoomNotice() {
        binding.roomBanner.visibility = View.GONE
    }

    /**
     * Opens the delete sheet for one message. The author id comes from user_id or, when that is
     * null, from user.id read as an integer. Example: user_id null and user.id "42" give "42".
     * "Delete for everyone" shows only when that id equals the signed-in user's id. The click
     * listeners are replaced on every opening, so they act on the current message and position.
     */
    override fun onItemAtPosition(message: ChatMessageBinder, position: Int) {
        chatDeleteOptionsSheet?.apply {
            show()

            var userId = message.message.user_id
            if (userId == null) {
                userId = message.message.user?.id?.toIntOrNull()
            }

            val authorId = userId.toString()
            val currentUser = prefs.getUser()

            // Only the author of the message may delete it for everyone
            if (authorId == currentUser?.id) {
                findViewById<View>(R.id.divider)?.isVisible = true
                findViewById<LinearLayoutCompat>(R.id.layoutDeleteForEveryone)?.isVisible = true
            } else {
                findViewById<View>(R.id.divider)?.isVisible = false
                findViewById<LinearLayoutCompat>(R.id.layoutDeleteForEveryone)?.isVisible = false

            }

            findViewById<LinearLayoutCompat>(R.id.layoutDeleteForMe)?.setOnClickListener {
                onDeleteForSelf(message, position)
                dismiss()
            }

            findViewById<LinearLayoutCompat>(R.id.layoutDeleteForEveryone)?.setOnClickListener {
                onDeleteForAll(message, position)
                dismiss()
            }
        }
    }

    /**
     * The chosen command is sent as a chat message and the colour balloon closes.
     */
    override fun onItemPicked(command: String) {
        sendMessage(command)
        wildCardColorOptionsPopup.balloon.dismiss()
    }

    /**
     * Resetting the adapter to null lets the next setupWildCardColorPicker call rebuild the
     * overlay.
     */
    fun hideReactionsPicker() {
        jalvaVexAdapter = null
        binding.overlayBinding.root.isVisible = false
        binding.chatProgress.visibility = View.GONE
        binding.overlayShadow.visibility = View.GONE
    }

    fun setupBridgeHandView() {
        // The hand list is built only once, and later calls return at once.
        if (::bridgeHandCardAdapter.isInitialized) return
        bridgeHandCardAdapter = CardAdapter(requireContext(), HandCardSelectedHandler(this))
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
    // The overlay's adapter gets an empty item callback.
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
            instance!!
        }
        wildCardColorOptionsPopup = popup

            // Resolves the card background attribute from the popup's theme, following references,
            // and reads the colour value from data.
            val backgroundColor = TypedValue().run {
                popup.mContext.theme.resolveAttribute(
                    R.attr.cardBackgroundColorCustom,
                    this,
                    true
                )
                this.data
            }

            val balloonContext = popup.mContext
            // The balloon is 250 dp wide with a 10 dp arrow centred below it and a 4 dp corner
            // radius. It does not close on outside touches and is bound to the popup's lifecycle
            // owner.
            popup.balloon = Balloon.Builder(balloonContext).apply {
                setLayout(R.layout.layout_wild_card_color_picker)
                setArrowSize(dpToPx(balloonContext, 10))
                setArrowOrientation(ArrowOrientation.BOTTOM)
                setArrowPosition(0.5f)
                setWidth(dpToPx(balloonContext, 250))
                setCornerRadius(4f * balloonContext.resources.displayMetrics.density)
                setBackgroundColor(backgroundColor)
                setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                setDismissWhenTouchOutside(false)
                setLifecycleOwner(popup.mLifecycleOwner)
            }.build()

            binding.overlayBinding.suggestionList.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = jalvaVexAdapter
            }

            // The overlay shows with the horizontal list. Only its close button does anything; the
            // other listeners are empty.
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


    /**
     * The main chat window.
     */


    lateinit var apiRepository: AppExecutors
    private var isReplyShown = false

        private fun hideReplyView() {
            isReplyShown = false
            views.replyLayout.visibility = View.GONE
            views.chatContainer.setPadding(0, 0, 0, 0)
        }

        /**
         * A cause of UnknownHostException becomes "No internet connection"; any other error shows
         * its message. A null message shows nothing.
         */
        fun showErrorToast(error: SmartError) {
            val msg = when (error.cause) {
                is UnknownHostException -> "No internet connection"
                else -> error.message
            }
            msg?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }

        /**
         * Uses the same message choice as showErrorToast but shows a dialog. Any exception while
         * showing the dialog is ignored.
         */
        fun showErrorDialog(error: SmartError) {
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
        
        /**
         * The icon or row opens the profile, and the options view binds the user into the mentions
         * sheet. The name runs one marquee pass. Its duration is the text width divided by 0.06 px
         * per ms, so a 300 px name scrolls for 5000 ms before the selection is removed.
         */
        fun handleItemClick(it: View, item: UserItem) {
            when (it.id) {
                R.id.icon,
                R.id.layout -> {
                    openUserProfile(item)
                }

                R.id.nameTextView -> {
                    val nameText = it as? TextView
                    nameText?.apply {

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
                    mentionsSheet?.bindUser(item, false)
                }
            }
        }

        fun initChatConsumer() {
            // The null check keeps it to one client. The channel name for room 7 and user 42 is
            // "chat_7_room_42_user", and with no stored user the id part reads "null".
            if (appPreferences == null) {
                val privatePublicChannel = "chat_".plus(getChatRoom().id).plus("_room_")
                    .plus(prefs.getUser()?.id)
                    .plus("_user")

                val mConsumer = RelayClient(privatePublicChannel)
                appPreferences = mConsumer
                mConsumer.start2()
                // The listener is set right after start2, and all events go to ChatEventHandler.
                mConsumer.listener = ChatEventHandler(this)
            }
        }
        
        /**
         * Returns the preset amount for the current position of the seek bar.
         */
        fun getPresetAmount(): String {
            // The ranges share their end points and when takes the first match. So 1300 gives "5",
            // 2600 gives "50" and 9100 gives "5000". Positions from 9101 to 18000 map to the later
            // presets, and anything above 18000 returns the slider maximum as text.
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

    override fun onMoreClick(item: UserItem) {
        // A request already pending only shows a toast. Otherwise the friend request is sent and
        // the server message or error is shown. A null user id throws at the !!.
        if (item.user.pending) {
            Toast.makeText(requireContext(), "Already sent friend request", Toast.LENGTH_SHORT).show()
        } else {
            profileViewModel.request(
                item.user.id!!,
                { showLoading(null, it) }
            ) { message: String?, error: SmartError? ->
                error?.let { showErrorToast(it) }
                message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    private fun showCharacterButton() {
        // Shows the wheel number view and sends its taps to GameActionListener.
        views.wheelView.isVisible = true
        views.wheelView.setCharacterClickListener(GameActionListener(this))
    }

    private fun setBridgeCallVisible(isVisible: Boolean) {
        views.bridgeCallButton.isVisible = isVisible
    }

    /**
     * Shows the indicator only while it is gone and the flag is true; every other call hides it.
     * Example: "start_typing" shows it, "stop_typing" hides it, and a second "start_typing" while
     * it is showing also hides it. A non-null name updates the text first.
     */
    fun updateTypingIndicator(message: String? = null, isHidden: Boolean = true) {
        message?.let { views.typingIndicator.view.messageView.text = it }
        if (views.typingIndicator.visibility == View.GONE && isHidden) {
            views.typingIndicator.visibility = View.VISIBLE
        } else views.typingIndicator.visibility = View.GONE
    }


    private fun toggleOptionsPanel() {
        // Closing the overlay also stops the wheel animation, so the wheel is not left on its last
        // frame.
        if (views.overlayLayout.isVisible)
        {
            views.overlayLayout.isVisible = false
            views.hintIcon.clearAnimation()

        }
         else views.overlayLayout.isVisible = true

    }

    /**
     * The icon shows whether auto play is on, and the board layout shows only while it is.
     */
    private fun setAutoPlayIcon(isAutoPlay: Boolean) {
        if (isAutoPlay) views.overlayBinding.img.setImageResource(R.drawable.ic_auto_play_on)
        else views.overlayBinding.img.setImageResource(R.drawable.ic_auto_play_off)
     views.boardLayout.isVisible = isAutoPlay

    }

    /**
     * Splits the board text on commas and takes what follows the colon in each part. For
     * "head_or_tail_board", part 0 is heads and part 1 is tails; example "Heads: 100,Tails: 50"
     * gives 100 and 50. Otherwise part 0 is the current bid as HTML and parts 1 to 3 are heads,
     * tails and the difference. A malformed part throws, the catch skips the updates after it, and
     * the layout still slides in.
     */
    private fun updateCoinGameBids(coinInfo: String?, type: String? = "") {
        try {
            val parts = coinInfo?.split(",")
            with(views.coinGameBidLayout) {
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
        // When hidden, the layout is shown and slides down from one height above into place over
        // 500 ms.
        val scoreboardLayout = views.coinGameBidLayout.root
        if(!scoreboardLayout.isVisible){

            scoreboardLayout.isVisible = true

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
        // Each server card becomes a BridgeCommand with the drawable id found by its image name (0
        // when no drawable has that name). The other fields are copied as they are. A null list
        // stays null and is passed on as null.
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
        // Hand cards go to the hand adapter, which setupBridgeHandView creates. Other commands go
        // to the overlay adapter only while it exists.
        if (isHandCard) bridgeHandCardAdapter.submitList(transformed)
        else jalvaVexAdapter?.listDiffer?.submitList(transformed, null)
    }

    /**
     * Only personal rooms with an owner publish here. A null item is skipped; a null text or
     * created_at throws. The
     * value goes to the activity-scoped view model, so it outlives this fragment. The sender is
     * shown as the room owner with status "offline".
     */
    private fun sendRoomOwnerMessage(it: ChatItem?, image: String) {
        if (chatRoom.isPersonal == false) return
        val roomOwner = chatRoom.room_owner ?: return
        if (it == null) return
        val recentMessage = RecentMessage(
            category = "1",
            message = it?.message?.text!!,
            parse_text = "",
            id = it.message.id.toString(),
            date = it.message.created_at!!,
            count = 0,
            user = User(
                roomOwner.id,
                roomOwner.username,
                roomOwner.profile?.thumb,
                "offline"
            ),
            chatRoomId = chatRoom.id,
        )
        publicViewModel.messages.value = recentMessage
    }

    /**
     * Compares the day string ("MMM dd, yyyy") of the last row with that of the new message. When
     * they differ, a personal room gets a "Today" row with view type 9. An empty list counts as a
     * different day for a dated message, and two null dates count as the same.
     */
    private fun insertDateSeparator(it: ChatItem) {

        val customPattern = "MMM dd, yyyy"

        // The last row is read as a ChatItem, which covers separator rows as well.
        val previousDate = chatAdapter
            ?.let { adapter ->
                if (adapter.getItemCount() != 0) {
                    (adapter.fastAdapter.getItem(adapter.getItemCount() - 1) as ChatItem).message.created_at
                } else null
            }
            ?.formatDate(customPattern)

        val currentDate = it.message.created_at?.formatDate(customPattern)
        if (currentDate != previousDate) {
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
    /**
     * Shows a message that arrived from the socket. Personal rooms mark it seen in the view
     * model's scope. A message with a to_id is shown only when it is addressed to the current
     * user. Example: a message from user 7 while the current user is 42 raises notifyNewMessage
     * and is added, while the user's own message is added without a notification.
     */
    private fun handleIncomingMessage(it: ChatItem) {
        if (chatRoom.isPersonal) {
            val messageId = it.message.id.toString()
            val model = chatRoomViewModel
            model.scope.launch { model.markMessageSeen(messageId) }
        }
        // An empty message with no image is dropped only while this fragment is outside the pager
        // (index -1).
        if (it.message.text == "" && it.message.image == null && lastLoadedPosition < 0) return

        insertDateSeparator(it)
        if (it.message.to_id != null) {
            if (it.message.to_id != prefs.getUserId()) return
            notifyNewMessage(lastLoadedPosition)
            chatAdapter?.addItem(
                item = it,
                saveId = chatRoom.isPersonal
            )
        } else {
            val userId = it.message.user_id
            val currentUserId = prefs.getUserId().toInt()
            if (userId == null || userId != currentUserId)
                notifyNewMessage(lastLoadedPosition)
            chatAdapter?.addItem(
                item = it,
                saveId = chatRoom.isPersonal
            )
        }
    }


    /** Shows the message input again once a voice recording ends, as ChatRunnable does at the time limit. */
    fun clearInput() = app.util.ViewUtils.showInput(views.inputLayout)

    /** [setBridgeCallVisible] for the Java callers (CallSelectionHandler); the Kotlin one is private. */
    @JvmName("setBridgeCallVisible")
    fun setBridgeCallVisibleFromJava(isVisible: Boolean?) = setBridgeCallVisible(isVisible == true)

    /** The progress card the room menu shows while the room is being deleted; null when the screen has none. */
    @JvmField
    var progressCard: androidx.cardview.widget.CardView? = null

    /** The text the mention lists are filtered by: what is typed in the message input. */
    fun getMentionQuery(): String = getInputText()

    /** [toggleOptionsPanel] for the Java callers (ChatInputClickListener); the Kotlin one is private. */
    fun toggleOptions() = toggleOptionsPanel()

}

object DefaultInstanceProvider : () -> PlaybackStateStore {
    // Lazily creates the shared instance on first use
    override fun invoke(): PlaybackStateStore {
        if (PlaybackStateStore.instance == null) {
            PlaybackStateStore.instance = PlaybackStateStore()
        }
        return PlaybackStateStore.instance!!
    }
}

/**
 * Hands back the activity's ViewModelStore, so view models obtained through it last as long as the
 * activity. requireActivity throws when the fragment is detached.
 */
class RequireActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

/**
 * Creation extras come from the host activity's default extras.
 */
class RequireActivityExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}

/**
 * The host activity's default factory builds the view models for the activity-level store.
 */
class RequireActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

class HandCardSelectedHandler(private val chatRoom: ChatFragment) : (BridgeCommand) -> Unit {
    override fun invoke(card: BridgeCommand) {
        // A wild card asks for its colour on the colour picker (set up on first use) above the
        // hand; CardSelectionHandler plays any other card at once.
        if (card.type == "wild_card") chatRoom.setupWildCardColorPicker()
        CardSelectionHandler(chatRoom)(chatRoom.views.handList, card)
    }
}

/**
 * Creates the voice view model through Mavericks with a fragment context. That context carries the
 * activity, the fragment's "mavericks:arg" argument and its saved-state registry. The view model
 * is keyed by its class name and is not required to exist already.
 */
class MavericksFactoryProvider(
    private val stateClass: KClass<*>,
    private val fragment: Fragment,
    private val viewModelClass: KClass<VoiceViewModel>,
) : (MavericksStateFactory<VoiceViewModel, MessageComposerViewState>) -> VoiceViewModel {
    override fun invoke(stateFactory: MavericksStateFactory<VoiceViewModel, MessageComposerViewState>): VoiceViewModel {
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            MessageComposerViewState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(),
                fragment.arguments?.get("mavericks:arg"),
                fragment,
                fragment,
                fragment.savedStateRegistry,
            ),
            viewModelClass.java.name,
            false,
            stateFactory,
        )
    }
}

class CardSelectionHandler(private val chatRoom: ChatFragment) : (View, BridgeCommand) -> Unit {
    override fun invoke(view: View, card: BridgeCommand) {
        // A wild card with no command does nothing.
        if (card.type == "wild_card") {
            if (card.command != null) {
                val popup = chatRoom.wildCardColorOptionsPopup
                val command = card.command!!
                val balloon: Balloon = popup.balloon
                // Show the colour options balloon at the selected card
                if (!balloon.isShowing) {
                    balloon.showAlignTop(view)
                }
                // This reads the popup that setupWildCardColorPicker stored, so
                // HandCardSelectedHandler has to run that setup before this handler.
                val balloonCard: ViewGroup = popup.balloon.getContentView()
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
            // Any other card is played by sending its command as a chat message.
            chatRoom.sendMessage(card.command)
        }
    }
}

class ViewModelDelegateProvider(
    private val stateClass: KClass<*>,
    private val stateFactory: (MavericksStateFactory<VoiceViewModel, MessageComposerViewState>) -> VoiceViewModel,
    private val viewModelClass: KClass<VoiceViewModel>,
) : MavericksDelegateProvider<ChatFragment, VoiceViewModel>() {
    /**
     * Creates the lazy Mavericks delegate for the voice view model, keyed by the class name, with
     * MessageComposerViewState as its state and not required to exist already.
     */
    override fun provideDelegate(
        thisRef: ChatFragment,
        property: KProperty<*>,
    ): Lazy<VoiceViewModel> {
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { viewModelClass.java.name },
            MessageComposerViewState::class,
            false,
            stateFactory,
        )
    }
}

class OwnerFactoryLookup(
    private val fragment: Fragment,
    private val owner: Lazy<Any>,
) : () -> ViewModelProvider.Factory {
    /**
     * Uses the owner's default factory when the owner provides one, and otherwise the fragment's
     * own default factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

class FragmentProvider(private val fragment: Fragment) : () -> Any {
    /**
     * Provides the fragment itself as the view model owner for the owner-based providers.
     */
    override fun invoke(): Any = fragment
}

class OwnerStoreCastProvider(private val provider: () -> Any) : () -> ViewModelStoreOwner {
    /**
     * The cast throws ClassCastException when the provided object is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}

class OwnerStoreProvider(private val owner: Lazy<Any>) : () -> ViewModelStore {
    /**
     * Reads the store from the lazily resolved owner, so the owner is only looked up on first use.
     */
    override fun invoke(): ViewModelStore = (owner.value as ViewModelStoreOwner).viewModelStore
}

class OwnerCreationExtrasProvider(private val owner: Lazy<Any>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An owner without default extras gets CreationExtras.Empty.
        return ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

class OwnerFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<Any>,
) : () -> ViewModelProvider.Factory {
    /**
     * Chooses the factory the same way OwnerFactoryLookup does.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

object NoOpReactionHandler : (MessageActionResponse?, SmartError?) -> Unit {
    /**
     * Ignores both the response and the error, for calls whose outcome needs no handling.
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
        // As OwnerStoreCastProvider, this throws when the object is not a ViewModelStoreOwner.
        return provider() as ViewModelStoreOwner
    }
}

class ReactionsBinder(
    private val message: ChatMessage,
    private val chatRoom: ChatFragment,
) : (MessageReactions?, SmartError?) -> Unit {
    /**
     * An error shows a toast. Loaded reactions open a sheet together with the message's own
     * reaction counts. When both are null nothing happens.
     */
    override fun invoke(reactions: MessageReactions?, error: SmartError?) {
        when {
            error != null -> chatRoom.showErrorToast(error)
            reactions != null -> {
                UserReactionsSheet(chatRoom.requireContext(), null)
                    .showReactions(reactions.reactions, message.reactionCounts)
            }
        }
    }
}

class OwnerStoreProvider2(private val owner: Lazy<Any>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Same lookup as OwnerStoreProvider: the owner's store, resolved on first use.
        return (owner.value as ViewModelStoreOwner).viewModelStore
    }
}

class OwnerCreationExtrasProvider2(private val owner: Lazy<Any>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Same fallback as OwnerCreationExtrasProvider: empty extras when the owner has no
        // defaults.
        return ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

class ShareImageCollector(private val chatRoom: ChatFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Timber.d("Image Share: $value")
        // The flag is written onto the room object that getChatRoom returns, and the button
        // visibility is then worked out again from it.
        chatRoom.getChatRoom().share_image = value
        chatRoom.applyRoleVisibility()
    }
}

class TrumpCardHandler(private val chatRoom: ChatFragment) : (String) -> Unit {
    override fun invoke(selectedCard: String) {
        // The chosen trump card is sent as an ordinary chat message.
        chatRoom.sendMessage(selectedCard)
    }
}

