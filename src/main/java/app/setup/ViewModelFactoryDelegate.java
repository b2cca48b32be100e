package app.setup;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MavericksViewModelFactory;
import com.airbnb.mvrx.ViewModelContext;

import app.factory.ViewModelClassFactory;

/**
 * The Mavericks factory of one view-model class, as the view models' Factory companions hold it:
 * hands create and initialState to app.factory.ViewModelClassFactory.
 */
public final class ViewModelFactoryDelegate<VM extends MavericksViewModel<S>, S extends MavericksState>
        implements MavericksViewModelFactory<VM, S> {
    private final ViewModelClassFactory<VM, S> factory;

    public ViewModelFactoryDelegate(Class<VM> viewModelClass) {
        this.factory = new ViewModelClassFactory<>(viewModelClass);
    }

    @Override
    public VM create(ViewModelContext viewModelContext, S state) {
        return factory.create(viewModelContext, state);
    }

    @Override
    public S initialState(ViewModelContext viewModelContext) {
        return factory.initialState(viewModelContext);
    }
}
