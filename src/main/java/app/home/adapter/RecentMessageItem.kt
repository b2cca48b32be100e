package app.home.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatMessageBinder
import app.chat.ImageSpanGetter
import app.model3.RecentMessage
import app.ui.binding.RecentMessageBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.torbenex.live.R
import com.torbenex.live.features.custom.ImageSpannedTextView
import com.matrixxun.starry.badgetextview.MaterialBadgeTextView
import com.google.gson.Gson
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.items.AbstractItem
import com.nostra13.universalimageloader.core.ImageLoader
import dates.DateUtils2
import model.GiftInfo
import timber.log.Timber
import app.image3.w_2

class RecentMessageItem(@JvmField var message: RecentMessage) : AbstractItem<RecentMessageItem.RecentMessageViewHolder>(), ISubItem<RecentMessageItem.RecentMessageViewHolder> {

    // A plain field: the Java click handlers read and write item.selected, and a property's
    // setSelected would clash with AbstractItem's isSelected setter.
    @JvmField
    var selected = false

    override var parent: IParentItem<*>? = null

    private lateinit var bind: RecentMessageBinding

    /**
     * Computed once at construction from the overridden hashCode, so it stays fixed even if
     * message is later reassigned.
     */
    @JvmField
    var itemId : Long = this.hashCode ().toLong ()

    override var identifier: Long
        get() = itemId
        set(value) {
            itemId = value
        }

    override val type: Int
        get() {
            return R.id.adapter_recent_message_item_id
       }

    override val layoutRes: Int
        get() = R.layout.layout_home_recent_message_item


    override fun bindView(holder: RecentMessageViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)

        val user = message.user

        holder.binding.icon.setImageURI(message.user.profile?.url)
        val appearance = user.appearance
        holder.binding.name.text = user.username
        Timber.d("category: ${message.category} text: ${message.parse_text}")
        var giftInfo: GiftInfo? = null
        // The "[image]" and "[mic]" prefixes are matched again below to swap them for icon spans,
        // so keep the two places in step.
        val messageInfo = when (message.category) {
            "sticker", "image" -> {
                "[image] ${message.category.capitalize()}"
            }
            "audio" -> {
                "[mic] Audio"
            }
            "gift" -> {
                if (message.parse_text.isNullOrBlank()){
                    "You sent a gift"
                }else {
                    // Only a gift keeps its parsed GiftInfo, whose iconUrl is loaded into the
                    // preview further down.
                    val purchaseParam = Gson().fromJson(message.parse_text, GiftInfo::class.java)
                    giftInfo = purchaseParam
                    purchaseParam.text
                }
            }
            else -> {
                message.message
            }
        }

        val spannableBuilder = SpannableStringBuilder(
            HtmlCompat.fromHtml(messageInfo, HtmlCompat.FROM_HTML_MODE_LEGACY, ImageSpanGetter(holder.binding.info), null))
        holder.binding.info.text = spannableBuilder

        // The span covers indices 0 to 7, exactly the seven characters of "[image]". This relies
        // on the prefix still leading the built text.
        if (messageInfo.startsWith("[image]")){
            val info: Spannable = spannableBuilder as Spannable
            addIconSpan(
                context = holder.binding.root.context,
                spannable = info,
                startIndex = 0,
                endIndex = 7,
                resourceId = R.drawable.ic_baseline_image_24,
                height = R.dimen._15sdp,
                width = R.dimen._15sdp
            )

            holder.binding.info.text = info
        }else if (messageInfo.startsWith("[mic]")){
            val info: Spannable = spannableBuilder as Spannable
            addIconSpan(
                context = holder.binding.root.context,
                spannable = info,
                startIndex = 0,
                endIndex = 5,
                resourceId = R.drawable.ic_mic_black_24dp,
                height = R.dimen._15sdp,
                width = R.dimen._15sdp
            )

            holder.binding.info.text = info
        }

