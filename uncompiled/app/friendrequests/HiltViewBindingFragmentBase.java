package app.friendrequests;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseBindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import x1.ViewBinding;

public abstract class HiltViewBindingFragmentBase<VB extends ViewBinding> extends BaseBindingFragment<VB> implements ok.b_2 {
    /**
     * This is volatile so that the unlocked null check in l() never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean contextAvailable;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override public final Object l() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.l();
    }

    private void initContextWrapper() {
        // The wrapper is built once and then reused. The flag is captured at the same moment.
        if (contextWrapper == null) {
            ContextWrapper contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.u0(), this);
            this.contextWrapper = contextWrapper;
            contextAvailable = jk.a_2.a(super.u0());
        }
    }

    @Override public final void Q0(Context context) {
        super.Q0(context);
        initContextWrapper();
        // Q0 and P0 can both run. The flag keeps injection to a single pass.
        if (!injected) {
            injected = true;
            ((GeneratedComponentInjectorHolder) l()).onItemUpdated((FriendRequestsFragment) this);
        }
    }

    @Override public final Context u0() {
        // With no base context and a false flag, this returns null instead of creating a wrapper.
        if (super.u0() == null && !contextAvailable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override public final void P0(Activity activity) {
        U = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds only on the first attach, or on a re-attach to the same activity the
        // wrapper was built from.
        z5.w_2.i(contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((GeneratedComponentInjectorHolder) l()).onItemUpdated((FriendRequestsFragment) this);
        }
    }

    @Override public final LayoutInflater X0(Bundle bundle) {
        LayoutInflater X0 = super.X0(bundle);
        // Views inflated through the returned inflater get a FragmentContextWrapper layered on the
        // inflater.
        return X0.cloneInContext(new ViewComponentManager.FragmentContextWrapper(X0, this));
    }

    @Override
    public final ViewModelProvider.Factory v() {
        return lk.a_2.b(this, super.v());
    }
}
