package app.settings;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for settings activities. The Hilt component manager is created lazily, once per activity
 * instance.
 */
public abstract class BaseHiltActivity<VB extends x1.a_2> extends BaseActivity<VB> implements ok.b_2 {

    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Object l() {
        // This is double-checked locking. The volatile field and the lock make sure only one
        // ActivityComponentManager is ever created, even if calls race.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public BaseHiltActivity() {
        H0(new SettingInjectCallback(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
