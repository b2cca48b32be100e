package app.chat

import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import app.chat2.MessageConstants
import dialogs.ConfirmDialogFragment
import dialogs.DialogCallback
import app.dialog.BalloonHelper
import app.dialog.ConfirmOpenLinkDialog
import app.dialog.DeleteOptionsSheet
import app.dialog.EditMessageSheet
import app.dialog.KickUserSheet
import app.dialog.UserSheet
import app.emoji.EmojiPopup
import app.forward.ForwardArgs
import app.imagepicker.ImagePickerDialogBuilder
import app.model.types.ListCategory
import app.model.types.ShareTarget
import app.model.types.UserAction
import app.model3.ChatMessage
import navigation.ActivityLauncher
import app.permission.PermissionHelper
import app.reaction.ReactionListener
import app.text.isMention
import app.ui.binding.ChatScreenBinding
import app.ui.common.SimpleDialogFragment
import com.torbenex.live.R
import com.torbenex.live.features.chat.activity.MessageForwardActivity
import java.util.regex.Matcher
import java.util.regex.Pattern

class ChatFragment : BaseFragment(), ImagePickerDialogBuilder.ImagePickerCallback,
    KickUserSheet.ItemListener, EditMessageSheet.EditActionListener, EditMessageSheet.TypeSelectListener,
    DeleteOptionsSheet.DeleteOptionListener, ConfirmOpenLinkDialog.LinkConfirmListener, UserSheet.UserSheetListener,
    PermissionHelper.PermissionCallbacks, ChatEventListener, ReactionListener,
    BalloonHelper.BalloonListener, OnBridgeListener, AudioProgressListener {

    var isAtBottom = false

    lateinit var emojiPopup: EmojiPopup
    var base64Image: String? = null
    lateinit var handler: Handler
    var lastRoomId: String? = null
    var cameraUri: Uri? = null
    var lastActionTime: Long = 0
    var replyMessage: ChatMessage? = null
    var gameSheet: BalloonHelper? = null
    var isBalloonShowing = false

    var cardView: CardView? = null

    override fun onReactionSelected(message: ChatMessageBinder, reactionType: String) {
        chatRoomViewModel.reactToMessage(chatRoom.id, message.message, reactionType) { }
    }

    fun clearPreview() {
        val binding = views as ChatScreenBinding
        binding.apply {
            previewText.text = ""
            previewLayout.visibility = View.GONE
        }
    }

    override fun onForwardMessage(message: ChatMessageBinder) {
        val args = ForwardArgs(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null,
            message.message.id.toString(), chatRoom.id, null, null)
        launchActivity(MessageForwardActivity::class, args, false)
    }

    fun sendMessage(message: String?) {
        val binding = views as ChatScreenBinding
        binding.apply {
            // The input is cleared even when there turns out to be nothing to send.
            messageInput.setText("")
            if (!message.isNullOrEmpty() || !base64Image.isNullOrEmpty() ||
                !lastRoomId.isNullOrBlank()
            ) {
                var cm: ChatMessageBinder? = null
                var messageType = "text"
                val commands = MessageConstants.botCommands
                val fullUserNameInfo = "text"
                val richLink = "rich_link"
                when {
                    // An image wins over typed text and audio. A base64 value shorter than 5
                    // characters counts as no image, and the message falls through to the text or
                    // audio branch.
                    !base64Image.isNullOrEmpty() && base64Image!!.length >= 5 -> {
                        try {
                            cm = ChatMessageBinder(buildMessage(message!!, cameraUri, "image", replyMessage),
                                chatRoom.name, 11, prefs)
                        } catch (e: Exception) {
                        }
                        messageType = "image"
                    }
                    !message.isNullOrBlank() -> {
                        val commandCheck = message.trim()
                        // Only the first space-separated token picks the type, so "/gift 5" and
                        // "/gift" both become "gift". Any other slash command becomes "command".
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
                            // A "!" message is a game only when its first token appears in
                            // botCommands; otherwise it is sent as plain text.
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
                            cm = ChatMessageBinder(buildMessage(message,
                                cameraUri,
                                if (messageType == "rich_link") richLink else fullUserNameInfo,
                                replyMessage), chatRoom.name,
                                if (messageType == "rich_link") 16
                                else 2,
                                prefs)
                        } catch (e: Exception) {
                        }
                    }
                    // Audio is chosen only when there is neither an image nor text. Its body is
                    // lastActionTime as a string, and lastRoomId goes out as the attachment (see
                    // the base64Image ?: lastRoomId below).
                    !lastRoomId.isNullOrBlank() -> {
                        messageType = "audio"
                        cm = ChatMessageBinder(buildMessage(lastActionTime.toString(),
                            cameraUri,
                            "audio",
                            replyMessage),
                            chatRoom.name,
                            17,
                            prefs)
                    }
                }
                // Parking asks for confirmation first and is sent from the dialog.
                if (messageType == "park") {
                    // "/park 3" gives 3 hours. A missing or non-numeric second token shows an
                    // error and returns before the state resets at the end, so any reply and
                    // attachment are kept.
                    val hours = message?.split(" ")?.getOrNull(1)?.toIntOrNull()
                    if (hours == null) {
                        SimpleDialogFragment(R.drawable.ic_error, null,
                            "Invalid command or hours", "Ok").showIn(this@ChatFragment)
                        return
                    }
                    var msg: String? = null
                    // The hour count is the lookup key. If it has no entry, msg stays null and the
                    // dialog is still shown.
                    val at = MessageConstants.typeLimitById[hours]
                    if (at != null) {
                        msg =
                            "Are you sure to spend [$at] for [$hours" +
                                    (if (at < 1) "] hour parking?" else "] hours parking?")
                    }
                    ConfirmDialogFragment(maxYear = 0, maxLabel = "",
                        title = "Park", message = msg,
                        buttonTwo = "No", buttonOne = "Continue",
                        callback = object : DialogCallback {

                            override fun onConfirm(vin: String?) {}

                            // Parking is sent only from the dialog's action button, as type
                            // "command" with tag "text". It is never added to the local list the
                            // way other messages are.
                            override fun onAction(value: Any, vin: String?) {
                                try {
                                    chatRoomViewModel.apply {
                                        sendMessage(chatRoom.id, message, null,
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
                        }).showInFragment(this@ChatFragment)
                    // Skips the resets below; a parking message carries no reply or attachment.
                    return
                } else {
                    // The local copy is shown before the request completes. cm is still null here
                    // if building the binder threw.
                    addMessageToList(cm, messageType)
                    sendRoomOwnerMessage(cm, messageType)
                    // Gifts are never tagged, and a mention takes precedence over a reply.
                    val messageTag = when {
                        messageType == "gift" -> null
                        message != null && message.isMention() -> "mention"
                        replyMessage != null -> "reply"
                        else -> null
                    }
                    var messg = if (lastRoomId.isNullOrBlank()) message else lastActionTime.toString()
                    try {
                        chatRoomViewModel.apply {
                            // The attachment is the image when present, otherwise lastRoomId (set
                            // only for audio). When both are null, none is sent.
                            sendMessage(chatRoom.id, messg!!, base64Image ?: lastRoomId, messageType,
                                replyMessage?.id, messageTag, replyMessage?.user_id.toString(), {
                                    showLoading(null, false)
                                }, { action, error ->
                                    if (error != null) {
                                        showErrorDialog(error)
                                    }
                                    else if (action?.action == "action") {
                                        // An "action" response is shown as a dialog instead of
                                        // updating the local message.
                                        SimpleDialogFragment(R.drawable.ic_roominfo, null, action.message, "Ok").showIn(this@ChatFragment)
                                    }
                                    else {
                                        // Only personal chats store the returned message locally.
                                        // Every chat then copies the server id onto the optimistic
                                        // copy.
                                        if (chatRoom.isPersonal())  action?.message_new?.let {
                                            try {
                                                chatRoomViewModel.insertMessage(it)
                                            }
                                            catch (e: Exception) {}
                                        }
                                        cm?.message?.id = action?.message_new?.id }
                                })
                            }
                        }
                        catch (e: Exception) {}
                    }
                // These resets run as soon as the request is issued, not when it finishes, so the
                // next send starts without a reply or attachment.
                lastRoomId = null
                base64Image = null
                cameraUri = null
                replyMessage = null
                clearReply()
            }
        }
    }

    fun clearReply() {
        val binding = views as ChatScreenBinding
        binding.apply {
            replyLayout.visibility = View.GONE
            emojiText.text = ""
            roundedImage.visibility = View.GONE
            replyMessage = null
        }
    }

    fun sendSticker(sticker: String?) {
        val binding = views as ChatScreenBinding
        binding.apply {
            if (replyLayout.isVisible) replyLayout.visibility = View.GONE
            val message =
                if (!base64Image.isNullOrEmpty() && base64Image!!.length >= 5) {
                    ChatMessageBinder(buildMessage("", cameraUri, "sticker", replyMessage),
                        chatRoom.name, 13, prefs)
                } else {
                    emojiPopup.dismiss()
                    ChatMessageBinder(buildMessage(sticker.toString(), null, "sticker", replyMessage),
                        chatRoom.name, 13, prefs)
                }
            // Added to the list as "text" but announced to the room owner as "sticker".
            addMessageToList(message, "text")
            sendRoomOwnerMessage(message, "sticker")
            try {
                chatRoomViewModel.sendMessage(
                    chatRoom.id, sticker ?: "", base64Image,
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
                            if (chatRoom.isPersonal()) action?.message_new?.let {
                                try {
                                    chatRoomViewModel.insertMessage(it)
                                } catch (e: Exception) {
                                }
                            }
                            message.message.id = action?.message_new?.id
                        }
                    })
            }
            catch (e: Exception) {}
        }
        // The reply views are not fully cleared here; only replyLayout was hidden above.
        replyMessage = null
        base64Image = null
        cameraUri = null
    }

    fun setInputText(text: String?) {
        // Null or empty text clears mentions and marks the balloon as closed instead of writing to
        // the input.
        if (TextUtils.isEmpty(text)) {
            clearMentions()
            isBalloonShowing = false
        } else {
            val binding = views as ChatScreenBinding
            binding.apply {
                messageInput.requestFocus()
                messageInput.setText(text)
                // Puts the cursor at the end of the inserted text.
                messageInput.setSelection(messageInput.text.toString().length)
            }
        }
    }

}
