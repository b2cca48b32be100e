package account.ui;

import androidx.lifecycle.c1_2;

import app.ui.base.BaseActivity;

/**
 * Base for the forgot-password screen. It builds its component manager on first use and installs
 * the one-time inject callback.
 */
public abstract class BaseForgotPasswordActivity<VB extends x1.a_2> extends BaseActivity<VB> implements ok.b_2 {

    /**
     * Volatile so that the unlocked null check in l() sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object l() {
        // Create the component manager once, with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads from each creating a manager.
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

    public BaseForgotPasswordActivity() {
        // Receives this while still under construction, so the callback must not touch subclass
        // state until it is invoked.
        this.H0(new ForgotPasswordInjectCallback(this));
    }
}
