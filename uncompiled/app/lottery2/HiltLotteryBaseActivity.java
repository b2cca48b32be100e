package app.lottery2;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import x1.ViewBinding;

/**
 * LotteryInjector is registered in the constructor, so every subclass gets it without adding it
 * itself.
 */
public abstract class HiltLotteryBaseActivity<VB extends ViewBinding> extends BaseActivity<VB> implements ok.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltLotteryBaseActivity() {
        super();
        this.addInjector(new LotteryInjector(this));
    }

    @Override
    public final Object l() {
        // Double-checked locking: volatile lets the unlocked read see a fully built manager, and
        // the lock ensures only one is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.l();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
