/*
 * Shows a gift store grid and a separate search grid, both fed from ExploreViewModel's store
 * state. Each list is observed through flows mapped to gifts or searchedGifts. Typing and the
 * keyboard search action write a SearchIntent into the view model and request gift stores.
 * Dragging either list to the end of a full page asks for the next page, reusing the current
 * search query. The options menu sets the sort keys and reloads, and tapping a gift copies its
 * name to the clipboard.
 */
package com.torbenex.live.features.explore.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.leaderboard.GiftStoreItem
import app.leaderboard.GridListPage
import app.explore.getMode
import app.explore.updateMode
import app.ui.binding.GiftStoreBinding
import com.google.android.material.appbar.MaterialToolbar
import com.torbenex.live.R
import com.torbenex.live.features.explore.vm.ExploreViewModel
import explore.handlers.GiftStoreActivityBase
import explore.handlers.GiftSearchTextWatcher
import explore.handlers.SearchIntent
import explore.handlers.subscribeViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import utils.clearAdapter
import utils.copyToClipboard

class GiftStoreActivity : GiftStoreActivityBase<GiftStoreBinding>() {

    /**
     * Creates the ExploreViewModel lazily, scoped to this activity's ViewModelStore, so it
     * outlives configuration changes; the viewModel getter reads it.
     */
    private val searchViewModelProvider = ViewModelLazy(ExploreViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    lateinit var searchAdapter: GridListPage
    lateinit var giftsAdapter: GridListPage

    // Set once the user drags a list, cleared again after the next page was requested
    private var isScrolling = false

    /**
     * One listener instance is attached to both recyclers, so they share the isScrolling flag.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisible = manager.findFirstVisibleItemPosition()
            val visibleCount = manager.childCount
            val totalCount = manager.itemCount
            // Load more only when the end of a full page was reached by the user's own scrolling
            val shouldLoadMore = visibleCount + firstVisible >= totalCount && firstVisible >= 0 && totalCount >= 25 && isScrolling
            // Example: with firstVisible 20, visibleCount 5 and totalCount 25, the sum 25 reaches
            // totalCount and 25 meets the minimum, so a page loads if the user dragged. With only
            // 24 items, no page loads.
            if (shouldLoadMore) {
                val model = viewModel
                // Reissues the current search with the same query and true as its second argument,
                // where the keyboard search path passes false; other modes are left unchanged.
                val onModeLoaded: (SearchIntent) -> Unit = { mode ->
                    if (mode is SearchIntent.SearchRequest) {
                        val searchModel = viewModel
                        val nextMode = SearchIntent.SearchRequest(mode.query, true)
                        searchModel.viewModelScope.launch { updateMode(nextMode, searchModel) }
                    }
                }
                // currentMode is read only after getMode returns, so onModeLoaded runs only if
                // getMode has delivered a mode by then.
                var currentMode: SearchIntent? = null
                model.viewModelScope.launch {
                    getMode(model) { currentMode = it }
                    currentMode?.let(onModeLoaded)
                }
                // Called directly from the listener, without waiting for the coroutine launched
                // above.
                viewModel.giftStores()
                // Cleared so that the next page needs another drag, not just further scroll
                // callbacks.
                isScrolling = false
            } else {
                // Whenever no page is requested, this resets the store list's padding, whichever
                // recycler scrolled.
                binding.giftStoreRecycler.setPadding(0, 0, 0, 0)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the start of a drag sets the flag; settling or idle states never clear it.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                isScrolling = true
            }
        }
    }

    val viewModel: ExploreViewModel
        get() = searchViewModelProvider.value

    override fun getMenuResId() = R.menu.menu_gift_store

    // Binds the layout, failing with the id of the first missing view
    override fun getViews(): GiftStoreBinding {
        val view = layoutInflater.inflate(R.layout.activity_gift_store, null, false)
        // id always names the view looked up last, so the exception below reports the first view
        // that was not found.
        var id = R.id.closeNotificationButton
        val closeNotificationButton = ViewBindings.findChildViewById<ImageView>(view, id)
        if (closeNotificationButton != null) {
            id = R.id.friendSearchCardView
            // The card and icon views are only checked for presence; they are not passed into the
            // binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                id = R.id.friendSearchIconImageView
                if (ViewBindings.findChildViewById<ImageButton>(view, id) != null) {
                    id = R.id.giftSearchRecycler
                    val giftSearchRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (giftSearchRecycler != null) {
                        id = R.id.giftStoreRecycler
                        val giftStoreRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (giftStoreRecycler != null) {
                            id = R.id.giftsSearchCloseImageView
                            val giftsSearchCloseImageView = ViewBindings.findChildViewById<ImageButton>(view, id)
                            if (giftsSearchCloseImageView != null) {
                                id = R.id.input_search
                                val inputSearch = ViewBindings.findChildViewById<EditText>(view, id)
                                if (inputSearch != null) {
                                    id = R.id.llCopyHint
                                    val llCopyHint = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                    if (llCopyHint != null) {
                                        id = R.id.toolbar
                                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
                                        if (toolbar != null) {
                                            // The inflated root is cast to CoordinatorLayout,
                                            // which the layout's root element must be.
                                            return GiftStoreBinding(
                                                view as CoordinatorLayout,
                                                closeNotificationButton,
                                                giftSearchRecycler,
                                                giftStoreRecycler,
                                                giftsSearchCloseImageView,
                                                inputSearch,
                                                llCopyHint,
                                                toolbar
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(binding.toolbar).apply {
            setTitle(R.string.gift_store)
            setHomeButtonEnabled(true)
        }
        // The keyboard search action stores the typed text as a SearchRequest, then requests gift
        // stores in the same coroutine after updateMode. Returning true consumes the action, and
        // other actions fall through with false.
        binding.inputSearch.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val model = viewModel
                val mode = SearchIntent.SearchRequest(textView.text.toString(), false)
                model.viewModelScope.launch { updateMode(mode, model); model.giftStores() }
                true
            } else {
                false
            }
        }
        // Shows the clear button only while the field holds text.
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                binding.giftsSearchCloseImageView.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })

        // Typing shows the search results in place of the store; clearing the text leaves search mode.
        binding.inputSearch.addTextChangedListener(GiftSearchTextWatcher(this))
        binding.giftsSearchCloseImageView.setOnClickListener {
            // Clearing the text triggers both text watchers, so the clear button hides and
            // GiftSearchTextWatcher sees the empty text.
            binding.inputSearch.setText("")
        }
        binding.closeNotificationButton.setOnClickListener {
            // Hides the copy hint panel for this activity instance only.
            binding.llCopyHint.visibility = View.GONE
        }

        // Starts collecting view model updates once the activity is started; the subscription is
        // tied to lifecycleScope.
        lifecycleScope.launchWhenStarted { subscribeViewModel() }

        // distinctUntilChanged skips equal lists, so the adapters only get real changes. LiveData
        // delivers only once the activity is started, which is after the lateinit adapters below
        // are assigned.
        viewModel.store.state.map { it.gifts }.distinctUntilChanged().asLiveData().observe(this) { giftsAdapter.submitList(it) }
        viewModel.store.state.map { it.searchedGifts }.distinctUntilChanged().asLiveData().observe(this) { searchAdapter.submitList(it) }

        searchAdapter = GridListPage { _, gift -> copyGiftName(gift) }
        giftsAdapter = GridListPage { _, gift -> copyGiftName(gift) }
        // Each adapter is set up with the saved instance state and its own recycler.
        searchAdapter.setup(savedInstanceState, binding.giftSearchRecycler)
        giftsAdapter.setup(savedInstanceState, binding.giftStoreRecycler)

        binding.giftSearchRecycler.addOnScrollListener(scrollListener)
        binding.giftStoreRecycler.addOnScrollListener(scrollListener)

    }

    /**
     * Each sort item sets a field and direction, then reloads in viewModelScope. Example: price
     * descending sets tabKey "credit" and tabSubKey "desc".
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.order_by_name_asc -> {
                val model = viewModel
                model.tabKey = "name"
                model.tabSubKey = "asc"
                model.viewModelScope.launch { model.reloadGifts() }
            }
            R.id.order_by_name_desc -> {
                val model = viewModel
                model.tabKey = "name"
                model.tabSubKey = "desc"
                model.viewModelScope.launch { model.reloadGifts() }
            }
            R.id.order_by_price_asc -> {
                val model = viewModel
                model.tabKey = "credit"
                model.tabSubKey = "asc"
                model.viewModelScope.launch { model.reloadGifts() }
            }
            R.id.order_by_price_desc -> {
                val model = viewModel
                model.tabKey = "credit"
                model.tabSubKey = "desc"
                model.viewModelScope.launch { model.reloadGifts() }
            }
            else -> {
                // Other items, such as the home button, are handled by the base class.
                return super.onOptionsItemSelected(item)
            }
        }
        // Flips the checked state of the chosen sort item and consumes the event.
        item.isChecked = !item.isChecked
        return true
    }

    fun copyGiftName(gift: GiftStoreItem) {
        // Copies the gift's name and shows a message containing that name.
        copyToClipboard(gift.item.name, "", "Gift name [${gift.item.name}] copied to clipboard")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches both adapters after the base teardown.
        binding.giftStoreRecycler.clearAdapter()
        binding.giftSearchRecycler.clearAdapter()
    }


    companion object {
        /** The static int LambdaCallback reads before handing on (0, like the other screens' DEFAULT_VALUE). */
        const val DEFAULT_VALUE3 = 0
    }
}
