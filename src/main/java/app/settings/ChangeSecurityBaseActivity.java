/*
 * Abstract base that connects the change-security screen to Hilt. The constructor registers an
 * inject callback that fires once the context exists. A single ActivityComponentManager, created
 * lazily under a lock, serves that callback and all later callers. Default ViewModel creation is
 * routed through Hilt's activity factory.
 */
package app.settings;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ChangeSecurityBaseActivity<VB extends ViewBinding> extends
    BaseActivity<VB> implements GeneratedComponentManager {

    /**
     * Volatile so the first null check, done without the lock, sees the manager only after it is
     * fully constructed.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Guards against double injection: ChangeSecurityInjectCallback sets it before calling the
     * injector.
     */
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }


    public ChangeSecurityBaseActivity() {
        addOnContextAvailableListener(new ChangeSecurityInjectCallback(this));
    }

    /**
     * Delegates to Hilt's activity factory, which falls back to the framework default for
     * ViewModels Hilt does not provide.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
            super.getDefaultViewModelProviderFactory());
    }
}
