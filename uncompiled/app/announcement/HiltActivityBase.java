package app.announcement;

import app.ui.base.BaseActivity;

public abstract class HiltActivityBase <VB extends x1.a_2> extends BaseActivity<VB> implements ok.b_2 {

    /**
     * Double-checked locking: componentManager is volatile so the unlocked read sees a fully built
     * manager, and it is created at most once.
     */
    @Override
    public final Object l() {
        if (this.componentManager == null) {
        synchronized (this.componentLock) {
            if (this.componentManager == null) {
                this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
            }
        }
    }
        return this.componentManager.l();
}
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    {
        this.injected = false;
        // Registered in the instance initializer, so every subclass instance gets the one-time
        // injector.
        H0(new AnnouncementActivityInjector(this));
    }

    @Override
    public final androidx.lifecycle.c1_2.b_2 v() {
        return lk.a_2.a(this, super.v());
    }


}