        val iconUrl = giftInfo?.iconUrl
        if (iconUrl != null) {
            // The gift icon is fetched asynchronously and drawn into spannableBuilder through the
            // target, after the text is already shown.
            ImageLoader.getInstance().loadImage(
                iconUrl, ChatMessageBinder.imageOptions,
                ChatMessageBinder.ImageSpanTarget(holder.binding.info, spannableBuilder))
        }

        // A count of one or more shows the badge with the time in green. Otherwise the date is
        // shown in grey with the seen icon.
        if (message.count >= 1) {
            holder.binding.count.text = message.count.toString()
            holder.binding.date.text = DateUtils2.formatDate(message.date, "h:mm a")
            holder.binding.date.setTextColor(Color.parseColor("#06d81e"))
            holder.binding.count.isVisible = true
            holder.binding.seenStatus.isVisible = false
        }else {
            holder.binding.date.text = DateUtils2.formatDate(message.date, "MMM dd")
            holder.binding.date.setTextColor(Color.parseColor("#a1b7c8"))
            holder.binding.count.isVisible = false
            holder.binding.seenStatus.isVisible = true
        }

    }

    override fun getViewHolder(v: View): RecentMessageViewHolder {
        // bind is set only in createView, so that must run first or the lateinit read throws. It
        // holds the most recently inflated view.
        return RecentMessageViewHolder(bind)
    }

    override fun createView(ctx: Context, parent: ViewGroup?): View {
        val view = LayoutInflater.from(ctx).inflate(R.layout.layout_home_recent_message_item, parent, false)

        // Every required child must be present; the first missing one is reported by its resource name
        val missingId: Int = run {
            val count = w_2.o(view, R.id.count) as MaterialBadgeTextView? ?: return@run R.id.count
            val date = w_2.o(view, R.id.date) as MaterialTextView? ?: return@run R.id.date
            val icon = w_2.o(view, R.id.icon) as SimpleDraweeView? ?: return@run R.id.icon
            val info = w_2.o(view, R.id.info) as ImageSpannedTextView? ?: return@run R.id.info
            // This unchecked cast throws ClassCastException if the layout root is not a
            // MaterialCardView.
            val root = view as MaterialCardView
            // Checked for presence only; this view is not kept in the binding.
            w_2.o(view, R.id.layout_icon) as FrameLayout? ?: return@run R.id.layout_icon
            val name = w_2.o(view, R.id.name) as MaterialTextView? ?: return@run R.id.name
            val seenStatus = w_2.o(view, R.id.seen_status) as AppCompatImageView? ?: return@run R.id.seen_status
            w_2.o(view, R.id.status) as AppCompatImageView? ?: return@run R.id.status
            w_2.o(view, R.id.top_info) as LinearLayoutCompat? ?: return@run R.id.top_info

            // root fills both the root and card slots of the binding.
            bind = RecentMessageBinding(root, count, date, icon, info, root, name, seenStatus)
            return bind.root
        }

        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun unbindView(holder: RecentMessageViewHolder) {
    }

    /**
     * A custom ViewHolder used to provide a reference to views to be inflated
     */
    class RecentMessageViewHolder(@JvmField val binding: RecentMessageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        /**
         * The classes must match exactly, so subclasses never compare equal.
         */
        if (other == null || RecentMessageItem::class.java != other.javaClass) return false

        val recentMessageItem = other as RecentMessageItem

        /**
         * Equality depends only on the user's username, not on the rest of the message.
         */
        return message.user.username == recentMessageItem.message.user.username
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    companion object {
        /**
         * Puts the drawable resourceId, sized by the height and width dimensions, over the
         * characters from startIndex to endIndex.
         */
        fun addIconSpan(context: Context, spannable: Spannable, startIndex: Int, endIndex: Int, resourceId: Int, height: Int, width: Int) {
            val icon = ContextCompat.getDrawable(context, resourceId) ?: return
            icon.setBounds(0, 0, context.resources.getDimensionPixelSize(width), context.resources.getDimensionPixelSize(height))
            spannable.setSpan(ImageSpan(icon), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
