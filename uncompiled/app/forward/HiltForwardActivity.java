package app.forward;

import androidx.lifecycle.c1_2;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.a_2;

public abstract class HiltForwardActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements ok.b_2 {
    public volatile a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ForwardActivityInjector so the handler runs only once per activity.
     */
    public boolean injected = false;

    public HiltForwardActivity() {
        H0(new ForwardActivityInjector(this));
    }

    @Override
    public final Object l() {
        // Double-checked creation: the volatile field and the lock give exactly one component
        // manager, even with concurrent callers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager.l();
    }

    @Override
    public final c1_2.b_2 v() {
        return lk.a_2.a(this, super.v());
    }
}
