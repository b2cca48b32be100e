/*
 * Shows the user's alerts in a list under a titled toolbar with a home button. onCreate sets up
 * the toolbar, creates the list controller and attaches it to the RecyclerView, then asks the
 * UserViewModel to load alerts. That load receives one callback for the loading state and one for
 * the results, and both hold this activity. getViews inflates the layout and looks up each
 * required child, throwing on the first one missing, and getBinding is cast to
 * AlertActivityBinding on the assumption that it returns what getViews built.
 */
package com.torbenex.live.features.alert;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import alert.ui.AlertListController;
import alert.ui.InjectableActivity;
import alert.ui.ShowLoadingLambda;
import alert.ui.UpdateAlertsLambda;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AlertActivityBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.torbenex.live.R;
import com.torbenex.live.features.user.viewmodel.UserViewModel;


import kotlin.jvm.internal.Reflection;
import runtime.Intrinsics;

import app.chat2.ToolbarController;


import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class AlertActivity extends InjectableActivity {
   public static final int DEFAULT_ID = 0;
   /**
    * Created in onCreate only while still null, so the recycler setup runs once per activity
    * instance.
    */
   public AlertListController adapter;
   /**
    * Resolves the UserViewModel on the first getValue call through the activity's store, factory
    * and extras, and then keeps it, so repeated calls return the same object.
    */
   public final ViewModelLazy viewModel$delegate = (new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new AlertActivity$ViewModelStoreProvider(this), new AlertActivity$DefaultFactory(this), new AlertActivity$CreationExtras(this)));

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      MaterialToolbar toolbarView = ((AlertActivityBinding)this.getBinding()).toolbar;
      Intrinsics.checkNotNullExpressionValue(toolbarView, "views.toolbar");
      ToolbarController toolbar = this.setupToolbar(toolbarView);
      toolbar.setTitle(R.string.alert);
      toolbar.setHomeButtonEnabled(true);
      // savedInstanceState is passed on so the controller can restore the list state after the
      // activity is recreated.
      if (this.adapter == null) {
         this.adapter = new AlertListController();
         AlertListController controller = this.adapter;
         RecyclerView recyclerView = ((AlertActivityBinding)this.getBinding()).alertListRecyclerView;
         Intrinsics.checkNotNullExpressionValue(recyclerView, "views.alertListRecyclerView");
         controller.setupRecycler(savedInstanceState, recyclerView);
      }

      UserViewModel userViewModel = (UserViewModel)this.viewModel$delegate.getValue();
      // Starts the load only after the toolbar and recycler exist, so the callbacks have views to
      // update.
      userViewModel.loadAlerts(new ShowLoadingLambda(this), new UpdateAlertsLambda(this));
   }

   @Override
   public final ViewBinding getViews() {
      View root = this.getLayoutInflater().inflate(R.layout.activity_alert, null, false);
      // id always holds the child being looked up, so the exception below names the first view
      // that was missing.
      int id = R.id.alertCardView;
      MaterialCardView cardView = (MaterialCardView)ViewBindings.findChildViewById(root, R.id.alertCardView);
      if (cardView != null) {
         id = R.id.alertListRecyclerView;
         RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, R.id.alertListRecyclerView);
         if (recyclerView != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbarView = (MaterialToolbar)ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbarView != null) {
               id = R.id.tvAlertNotFound;
               TextView notFoundView = (TextView)ViewBindings.findChildViewById(root, R.id.tvAlertNotFound);
               if (notFoundView != null) {
                  return new AlertActivityBinding((CoordinatorLayout)root, cardView, recyclerView, toolbarView, notFoundView);
               }
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the id into its resource
      // name for the message.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
