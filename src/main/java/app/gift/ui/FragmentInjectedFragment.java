/*
 * Mirror of the activity-injected base fragment, but it injects GiftSentFragment through
 * FragmentInjector. The first attach wraps the host context, lazily creates the
 * FragmentComponentManager under a lock, and runs injection once, guarded by the injected flag.
 * The wrapped context, the cloned layout inflater and the Hilt view-model factory all draw on the
 * same manager, so objects created after attach see this fragment's component. A second attach to
 * a different activity throws instead of reusing the old wrapper.
 */
package app.gift.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.common.InWeBaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class FragmentInjectedFragment<VB extends ViewBinding> extends InWeBaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Set on the first initializeContext call and never replaced afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so readers outside the lock see a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from FragmentGetContextFix; true lets getContext return the wrapper after the base
     * context becomes null.
     */
    public boolean contextReady;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean contextChanged = false;
        // Only a wrapper left over from an earlier attach can differ from the new activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            contextChanged = true;
        }
        Preconditions.checkState(!contextChanged, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // The injected flag keeps injection to one run across both onAttach overloads and repeated
        // attaches.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            // The cast fails fast unless this instance is GiftSentFragment.
            GiftSentFragment fragment = (GiftSentFragment) this;
            fragmentInjector.injectFragment();
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: the second null test inside the lock stops two threads from
            // each creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // No base context and the flag false means nothing to wrap yet, so callers get null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one so injected view models can be created
        // here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContext() {
        // Idempotent: once a wrapper exists, later calls leave it and contextReady untouched.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a component wrapper so inflated views resolve against this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this path does not check for a changed host.
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            GiftSentFragment fragment = (GiftSentFragment) this;
            fragmentInjector.injectFragment();
        }
    }
}
