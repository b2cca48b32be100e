package app.chat.friends;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c1_2;

import app.ui.common.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Builds a wrapped component context and injects the fragment. Injection casts this to
 * FriendsFragment, so any other subclass fails with ClassCastException.
 */
public abstract class BaseBindingFragment<VB extends x1.a_2> extends BaseFragment<VB> implements ok.b_2 {
    public ContextWrapper componentContext;
    public boolean fallbackContextAllowed;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public volatile f_2 componentManager = null;

    @Override
    public final void P0(Activity activity) {
        this.U = true;
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, because no wrapper exists yet, and afterwards only when the
        // wrapper was built for this same activity.
        z5.w_2.i(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Both attach callbacks can reach this point; the flag limits injection to a single run.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) l()).inject((FriendsFragment) this);
        }
    }

    @Override
    public final LayoutInflater X0(Bundle bundle) {
        LayoutInflater inflater = super.X0(bundle);
        // Views inflated through the returned inflater get a context that wraps this fragment.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object l() {
        // The field is volatile, so the unlocked first read sees either null or a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.l();
    }

    /**
     * Runs at most once per fragment. The fallback flag is captured from the same base context
     * that the wrapper is built on.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.u0(), this);
            this.fallbackContextAllowed = jk.a_2.a(super.u0());
        }
    }

    @Override
    public final void Q0(Context context) {
        super.Q0(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) l()).inject((FriendsFragment) this);
        }
    }

    @Override
    public final Context u0() {
        // Before attach, returns null unless a fallback context was allowed when the wrapper was
        // built.
        if (super.u0() == null && !this.fallbackContextAllowed) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final c1_2.b_2 v() {
        return lk.a_2.b(this, super.v());
    }
}
