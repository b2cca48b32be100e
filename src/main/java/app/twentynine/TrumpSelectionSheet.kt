/*
 * Shows the trump cards above a Select button, in a vertical layout built in code with no layout
 * file.
 */
package app.twentynine

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torbenex.live.ui.chat.bottomsheets.TrumpCardsView

/**
 * Bottom sheet in which the player picks the trump suit; the pick's command goes to [onSelected].
 */
class TrumpSelectionSheet(
    context: Context,
    private val onSelected: (String) -> Unit,
) : BottomSheetDialog(context) {

    init {
        val cards = TrumpCardsView(context, null)
        val select = Button(context).apply { text = "Select" }
        select.setOnClickListener {
            // The command is read at click time, so it reflects the cards' current pick; the
            // callback runs before the sheet closes.
            onSelected(cards.trumpCommand)
            dismiss()
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(cards)
            addView(select)
        })
    }
}
