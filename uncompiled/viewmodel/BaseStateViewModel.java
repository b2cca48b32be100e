package viewmodel;

import app.chat2.DropOldestChannel;

import event.UiEvent;

import g3.i0_2;
import g3.z_2;

public abstract class BaseStateViewModel<S extends z_2, VA, VE extends UiEvent> extends i0_2<S> {

    public final DropOldestChannel<VE> mutableState = new DropOldestChannel<>();
    /**
     * Same object as mutableState under a raw type, not a separate channel.
     */
    public final DropOldestChannel state = mutableState;

    public BaseStateViewModel(S initialState) {
        super(initialState, null, 2, null);
    }
}
