/*
 * Hilt base fragment that builds its dependency component lazily, wraps the host context so
 * lookups resolve through the component, and injects the fragment once on first attach. Either
 * onAttach overload creates the context wrapper. It then casts the component to
 * PostFragmentComponent and injects this as a PostFragment, so any subclass must be a
 * PostFragment. getContext and onGetLayoutInflater hand out wrapped contexts, and the default
 * ViewModel factory goes through Hilt's fragment factory.
 */
package app.story;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.common.InWeBaseFragment;

import com.torbenex.live.features.story.fragments.PostFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<VB extends ViewBinding> extends InWeBaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Read from the Hilt flag when the wrapper is built. When true, getContext returns the wrapper
     * even after the fragment's own context is null.
     */
    public boolean disableGetContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Guards injection, so a second attach through either overload does not inject again.
     */
    public boolean injected;
    public HiltBaseFragment() {
        this.injected = false;
    }

    private void initContextWrapper() {
        // The wrapper is built only once, from the first attached context, and later calls keep
        // it.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // Re-attaching is allowed only to the activity the existing wrapper was built from; a
        // different activity fails the state check.
        if (!(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PostFragmentComponent) generatedComponent()).injectPostFragment((PostFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a wrapped context so the views it inflates also see the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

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

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PostFragmentComponent) generatedComponent()).injectPostFragment((PostFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the flag off, there is no base context, so null is
        // returned.
        if (super.getContext() != null || this.disableGetContext) {
            initContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
