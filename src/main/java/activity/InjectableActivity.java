/*
 * Base activity that builds its Hilt activity component on first demand and injects itself through
 * a LinkHandlerInjector registered in the constructor, which runs once a context is available.
 * generatedComponent creates the ActivityComponentManager under a lock, and the default ViewModel
 * factory is Hilt's activity factory wrapped around the one the superclass supplies.
 */
package activity;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;


public abstract class InjectableActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   public volatile ActivityComponentManager component;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public InjectableActivity() {
      this.addOnContextAvailableListener(new LinkHandlerInjector(this));
   }

   @Override
   public final Object generatedComponent() {
      // The volatile field lets this unlocked check see a manager published by another thread, and
      // the second check inside the lock stops two threads from each creating one.
      if(this.component == null) {
         synchronized(this.componentLock) {
            if(this.component == null) {
               this.component = new ActivityComponentManager(this);
            }
         }
      }

      return this.component.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, factory);
   }

    /** Hilt's fragment managers reach the activity component through the host's component manager. */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
