/*
 * Lottery version of the Hilt base activity. Its constructor registers a LotteryInjector, so a
 * LotteryActivity is injected once its context is available. It builds its
 * ActivityComponentManager lazily under componentLock and sends default ViewModel creation through
 * Hilt's activity factory.
 */
package app.lottery2;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import androidx.viewbinding.ViewBinding;

public abstract class HiltLotteryBaseActivity<VB extends ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null check sees a manager fully published by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * LotteryInjector sets this to true before injecting, so a later context callback skips
     * injection.
     */
    public boolean injected = false;

    public HiltLotteryBaseActivity() {
        super();
        this.addOnContextAvailableListener(new LotteryInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that threads racing past the first check still
                // create only one manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Hilt's fragment managers reach the activity component through the host's component manager. */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
