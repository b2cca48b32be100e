/*
 * Base fragment for view-binding screens that adds Hilt injection and a component-aware context.
 * On first attach, initializeContext wraps the host context, and generatedComponent lazily builds
 * the FragmentComponentManager and hands back the component, which performs the injection once.
 * The same manager also feeds getContext, onGetLayoutInflater and the view-model factory, so views
 * and view models created later resolve dependencies from this fragment's component. Reattaching
 * to a different activity than the one the stored wrapper came from fails fast.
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

public abstract class ActivityInjectedFragment<VB extends ViewBinding> extends InWeBaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Built once by initializeContext and kept for the fragment's lifetime; onAttach(Activity)
     * compares its activity with the new host.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Copied from the FragmentGetContextFix flag; when true, getContext keeps returning the
     * wrapper even after the base context has gone null.
     */
    public boolean contextReady;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean contextChanged = false;
        // A wrapper only exists after an earlier attach, so a first attach never trips this check.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            contextChanged = true;
        }
        Preconditions.checkState(!contextChanged, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // The flag limits injection to a single run, even if both onAttach overloads run during
        // the same attach.
        if (!this.injected) {
            this.injected = true;
            ActivityInjector activityInjector = (ActivityInjector) generatedComponent();
            // The cast fails fast if this instance is not GiftReceivedFragment.
            GiftReceivedFragment fragment = (GiftReceivedFragment) this;
            activityInjector.injectActivity();
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking on componentLock: concurrent first calls build one manager,
            // and later calls skip the lock.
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
        // Before attach, or after detach with the flag false, this returns null instead of
        // wrapping a null base context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models obtained through this fragment are built by
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContext() {
        // Later calls keep the first wrapper, so the context cannot switch hosts silently;
        // onAttach(Activity) guards that case.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through a clone bound to a component wrapper lets views inflated by this
        // fragment reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // This overload skips the activity-consistency check and only prepares the context and
        // runs the one-time injection.
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ActivityInjector activityInjector = (ActivityInjector) generatedComponent();
            GiftReceivedFragment fragment = (GiftReceivedFragment) this;
            activityInjector.injectActivity();
        }
    }
}
