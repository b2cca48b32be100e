/*
 * Lists sent gifts the same way the received-gift screen does, in pages of 20 from UserViewModel
 * shown by a GameAdapter. Page 0 is requested only when the adapter is first created, and later
 * views reattach that adapter. A drag that reaches the end of a full list raises pageIndex and
 * loads the next page. The callback skips pages that report an error and otherwise submits the
 * list and records whether it came back empty.
 */
package app.gift.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import app.ui.binding.SecondRecyclerPairBinding
import app.ui.common.InWeBaseFragment
import com.torbenex.live.R
import com.torbenex.live.features.user.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import participant.GameAdapter

@AndroidEntryPoint
class GiftSentFragment : FragmentInjectedFragment<SecondRecyclerPairBinding>() {

    /**
     * Raised before each request and never lowered, so a failed page is not retried with the same
     * index.
     */
    private var pageIndex: Int = 0
    private val viewModel by viewModels<UserViewModel>()
    private var isListEmpty: Boolean = false
    /**
     * Armed by a drag and disarmed right after a request, limiting each drag to one new page.
     */
    private var canLoadMore = false
    private lateinit var giftListAdapter: GameAdapter
    private val giftType: String = "send"
    private val pageSize  : Int = 20

    // Requests the next page once the user has dragged the list to its end.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePosition = manager.findFirstVisibleItemPosition()
            val visibleItemCount = manager.childCount
            val totalItemCount = manager.itemCount

            // Example: first visible 15, 6 on screen, 20 loaded gives 21 >= 20, so page 1 loads; a
            // full first page is required before any further page is fetched.
            if (visibleItemCount + firstVisiblePosition >= totalItemCount
                && firstVisiblePosition >= 0
                && totalItemCount >= pageSize
                && canLoadMore
                && !isListEmpty) {
                Timber.d("Network called")
                pageIndex++
                loadGifts(pageIndex)
                canLoadMore = false
            }else{
                views.list.setPadding(0,0,0,0)
            }


        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // 1 is RecyclerView.SCROLL_STATE_DRAGGING, the state set when the user starts dragging
            // the list.
            if (newState == 1) {
                canLoadMore = true
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SecondRecyclerPairBinding {
        // The inflated root is itself the RecyclerView, so the same view fills both binding slots.
        val root = layoutInflater.inflate(R.layout.fragment_gift_sent, container, false) as RecyclerView
        return SecondRecyclerPairBinding(root, root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created and attached only on the first view creation of this fragment instance.
        // A view built again shows that adapter, with the pages already loaded, in its new list.
        if (!this@GiftSentFragment::giftListAdapter.isInitialized){
            giftListAdapter = GameAdapter(giftType = 2)
            giftListAdapter.attachTo(savedInstanceState, views.list)
            loadGifts(pageIndex)
        } else {
            giftListAdapter.showIn(views.list)
        }
        views.list.addOnScrollListener(scrollListener)
    }


    private fun loadGifts(page: Int){

        try {
            viewModel.loadUserSendGifts(
                { hasLoading -> this@GiftSentFragment.showLoading("", hasLoading) },
                page = page,
                type = giftType,
                listCall = { list, error ->

                    if (error != null){
                        Timber.d("No send gift found")
                    }else
                    {
                        isListEmpty = list == null || list.isEmpty()
                        if (list != null){
                            giftListAdapter.submitList(list)
                        }
                    }

                }
            )
        }catch (ex: Exception){
            // Only exceptions thrown while making the call land here; failures reported through
            // listCall go to the branch above.
            Timber.d(ex.toString())
        }




    }
}
