/*
 * Gives ReportActivity its Hilt activity component and injects it once, when the context first
 * becomes available. generatedComponent creates the ActivityComponentManager lazily, and
 * componentManager returns this class as its own manager.
 */
package com.torbenex.live.features.report;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import entry.InjectorEntry;

/**
 * Hilt base of ReportActivity: supplies the activity component (injected once through
 * InjectorEntry) and the view-model factory that builds UserViewModel.
 */
public abstract class ReportBaseActivity<VB extends ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * The injected flag makes injection run at most once even if the context callback fires again.
     * The cast requires the subclass to be ReportActivity; any other subclass fails with
     * ClassCastException here.
     */
    public ReportBaseActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((InjectorEntry) generatedComponent()).injectReportActivity((ReportActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a manager that
        // another thread published, and the second check under the lock stops two threads from
        // each building one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
