/*
 * Base activity that gives Hilt a lazily built ActivityComponentManager and registers
 * AnnouncementActivityInjector during construction, so the component receives the activity once
 * its context is available. It also routes default ViewModel creation through Hilt's factory.
 */
package app.announcement;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltActivityBase <VB extends ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the lock ensures only one manager is ever created.
        if (this.componentManager == null) {
        synchronized (this.componentLock) {
            if (this.componentManager == null) {
                this.componentManager = new ActivityComponentManager(this);
            }
        }
    }
        return this.componentManager.generatedComponent();
}
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    {
        this.injected = false;
        // The injector casts this activity to AnnouncementActivity, so a subclass of any other
        // type fails when its context becomes available.
        addOnContextAvailableListener(new AnnouncementActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default factory, so Hilt-injected ViewModels can be created
        // from this activity.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }



    /** Hilt's fragment managers reach the activity component through the host's component manager. */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
