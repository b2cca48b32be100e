package app.email2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.image3.ViewBindings;
import app.chat.friends.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for the received-email fragment. It wires Hilt injection into attach and into the context
 * and inflater it hands out.
 */
public abstract class HiltEmailFragment<VB extends x1.a_2> extends BaseBindingFragment<VB> implements ok.b_2 {

    public ContextWrapper contextWrapper;

    public boolean alwaysReturnContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object l() {
        // Double-checked locking on a volatile field builds the component manager only once, even
        // across threads.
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
    public final Context u0() {
        // Returns null only while there is no base context and alwaysReturnContext is false;
        // otherwise it returns the wrapper.
        if (super.u0() == null && !this.alwaysReturnContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void P0(Activity activity) {
        this.U = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to a different activity fails this check; attaching again to the same
        // activity passes.
        ViewBindings.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both attach paths can run; the injected flag limits injection to once per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) l()).injectReceivedEmailFragment();
    }

    @Override
    public void Q0(Context context) {
        // super runs first so the base context exists before the wrapper is built from it.
        super.Q0(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) l()).injectReceivedEmailFragment();
    }

    public final void initContextWrapper() {
        // Built only once; later calls keep the first wrapper and flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.u0(), this);
            this.alwaysReturnContext = jk.a_2.a(super.u0());
        }
    }

    @Override
    public final LayoutInflater X0(Bundle bundle) {
        LayoutInflater inflater = super.X0(bundle);
        // Views inflated through this inflater get the Hilt wrapper as their context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory v() {
        return lk.a_2.b(this, super.v());
    }
}
