/*
 * Abstract base that joins binding-based fragments to Hilt. It lazily creates one component
 * manager, wraps the attach context in a Hilt context wrapper, injects once through
 * CreateRoomCallback on the first attach, and routes getContext, the view-model factory and the
 * layout inflater through Hilt. It also exposes the binding as requireBinding and registers
 * start-activity-for-result launchers.
 */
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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ViewBindingHiltFragment<VB extends ViewBinding> extends InWeBaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * volatile so that, under the double-checked locking in generatedComponent, a thread that
     * reads a non-null manager also sees it fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled, captured together with the
     * wrapper; getContext uses it to decide whether to return null.
     */
    public boolean cachedContextFlag;
    public ContextWrapper contextWrapper;
    /**
     * Shared by both onAttach overloads, so inject runs at most once per instance.
     */
    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second check, inside the
        // lock, keeps two racing threads from each building one.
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
        // The wrapper and the flag are set together on the first call and never replaced, so every
        // later call leaves the same wrapper in place.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            cachedContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads reach this point; the flag makes injection run only once. The cast
        // requires this instance to be a RoomsFragment.
        if (!injected) {
            injected = true;
            ((CreateRoomCallback) generatedComponent()).inject((RoomsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists and belongs to a different
        // activity, for example when the same instance is attached to a second activity.
        Preconditions.checkState(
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
    public final Context getContext() {
        // With no base context and the flag false, it returns null without creating a wrapper;
        // otherwise it creates the wrapper if needed and returns it, even when the base context is
        // null and the flag is true.
        if (super.getContext() == null && !cachedContextFlag) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so that Hilt view models can be obtained from this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates through a Hilt context wrapper, so views inflated for this fragment
        // carry that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** The binding while the view exists, under the name the rooms screen reads it. */
    public final VB requireBinding() {
        // No null check here; whatever getViews returns, including null, is passed on.
        return getViews();
    }

    /** Starts an activity for its result and hands the result to callback. */
    public final ActivityResultLauncher<Intent> registerActivityResultLauncher(ActivityResultCallback<ActivityResult> callback) {
        // As with any registerForActivityResult call, this has to run no later than the fragment's
        // creation, for instance from a field initializer or onCreate; later calls throw
        // IllegalStateException.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }
}
