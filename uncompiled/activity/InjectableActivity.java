package activity;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ok.b_2;

public abstract class InjectableActivity<VB extends x1.a_2> extends BaseActivity<VB> implements b_2 {
   /**
    * Volatile so a manager created under the lock is visible to threads that read the field
    * without taking it.
    */
   public volatile ActivityComponentManager component;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public InjectableActivity() {
      this.H0(new LinkHandlerInjector(this));
   }

   @Override
   public final Object l() {
      // Double-checked locking ensures that only one ActivityComponentManager is ever created per
      // activity.
      if(this.component == null) {
         synchronized(this.componentLock) {
            if(this.component == null) {
               this.component = new ActivityComponentManager(this);
            }
         }
      }

      return this.component.l();
   }

   @Override
   public final ViewModelProvider.Factory v() {
      ViewModelProvider.Factory factory = super.v();
      return lk.a_2.a(this, factory);
   }
}
