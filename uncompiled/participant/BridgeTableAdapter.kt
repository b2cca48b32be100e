package participant

import android.os.Bundle
import android.view.View
import app.users.list.UserItem
import com.mikepenz.fastadapter.GenericItem

/**
 * A user list (friends, requests, search results, the room's expanded participants). A long press
 * hands the item to [onLongPress], a tap hands the view and the item to [onItemClick].
 */
class BridgeTableAdapter(
    val onLongPress: Any?,
    onItemClick: Any?,
) : GameAdapter(onItemClick, 0) {

    fun attachWithLongPress(savedInstanceState: Bundle?, recyclerView: androidx.recyclerview.widget.RecyclerView) {
        attach(savedInstanceState, recyclerView)
        @Suppress("UNCHECKED_CAST")
        val press = onLongPress as? Function1<Any?, Any?>
        if (press != null) {
            fastAdapter.onLongClickListener = { _: View?, _, item: GenericItem, _ ->
                press(item)
                true
            }
        }
    }

    fun remove(item: GenericItem) {
        val position = fastAdapter.getAdapterPosition(item)
        if (position >= 0) fastAdapter.remove(position)
    }

    fun removeItem(item: GenericItem) = remove(item)

    /** Redraws the row of [user] after its state changed. */
    fun bindUser(user: UserItem) {
        val position = fastAdapter.getAdapterPosition(user)
        if (position >= 0) fastAdapter.notifyAdapterItemChanged(position)
    }

    fun saveInstanceState(outState: Bundle) = saveState(outState)
}
