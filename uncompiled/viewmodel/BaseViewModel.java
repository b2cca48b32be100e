package viewmodel;

import androidx.lifecycle.ViewModel;

import app.chat2.DropOldestChannel;

import event.UiEvent;

import pl.m1_2;
import pl.x1_2;

import ul.e_2;
import ul.m_2;

import yk.f_2;

import app.image3.w_2;

public abstract class BaseViewModel<VE extends UiEvent> extends ViewModel {

    public final e_2 viewModelScope;
    public final x1_2 job;

    public final DropOldestChannel<VE> mutableEvents = new DropOldestChannel<>();
    /**
     * Same object as mutableEvents, exposed under a raw type; it is not a second channel.
     */
    public final DropOldestChannel events = mutableEvents;

    public BaseViewModel() {
        job = w_2.b();
        m1_2 dispatcher = m_2.a;
        viewModelScope = t4.a_2.f(f_2.a_2.a(dispatcher, job));
    }

    /**
     * Final, so subclasses cannot add cleanup here. The job passed to g is the one wrapped into
     * viewModelScope.
     */
    @Override
    public final void onCleared() {
        job.g(null);
        hn.a_2.a.a("onCleared called");
    }
}
