/*
 * Base activity for Hilt injection of the leaderboard screen. It lazily creates one
 * ActivityComponentManager per instance under a lock and registers a LeaderBoardActivityInjector
 * at construction. When the context becomes available, the injector binds the activity through
 * generatedComponent and sets the shared injected flag. View models come from Hilt's activity
 * factory, which wraps the default factory of the superclass.
 */
package explore.handlers;

import androidx.lifecycle.ViewModelProvider;
import app.ui.base.BaseActivity;

public abstract class LeaderBoardActivityBase<VB extends androidx.viewbinding.ViewBinding> extends
        BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Lock used only while componentManager is created.
     */
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Set by LeaderBoardActivityInjector before binding, so that later callbacks skip it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the check under the lock allows only one manager to be created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager =
                            new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public LeaderBoardActivityBase() {
        // Registered during construction so the listener exists before the context becomes
        // available.
        addOnContextAvailableListener(new LeaderBoardActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
