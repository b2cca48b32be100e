/*
 * Shows one mention as a FastAdapter list row that is tied to a single Mention model.
 * createBinding inflates the row layout and checks that every required child view exists before it
 * builds the binding. bindView then fills the row: a relative timestamp parsed from created_at,
 * the title rendered as HTML, the message text, and a reaction icon.
 */
package app.mention2

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import app.mention.Mention
import app.ui.binding.MentionUserItemBinding
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import com.torbenex.live.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import app.image3.w_2

class MentionUserViewHolder(
    val item: Mention
) : ModelAbstractBindingItem<Mention, MentionUserItemBinding>(item) {

    /**
     * The pattern quotes 'Z' as a literal, so the zone cannot come from the text; bindView sets
     * UTC before each parse.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    override val type: Int get() = R.id.adapter_mention_item_id
    override fun hashCode(): Int = item.hashCode()
    /**
     * Equality compares the wrapped item with the other object as passed in, while hashCode
     * delegates to the item.
     */
    override fun equals(other: Any?): Boolean = item == other

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): MentionUserItemBinding {
        // attachToRoot is false so the adapter, not the inflater, attaches the row to its parent.
        val view = inflater.inflate(R.layout.mention_user_item, parent, false)
        val root = view as ConstraintLayout
        // Each required child is looked up in turn; the first missing one is reported
        var missingId = R.id.messageLabel
        val messageLabel = w_2.o(view, R.id.messageLabel) as TextView?
        if (messageLabel != null) {
            missingId = R.id.messageTimeLabel
            val messageTimeLabel = w_2.o(view, R.id.messageTimeLabel) as TextView?
            if (messageTimeLabel != null) {
                missingId = R.id.reactImage
                val reactImage = w_2.o(view, R.id.reactImage) as ImageView?
                if (reactImage != null) {
                    missingId = R.id.senderNameLabel
                    val senderNameLabel = w_2.o(view, R.id.senderNameLabel) as TextView?
                    if (senderNameLabel != null) {
                        missingId = R.id.view
                        // This child is required to exist but is not passed to the binding.
                        if (w_2.o(view, R.id.view) != null) {
                            return MentionUserItemBinding(
                                root,
                                messageLabel,
                                messageTimeLabel,
                                reactImage,
                                senderNameLabel
                            )
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name so the exception message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindView(binding: MentionUserItemBinding, payloads: List<Any>) {
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        // The text must match the pattern exactly; any other format makes parse throw.
        val mentionDate = dateFormat.parse(item.created_at)!!

        // Minute resolution means a mention made three hours before now is shown as a phrase such
        // as "3 hours ago" and not as an exact time.
        val now = Calendar.getInstance().timeInMillis
        val dateString =
            DateUtils.getRelativeTimeSpanString(mentionDate.time, now, DateUtils.MINUTE_IN_MILLIS)

        binding.messageTimeLabel.text = dateString
        // Legacy HTML mode renders markup in the title, such as bold tags, as styled text rather
        // than showing it literally.
        binding.senderNameLabel.text =
            HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.messageLabel.text = item.text

        // Rows are recycled, so both branches set visibility explicitly; otherwise an icon from a
        // previous item could stay visible.
        if (item.reactionType != null) {
            binding.reactImage.setImageResource(
                when (item.reactionType) {
                    "love" -> R.drawable.inwe_ui_ic_reaction_heart
                    "like" -> R.drawable.inwe_ui_ic_reaction_like
                    "crying" -> R.drawable.inwe_ui_ic_reaction_crying
                    "angry" -> R.drawable.inwe_ui_ic_reaction_angry
                    "dislike" -> R.drawable.inwe_ui_ic_reaction_down
                    "in_love" -> R.drawable.inwe_ui_ic_reaction_inlove
                    "laugh" -> R.drawable.inwe_ui_ic_reaction_laugh
                    "surprise" -> R.drawable.inwe_ui_ic_reaction_surprise
                    else -> R.drawable.inwe_ui_ic_reaction_cool
                }
            )
            binding.reactImage.visibility = View.VISIBLE
        } else {
            // GONE means the icon also takes up no layout space.
            binding.reactImage.visibility = View.GONE
        }
    }

    /**
     * Nothing to release, because bindView overwrites every field it uses.
     */
    override fun unbindView(binding: MentionUserItemBinding) {}
}
