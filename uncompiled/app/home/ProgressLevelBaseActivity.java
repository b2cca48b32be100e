package app.home;

import androidx.lifecycle.c1_2;

import app.ui.base.BaseActivity;

/**
 * Same shape as HomeBaseActivity, but built on BaseActivity with a generic binding instead of the
 * drawer base.
 */
public abstract class ProgressLevelBaseActivity<VB extends x1.a_2> extends BaseActivity<VB> implements ok.b_2 {
    /**
     * Must stay volatile because l() reads it outside the lock.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object l() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.l();
    }

    public ProgressLevelBaseActivity() {
        // The callback is registered at construction, before onCreate can run.
        H0(new ProgressLevelInjectionCallback(this));
    }

    @Override
    public final c1_2.b_2 v() {
        return lk.a_2.a(this, super.v());
    }
}
