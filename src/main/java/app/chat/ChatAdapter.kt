/*
 * Keeps the chat message list in a FastAdapter and decides when the RecyclerView should jump to
 * the newest message. Messages enter one at a time through addItem, in batches appended at the end
 * through addItems, or in batches placed at the top through replaceItems. Each new message gets
 * the constructor's listeners attached before it is added. fastAdapter, and recyclerView for
 * addItems, must be assigned before these calls. The companion object holds shared helpers: image
 * options, a mention pattern, profile navigation and a near-bottom test.
 */
package app.chat

import android.content.Context
import android.graphics.Bitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.types.ListCategory
import app.model.types.ShareTarget
import app.model.types.UserAction
import app.model3.ChatMessage
import requests.RoomJoinRequest
import app.model4.ParcelableBase
import app.reaction.ReactionListener
import navigation.ActivityLauncher
import android.app.Activity
import com.torbenex.live.features.profile.activity.MyProfileActivity
import com.torbenex.live.features.profile.activity.ProfileFriendActivity
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.nostra13.universalimageloader.core.DisplayImageOptions
import java.util.regex.Pattern

/**
 * Manages the chat message RecyclerView including message add/update/replace
 * operations, auto-scroll logic, and scroll-to-bottom behaviour.
 */
class ChatAdapter(
    private val itemClickListener: ChatEventListener,
    val onViewClick: ChatItemClickHandler?,
    val onItemLongClick: ChatItemLongClickHandler?,
    private val onMessageAction: AttachmentClickHandler,
    private val messageStyle: ReactionListener,
    val onBottomVisibility: ScrollToBottomFunction?,
    val onScrollVisibility: NewMessageFunction?,
    val onRetry: LoadMoreFunction?,
    private val permissionCallback: ChatEventListener2,
    private val greetingClickListener: TextCallback
) {

    // region fields

    @JvmField
    var autoScroll: Boolean = true

    /** False while the screen is stopped. */
    var isActive: Boolean = true
    /**
     * Every adapter method here reads this field, so it must be assigned first; reading a lateinit
     * property before assignment throws.
     */
    lateinit var fastAdapter: FastItemAdapter<GenericItem>
    /**
     * Only addItems reads this field, and it does so through !!, so it must be set before that
     * call.
     */
    var recyclerView: RecyclerView? = null

    // endregion

    // region adapter management

    fun addItem(item: ChatMessageBinder, saveId: Boolean) {
        var isExist = false
        // getAdapterPosition looks the item up by identifier and returns -1 when it is absent. A
        // non-negative result means the message is already listed, so it is swapped in place and
        // the listener wiring below is skipped.
        val identity: Int = fastAdapter.getAdapterPosition(item)
        val position: Int = fastAdapter.getGlobalPosition(identity)
        if (identity >= 0) {
            fastAdapter.set(position, item)
            isExist = true
        }
        if (!isExist) {
            item.audioState = permissionCallback
            item.reactionListener = messageStyle
            item.itemClickListener = onMessageAction
            if (Defaults.isVisibleType(item)) {
                item.clickHandler = greetingClickListener
            }
            if (item.viewType == 17 || item.viewType == 18) {
                item.audioListener = itemClickListener
            }
            // With saveId false the list is capped: above 400 items the oldest, at index 0, is
            // dropped before the append, so 401 items stay at 401. With saveId true nothing is
            // trimmed.
            if (saveId.not()) {
                if (fastAdapter.itemCount > 400) {
                    fastAdapter.remove(0)
                }
            }
            fastAdapter.add(item)
        }
    }

    /**
     * Wires listeners as addItem does, but with no duplicate check and no 400-item cap, then jumps
     * to the last row.
     */
    fun addItems(items: List<ChatMessageBinder>) {
        items.forEach { item ->
            item.audioState = permissionCallback
            item.reactionListener = messageStyle
            item.itemClickListener = onMessageAction
            if (Defaults.isVisibleType(item)) {
                item.clickHandler = greetingClickListener
            }
            if (item.viewType == 17 || item.viewType == 18) {
                item.audioListener = itemClickListener
            }
        }
        fastAdapter.add(items)
        recyclerView!!.scrollToPosition(fastAdapter.itemCount - 1)
    }

    fun replaceItems(items: List<ChatMessageBinder>) {
        items.forEach { item ->
            item.audioState = permissionCallback
            item.reactionListener = messageStyle
            item.itemClickListener = onMessageAction
            if (Defaults.isVisibleType(item)) {
                item.clickHandler = greetingClickListener
            }
            if (item.viewType == 17 || item.viewType == 18) {
                item.audioListener = itemClickListener
            }
        }
        val itemAdapter = fastAdapter.itemAdapter
        // The batch goes in ahead of the existing messages; nothing is removed and the list does
        // not scroll.
        itemAdapter.add(0, items)
    }

    fun updateReactions(message: ChatMessage) {
        // first throws NoSuchElementException when no message has this id. The cast assumes every
        // adapter item is a ChatMessageBinder.
        val message3: ChatMessageBinder =
            fastAdapter.adapterItems.first { (it as ChatMessageBinder).message.id == message.id } as ChatMessageBinder
        // Only the reaction counts are copied onto the stored message, and then its row is
        // redrawn.
        message3.message.reactionCounts = message.reactionCounts
        val identity2: Int = fastAdapter.getAdapterPosition(message3)
        val position2: Int = fastAdapter.getGlobalPosition(identity2)
        if (identity2 >= 0) fastAdapter.notifyAdapterItemChanged(position2)
    }

    fun getItemCount(): Int {
        return fastAdapter.adapterItems.size
    }

    // endregion

    // region scroll helpers

    fun scrollToBottom(recyclerView: RecyclerView, forceScroll: Boolean) {
        // An empty list returns without invoking either callback.
        if (getItemCount() <= 0) return
        // The list jumps only when forceScroll and autoScroll are both true. Otherwise it stays
        // where it is and onScrollVisibility receives true.
        if (forceScroll && autoScroll) {
            recyclerView.scrollToPosition(getItemCount() - 1)
            onBottomVisibility?.invoke(false)
            onScrollVisibility?.invoke(false)
        } else {
            onBottomVisibility?.invoke(false)
            onScrollVisibility?.invoke(true)
        }
    }

    // endregion

    // region inner conventions

    companion object Defaults {
        /**
         * Matches an @ followed by one or more letters, digits or listed symbols, and stops at a
         * space or any other unlisted character.
         */
        private val MENTION_PATTERN: Pattern = Pattern.compile("[@][a-zA-Z0-9-_\$%^&*!~#.]+")

        /**
         * Built once and shared. Images are cached in memory and on disk and decoded as RGB_565,
         * which uses two bytes per pixel and has no alpha.
         */
        private val IMAGE_OPTIONS: DisplayImageOptions = DisplayImageOptions.Builder().apply {
            cacheInMemory(true)
            cacheOnDisk(true)
            val bitmapConfig = Bitmap.Config.RGB_565
            require(bitmapConfig != null) { "bitmapConfig can't be null" }
            bitmapConfig(bitmapConfig)
        }.build()

        /** Items of the view types listed here get no greeting click listener. */
        fun isVisibleType(item: ChatMessageBinder): Boolean {
            val type = item.viewType
            return type != 3 &&
                    type != 4 &&
                    type != 5 &&
                    type != 6 &&
                    type != 8 &&
                    type != 9 &&
                    type != 12 &&
                    type != 7 &&
                    type != 0 &&
                    type != 19 &&
                    type != 20
        }

        /** Returns the shared image options for chat messages. */
        @JvmStatic
        fun getImageOptions(): DisplayImageOptions {
            return IMAGE_OPTIONS
        }

        fun getMentionPattern(): Pattern = MENTION_PATTERN

        fun openUserProfile(context: Context, s: String, username: String) {
            val data = RoomJoinRequest<ParcelableBase>(
                ShareTarget.USER,
                ListCategory.DEFAULT,
                UserAction.DEFAULT,
                null,
                null,
                username
            )
            // The cast throws unless context is an Activity. MyProfileActivity opens when s equals
            // username, and ProfileFriendActivity opens otherwise.
            ActivityLauncher.launch(
                context as Activity,
                if (s == username) {
                    MyProfileActivity::class
                } else {
                    ProfileFriendActivity::class
                },
                data,
                false
            )
        }

        @JvmStatic
        fun isNearBottom(recyclerView: RecyclerView): Boolean {
            val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager)
                .findLastCompletelyVisibleItemPosition()
            // The last fully visible position is -1 when no row is fully visible, hence
            // coerceAtLeast(0). With 100 items the threshold is 95: row 95 counts as near the
            // bottom and row 94 does not. With no adapter the threshold is -4, so the result is
            // always true.
            return lastVisibleItem.coerceAtLeast(0) >= (recyclerView.adapter?.itemCount ?: 1) - 5
        }
    }

    // endregion

    /** [scrollToBottom] under the name ScrollRunnable calls. */
    fun scrollToLatest(recyclerView: RecyclerView, forceScroll: Boolean) = scrollToBottom(recyclerView, forceScroll)
}
