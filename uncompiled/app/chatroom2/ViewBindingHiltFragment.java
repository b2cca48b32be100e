package app.chatroom2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.ui.common.InWeBaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ViewBindingHiltFragment<VB extends ViewBinding> extends InWeBaseFragment<VB> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean cachedContextFlag;
    public ContextWrapper contextWrapper;
    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock ensure only one
        // FragmentComponentManager is ever created, even across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // The wrapper and the flag are computed together once; later calls reuse both.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.u0(), this);
            cachedContextFlag = jk.a_2.a(super.u0());
        }
    }

    @Override
    public final void Q0(Context context) {
        super.Q0(context);
        ensureContextWrapper();
        // Both Q0 and P0 reach this point; the flag makes injection run only once. The cast
        // requires this instance to be a RoomsFragment.
        if (!injected) {
            injected = true;
            ((CreateRoomCallback) generatedComponent()).inject((RoomsFragment) this);
        }
    }

    @Override
    public final void P0(Activity activity) {
        // Marks the lifecycle call as handled without calling the super method.
        U = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        z5.w_2.i(
            contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CreateRoomCallback) generatedComponent()).inject((RoomsFragment) this);
        }
    }

    @Override
    public final Context u0() {
        // Returns null only while there is no base context and the cached flag is false. Otherwise
        // callers get the wrapper, not the raw context.
        if (super.u0() == null && !cachedContextFlag) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    @Override
    public final ViewModelProvider.Factory v() {
        return lk.a_2.b(this, super.v());
    }

    @Override
    public final LayoutInflater X0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X0(savedInstanceState);
        // Views inflated with this inflater get a context tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
