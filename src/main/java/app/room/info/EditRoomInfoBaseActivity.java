/*
 * Wires Hilt into BaseActivity for the room-info editing screen. The constructor queues injection
 * for when a context exists, and generatedComponent builds the activity component lazily under a
 * lock. The view model factory is wrapped so Hilt can supply view models. Subclasses supply the
 * view binding through inflateBinding.
 */
package app.room.info;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class EditRoomInfoBaseActivity<VB extends ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager that another
     * thread has finished creating.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by ActivityInjectionCallback so that injection runs a single time per instance.
     */
    public boolean injected = false;

    public EditRoomInfoBaseActivity() {
        addOnContextAvailableListener(new ActivityInjectionCallback(this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked: only a caller that finds no manager takes componentLock, and only the
        // first of those creates it; later calls skip the lock entirely.
        if (this.componentManager == null) {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Inflates the screen's views; BaseActivity's getViews hands on to it. */
    public abstract ViewBinding inflateBinding();

    @Override
    @SuppressWarnings("unchecked")
    public VB getViews() {
        // Each call inflates a new binding; nothing is cached here.
        return (VB) inflateBinding();
    }

    /** Hilt's fragment managers reach the activity component through the host's component manager. */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
