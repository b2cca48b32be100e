/*
 * Base activity for Hilt injection that builds its activity component lazily and runs injection
 * when its context becomes available. It also routes view model creation through Hilt's factory.
 */
package app.chat.search;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity<VB extends ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Being volatile, with the locked second null check below, means only one component manager is
     * ever created, even under concurrent first calls.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * ActivityInjectorCallback sets this flag once it has injected.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        // The listener is registered in the constructor so that it fires when the activity's
        // context becomes available in onCreate, before the injected fields are used.
        addOnContextAvailableListener(new ActivityInjectorCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models not provided by Hilt still come
        // from the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** The screen's views, newly inflated: getViews, under the name the room search screen overrides. */
    public ViewBinding createBinding() {
        return getViews();
    }

    /** Hilt's fragment managers reach the activity component through the host's component manager. */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
