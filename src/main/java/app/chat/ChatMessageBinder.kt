package app.chat

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.chat2.CacheProvider
import app.chat2.EmojiUtils
import app.files.fromHtml
import app.media.PlaybackStateStore
import app.model3.ChatMessage
import app.reaction.ReactionListener
import app.reactions.ReactionItem
import app.ui.binding.AudioItemBinding
import app.ui.binding.ChatAnnouncementItemBinding
import app.ui.binding.ChatBotCoinResultItemBinding
import app.ui.binding.ChatBotItemBinding
import app.ui.binding.ChatBotRoundCardsBinding
import app.ui.binding.ChatCommandOrGiftItemBinding
import app.ui.binding.ChatHeaderItemBinding
import app.ui.binding.ChatIncomingItemLightBinding
import app.ui.binding.ChatNotificationBinding
import app.ui.binding.ChatStaticItemBinding
import app.ui.binding.ClassicChatBotItemBinding
import app.media.AndroidVersionUtils
import app.chat2.DateFormatter
import com.bumptech.glide.Glide
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import com.torbenex.live.R
import session.SessionStore

/**
 * One row of the chat list. [viewType] picks the row layout; the numbers follow
 * MessageConstants.typeIdByName and the own/other pairs set by the message mappers (text 1/2,
 * image 10/11, sticker 14/13, rich link 15/16, audio 18/17, date header 9). The chat settings in
 * [prefs] pick how rows show: classic chat draws the text, link and bot lines as classic lines,
 * light chat draws the message rows as light bubbles, and shared pictures load in their rows only
 * when "load shared images" is on.
 */
