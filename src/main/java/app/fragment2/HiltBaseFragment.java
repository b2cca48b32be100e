/*
 * Base for view-binding fragments that uses Hilt's FragmentComponentManager. On first attach it
 * wraps the host context and then injects the fragment once. Both onAttach overloads call
 * initContextWrapper before injecting, and componentInjected stops a second attach from injecting
 * again. getContext, the layout inflater and the view-model factory are each routed through Hilt's
 * wrappers.
 */
package app.fragment2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.ui.common.InWeMavericksFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<VB extends ViewBinding> extends InWeMavericksFragment<VB> implements GeneratedComponentManager<Object> {

  /**
   * Null until first attach, then created once and reused.
   */
  public ContextWrapper wrappedContext;
  /**
   * True when the get-context fix is disabled, so getContext keeps returning the wrapper even
   * while the fragment's own context is null.
   */
  public boolean hasParentContext;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean componentInjected;

  public HiltBaseFragment() {
    componentInjected = false;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.wrappedContext;
    // A wrapper built around an earlier Activity would go stale, so a differing Activity fails
    // this check before injection.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initContextWrapper();
    if (!this.componentInjected) {
      this.componentInjected = true;
      // The component must implement FragmentInjector, and this instance must be a
      // CreatePollFragment, or attach throws ClassCastException.
      FragmentInjector injector = ((FragmentInjector) this.generatedComponent());
      ((FragmentInjector) injector).inject((CreatePollFragment) this);
    }

  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapped context gives views inflated here access to this
    // fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
    // manager exists, and the second check under componentLock keeps two threads from each
    // creating one.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    if (this.wrappedContext == null) {
      Context context = super.getContext();
      this.wrappedContext = FragmentComponentManager.createContextWrapper(context, this);
      this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initContextWrapper();
    if (!this.componentInjected) {
      this.componentInjected = true;
      FragmentInjector injector = ((FragmentInjector) this.generatedComponent());
      ((FragmentInjector) injector).inject((CreatePollFragment) this);
    }

  }

  @Override
  public final Context getContext() {
    // With the fix enabled, a detached fragment returns null. Otherwise the stored wrapper is
    // returned.
    if (super.getContext() == null && !this.hasParentContext) {
      return null;
    } else {
      this.initContextWrapper();
      return this.wrappedContext;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    return factory;
  }

}
