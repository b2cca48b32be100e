/*
 * Abstract activity base that gives its subclasses Hilt injection. The constructor registers a
 * callback that injects the activity once a context is available, generatedComponent builds the
 * ActivityComponentManager lazily under a lock, and the view-model factory is wrapped so Hilt
 * supplies view models.
 */
package app.rate.tasks;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RatesBaseActivity<VB extends ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked check in generatedComponent sees a manager another thread has
     * published.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Written by RatesActivityInjectCallback so that injection runs only once.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    public RatesBaseActivity() {
        // Registering in the constructor puts the listener in place before the context first
        // becomes available, so injection precedes the activity's own setup.
        addOnContextAvailableListener(new RatesActivityInjectCallback(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: the inner null test makes sure concurrent first calls create
            // only one manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default one so view models built here can receive
        // injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Hilt's fragment managers reach the activity component through the host's component manager. */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
