/*
 * Wraps a single TextView, made in code and added as this layout's only child; callers set its
 * text through view.messageView.
 */
package com.torbenex.live.features.chat.view.typing

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * "<name> is typing" line shown above the chat input.
 */
class TypingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    class Views(val messageView: TextView)

    val view = Views(TextView(context))

    init {
        addView(view.messageView)
    }
}
