package app.announcement;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import x1.ViewBinding;

/**
 * Every subclass gets AnnouncementsActivityInjector registered by the constructor, so no subclass
 * has to add it.
 */
public abstract class HiltViewBindingActivity<VB extends ViewBinding> extends BaseActivity<VB> implements ok.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltViewBindingActivity() {
        super();
        this.addInjector(new AnnouncementsActivityInjector(this));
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
