/*
 * Shows the ratings for one item in a paged list. onCreate reads a RoomJoinRequest extra for the
 * item id and display name, builds the toolbar and a FastAdapter-backed RecyclerView, then asks
 * for page 0. Each loadRates call runs getRatesTask on the view model's scope, and its result adds
 * a RatingSummaryItem once, on the first successful load, and merges rating items into the
 * adapter. A scroll listener asks for the next page near the end of the list, with the page,
 * isLoading and lastPageReached fields deciding when. An unauthorized error logs the session out
 * and opens LoginActivity.
 */
package com.torbenex.live.features.rate

import lists.RateAdapter
import adapter.GridSpacingDecoration
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import app.rate.tasks.getRatesTask
import app.rate.tasks.ItemLongClickedFunction
import app.rate.tasks.ItemPressedFunction
import app.rate.tasks.RateItemClickHandler
import app.rate.tasks.RateItemLongClickHandler
import app.rate.tasks.RatesBaseActivity
import app.rate.tasks.RatingSummaryItem
import binding.RatesBinding
import app.util.AndroidVersionUtils
import com.google.android.material.appbar.MaterialToolbar
import com.torbenex.live.R
import com.torbenex.live.features.account.LoginActivity
import navigation.ActivityLauncher
import requests.RoomJoinRequest
import timber.log.Timber
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import javax.inject.Inject
import session.SessionStore
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

class RatesActivity
    : RatesBaseActivity<RatesBinding>() {
    private val binding
        get() = getBinding()
    // Index of the last page requested; starts at 0 and the scroll listener pre-increments it
    // before each further request.
    private var page: Int = 0
    // Set from the latest successful response: true when that page held no items, which stops
    // further page requests.
    private var lastPageReached = false
    // Set true when the user starts dragging and back to false after a page request, so each
    // further page needs a new drag.
    private var isLoading = false
    lateinit var adapter: RateAdapter /*Adapter for room ratings*/
    private lateinit var itemId: String
    private lateinit var username: String
    @Inject
    lateinit var preference: SessionStore
    val viewModel: RateViewModel by viewModels()
    // True until the first successful response, so the summary row is added once, at the top of
    // the list.
    private var firstLoad = true

    // Builds the binding by hand: looks up the recycler, then the toolbar, and if either is absent
    // throws with the resource name of the one not found.
    override fun getViews(): RatesBinding {
        val view = layoutInflater.inflate(R.layout.activity_rates, null, false)
        // Holds the id being looked up so the error message names the view that was absent.
        var missingId = R.id.recycler
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
        if (recycler != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                return RatesBinding(view as CoordinatorLayout, recycler, toolbar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // With no request extra, or a null id or name, onCreate returns here, so no toolbar, list
        // or load is set up.
        val roomRequest: RoomJoinRequest<*> =
            ActivityLauncher.getExtra(this) as RoomJoinRequest<*>? ?: return

        itemId = roomRequest.id ?: return
        username = roomRequest.name ?: return



        setupToolbar(binding.toolbar).apply {
            setTitle(R.string.rating_details)
            setHomeButtonEnabled(true)
        }


        // List setup runs only while the adapter is not yet initialized; the page load below runs
        // either way.
        if (!::adapter.isInitialized) {

            val itemPressedFunction = ItemPressedFunction(this)
            val itemLongClickedFunction = ItemLongClickedFunction(this)
            adapter = RateAdapter(itemPressedFunction, itemLongClickedFunction)

            val recycler = binding.recycler
            adapter.itemAdapter = ItemAdapter()
            // The RecyclerView is bound to this wrapper, so items added through fastAdapter appear
            // on screen.
            adapter.fastAdapter = FastItemAdapter(adapter.itemAdapter)
            recycler.also {
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = adapter.fastAdapter
                val recyclerSpacing =
                    AndroidVersionUtils.toPixels(it.context, R.dimen.recycler_spacing)
                // One column of spacing, with the gap read from a dimension resource and converted
                // to whole pixels.
                it.addItemDecoration(GridSpacingDecoration(1, recyclerSpacing.toInt()))
            }

            /* Allow click listeners in the adapter to be registered */
            recycler.apply {
                this@RatesActivity.adapter.fastAdapter.withSavedInstanceState(savedInstanceState)
                this@RatesActivity.adapter.fastAdapter.addEventHook(RateItemClickHandler(itemPressedFunction))
                this@RatesActivity.adapter.fastAdapter.addEventHook(RateItemLongClickHandler(itemLongClickedFunction))
                addOnScrollListener(scrollListener)
            }
        }

        loadRates(page)
    }

    private fun loadRates(page: Int) {

        // The try wraps only the launch call; the request and its result callback run later inside
        // the coroutine.
        try {
            viewModel.viewModelScope.launch {
                getRatesTask(
                    onLoading = {
                        updateProgress(null, it)
                    },
                    viewModel = viewModel,
                    productId = itemId,
                    page = page
                ) { rating, items, error ->

                    when (error) {
                        null -> {
                            if (firstLoad) {

                                // The summary count is the size of the first page's items, or 0
                                // when that list is null; a first page of 10 ratings shows 10.
                                if (rating != null) {

                                    adapter.fastAdapter.add(
                                        RatingSummaryItem(
                                            rating,
                                            items?.size ?: 0,
                                            username
                                        )
                                    )
                                }
                            }

                            // An item that RateAdapter.indexOf finds, say at index 3, is replaced
                            // in place; any other item is appended at the end.
                            if (items != null) {
                                lastPageReached = items.isEmpty()
                                items.forEach { item ->
                                    val index = adapter.indexOf(item)
                                    val replaced = if (index >= 0) {
                                        adapter.fastAdapter.set(index, item)
                                        true
                                    } else {
                                        false
                                    }

                                    if (!replaced) {
                                        adapter.fastAdapter.add(item)
                                    }
                                }
                            }

                            // Cleared even when the response had no rating, so later pages never
                            // add a summary row.
                            firstLoad = false
                        }
                        else -> {
                            if (error.cause is UnknownHostException) {
                                with(getString(R.string.message_no_internet)) {
                                }
                            }
                            /*If session token has expired*/
                            if (error.isUnauthorized()) {
                                // Clears the stored session before opening LoginActivity.
                                preference.logout()
                                ActivityLauncher.launch(
                                    this@RatesActivity,
                                    LoginActivity::class,
                                    true
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d("Ex: $e")
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            val visible = layoutManager.childCount
            val total = layoutManager.itemCount

            /*Load more items when the user scrolls to the end of the list*/
            if (visible + first >= total) {
                // Example: with first = 20, visible = 5 and total = 25, 20 + 5 ≥ 25 marks the end;
                // a page is then requested only if at least 25 items are loaded, a drag has set
                // isLoading and the last page did not come back empty.
                if (first >= 0 && total >= 25 && isLoading) {

                    if (!lastPageReached) {
                        loadRates(++page)
                        isLoading = false
                        // Returning skips the padding reset below for this scroll event.
                        return
                    }

                }
            }
            // Runs on every other scroll event, clearing any padding on the list.
            binding.recycler.setPadding(0, 0, 0, 0)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Dragging lets a later onScrolled call request the next page.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                isLoading = true
            }
        }
    }

    companion object {
        const val PLACEHOLDER = 0
    }
}
