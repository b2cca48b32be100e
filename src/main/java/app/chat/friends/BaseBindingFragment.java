/*
 * Base for Hilt-injected fragments with view binding: it wraps the fragment's context in a Hilt
 * component context, builds the component lazily and injects the fragment once on attach. Both
 * onAttach overloads call ensureComponentContext and then, guarded by the injected flag, bind this
 * instance, cast to FriendsFragment, through HomeFragmentCallback. getContext, onGetLayoutInflater
 * and the view-model factory all go through Hilt's managers, so inflated views and created view
 * models reach the same component.
 */
package app.chat.friends;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.common.InWeBaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseBindingFragment<VB extends ViewBinding> extends InWeBaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureComponentContext and then returned by getContext; null until the first
     * attach.
     */
    public ContextWrapper componentContext;
    /**
     * Read from Hilt's FragmentGetContextFix flag. When true, getContext keeps returning the
     * wrapper after the base context has gone null.
     */
    public boolean fallbackContextAllowed;
    public final Object componentLock = new Object();
    /**
     * Set before bindTo runs, so a second onAttach call through either overload does not inject
     * again.
     */
    public boolean injected = false;

    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads the fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager = null;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Once a component context exists, re-attaching must be to the same activity; a different
        // one fails this state check.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentCallback) generatedComponent()).bindTo((FriendsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt wrapper context, so views inflated through it can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the base context at the same moment the wrapper is created and
            // is not refreshed afterwards.
            this.fallbackContextAllowed = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentCallback) generatedComponent()).bindTo((FriendsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null. Unless the fallback flag is set, getContext then
        // returns null as a plain fragment would, rather than the wrapper.
        if (super.getContext() == null && !this.fallbackContextAllowed) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory so injected view models can be
        // created.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
