package explore.handlers;

import androidx.lifecycle.ViewModelProvider;
import app.ui.base.BaseActivity;

public abstract class CommandActivityBase<VB extends x1.a_2> extends
        BaseActivity<VB> implements ok.b_2 {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public boolean injected = false;

    @Override
    public final Object l() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager =
                            new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.l();
    }

    public CommandActivityBase() {
        H0(new CommandActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
