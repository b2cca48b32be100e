/*
 * Base for view models that emit UiEvents through a DropOldestChannel and run coroutines on the
 * main dispatcher. The scope's context combines that dispatcher with job, and onCleared cancels
 * job with no cause when the view model is cleared.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import app.chat2.DropOldestChannel;

import event.UiEvent;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;

import kotlinx.coroutines.CoroutineScope;
import ul.m_2;


import app.image3.w_2;

public abstract class BaseViewModel<VE extends UiEvent> extends ViewModel {

    public final CoroutineScope viewModelScope;
    public final CompletableJob job;

    public final DropOldestChannel<VE> mutableEvents = new DropOldestChannel<>();
    /**
     * events is the same channel object as mutableEvents, under a raw type.
     */
    public final DropOldestChannel events = mutableEvents;

    public BaseViewModel() {
        job = w_2.b();
        MainCoroutineDispatcher dispatcher = m_2.a;
        viewModelScope = t4.a_2.f(dispatcher.plus(job));
    }

    @Override
    public final void onCleared() {
        job.cancel(null);
        hn.a_2.a.a("onCleared called");
    }
}
