/*
 * Drives an explore screen: it pages gift-store results into a shared PostStore, loads people or
 * legend lists through callbacks, and maps leaderboard sections. giftStores reads the store's mode
 * once per call to choose between search pages (counted by storePage) and the regular gift list
 * (counted by legendPage). It maps each repository response on Dispatchers.Default and writes the
 * result back into the store, with Loading events before and after on events2. onEvent and
 * reloadGifts reset the page counters before a mode change or a reload, and init starts the first
 * load.
 */
package com.torbenex.live.features.explore.vm

import androidx.lifecycle.viewModelScope
import app.error.SmartError
import app.explore.enterRegularMode
import app.explore.enterSearchMode
import app.explore.GiftStoreItemsMapper
import app.explore.LeaderboardItemsMapper
import app.explore.PeopleItemsMapper
import app.explore.PeopleLegendItemsMapper
import app.leaderboard.GameLeaderItem
import app.leaderboard.GiftStoreItem
import app.model3.LeaderBoardResponse
import app.people.LeaderboardItem
import app.people.PeopleItem
import app.search2.PostStore
import data.repository.ExploreRepositoryImpl
import explore.handlers.GiftStoreState
import explore.handlers.SearchIntent
import explore.handlers.SearchMode
import explore.handlers.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.BaseViewModel

