package app.account;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ok.b_2;

public abstract class TransferCreditBaseActivity<VB extends x1.a_2> extends BaseActivity<VB> implements b_2 {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public TransferCreditBaseActivity() {
        H0(new TransferCreditInjectionCallback(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object l() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory v() {
        return lk.a_2.a(this, super.v());
    }
}
