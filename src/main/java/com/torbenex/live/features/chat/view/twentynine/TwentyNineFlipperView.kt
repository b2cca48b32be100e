package com.torbenex.live.features.chat.view.twentynine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import app.chat.flipper.FlipperClickListener
import app.ui.common.ActionClickListener
import app.viewbinding.SwitchClickListener

/**
 * The Twenty-Nine game's action row. Each mode of [showButtons] shows the buttons for one game
 * step; a tap hands its bot command to [listener].
 */
class TwentyNineFlipperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Receives the command of a tapped button ("call" opens the bid list). */
    interface Listener {
        fun handleCommand(message: String)
    }

    @JvmField
    var listener: Listener? = null

    private val trumpCard = ImageView(context)
    private val trumpButton = button("Trump").apply { setOnClickListener(SwitchClickListener(2, this@TwentyNineFlipperView)) }
    private val acceptButton = button("Double").apply { setOnClickListener(FlipperClickListener(this@TwentyNineFlipperView, 0)) }
    private val skipButton = button("Skip").apply { setOnClickListener(FlipperClickListener(this@TwentyNineFlipperView, 1)) }
    private val callButton = button("Call").apply { setOnClickListener(ActionClickListener(4, this@TwentyNineFlipperView)) }

    init {
        orientation = HORIZONTAL
        addView(trumpCard, LayoutParams(dp(35), dp(50)))
        listOf(trumpButton, acceptButton, skipButton, callButton).forEach { addView(it) }
        hideAll()
    }

    fun setCallback(listener: Listener) {
        this.listener = listener
    }

    /** Shows the trump card drawable named by [card] (for example "ace_of_hearts"). */
    fun showTrumpCard(card: String?, mode: Int) {
        hideAll()
        val resId = resources.getIdentifier(card, "drawable", context.packageName)
        if (resId != 0) trumpCard.setImageResource(resId)
        trumpCard.visibility = View.VISIBLE
    }

    private fun hideAll() {
        listOf(trumpCard, trumpButton, acceptButton, skipButton, callButton).forEach { it.visibility = View.GONE }
    }

    private fun button(label: String) = Button(context).apply { text = label }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        @JvmField
        val DEFAULT_STATE = 0

        @JvmField
        val CLASS_INIT = 0

        /**
         * 0 shows the trump button, 2 redouble, 3 double, 4 single twenty-nine (each with skip),
         * 5 the call button.
         */
        @JvmStatic
        fun showButtons(view: TwentyNineFlipperView, mode: Int) {
            view.hideAll()
            when (mode) {
                0 -> view.trumpButton.visibility = View.VISIBLE
                2, 3, 4 -> {
                    view.acceptButton.text = when (mode) {
                        2 -> "Redouble"
                        3 -> "Double"
                        else -> "Single"
                    }
                    view.acceptButton.visibility = View.VISIBLE
                    view.skipButton.visibility = View.VISIBLE
                }
                5 -> view.callButton.visibility = View.VISIBLE
            }
        }
    }
}
