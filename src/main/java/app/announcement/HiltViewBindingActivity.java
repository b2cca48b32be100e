/*
 * Base activity for view-binding screens that wires in Hilt. The constructor registers an
 * AnnouncementsActivityInjector as a context-available listener. generatedComponent creates the
 * ActivityComponentManager on first use and reuses it after that. Default ViewModel creation goes
 * through Hilt's activity factory, which is built on the component.
 */
package app.announcement;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltViewBindingActivity<VB extends ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * that another thread published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltViewBindingActivity() {
        super();
        // Context-available listeners run during the activity's onCreate, so the injector gets its
        // chance before the subclass's own onCreate body uses any injected fields.
        addOnContextAvailableListener(new AnnouncementsActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {

        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that the Hilt factory is built on.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Hilt's fragment managers reach the activity component through the host's component manager. */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
