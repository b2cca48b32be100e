/*
 * Hilt-style base for the own-post fragment. On attach it builds a wrapped context once, then
 * casts the component from generatedComponent to OwnPostCallback and calls onOwnPostSelected with
 * this fragment, at most once per instance. getContext and onGetLayoutInflater supply the wrapped
 * context, and the ViewModel factory is wrapped by Hilt's fragment factory.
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

import com.torbenex.live.features.story.fragments.OwnPostFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class OwnPostFragmentBase<VB extends ViewBinding> extends InWeBaseFragment<VB> implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public boolean hasHiltParentContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   /**
    * Private here, so only the attach hooks and getContext build the wrapper. hasHiltParentContext
    * is taken from FragmentGetContextFix for the same host context.
    */
   private void initContext() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.hasHiltParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // Passes on the first attach, when no wrapper exists yet. A later attach to another activity
      // throws IllegalStateException, since the kept wrapper belongs to the first host.
      dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      // onAttach(Context) and onAttach(Activity) share this flag, so the component call happens
      // once even when both run. The casts require the component to implement OwnPostCallback and
      // this to be an OwnPostFragment.
      if (!this.injected) {
         this.injected = true;
         ((OwnPostCallback) this.generatedComponent()).onOwnPostSelected((OwnPostFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater localLayoutInflater = super.onGetLayoutInflater(bundle);
      return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // The manager is created at most once: the volatile check skips the lock after creation, and
      // the locked check stops a second thread from creating another.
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
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         ((OwnPostCallback) this.generatedComponent()).onOwnPostSelected((OwnPostFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      // After detach super.getContext is null, but the wrapper is still returned when
      // hasHiltParentContext is true.
      if (super.getContext() == null && !this.hasHiltParentContext) {
         return null;
      }
      this.initContext();
      return this.contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
