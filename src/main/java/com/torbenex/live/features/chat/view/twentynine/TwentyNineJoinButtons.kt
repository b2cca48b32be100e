/*
 * Lays out two equal-width buttons side by side. A tap on either first stores that button's team
 * in joinTarget, then passes the click to one shared SwitchClickListener built with this view.
 * firstTeam and secondTeam start null, so a tap before they are set records null.
 */
package com.torbenex.live.features.chat.view.twentynine

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import app.viewbinding.SwitchClickListener

/**
 * Two buttons that join one of the two Twenty-Nine teams ("!j <team>").
 */
class TwentyNineJoinButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    class Views(val btnJoinFirst: Button, val btnJoinSecond: Button)

    val views = Views(Button(context), Button(context))

    var firstTeam: String? = null
    var secondTeam: String? = null

    /** The team the last tapped button joins. */
    @JvmField
    var joinTarget: String? = null

    @JvmField
    var onCommand: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        // Zero width with weight 1 gives each button half of the row.
        addView(views.btnJoinFirst, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(views.btnJoinSecond, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val send = SwitchClickListener(3, this)
        // joinTarget is written before the shared listener runs, so it already holds this button's
        // team when that listener is called.
        views.btnJoinFirst.setOnClickListener {
            joinTarget = firstTeam
            send.onClick(it)
        }
        views.btnJoinSecond.setOnClickListener {
            joinTarget = secondTeam
            send.onClick(it)
        }
    }

    fun setListener(listener: (String) -> Unit) {
        onCommand = listener
    }

    companion object {
        @JvmField
        val CLASS_INIT = 0
    }
}
