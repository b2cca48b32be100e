package explore.handlers;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltMerchantPanelActivity<VB extends x1.a_2> extends BaseActivity<VB>
        implements ok.b_2 {
    public volatile ActivityComponentManager hiltComponentManager;
    public final Object lock = new Object();
    /**
     * MerchantPanelInjector checks and sets this flag so the panel callback fires only once.
     */
    public boolean injected = false;

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object l() {
        // Created lazily. Callers of this method may arrive on different threads.
        if (hiltComponentManager == null) {
            synchronized (lock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return hiltComponentManager.l();
    }

    public HiltMerchantPanelActivity() {
        // The injector is registered at construction, before any later setup of the activity.
        H0(new MerchantPanelInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
