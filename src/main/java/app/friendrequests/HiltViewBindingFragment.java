/*
 * Gives a view-binding fragment Hilt injection. A component manager is created lazily under a
 * lock. The host context is wrapped so that getContext and layout inflation both see the
 * component. The fragment is injected once, as a FriendsFragment, from whichever onAttach overload
 * runs first. The default ViewModel factory is swapped for Hilt's, so injected view models can be
 * created.
 */
package app.friendrequests;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.InWeBaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltViewBindingFragment<VB extends ViewBinding> extends InWeBaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * This is volatile so that the unlocked null check in generatedComponent() never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Built once on first need and then reused, so it keeps the context of the first attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Taken from the Hilt flag. When true, getContext keeps returning the wrapper even after the
     * fragment detaches.
     */
    public boolean contextAvailable;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Does nothing after the first successful call.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapper = contextWrapper;
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach methods can run. The flag keeps injection to a single pass.
        if (!injected) {
            // The flag is set before injecting, so a failed injection is not tried again on the
            // other onAttach.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((FriendsFragment) this);
        }
    }

    @Override public final Context getContext() {
        // After detach, with the flag false, this returns null, as a plain Fragment does.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach to a different activity fails this check, since the wrapper is tied to
        // the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((FriendsFragment) this);
        }
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater X0 = super.onGetLayoutInflater(bundle);
        // Views inflated with this inflater see the wrapped context and can reach the component.
        return X0.cloneInContext(FragmentComponentManager.createContextWrapper(X0, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is tried first, and the inherited factory is passed in for view models it
        // does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
