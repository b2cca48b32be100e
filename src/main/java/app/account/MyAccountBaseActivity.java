/*
 * Supplies Hilt dependency injection for the account activity. The constructor registers a
 * callback that injects the activity once its context is available, and the component manager is
 * built lazily on first request. View models get Hilt's factory. The lock, the volatile manager
 * and the injected flag are public so that MyAccountInjectionCallback can read and set the flag.
 */
package app.account;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MyAccountBaseActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public final Object componentLock = new Object();
    /**
     * Volatile so that a thread skipping the lock in generatedComponent sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * MyAccountInjectionCallback sets this before injecting, so a repeated context-available event
     * does not inject a second time.
     */
    public boolean injected = false;

    public MyAccountBaseActivity() {
        // Registered in the constructor so the callback is in place before the context becomes
        // available.
        addOnContextAvailableListener(new MyAccountInjectionCallback(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models provided by the Hilt graph can be created.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Hilt's fragment managers reach the activity component through the host's component manager. */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
