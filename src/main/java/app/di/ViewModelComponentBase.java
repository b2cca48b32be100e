package app.di;

/**
 * Base of ViewModelRegistry, whose getHiltViewModelMap returns the supplier map keyed by name.
 */
public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {}
