package app.home;

import androidx.lifecycle.c1_2;

/**
 * Holds a lazily built component and registers a one-shot injection callback when constructed.
 */
public abstract class HomeBaseActivity extends DrawerHomeActivity implements ok.b_2 {
    /**
     * Must stay volatile: the unsynchronized first null check in l() depends on it.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Set once by HomeInjectionCallback and never reset here.
     */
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

    public HomeBaseActivity() {
        // The callback is wired in the constructor so it exists before any lifecycle method runs.
        H0(new HomeInjectionCallback(this));
    }

    @Override
    public final c1_2.b_2 v() {
        return lk.a_2.a(this, super.v());
    }
}
