package terms;


import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class TermsBaseActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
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
    public TermsBaseActivity() {
        // Registers the listener that performs member injection
        addOnContextAvailableListener(new TermsInjectListener(this));
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /** Hilt's fragment managers reach the activity component through the host's component manager. */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
