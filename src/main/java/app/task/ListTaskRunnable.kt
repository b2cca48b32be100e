package app.task

import app.chat.ChatFragment
import app.chat.ChatMessageBinder

/**
 * Hands a batch of socket rows (the draw notifications of one payload) to the chat screen, one by
 * one, as single events are handed. [type] tells the batches apart; a null list does nothing.
 */
class ListTaskRunnable(
    val type: Int,
    private val items: List<ChatMessageBinder>?,
    private val fragment: ChatFragment,
) : Runnable {
    override fun run() {
        items?.forEach { fragment.handleSocketEvent(it) }
    }
}
