/*
 * Base activity that gives a view-binding screen a Hilt activity component. The component manager
 * is created on first request. A context-available listener registered in the constructor performs
 * injection once, and view models come from Hilt's factory layered over the default one.
 */
package explore.handlers;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltMerchantPanelActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB>
        implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile ActivityComponentManager hiltComponentManager;
    public final Object lock = new Object();
    /**
     * Set by MerchantPanelInjector before it injects, so a later context callback does not inject
     * again.
     */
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

    public HiltMerchantPanelActivity() {
        addOnContextAvailableListener(new MerchantPanelInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
