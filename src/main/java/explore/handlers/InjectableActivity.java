/*
 * Base activity for BecomeMerchantActivity instances that owns their Hilt activity component. The
 * constructor registers an ActivityInjector, which calls generatedComponent when the context is
 * available; that call builds the ActivityComponentManager once and injects the activity. The same
 * component backs the view-model factory.
 */
package explore.handlers;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity<VB extends ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so that a manager assigned inside the synchronized block is visible to threads
     * that read it on the unsynchronized fast path.
     */
    public volatile ActivityComponentManager hiltManager;
    public final Object lock;
    public boolean injected;

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.hiltManager == null) {
            synchronized (this.lock) {
                if (this.hiltManager == null) {
                    this.hiltManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.hiltManager.generatedComponent();
    }

    public InjectableActivity() {
        this.lock = new Object();
        this.injected = false;
        // Registration comes after the lock and the flag are set, because the listener reads
        // injected and calls generatedComponent, which locks on lock.
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models are built from the activity
        // component, while any other view model is created by the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Hilt's fragment managers reach the activity component through the host's component manager. */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Returning the activity itself routes callers back through generatedComponent above, so
        // all of them share the one lazily built manager.
        return this;
    }
}
