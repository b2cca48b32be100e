/*
 * Handles three kinds of chat input for one ChatFragment: relay payloads, flipper-view commands
 * and emoji picks. A relay payload may first play a short incoming-message sound. It is then
 * parsed from UTF-8 JSON into ChatMessageBinder items, which are handed to the fragment's executor
 * as numbered tasks. A command either opens the bid dialog or is sent as chat text, and an emoji
 * is sent as a sticker. Shared state lives on the fragment: its preferences, audio player holder,
 * chat room and executor.
 */
package app.chat

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import app.chat.model.MessageHolder
import app.chat2.MessageConstants
import app.chat2.PlayerCompletionListener
import app.dialog.CallBoardDialog
import app.fragment.DelegatingRunnable
import app.fragment.TaskRunnable
import app.net.RelayClient
import app.task.ListTaskRunnable
import com.torbenex.live.R
import com.torbenex.live.features.chat.view.twentynine.TwentyNineFlipperView
import com.vanniktech.emoji.EmojiImageView
import java.io.IOException
import com.google.gson.Gson
import timber.log.Timber
import com.vanniktech.emoji.emoji.Emoji
import com.vanniktech.emoji.listeners.OnEmojiClickListener

class ChatEventHandler(val chatFragment: ChatFragment) : OnEmojiClickListener,
    TwentyNineFlipperView.Listener, RelayClient.DataListener {

    override fun onData(payload: ByteArray?) {
        var volumeEnable = false

        val context: Context? = chatFragment.context

        // The incoming message sound stays off only when the ringer is silenced
        if (context != null) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT) {
                volumeEnable = true
            }
        } else {
            // Without an attached context the ringer cannot be read, so sound is allowed and the
            // preference alone decides.
            volumeEnable = true
        }

        // The preference defaults to false, so nothing plays until it is turned on.
        if (volumeEnable && chatFragment.prefs.prefStore.sharedPreferences.getBoolean("enable_chat_room_audio_vibration", false)) {
            val audioPlayer = chatFragment.audioPlayerHolder
            if (audioPlayer != null) {
                // Locking on the holder serialises payloads that arrive together, so one cannot
                // reset the shared player while another is preparing it.
                synchronized(audioPlayer) {
                    val currentPlayer = audioPlayer.mediaPlayer
                    if (currentPlayer == null) {
                        audioPlayer.mediaPlayer = MediaPlayer()
                    } else {
                        // An existing player is reset instead of replaced, which returns it to the
                        // idle state that setDataSource requires. A new player is created only
                        // when none exists.
                        currentPlayer.reset()
                    }
                    try {
                        val descriptor = audioPlayer.context.resources
                            .openRawResourceFd(R.raw.incoming_message_audio)
                        if (descriptor != null) {
                            audioPlayer.mediaPlayer?.setDataSource(
                                descriptor.fileDescriptor,
                                descriptor.startOffset,
                                descriptor.length
                            )
                            // MediaPlayer allows the caller to close the descriptor as soon as
                            // setDataSource returns, so it is closed here, before prepare.
                            descriptor.close()
                            // prepare runs synchronously and can throw IOException, which the
                            // catch below logs. In that case the player is never started.
                            audioPlayer.mediaPlayer?.prepare()
                            audioPlayer.mediaPlayer?.setVolume(100.0f, 100.0f)
                            audioPlayer.mediaPlayer?.isLooping = false
                            audioPlayer.mediaPlayer?.start()
                            audioPlayer.mediaPlayer?.setOnCompletionListener(PlayerCompletionListener(audioPlayer))
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // The payload is decoded as UTF-8 and parsed into a MessageHolder. Its inner message can
        // carry a draw notification list, a single nested message, or both, and the two checks
        // below are independent.
        val dataString = payload?.let { String(it, Charsets.UTF_8) }
        val incomingMessage = Gson().fromJson(dataString, MessageHolder::class.java).message
        val messageResult = incomingMessage?.message
        Timber.d("incomingMessage: $incomingMessage")
        Timber.d("messageResult: $messageResult")

        // Each draw notification's category name is looked up in typeIdByName, and unknown names
        // fall back to id 1. The mapped list, or null when the message has no list, is queued as
        // task code 4.
        if (incomingMessage != null && incomingMessage.type.equals("draw_notification")) {
            val drawNotificationList = incomingMessage.drawNotifications
            var result: List<ChatMessageBinder>? = null
            if (drawNotificationList != null) {
                result = drawNotificationList.map { item ->
                    var categoryId = MessageConstants.typeIdByName[item.category]
                    if (categoryId == null) {
                        categoryId = 1
                    }
                    ChatMessageBinder(item, chatFragment.chatRoom.name, categoryId, chatFragment.prefs)
                }
            }
            chatFragment.executor.execute(ListTaskRunnable(4, result, chatFragment))
        }
        if (messageResult != null) {
            // The same lookup applies to a single message. A category missing from typeIdByName
            // becomes 1, as does a null category unless the map holds a null key.
            var categoryId = MessageConstants.typeIdByName[messageResult.category]
            if (categoryId == null) {
                categoryId = 1
            }
            val chatMessage = ChatMessageBinder(messageResult, chatFragment.chatRoom.name, categoryId, chatFragment.prefs)
            // In personal rooms, a task with code 6 carrying the raw message is submitted before
            // the bound message is submitted with code 8.
            if (chatFragment.chatRoom.isPersonal) {
                chatFragment.executor.execute(
                    DelegatingRunnable(
                        6,
                        messageResult,
                        chatFragment
                    )
                )
            }
            chatFragment.executor.execute(
                TaskRunnable(
                    8,
                    chatFragment,
                    chatMessage
                )
            )
        }
    }

    override fun handleCommand(message: String) {
        // The literal "call" opens the bid dialog and is not sent. Every other string goes out as
        // a chat message.
        if (message == "call") {
            CallBoardDialog(
                BidSelectedFunction(chatFragment),
                chatFragment.bridgeCommands
            ).show(chatFragment.childFragmentManager, chatFragment.tag)
            return
        }
        chatFragment.sendMessage(message)
    }

    override fun onEmojiClick(emojiImageView: EmojiImageView, emoji: Emoji) {
        if (emoji != null) {
            // Picking an emoji sends its unicode text straight away as a sticker.
            chatFragment.sendSticker(emoji.unicode)
        }
    }

    /** The flipper buttons' name for [handleCommand]. */
    fun sendMessage(message: String) = handleCommand(message)
}
