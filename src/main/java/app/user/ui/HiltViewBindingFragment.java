/*
 * Connects a view-binding fragment to Hilt's fragment component. The component is built lazily on
 * first request. The first attach wraps the host context, casts the component to InjectorCallback
 * and calls inject2. Both onAttach overloads share the injected flag, so whichever runs first does
 * the injection and the other skips it. getContext, the layout inflater and the default view-model
 * factory all go through Hilt's wrappers, so later lookups use this fragment's component.
 */
package app.user.ui;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.common.InWeBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;


public abstract class HiltViewBindingFragment<VB extends ViewBinding> extends InWeBaseFragment<VB> implements GeneratedComponentManager {

    /**
     * Volatile is required by the double-checked locking in generatedComponent, so another thread
     * never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Created once by ensureComponentContext and then reused; getContext hands out this wrapper
     * instead of the raw host context.
     */
    public ContextWrapper componentContext;
    /**
     * Shared by both onAttach overloads so injection runs at most once per instance, even across
     * repeated attaches.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The check outside the lock keeps later calls lock-free. The second check inside it stops
        // two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Initialized when the object is constructed, so it exists before any lifecycle callback
     * reaches generatedComponent.
     */
    public final Object componentLock = new Object();

    /**
     * Read together with the wrapper's creation. When true, getContext returns the wrapper even
     * while the host context is null.
     */
    public boolean disableGetContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injecting, so getContext already returns it while injection
        // runs.
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            InjectorCallback injector = (InjectorCallback) generatedComponent();
            MentionsFragment fragment = (MentionsFragment) this;
            injector.inject2();
        }
    }

    /**
     * Does nothing once a wrapper exists, so the first attach fixes both the wrapper and the
     * disable flag for the rest of the instance's life.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context original = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(original, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails fast when a wrapper already exists for another activity. For example, a wrapper
        // made for activity A followed by an attach to activity B throws, because the stored
        // wrapper and injected objects belong to A.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            InjectorCallback injector = (InjectorCallback) generatedComponent();
            MentionsFragment fragment = (MentionsFragment) this;
            injector.inject2();
        }
    }

    // Stays null before attach unless the get-context fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a fragment-bound wrapper, so views inflated here get a context
        // tied to this fragment and not just to the activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the inherited factory so Hilt view models can be created. Other view models are
        // still handed to the inherited factory.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }
}