class ChatMessageBinder(
    @JvmField
    var message: ChatMessage,
    val chatRoomName: String?,
    @get:JvmName("getViewTypeCode")
    val viewType: Int,
    val prefs: SessionStore?,
) : AbstractBindingItem<ViewBinding>() {

    var audioState: ChatEventListener2? = null
    var reactionListener: ReactionListener? = null
    var itemClickListener: ((ChatMessage) -> Any?)? = null
    var clickHandler: TextCallback? = null
    var audioListener: ChatEventListener? = null
    @JvmField
    var permissionRequester: PermissionRequester? = null

    override val type: Int
        get() = viewType

    override var identifier: Long
        get() = message.id?.toLong() ?: System.identityHashCode(this).toLong()
        set(value) {}

    /** A chat setting as the settings screen stores it (off until switched on). */
    private fun setting(name: String) = prefs?.prefStore?.sharedPreferences?.getBoolean(name, false) == true

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val list = parent as RecyclerView
        if (viewType in CLASSIC_LINES && setting("classicchat")) return ClassicChatBotItemBinding.inflate(inflater, list)
        return when (viewType) {
            0 -> ChatStaticItemBinding.inflate(inflater, list)
            4 -> ChatAnnouncementItemBinding.inflate(inflater, list)
            5 -> ChatCommandOrGiftItemBinding.inflate(inflater, list)
            6 -> ChatNotificationBinding.inflate(inflater, list)
            7, 12 -> ChatBotItemBinding.inflate(inflater, list)
            8 -> ClassicChatBotItemBinding.inflate(inflater, list)
            9 -> ChatHeaderItemBinding.inflate(inflater, list)
            17, 18 -> AudioItemBinding.inflate(inflater, list)
            19 -> ChatBotCoinResultItemBinding.inflate(inflater, list)
            20 -> ChatBotRoundCardsBinding.inflate(inflater, list)
            else -> ChatIncomingItemLightBinding.inflate(inflater, list)
        }
    }

    override fun bindView(binding: ViewBinding, payloads: List<Any>) {
        val text = message.text.orEmpty()
        when (binding) {
            is ChatStaticItemBinding -> binding.staticText.text = fromHtml(text)
            is ChatAnnouncementItemBinding -> binding.announceText.text = fromHtml(text)
            is ChatCommandOrGiftItemBinding -> binding.giftText.text = fromHtml(text)
            is ChatNotificationBinding -> binding.textView.text = fromHtml(text)
            is ChatBotItemBinding -> binding.botText.text = fromHtml(text)
            is ClassicChatBotItemBinding -> binding.itemText.text =
                if (viewType == 7 || viewType == 8 || viewType == 12) fromHtml(text) else "${message.user?.username}: $text"
            is ChatHeaderItemBinding -> binding.headerText.text = text
            is ChatBotCoinResultItemBinding -> binding.coinIcon.setImageLevel(if (text == "h") 0 else 1)
            is ChatBotRoundCardsBinding -> binding.cards.showCards(ArrayList(message.cards.orEmpty()))
            is AudioItemBinding -> bindAudio(binding)
            is ChatIncomingItemLightBinding -> bindText(binding, text)
        }
    }

    private fun bindText(binding: ChatIncomingItemLightBinding, text: String) {
        val sender = message.user?.username
        binding.sentTime.text = DateFormatter.formatTimeShort(message.created_at.orEmpty())
        when (viewType) {
            // Images show the picture in the row's image view, stickers the bundled sticker.
            10, 11 -> {
                binding.text.text = text
                binding.replyImage.visibility = View.VISIBLE
                // Until it is loaded here or opened full screen, the picture is a placeholder.
                if (setting("loadsharedimage")) Glide.with(binding.replyImage).load(message.image?.url).into(binding.replyImage)
                else binding.replyImage.setImageResource(android.R.drawable.ic_menu_gallery)
                binding.replyImage.setOnClickListener { itemClickListener?.invoke(message) }
            }
            13, 14 -> {
                binding.text.text = ""
                binding.replyImage.visibility = View.VISIBLE
                if (text.isEmpty()) {
                    Glide.with(binding.replyImage).load(message.image?.url).into(binding.replyImage)
                } else {
                    binding.replyImage.setImageResource(EmojiUtils.getResource(text))
                }
            }
            else -> {
                binding.replyImage.visibility = View.GONE
                binding.text.text = if (viewType == 1 || viewType == 15) "$sender: $text" else text
                binding.text.setOnClickListener { clickHandler?.onTextReceived(text) }
            }
        }
        val quote = message.quote
        if (quote != null) {
            binding.repliedLayout.visibility = View.VISIBLE
            binding.whoseReply.text = quote.user?.username
            binding.replyText.text = quote.text
            binding.repliedLayout.setOnClickListener { itemClickListener?.invoke(message) }
        } else {
            binding.repliedLayout.visibility = View.GONE
        }
        // Light chat draws the message in a light bubble; otherwise the row takes the screen's colours.
        if (setting("light_chat")) {
            binding.root.findViewById<View>(R.id.chatIncomingLayout).setBackgroundResource(R.color.chat_light_bubble)
            binding.text.setTextColor(binding.root.context.getColor(R.color.chat_light_text))
        }
        // The reactions the message got, each with its count; a long press is the list's own (the
        // message sheet), a tap on the reactions strip lists who reacted.
        // Gson leaves the counts null when the server sends none.
        val counts: Map<String, Int>? = message.reactionCounts
        val styles = CacheProvider.getCache().reactionStyles
        binding.reactions.showReactions(counts.orEmpty().mapNotNull { (type, count) -> styles[type]?.let { ReactionItem(type, count, it) } })
        binding.reactions.setReactionClickListener { reactionListener?.onReactionSelected(message) }
        binding.reactions.setOnClickListener {
            reactionListener?.onReactionSelected(message)
        }
    }

    private fun bindAudio(binding: AudioItemBinding) {
        val roomId = message.chat_room_id.toString()
        val id = message.id.toString()
        // The duration travels as the message text, in milliseconds (the recording's length).
        val duration = message.text?.toLongOrNull() ?: 0L
        binding.sentTime.text = DateFormatter.formatTimeShort(message.created_at.orEmpty())
        binding.durationText.text = AndroidVersionUtils.formatDuration(duration)
        val listener = audioListener
        if (listener is AudioProgressListener) {
            binding.playButton.setOnClickListener(BindingClickListener(listener, this, binding, 1))
        }
        val store = PlaybackStateStore.instance ?: return
        store.addListener(id, roomId, VoiceStateBinder(binding, duration))
    }

    /**
     * Draws a downloaded picture at the end of the text it was given, then shows that text.
     */
    class ImageSpanTarget(
        private val textView: TextView,
        private val text: SpannableStringBuilder,
    ) : ImageLoadingListener {
        override fun onLoadingStarted(imageUri: String?, view: View?) {}

        override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {}

        override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
            if (loadedImage == null) return
            val drawable = BitmapDrawable(textView.resources, loadedImage)
            val size = textView.lineHeight
            drawable.setBounds(0, 0, size, size)
            val start = text.length
            text.append(" ")
            text.setSpan(ImageSpan(drawable), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = text
        }

        override fun onLoadingCancelled(imageUri: String?, view: View?) {}
    }

    companion object {
        @JvmField
        val imageOptions: DisplayImageOptions = ChatAdapter.getImageOptions()

        /** The rows classic chat draws as classic lines: text 1/2, rich link 15/16 and bot 7/12. */
        private val CLASSIC_LINES = setOf(1, 2, 7, 12, 15, 16)
    }

    /**
     * The row's adapter id (R.id.adapter_chat_*) for the Java click handlers, which tell rows apart by it:
     * incoming/outgoing text 1/2, announcement 4, image 10/11, sticker 14/13, rich link 15/16, audio 18/17.
     */
    fun getViewType(): Int = when (viewType) {
        1 -> R.id.adapter_chat_incoming_item_id
        2 -> R.id.adapter_chat_outgoing_item_id
        4 -> R.id.adapter_chat_announcement_item_id
        10 -> R.id.adapter_chat_incoming_image_item_id
        11 -> R.id.adapter_chat_outgoing_image_item_id
        13 -> R.id.adapter_chat_outgoing_sticker_item_id
        14 -> R.id.adapter_chat_incoming_sticker_item_id
        15 -> R.id.adapter_chat_incoming_link_item_id
        16 -> R.id.adapter_chat_outgoing_link_item_id
        17 -> R.id.adapter_chat_outgoing_audio_item_id
        18 -> R.id.adapter_chat_incoming_audio_item_id
        else -> viewType
    }

    /** The message through a getter, for the Java callers that read it so. */
    fun getMessage(): ChatMessage = message

    /** The Java callers' form with the defaults mask last; every parameter after prefs keeps its default. */
    constructor(message: ChatMessage, chatRoomName: String?, viewType: Int, prefs: SessionStore?, defaultsMask: Int) :
        this(message, chatRoomName, viewType, prefs)
}

/** The chat screen's older name for a chat row. */
typealias ChatItem = ChatMessageBinder
