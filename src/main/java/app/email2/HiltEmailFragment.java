/*
 * Provides Hilt support for the ReceivedEmailFragment base. A lazily built
 * FragmentComponentManager supplies the component. onAttach wraps the host context and runs field
 * injection once through FragmentInjector. The layout inflater and the default ViewModel factory
 * are routed through Hilt, so views and view models see the same wrapped context.
 * initContextWrapper must run before getContext can hand out the wrapper, and both attach paths
 * call it first.
 */
package app.email2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.ui.common.InWeBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltEmailFragment<VB extends ViewBinding> extends InWeBaseFragment<VB> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    /**
     * Set from Hilt's get-context flag; when true, getContext keeps returning the wrapper even
     * after the fragment's own context is gone.
     */
    public boolean alwaysReturnContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means the manager is built at most once,
        // even if threads race on the first call.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without the flag, a detached fragment reports null, just as a plain fragment would.
        if (super.getContext() == null && !this.alwaysReturnContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity, so reattaching to a
        // different activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // injected stays true after the first attach, so later attaches skip re-injection and keep
        // the fields from the first one.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).injectReceivedEmailFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).injectReceivedEmailFragment();
    }

    public final void initContextWrapper() {
        // The wrapper and the flag are built only on the first call and then stay fixed for the
        // fragment instance's lifetime.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.alwaysReturnContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
