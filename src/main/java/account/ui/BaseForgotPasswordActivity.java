package account.ui;


import app.ui.base.BaseActivity;

/**
 * Base for the forgot-password screen. It builds its component manager on first use and installs
 * the one-time inject callback.
 */
public abstract class BaseForgotPasswordActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked null check in generatedComponent() sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Create the component manager once, with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads from each creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public BaseForgotPasswordActivity() {
        // Receives this while still under construction, so the callback must not touch subclass
        // state until it is invoked.
        this.addOnContextAvailableListener(new ForgotPasswordInjectCallback(this));
    }

    /** Hilt's fragment managers reach the activity component through the host's component manager. */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
