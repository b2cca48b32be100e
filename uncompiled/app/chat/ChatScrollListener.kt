package app.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hl.p_2

class ChatScrollListener(
    val scrollState: p_2,
    val chat: ChatAdapter
) : RecyclerView.r_2() {
    /**
     * Scrolling down near the bottom hides the jump-to-bottom controls and turns auto-scroll back
     * on. An upward move of more than 30 shows them.
     */
    override fun e(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy >= 0) {
            if (chat.isNearBottom(recyclerView)) {
                scrollState.q = false
                chat.onBottomVisibility?.invoke(false)
                chat.onScrollVisibility?.invoke(false)
                if (!chat.autoScroll) {
                    chat.autoScroll = true
                }
            }
        } else if (dy < -30) {
            chat.onBottomVisibility?.invoke(true)
        }

        if (dy < 0) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            val firstVisibleItem = layoutManager!!.R0()
            // Fires once until the scroll state re-arms the flag
            if (scrollState.q && firstVisibleItem <= 10) {
                scrollState.q = false
                chat.onRetry?.invoke()
            }
        }
    }

    /**
     * Re-arms the top-of-list callback when scrolling stops or a new drag starts.
     */
    override fun d(newState: Int, recyclerView: RecyclerView) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            scrollState.q = true
        }
    }
}
