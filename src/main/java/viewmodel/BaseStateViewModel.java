/*
 * Base for Mavericks view models holding state S. It adds a DropOldestChannel of one-off UiEvents
 * beside the state, and takes its view model config from Mavericks' global factory.
 */
package viewmodel;

import app.chat2.DropOldestChannel;

import event.UiEvent;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MavericksState;

public abstract class BaseStateViewModel<S extends MavericksState, VA, VE extends UiEvent> extends MavericksViewModel<S> {

    public final DropOldestChannel<VE> mutableState = new DropOldestChannel<>();
    public final DropOldestChannel state = mutableState;

    public BaseStateViewModel(S initialState) {
        super(initialState, com.airbnb.mvrx.Mavericks.INSTANCE.getViewModelConfigFactory());
    }
}
