package app.observer;

import androidx.lifecycle.Observer;

import app.callback.Callback;
import app.email2.SentEmailFragment;
import app.state.ViewState;

/**
 * Observes a list screen's view state; kind says which screen target is. Kind 11 is the sent-email
 * list: multi-selection tells its host to start the selection mode (flag true), the search state to
 * leave it (flag false). Any other state, or a host that is not a Callback, changes nothing.
 */
public final class StateObserver implements Observer<ViewState> {
    public final int kind;
    public final Object target;

    public StateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(ViewState state) {
        switch (this.kind) {
            case 11:
                Callback callback = ((SentEmailFragment) this.target).callback;
                if (callback == null) {
                    return;
                }
                if (state instanceof ViewState.MultiSelectionState) {
                    callback.onFlagChanged(true);
                } else if (state instanceof ViewState.SearchViewState) {
                    callback.onFlagChanged(false);
                }
                return;
            default:
                return;
        }
    }
}
