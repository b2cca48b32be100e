package poll;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PollBaseActivity<VB extends ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * This is the component manager that does the actual work.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * This lock guards only the creation of the component manager.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Keeps track of member injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the locked second check mean only one manager is ever created,
        // even if generatedComponent() runs on several threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Registering in the constructor makes injection ready before any later lifecycle step needs
     * it.
     */
    public PollBaseActivity() {
        // Registers the listener that performs member injection
        addOnContextAvailableListener(new PollInjectListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /** Hilt's fragment managers reach the activity component through the host's component manager. */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
