/*
 * Supplies the Hilt wiring for the email list screen. The constructor adds EmailInjectCallback as
 * a context-available listener, and that callback reads and sets the injected field so injection
 * happens once. generatedComponent lazily creates a single ActivityComponentManager and delegates
 * to it. The default ViewModel factory is wrapped with Hilt's activity factory, and
 * componentManager() returns the activity itself.
 */
package app.email;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class EmailBaseActivity<VB extends ViewBinding> extends BaseActivity<VB>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public EmailBaseActivity() {
        // Attach injection callback
        addOnContextAvailableListener(new EmailInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager (double-checked locking)
        if (componentManager == null) {
            // The lock plus a repeated null check lets racing first calls create only one manager,
            // and the volatile field makes that manager visible to later unlocked reads.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Hilt's fragment managers reach the activity component through the host's component manager. */
    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