class ExploreViewModel(
    val store: PostStore<GiftStoreState>,
    val repository: ExploreRepositoryImpl
) : BaseViewModel<SearchMode>() {
    //region Mutable Flags & State
    private var storePage = 0
    /**
     * Counts regular-list pages already requested; giftStores also checks it before appending a
     * search page.
     */
    private var legendPage = 0
    /**
     * Both tab keys are set from outside and passed unchanged to every repository.giftStores call.
     */
    var tabKey: String? = null
    var tabSubKey: String? = null

    //endregion
    //region Private flows
    private val _events = MutableSharedFlow<UiState>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    //endregion

    //region Public flows
    val events2 = _events.asSharedFlow()
    //endregion
    //region Initialization
    init {
        // Loading starts on construction, using whatever mode the store holds at that moment.
        giftStores()
    }
    //endregion

    fun onEvent(event: SearchMode) {
        when (event) {
            is SearchMode.EnterSearchMode -> {
                // The mode switch runs in viewModelScope, so it is cancelled together with the
                // ViewModel.
                viewModelScope.launch {
                    enterSearchMode(this@ExploreViewModel, event.query)
                }
            }

            is SearchMode.ExitSearchMode -> {
                viewModelScope.launch {
                    enterRegularMode(this@ExploreViewModel)
                }
                // This reset runs at once, before the launched enterRegularMode, so the next
                // search request starts again from page 0.
                storePage = 0
            }
        }
    }

    fun giftStores() {
        viewModelScope.launch {
            try {
                // With no replay and a one-slot buffer that drops the oldest value, a collector
                // that subscribes late misses this event, and a slow collector sees only the
                // newest one.
                _events.emit(UiState.Loading(true))
                when (val mode = store.read { it.mode }) {
                    is SearchIntent.SearchRequest -> {
                        // The page advances before the request. For example, storePage 0 with
                        // loadMore true requests page 1. A request with loadMore false reuses the
                        // current page.
                        if (mode.loadMore) storePage++
                        val response = repository.giftStores(storePage, mode.query, tabKey, tabSubKey)
                        // Appending needs both conditions. Otherwise the branch below replaces the
                        // search results with the new page.
                        if (legendPage > 0 && mode.loadMore) {
                            // Appends the next page to the results already shown
                            val searchedGifts = store.read { it.searchedGifts }.toMutableList()
                            if (response != null) {
                                val items = response.toMutableList()
                                val mappedList = withContext(Dispatchers.Default) {
                                    GiftStoreItemsMapper(items, null).invoke(this, null) as List<GiftStoreItem>
                                }
                                mappedList?.let { searchedGifts.addAll(it) }
                            }
                            // The store is written even when the response is null, so the earlier
                            // search results stay in place.
                            store.update { GiftStoreState.copy(it, null, searchedGifts, null, 5) }
                        } else {
                            // A null response leaves the store as it was.
                            response?.let {
                                val items = it.toMutableList()
                                val mappedList = withContext(Dispatchers.Default) {
                                    GiftStoreItemsMapper(items, null).invoke(this, null) as List<GiftStoreItem>
                                }
                                mappedList?.let { list ->
                                    store.update { state -> GiftStoreState.copy(state, null, list, null, 5) }
                                }
                            }
                        }

                    }

                    is SearchIntent.ResetSearch -> {
                        // The regular list asks for legendPage with no query and always appends to
                        // the gifts already held.
                        val response = repository.giftStores(legendPage, null, tabKey, tabSubKey)
                        val gifts = store.read { it.gifts }.toMutableList()
                        val mappedList = response?.let {
                            val items = it.toMutableList()
                            withContext(Dispatchers.Default) {
                                GiftStoreItemsMapper(items, null).invoke(this, null) as List<GiftStoreItem>
                            }
                        }
                        mappedList?.let { gifts.addAll(it) }
                        store.update { state -> GiftStoreState.copy(state, gifts, null, null, 6) }
                        // The counter moves only after the store update. If a SmartError is
                        // thrown, it stays put and the same page is asked for again. For example,
                        // 2 is requested, then 3.
                        legendPage++
                    }
                }
            } catch (e: SmartError) {
                _events.emit(UiState.Error(e))
            }
            // This is reached both after success and after a SmartError, so the loading flag is
            // cleared in either case.
            _events.emit(UiState.Loading(false))
        }
    }

    /**
     * A sort choice: the gifts start again from the first page, whose answer replaces the list
     * shown (the store's, or the search's) instead of being appended under it.
     */
    suspend fun reloadGifts() {
        // Each page counter is reset inside the update lambda, before giftStores launches its own
        // coroutine. This function returns before that load finishes.
        store.update { state ->
            val mode = state.mode
            if (mode is SearchIntent.SearchRequest) {
                storePage = 0
                // The query is kept and loadMore is forced to false, so the page-0 answer replaces
                // searchedGifts.
                GiftStoreState(state.gifts, state.searchedGifts, SearchIntent.SearchRequest(mode.query, false))
            } else {
                legendPage = 0
                // The gifts are emptied, so the ResetSearch branch appends page 0 to an empty
                // list.
                GiftStoreState(emptyList(), state.searchedGifts, mode)
            }
        }
        giftStores()
    }

    fun loadPeople(
        cardType: Int,
        tabRefreshKey: String,
        onLoading: (isLoading: Boolean) -> Unit,
        onResult: (
            peopleItems: List<PeopleItem>,
            legendItems: List<LeaderboardItem>,
            error: SmartError?
        ) -> Unit
    ) {
        viewModelScope.launch {
            onLoading(true)
            var error: SmartError? = null
            // A SmartError is caught and stored here. Any other exception is not caught and ends
            // the coroutine before onLoading(false).
            val response = try {
                repository.people(cardType, tabRefreshKey)
            } catch (e: SmartError) {
                error = e
                null
            }
            onLoading(false)
            // onResult is called only when a response arrived.
            response?.let {
                // Only the key "legend_campaign" selects the legend mapper. In both cases the list
                // that does not apply is passed as empty.
                if (tabRefreshKey != "legend_campaign") {
                    val peopleItems = withContext(Dispatchers.Default) {
                        PeopleItemsMapper(tabRefreshKey, it, null).invoke(this, null) as List<PeopleItem>
                    }
                    onResult(peopleItems, emptyList(), error)
                } else {
                    val legendItems = withContext(Dispatchers.Default) {
                        PeopleLegendItemsMapper(it, null).invoke(this, null) as List<LeaderboardItem>
                    }
                    onResult(emptyList(), legendItems, error)
                }
            }
        }
    }

    suspend fun fetchRankPairs(
        first: LeaderBoardResponse.LeaderBoardSection,
        second: LeaderBoardResponse.LeaderBoardSection,
    ): Pair<Pair<String, List<GameLeaderItem>?>, Pair<String, List<GameLeaderItem>?>> {
        // Each section title is paired with its mapped ranks, or with null when rankList is null.
        // The two sections are mapped one after the other.
        val firstPair = first.title to first.rankList?.let { withContext(Dispatchers.Default) {
            LeaderboardItemsMapper(it, null).invoke(this, null) as List<GameLeaderItem>
        } }
        val secondPair = second.title to second.rankList?.let { withContext(Dispatchers.Default) {
            LeaderboardItemsMapper(it, null).invoke(this, null) as List<GameLeaderItem>
        } }

        return firstPair to secondPair
    }
}
