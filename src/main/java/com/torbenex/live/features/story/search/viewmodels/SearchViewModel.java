/*
 * Holds search state: the post store, the repository, the current query and search type, and a
 * one-way event stream. Events emitted into eventChannel reach collectors through the read-only
 * searchResults view.
 */
package com.torbenex.live.features.story.search.viewmodels;

import event.UiEvent;
import data.repository.SearchRepositoryImpl;
import runtime.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import app.search2.PostState;
import app.search2.PostStore;
import viewmodel.BaseViewModel;

public final class SearchViewModel extends BaseViewModel<UiEvent> {

  public final PostStore<PostState> postStore;

  /**
   * With no replay and no buffer, an emit suspends until every current collector has taken the
   * event, and the event is lost when nothing is collecting.
   */
  public final MutableSharedFlow<UiEvent> eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

  public final SearchRepositoryImpl repo;
  public final SharedFlow<UiEvent> searchResults = FlowKt.asSharedFlow(eventChannel);
  public String query = "";
  /**
   * A new view model starts with an empty query and the PEOPLE search type.
   */
  public String searchType = "PEOPLE";

  public SearchViewModel(PostStore<PostState> postStore, SearchRepositoryImpl repo) {
    super();

    Intrinsics.checkNotNullParameter(repo, "repo");

    this.postStore = postStore;
    this.repo = repo;
  }

}
