package participant

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * One vertical list of FastAdapter items (room participants, gifts, commands, search results).
 * A tap hands the view and the item to [onItemClick] when it takes them. [giftType] tells the
 * gift lists apart (2 sent, 3 received); other lists pass their own number.
 */
open class GameAdapter @JvmOverloads constructor(
    val onItemClick: Any? = null,
    val giftType: Int = 0,
) {
    lateinit var fastAdapter: FastItemAdapter<GenericItem>
    var recyclerView: RecyclerView? = null

    /** Creates the adapter, restores its saved state and shows it in [recyclerView]. */
    fun attach(savedInstanceState: Bundle?, recyclerView: RecyclerView) {
        fastAdapter = FastItemAdapter(ItemAdapter())
        @Suppress("UNCHECKED_CAST")
        val click = onItemClick as? Function2<Any?, Any?, Any?>
        if (click != null) {
            fastAdapter.onClickListener = { view: View?, _, item: GenericItem, _ ->
                click(view, item)
                false
            }
        }
        showIn(recyclerView)
        fastAdapter.withSavedInstanceState(savedInstanceState)
    }

    /** Shows the rows in [recyclerView], which may be a list built again for the same screen. */
    fun showIn(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = fastAdapter
        this.recyclerView = recyclerView
    }

    fun attachTo(savedInstanceState: Bundle?, recyclerView: RecyclerView) = attach(savedInstanceState, recyclerView)

    fun setup(savedInstanceState: Bundle?, recyclerView: RecyclerView) = attach(savedInstanceState, recyclerView)

    fun restoreState(savedInstanceState: Bundle?, recyclerView: RecyclerView) = attach(savedInstanceState, recyclerView)

    fun saveState(outState: Bundle) {
        if (::fastAdapter.isInitialized) fastAdapter.saveInstanceState(outState)
    }

    fun setItems(items: List<GenericItem>) {
        fastAdapter.set(items)
    }

    /** Adds a loaded page after the items already shown (the gift lists page by page). */
    fun submitList(items: List<GenericItem>) {
        fastAdapter.add(items)
    }

    fun getItemCount(): Int = if (::fastAdapter.isInitialized) fastAdapter.itemCount else 0
}
