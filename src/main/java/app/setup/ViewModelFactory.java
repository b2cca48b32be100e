/*
 * Creates a Mavericks view model of type VM from an initial state S.
 */
package app.setup;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MavericksState;

public interface ViewModelFactory<VM extends MavericksViewModel<S>, S extends MavericksState> {
    VM create(S state);
}
