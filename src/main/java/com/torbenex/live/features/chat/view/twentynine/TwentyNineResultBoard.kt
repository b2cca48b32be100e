/*
 * Renders a TwentyNineBoard as plain text, one labelled line per field that is set.
 */
package com.torbenex.live.features.chat.view.twentynine

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torbenex.live.core.data.model.TwentyNineBoard

/**
 * The Twenty-Nine board: trump card, the winning call and the score.
 */
class TwentyNineResultBoard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun showBoard(board: TwentyNineBoard) {
        // Null fields are left out, and so is an empty trump card; a board with only a score shows
        // one line, and one with nothing shows empty text.
        text = listOfNotNull(
            board.trumpCard?.takeIf { it.isNotEmpty() }?.let { "Trump: $it" },
            board.call?.let { "Call: $it" },
            board.scored?.let { "Scored: $it" },
        ).joinToString("\n")
    }
}
