package app.factory;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MavericksViewModelFactory;
import com.airbnb.mvrx.ViewModelContext;

import app.setup.ChannelSource;
import app.setup.HandlerSource;
import app.setup.ViewModelFactory;
import dagger.hilt.EntryPoints;

/**
 * Builds a Mavericks view model through the app's component: the application hands out the
 * builder of the view models' component (HandlerSource), whose map holds one ViewModelFactory per
 * view-model class. The initial state is left to Mavericks (null).
 */
public final class ViewModelClassFactory<VM extends MavericksViewModel<S>, S extends MavericksState>
        implements MavericksViewModelFactory<VM, S> {
    private final Class<VM> viewModelClass;

    public ViewModelClassFactory(Class<VM> viewModelClass) {
        this.viewModelClass = viewModelClass;
    }

    @Override
    @SuppressWarnings("unchecked")
    public VM create(ViewModelContext viewModelContext, S state) {
        ChannelSource component = EntryPoints.get(viewModelContext.app(), HandlerSource.class).getHandler().build();
        ViewModelFactory<VM, S> factory = (ViewModelFactory<VM, S>) component.getChannel().get(viewModelClass);
        // A class with no factory in the map fails here with a NullPointerException.
        return factory.create(state);
    }

    @Override
    public S initialState(ViewModelContext viewModelContext) {
        return null;
    }
}
