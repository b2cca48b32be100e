/*
 * Shows BridgeCommand cards as fixed-size image tiles. The cards live only in listDiffer, which
 * works out the changes between an old and a new list and tells this adapter about them, so
 * binding and counting both read its currentList.
 */
package participant

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import bridge.BridgeCommand

/**
 * The cards shown in the game overlay (for example the wild-card game's hand). A tap hands the
 * card to [onCardClick].
 */
class JalvaVexAdapter(
    private val context: Context,
    private val onCardClick: (BridgeCommand) -> Unit,
) : RecyclerView.Adapter<JalvaVexAdapter.CardHolder>() {

    class CardHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    val listDiffer = AsyncListDiffer(this, object : DiffUtil.ItemCallback<BridgeCommand>() {
        /**
         * Two cards count as the same row when their command matches. A row with the same command
         * but different content, compared with ==, is rebound rather than removed and re-added.
         */
        override fun areItemsTheSame(oldItem: BridgeCommand, newItem: BridgeCommand) = oldItem.command == newItem.command
        override fun areContentsTheSame(oldItem: BridgeCommand, newItem: BridgeCommand) = oldItem == newItem
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val density = context.resources.displayMetrics.density
        val image = ImageView(context)
        // The 35 by 50 dp size becomes pixels through the screen density. For example, density 2
        // gives 70 by 100 px.
        image.layoutParams = RecyclerView.LayoutParams((35 * density).toInt(), (50 * density).toInt())
        return CardHolder(image)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = listDiffer.currentList[position]
        holder.imageView.setImageResource(card.icons)
        // The listener is set again on every bind, so a recycled view reports the card it now
        // shows.
        holder.imageView.setOnClickListener { onCardClick(card) }
    }

    override fun getItemCount(): Int = listDiffer.currentList.size
}
