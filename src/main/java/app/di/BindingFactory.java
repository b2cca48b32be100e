package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Keeps the app component and service component together, the builder of a view model's
 * component (ViewModelRegistry); the saved state and lifecycle it is handed are not used.
 */
public final class BindingFactory implements ViewModelComponentBuilder {
    public final AppComponent provider;
    public final ServiceComponent componentBuilder;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public BindingFactory(AppComponent provider, ServiceComponent componentBuilder) {
        this.provider = provider;
        this.componentBuilder = componentBuilder;
    }

    @Override
    public final BindingFactory savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final BindingFactory viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public final ViewModelRegistry build() {
        return new ViewModelRegistry(this.provider, this.componentBuilder);
    }
}
