/*
 * Shows announcements as a list that loads page 0 when the screen is created and loads further
 * pages as the user scrolls to the bottom. The scroll listener and loadAnnouncements share page,
 * loading and endReached. A drag sets loading. Reaching the end of a list of at least 25 items
 * then requests the next page once and clears loading. A page that comes back empty sets
 * endReached, and after that no more pages are requested. A failed load shows a toast and leaves
 * the list and paging flags unchanged.
 */
package com.torbenex.live.features.announcement

import alert.ui.AlertListController
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.announcement.AnnouncementsClickListener
import app.announcement.HiltViewBindingActivity
import com.torbenex.live.R
import com.torbenex.live.features.user.viewmodel.UserViewModel
import databinding.ActivityAnnouncementsBinding
import app.error.SmartError
import java.net.UnknownHostException

class AnnouncementsActivity : HiltViewBindingActivity<ActivityAnnouncementsBinding>() {

    private lateinit var adapter: AlertListController

    private val viewModel: UserViewModel by viewModels()

    private var page = INITIAL_PAGE
    private var endReached = false
    private var loading: Boolean = false
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            // Example: with 25 items, the first visible at 20 and 5 on screen, 5 + 20 >= 25 holds
            // and the next page is requested. The firstVisibleItem >= 0 check rejects the -1
            // reported when no item is visible, and a list shorter than 25 items never pages.
            if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= 25) {
                if (loading) {
                    if (!endReached) {
                        page++
                        loadAnnouncements(page)
                        // Clearing loading stops later onScrolled calls in the same gesture from
                        // requesting more pages, so the next page needs a new drag.
                        loading = false
                    }
                }
            }
        }

        // Only the start of a user drag arms loading. Scrolling that starts without a drag
        // therefore cannot request a page.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                loading = true
            }
        }
    }

    override fun getViews(): ActivityAnnouncementsBinding =
        ActivityAnnouncementsBinding.inflate(layoutInflater)

    private fun loadAnnouncements(page: Int) {

        viewModel.getAnnouncements(
            onProgress = { updateProgress(null, it) },
            page = page,
            onResult = { announcements, error ->
                if (error != null) {
                    showErrorToast(error)
                    // Returning early skips the endReached update and the submitItems call, so an
                    // error neither ends paging nor changes the shown items.
                    return@getAnnouncements
                }
                endReached = announcements.isEmpty()
                adapter.submitItems(announcements)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar).apply {
            setTitle(R.string.announcement)
            setHomeButtonEnabled(true)
        }

        // The adapter is created, bound to the recycler and given the scroll listener only when it
        // is not yet assigned, so the listener is added once per adapter.
        if (!::adapter.isInitialized) {
            adapter = AlertListController(AnnouncementsClickListener(this), 1)
            adapter.setupRecycler(savedInstanceState, binding.announcementsRecycler)
            binding.announcementsRecycler.addOnScrollListener(scrollListener)
        }

        loadAnnouncements(page)
    }

    private fun showErrorToast(error: SmartError) {
        // A missing host is shown as a fixed no-connection text. Otherwise the error's own message
        // is used, and when that message is null the let below shows no toast.
        val errorMessage = if (error.cause is UnknownHostException) {
            "No internet connection"
        } else {
            error.message
        }

        errorMessage?.let {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
