package app.chat

import android.annotation.SuppressLint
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
import app.permission.PermissionHelper
import app.reaction.ReactionListener
import app.voice.VoiceAction
import app.chat2.ImageCompressor
import app.chat2.AudioPlayer
import app.chat2.EmojiUtils
import app.net.RelayClient
import jalvavex.CardAdapter
import app.holder.OrderedMapHolder
import app.files.StringUtils
import app.files.toDataUri
import app.utils.getExtension
import app.utils.isAndroid11
import app.encoding.Base64Encoder
import app.ui.binding.ChatScreenBinding
import app.model3.ChatRoom
import app.model3.ChatMessage as ChatMessageModel
import app.model3.User2
import app.task.Task
import app.task.RoomTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

class ChatFragment : BaseFragment<ChatScreenBinding>(),
    ImagePickerDialogBuilder.ImagePickerCallback,
    KickUserSheet.ItemListener,
    EditMessageSheet.EditActionListener, EditMessageSheet.TypeSelectListener,
    DeleteOptionsSheet.DeleteOptionListener,
    ConfirmOpenLinkDialog.LinkConfirmListener, UserSheet.UserSheetListener,
    PermissionHelper.PermissionCallbacks, ChatEventListener, ReactionListener, BalloonHelper.BalloonListener, BridgeListener,
    AudioProgressListener {


    lateinit var imageCompressor: ImageCompressor
    var appPreferences: RelayClient? = null
    lateinit var chatEditSheet: EditMessageSheet
    var isLoadingHistory = false
    var isAtBottom = false
    val handler = Handler(Looper.getMainLooper())
    var lastLoadedPosition = 0
    var base64Image: String? = null
    var cameraUri: Uri? = null
    var replyMessage: ChatMessageModel? = null

    @SuppressLint("ClickableViewAccessibility")
    var touchEnabled = false
    var cardView: CardView? = null


    fun moderateMessage(
        chatMessage: ChatMessage,
        binding: String,
        position: Int
    ) {
        try {
            getChatRoomViewModel().updateRoomSettings(
                chatRoomId = getChatRoom().id,
                messageId = chatMessage.message.id.toString(),
                moderateLevel = binding,
                onLoadingChanged = { isLoading ->
                    showLoading(binding = null, show = isLoading)
                },
                onResult = { response, error ->
                    when {
                        error != null -> showErrorToast(error)

                        // An error takes precedence. When there is neither an error nor success,
                        // nothing happens.
                        response?.success == true -> {
                            val chatRoomId = chatMessage.message.chat_room_id.toString()
                            val messageId = chatMessage.message.id.toString()
                            // A failure to launch moderation is ignored, so the row at position is
                            // still refreshed.
                            try {
                                getChatRoomViewModel().launchModeration(chatRoomId, messageId)
                            } catch (_: Exception) {
                            }
                            chatAdapter?.fastAdapter?.notifyItemChanged(position)
                        }
                    }

                }
            )
        } catch (_: Exception) {

        }
    }


    var chatAdapter: ChatAdapter? = null

    var messages: List<User2> = emptyList()

    override fun N0() {
        super.N0()

        // The host must be a HomeActivity, or this cast throws ClassCastException.
        val parentActivity = activity as HomeActivity

        // lastLoadedPosition holds whatever register returns for this fragment.
        lastLoadedPosition = parentActivity.getHomePagerAdapter().register(this)
    }

    val bidDialog: ActivityResultLauncher<*>



    fun applyRoleVisibility() {
        // new_role is checked as a collection of role names, while role is compared as a single
        // string.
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

            // Public rooms only ever turn the buttons on. Without a matching role, the current
            // visibility is left unchanged.
            getChatRoom().isPublic -> {
                // "shield" grants access here but not in private rooms.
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

    val loadMoreAction = Runnable { showTimePicker() }

    val pickImageLauncher: ActivityResultLauncher<Void?>

    // OnActivityResult for pick image...
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Request 52 is answered by ImageEditActivity, which the 2001 branch starts. The
            // edited file path and caption come back as extras.
            52 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val editedPath = data.getStringExtra("EXTRA_EDITED_PATH")
                    val caption = data.getStringExtra("EXTRA_CAPTION")

                    editedPath?.let { path ->
                        val file = File(path)
                        cameraUri = Uri.fromFile(file)
                        CoroutineScope(Dispatchers.Main).launch {
                            val compressor = imageCompressor
                            withContext(Dispatchers.IO) {
                                // Compression runs on the IO dispatcher at quality 80 within a 668
                                // by 668 bound, and the result is read back on Main. If compress
                                // returns null, nothing is sent and no toast appears.
                                compressor.compress(80, file, 668, 668)
                            }?.toByteArray()?.let { bytes ->
                                base64Image = "data:image/jpeg;base64," + Base64Encoder.encode(
                                    bytes)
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
                    // GIFs bypass the editor and are sent as a data URI with an empty caption.
                    // Every other type goes to ImageEditActivity with crop disabled.
                    if (getExtension(requireContext(), uri) == "gif") {
                        cameraUri = uri
                        // If the activity is detached, baseContext is null and no message is sent.
                        activity?.baseContext?.let {
                            base64Image = toDataUri(it, uri)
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
        // On Android 11 and later the registered pickImageLauncher is used. Older versions get a
        // GET_CONTENT chooser limited to JPEG and PNG, whose result arrives under request 2001.
        if (isAndroid11()) {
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
    override fun U0() {
        // Each teardown step runs inside runCatching, so a throw (for example getChatRoom()
        // failing) skips the remaining steps in this block but still lets super.U0() run.
        runCatching {
            appPreferences?.stop()
            chatAdapter?.recyclerView?.setItemViewCacheSize(0)
            chatAdapter?.recyclerView?.recycledViewPool?.clear()

            /* Reset media player*/
            audioPlayerHolder?.apply {
                // Stopping, releasing and nulling the player all happen under the holder's lock,
                // so code that locks on the same holder sees either a live player or null, never a
                // released one.
                synchronized(this) {
                    player?.apply {
                        stop()
                        release()
                    }
                    player = null
                }
            }
            audioPlayerHolder = null
            // Removes any pending loadMoreAction so the time picker cannot open after teardown.
            handler.removeCallbacks(loadMoreAction)
            getFavoriteViewModel().dispatch(VoiceAction.EndAll(getChatRoom().id))
        }
        super.U0()
    }




    var eventBus: ImagePickerDialogBuilder? = null


    /**
     * Returns -1 when no message has that id, and null when the adapter is not set.
     */
    fun findMessagePosition(targetId: Int): Int? {
        return chatAdapter?.fastAdapter?.adapterItems
            ?.indexOfFirst { it is ChatMessage && it.message.id == targetId }
    }

    fun getInputText(): String {
        val text = views.chatInputEditText.text.toString()
        return text
    }

    override fun onPin(chatMessage: ChatMessage) {
        hideKeyboard(views.chatInputEditText)
        when (chatMessage.viewType) {
            10, 11 -> {
                Glide.with(views.roundedImage).load(chatMessage.message.image?.url)
                    .into(views.roundedImage)
                views.roundedImage.isVisible = true
            }
            // Types 13 and 14 with empty text show the image URL. Otherwise the text is resolved
            // through EmojiUtils to a drawable resource.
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
        // Either user_id or the nested user's id matching the current user counts as the user's
        // own message. A null nested user yields the string "null", which fails the match.
        if (getPrefs().getUser()?.id != chatMessage.message.user_id.toString() && getPrefs().getUser()?.id != chatMessage.message.user?.id.toString()) {
            views.statusText.text = StringUtils.toTitleCase(
                getString(R.string.replying_to, chatMessage.message.user?.username)
            )
        } else {
            views.statusText.text = StringUtils.toTitleCase(
                getString(R.string.replying_to, "yourself")
            )
        }
        // The edit sheet is closed and the reply bar shown before replyMessage is stored.
        chatEditSheet.dismiss()
        views.chatLayout.isVisible = true
        this.replyMessage = chatMessage.message
    }

    var isActive = false

    var emojiPopup: bk.f_2? = null

    var bridgeHandCardAdapter: CardAdapter? = null


    var audioPlayerHolder: AudioPlayer? = null


    //Mentions choose from view
    var mentionsSheet: UserSheet? = null


    override fun V0() {
        // Drops this room's cached entry and detaches every recycler adapter before the base
        // cleanup runs.
        OrderedMapHolder.cache.remove(getChatRoom().id)
        views.chatRecyclerView.adapter = null
        views.mentionsRecycler.adapter = null
        views.participantsExpandedRecyclerView.adapter = null
        views.roomParticipantsRecyclerView.adapter = null
        getFavoriteViewModel().dispatch(VoiceAction.EndAll(getChatRoom().id))
        super.V0()
    }

    /** Reads the chat room carried by the "task" argument. */
    fun getChatRoom(): ChatRoom {
        // Throws NullPointerException when the "task" argument is missing or holds no room, and
        // ClassCastException when it is not a RoomTask. The fragment must be created with this
        // argument.
        val task = arguments?.getParcelable<Task>("task") ?: throw NullPointerException("")
        return (task as RoomTask).data as ChatRoom? ?: throw NullPointerException("")
    }

    /** Slides the coin game bid layout out of view if it is showing. */
    fun hideCoinGameBidLayout() {
        val root = views.coinGameBidLayout.root
        // Nothing happens when the layout is already hidden or invisible.
        if (root.visibility == View.VISIBLE) {
            views.coinGameBidLayout.root.visibility = View.GONE
            // The slide distance is the layout's own height. For example, a 120 px layout moves to
            // -120 over 500 ms, and fillAfter keeps it at that offset.
            val offset = -views.coinGameBidLayout.root.height.toFloat()
            val animation: Animation = TranslateAnimation(0.0f, 0.0f, 0.0f, offset)
            animation.duration = 500L
            animation.fillAfter = true
            views.coinGameBidLayout.root.startAnimation(animation)
        }
    }


    var animHandler: CoinFlipHandler? = null
}
