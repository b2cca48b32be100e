package footprint;

import androidx.lifecycle.c1_2;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class FootPrintBaseActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements
        ok.b_2 {
    /**
     * This is the component manager that does the actual work.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * This lock guards only the creation of the component manager.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Keeps track of member injection.
     */
    public boolean injected = false;

    @Override
    public final Object l() {
        // The volatile field plus the locked second check mean only one manager is ever created,
        // even if l() runs on several threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.l();
    }

    /**
     * Registering in the constructor makes injection ready before any later lifecycle step needs
     * it.
     */
    public FootPrintBaseActivity() {
        // Registers the listener that performs member injection
        H0(new FootPrintInjectListener(this));
    }

    @Override
    public final c1_2.b_2 v() {
        return lk.a_2.a(
                this, super.v());
    }
}
