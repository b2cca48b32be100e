package app.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.bridge.BridgeCommand
import app.camera.TakePictureContract
import app.chat2.ImagePickContract
import app.ui.binding.ChatScreenBinding
import app.error.AppExecutors
import app.helpers.AndroidVersionUtils
import app.mentions.MentionsAdapter
import app.model3.ChatRoom
import app.model3.MessageImage
import app.model3.RoomMessage
import app.model3.User2
import app.picker.ImagePickerSheet.ImagePickerCallback
import session.SessionStore
import app.reaction.ReactionListener
import app.sheets.BalloonSheet.BalloonListener
import app.sheets.DeleteMessageSheet.DeleteOptionListener
import app.dialog.EditMessageSheet.EditActionListener
import app.dialog.EditMessageSheet.TypeSelectListener
import app.sheets.LinkConfirmSheet.LinkConfirmListener
import app.sheets.MessageOptionsSheet.ItemListener
import app.dialog.UserSheet.UserSheetListener
import app.util.Debouncer
import app.users.list.UserItem
import app.files.StringUtils
import app.views.ViewUtils
import app.voice.VoiceAction
import app.voice.VoiceViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.example.sisimageeditor.ui.activity.ImageEditActivity
import com.torbenex.live.PublicViewModel
import com.torbenex.live.R
import com.torbenex.live.features.profile.activity.ProfileViewModel
import com.torbenex.live.features.room.ChatRoomViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class ChatFragment : BaseFragment<ChatScreenBinding>(),
    ImagePickerCallback, ItemListener,
    EditActionListener, TypeSelectListener, DeleteOptionListener, LinkConfirmListener, UserSheetListener,
    EasyPermissions.PermissionCallbacks, ChatEventListener, ReactionListener, BalloonListener, BridgeListener,
    AudioProgressListener {

    @Inject lateinit var ex: AppExecutors
    var chatAdapter: ChatAdapter? = null
    lateinit var mentionsAdapter: MentionsAdapter
    lateinit var mentionsAdapterGift: MentionsAdapter
    var isLoading = false
    var isLastPage = false
    var pageIndex = 0
    var animHandler: CoinFlipHandler? = null
    var lastClickTime = 0L
    @SuppressLint("ClickableViewAccessibility")
    var isRecording = false
    var optionsCard: CardView? = null
    var cameraImageUri: Uri? = null
    @Inject lateinit var pref: SessionStore

    val chatViewModel: ChatRoomViewModel by viewModels()
    val eventSubscription: VoiceViewModel by fragmentViewModel()
    val profileViewModel: ProfileViewModel by viewModels()
    val publicViewModel: PublicViewModel by activityViewModels()

    var messages: List<User2> = emptyList()
    var pendingMessages: List<User2> = emptyList()
    val seenMessageIds by lazy { HashSet<String>() }
    val connectionState = Debouncer(500L)
    var bridgeCommands: List<BridgeCommand> = emptyList()
    val lastReadTime = 5000L
    val handler = Handler()

    val loadMoreAction = Runnable { clearMentions() }
    /**
     * registerForActivityResult must be called before the fragment reaches STARTED, which is why
     * these launchers are property initializers.
     */
    val bidDialog = registerForActivityResult(ImagePickContract(), ImagePickResultCallback(this))
    val betDialog = registerForActivityResult(TakePictureContract(), MediaPermissionCallback(this))
    var isFirstLoad = true

    // Opens the captured photo in the image editor once the camera returns RESULT_OK.
    val cameraLauncher = AndroidVersionUtils.registerForResult(this) { result ->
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
                    startActivityForResult(intent, 52)
                } else {
                    Toast.makeText(context, "Invalid image path", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun showOthersCard(drawable: String, title: String) {
        // getIdentifier returns 0 when no drawable has that name.
        val resId = resources.getIdentifier(drawable, "drawable", requireContext().packageName)
        views.helpIcon.setImageResource(resId)
        views.roundText.text = title
        views.layoutOthersCard.visibility = View.VISIBLE
        // Each call starts its own 3-second timer, so an earlier timer can hide a card shown by a
        // later call. The coroutine is cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            delay(3000L)
            views.layoutOthersCard.visibility = View.GONE
        }
    }

    fun setActionButtonVisible(isSkip: Boolean) {
        if (isSkip) views.skipButton.visibility = View.VISIBLE
        else views.boostIcon.visibility = View.VISIBLE
    }

    fun showSecondaryPanel() {
        views.characterView.visibility = View.VISIBLE
    }

    fun showJoinButtons(left: String, right: String) {
        views.joinButtons.apply {
            firstTeam = left
            secondTeam = right
            this.views.btnJoinFirst.text = "Join to - $left"
            this.views.btnJoinSecond.text = "Join to - $right"
        }
        views.joinButtons.setListener(this::sendMessage)
        ViewUtils.show(views.joinButtons)
    }

    fun showCharacterView() {
        views.opponentCharacter.visibility = View.VISIBLE
        views.opponentCharacter.setCharacterClickListener(MillionaireActionListener(this))
    }

    override fun onCameraSelected() {
        val context = requireContext()
        val launcher = cameraLauncher
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = requireContext().filesDir
        storageDir.mkdirs()
        // createTempFile appends a random part after the timestamp prefix, so two captures in the
        // same second still get distinct files.
        val imageFile = File.createTempFile(timeStamp + "_", ".jpg", storageDir)
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".multipicker.fileprovider", imageFile)
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // "output" is the EXTRA_OUTPUT key; the camera writes the full image to this uri instead
        // of returning a thumbnail.
        intent.putExtra("output", uri)
        launcher.launch(intent)
        cameraImageUri = uri
    }

    fun showBetSlider(amount: String) {
        try {
            // A non-numeric amount throws here, before the layout is shown, so the catch leaves
            // the slider hidden.
            views.volumeSeekBar.max = amount.toInt()
            views.resultLayout.visibility = View.VISIBLE
            views.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // The label is rebuilt on every change, programmatic ones included, since
                    // fromUser is not checked.
                    views.titleView.text = '$'.toString() + getPresetAmount(this@ChatFragment)
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        } catch (_: Exception) {
        }
    }

    fun showDrawCards(name: String, commands: List<BridgeCommand>?) {
        val container = views.llDrawCards
        // Every card is 35 by 50 dp.
        val params = ViewGroup.LayoutParams(
            StringUtils.dpToPx(requireContext(), 35),
            StringUtils.dpToPx(requireContext(), 50)
        )
        views.drawCardsTitle.text = name
        // Old cards are removed first so repeated calls do not stack them.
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
        // The turn layout hides itself 4 seconds after it is shown.
        ex.postToMainDelayed(Runnable { views.turnLayout.visibility = View.GONE }, 4000L)
        views.turnLayout.visibility = View.VISIBLE
    }

    fun startWheelSpin(result: String) {
        // Pivot at 0.5/0.5 of the view's own size spins the wheel around its centre.
        val rotation = RotateAnimation(
            0f, 1440f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 7000L
            // 1440 degrees is four full turns, so with fillAfter the wheel rests at the same angle
            // it started from.
            fillAfter = true
            interpolator = DecelerateInterpolator()
        }
        rotation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                toggleOptionsPanel()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        views.wheelView.setImageResource(R.drawable.wheel)
        views.wheelView.startAnimation(rotation)
        // The bid action fires at 5000 ms, two seconds before the 7000 ms spin ends.
        ex.postToMainDelayed(Runnable { executeBidAction(result) }, 5000L)
        // The panel is toggled here and again in onAnimationEnd, so after a full spin it is back
        // in its starting state.
        toggleOptionsPanel()
    }

    override fun onImagesPicked(list: ArrayList<Uri>) {}

    fun updateFavoriteTitle() {
        val favorite = getChatRoom().isFavorite
        val titleView = optionsCard?.findViewById<TextView>(R.id.titleFavorite) ?: return
        titleView.text = getString(if (favorite) R.string.remove_from_favorite else R.string.add_as_favorite)
    }

    fun buildMessage(text: String?, uri: Uri?, type: String?, replyTo: RoomMessage?): RoomMessage {
        var roomId: Int? = null
        try {
            // If the id cannot be converted, roomId stays null and the message is still built.
            roomId = getChatRoom().id.toInt()
        } catch (_: Throwable) {
        }
        // Audio messages carry the send time in seconds.
        val duration = if (type == "audio") (System.currentTimeMillis() / 1000).toString() else null
        // Sender and user id are both the logged-in user's id, or null when the session has no
        // user.
        val senderId = pref.user?.id?.toInt()
        val userId = pref.user?.id?.toInt()
        // With a null uri, Kotlin's nullable toString() yields the text "null".
        val image = MessageImage(uri.toString(), null, null)
        val createdAt = currentUtcTimestamp()
        val updatedAt = currentUtcTimestamp()
        val sender = User2(username = pref.user?.username)
        return RoomMessage(senderId, roomId, userId, text, image, type, createdAt, updatedAt, sender, replyTo, duration)
    }

    override fun onOpenLink(link: String?) {
        if (link != null) {
            startActivity(Intent("android.intent.action.VIEW", Uri.parse(link)))
        }
    }

    fun clearMentions() {
        mentionsAdapter.submitList(emptyList())
        mentionsAdapterGift.submitList(emptyList())
    }

    fun fadeIn(view: TextView) {
        try {
            view.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in))
        } catch (_: Exception) {
        }
    }

    override fun onOptionSelected(id: String, position: Int) {
        eventSubscription.dispatch(VoiceAction.ItemSelected(id, position, getChatRoom().id))
    }

    fun isCurrentRoom(room: ChatRoom): Boolean = room.id == getChatRoom().id

    override fun onUserClicked(item: UserItem) {
        openUserProfile(item)
    }

    override fun onCopyMessage(text: String?) {
        AndroidVersionUtils.copyToClipboard(requireContext(), text, "user", "Message Copied")
    }

    override fun onDeleteForMe(message: ChatMessage, position: Int) {
        // Only personal rooms send a "me" deletion through moderateMessage.
        if (getChatRoom().isPersonal) {
            moderateMessage(message, "me", position)
            return
        }
        chatAdapter?.let { it.fastAdapter.c0(position) }
    }

    override fun onDeleteForEveryone(message: ChatMessage, position: Int) {
        moderateMessage(message, "everyone", position)
    }

    override fun invalidate() {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwarding lets EasyPermissions call this fragment's PermissionCallbacks methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onCameraPermissionRequired() {
        // Request code 313 identifies this camera and storage request in the permission callbacks.
        EasyPermissions.requestPermissions(
            this,
            "You need to accept camera and storage permission to use this feature",
            313,
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
        )
    }

    override fun onSendMessage(message: RoomMessage) {
        eventSubscription.dispatch(VoiceAction.SendMessage(message))
    }

    companion object {

        fun refreshMessages(fragment: ChatFragment, updated: List<ChatMessage>?) {
            // Null or empty input leaves the adapter untouched.
            if (updated.isNullOrEmpty()) return
            for (msg in updated) {
                fragment.getChatRoom().isPersonal
            }

            val adapter = fragment.chatAdapter
            // pageIndex 0 appends the first page; any later page goes through replaceItems
            // instead.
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

        fun currentUtcTimestamp(): String {
            val date = Date()
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            // The pattern prints a literal 'Z', which only matches the output because the zone is
            // forced to UTC here.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(date)
        }

        fun filterOtherUsers(fragment: ChatFragment, messages: List<User2>?): ArrayList<User2>? {
            // Entries are compared by username; when both the entry's username and the session's
            // are null, the entry is dropped too. A null list returns null.
            return messages?.filter { it.user?.username != fragment.pref.user?.username }?.let(::ArrayList)
        }
    }

    @SuppressLint("HandlerLeak")
    inner class CoinFlipHandler(
        private val frontView: ImageView,
        private val flipAnimation: Animation,
        private val backView: ImageView
    ) : Handler(Looper.getMainLooper()) {
        private var flipped: Short = 0
        private var resultLevel: Int = 0

        fun startFlip(result: String) {
            // "h" selects level 0 and any other value selects level 1.
            resultLevel = if (result == "h") 0 else 1
            views.gameLayout.visibility = View.VISIBLE
            frontView.startAnimation(flipAnimation)
            // Ticks are posted through animHandler rather than this, so animHandler must hold this
            // instance; when it is null no flip frames run.
            animHandler?.sendMessageDelayed(Message.obtain(animHandler, 0, 60), 50L)
        }

        override fun handleMessage(msg: Message) {
            // Each tick alternates the image level between 0 and 1 to fake the flip.
            flipped = if (flipped == 0.toShort()) 1 else 0
            frontView.setImageLevel(flipped.toInt())

            // The first tick carries 60 and each tick re-posts one less, so there are 61 ticks at
            // 50 ms, about 3 seconds, before the final frame.
            var frames = msg.obj as Int
            if (frames > 0) {
                frames--
                animHandler?.sendMessageDelayed(Message.obtain(animHandler, 0, frames), 50L)
            } else {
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
}
