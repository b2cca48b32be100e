/*
 * Base activity that attaches a Hilt activity component to a view-binding screen. It builds the
 * component manager lazily and registers a context-available listener at construction. It also
 * returns itself as the component manager and supplies Hilt's view-model factory wrapped around
 * the default one.
 */
package explore.handlers;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltViewBindingActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager created on another thread.
     */
    public volatile ActivityComponentManager hiltComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (hiltComponentManager == null) {
            synchronized (lock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return hiltComponentManager.generatedComponent();
    }

    public HiltViewBindingActivity() {
        addOnContextAvailableListener(new LegendCampaignActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the default factory, so Hilt view models resolve and
        // other view models keep the default creation.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Hilt's fragment managers reach the activity component through the host's component manager. */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
