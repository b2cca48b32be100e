package participant

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserItemBinding
import app.users.list.UserItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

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

    /**
     * As [attach] for user rows (the friends screens): a tap on a row's avatar or options button
     * also reaches [onItemClick], with that view, so the screen can tell them from the row.
     */
    fun attachUsers(savedInstanceState: Bundle?, recyclerView: RecyclerView) {
        attach(savedInstanceState, recyclerView)
        @Suppress("UNCHECKED_CAST")
        val click = onItemClick as? Function2<Any?, Any?, Any?> ?: return
        fastAdapter.addEventHook(object : ClickEventHook<GenericItem>() {
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                val binding = (viewHolder as? BindingViewHolder<*>)?.binding as? UserItemBinding ?: return null
                return listOf(binding.avatarView, binding.optionsView)
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<GenericItem>, item: GenericItem) {
                click(v, item)
            }
        })
    }

    /** The row of [item] in the list, or -1. */
    fun positionOf(item: UserItem): Int = fastAdapter.getAdapterPosition(item)
}
