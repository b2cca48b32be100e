/*
 * Watches a chat RecyclerView's scrolling to toggle the jump-to-bottom and scroll indicators, turn
 * auto-scroll back on at the bottom, and ask for more items near the top. A shared BooleanRef
 * works as a one-shot latch. Idle and dragging states set it, and it is cleared on reaching the
 * bottom or when onRetry fires.
 */
package app.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ChatScrollListener(
    val scrollState: Ref.BooleanRef,
    val chat: ChatAdapter
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Any non-upward move that ends near the bottom hides both indicators and re-enables
        // auto-scroll. Only upward moves larger than 30 pixels show the bottom indicator, so small
        // jitters do not.
        if (dy >= 0) {
            if (ChatAdapter.isNearBottom(recyclerView)) {
                scrollState.element = false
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
            val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
            // Fires once until the scroll state re-arms the flag
            if (scrollState.element && firstVisibleItem <= 10) {
                scrollState.element = false
                chat.onRetry?.invoke()
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Settling does not re-arm the latch, so a fling that keeps moving upward cannot fire
        // onRetry a second time.
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            scrollState.element = true
        }
    }
}
