/*
 * Shows received gifts in a RecyclerView, fetched in pages of 20 through UserViewModel into a
 * GameAdapter. The first view creation builds the adapter and requests page 0, and later views
 * reuse that adapter. The scroll listener requests the next page at the end of the list after a
 * drag. The result callback feeds the adapter and sets isListEmpty, which stops further paging.
 */
package app.gift.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerPairBinding
import app.ui.common.InWeBaseFragment
import com.torbenex.live.R
import com.torbenex.live.features.user.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import participant.GameAdapter

@AndroidEntryPoint
class GiftReceivedFragment : ActivityInjectedFragment<RecyclerPairBinding>() {

    /**
     * Index of the last page requested; it is raised before the request, so it stays raised even
     * if that page fails.
     */
    private var pageIndex: Int = 0
    private var isListEmpty: Boolean = false
    /**
     * Set by a drag and cleared after a request, so one drag gives at most one extra page.
     */
    private var canLoadMore = false
    private lateinit var giftListAdapter: GameAdapter
    private val viewModel by viewModels<UserViewModel>()

    private val giftType: String = "received"
    private val pageSize  : Int = 20

    // Requests the next page once the user has dragged the list to its end.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePosition = manager.findFirstVisibleItemPosition()
            val visibleItemCount = manager.childCount
            val totalItemCount = manager.itemCount

            // Example: first visible 12, 8 on screen, 20 loaded gives 8 + 12 >= 20, so page 1 is
            // asked for; a list of fewer than 20 items never asks for more.
            if (visibleItemCount + firstVisiblePosition >= totalItemCount
                && firstVisiblePosition >= 0
                && totalItemCount >= pageSize
                && canLoadMore
                && !isListEmpty)
            {
                pageIndex++
                loadGifts(pageIndex)
                canLoadMore = false
            }else{
                views.list.setPadding(0,0,0,0)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only a touch drag rearms loading.
            if (newState == 1) {
                canLoadMore = true
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerPairBinding {
        val root = inflater.inflate(R.layout.fragment_gift_received, container, false) as RecyclerView
        return RecyclerPairBinding(root, root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created and attached only on the first view creation of this fragment instance.
        // A view built again shows that adapter, with the pages already loaded, in its new list.
        if (!this@GiftReceivedFragment::giftListAdapter.isInitialized){
            giftListAdapter = GameAdapter(giftType = 3)
            giftListAdapter.attachTo(savedInstanceState, views.list)
            loadGifts(pageIndex)
        } else {
            giftListAdapter.showIn(views.list)
        }
        views.list.addOnScrollListener(scrollListener)
    }

    private fun loadGifts(page: Int){
        try {
            viewModel.loadUserGifts(
                { hasLoading ->this@GiftReceivedFragment .showLoading(
                    "", hasLoading
                )
                },
                page = page,
                type = giftType,
                listCall = { list, error ->

                    isListEmpty = list == null || list.isEmpty()
                    if (list != null){
                        giftListAdapter.submitList(list)
                    }
                }
            )
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }
}
