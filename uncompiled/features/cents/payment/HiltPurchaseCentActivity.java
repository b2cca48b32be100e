package features.cents.payment;

import androidx.lifecycle.c1_2;

import app.ui.base.BaseActivity;

public abstract class HiltPurchaseCentActivity<VB extends x1.a_2> extends BaseActivity<VB> implements ok.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltPurchaseCentActivity() {
        // Injection runs through this registered callback, not in the constructor.
        H0(new PurchaseCentInjectionCallback(this));
    }

    @Override
    public final Object l() {
        // Double-checked locking. The volatile field makes the instance built inside the lock
        // visible to other threads, so only one component manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.l();
    }

    @Override
    public final c1_2.b_2 v() {
        return lk.a_2.a(this, super.v());
    }
}
