/*
 * Shows one announcement under a titled toolbar, chosen by an id carried in the launch extra.
 * onCreate sets up the toolbar first, then reads the extra. If the extra or its id is absent, it
 * stops and leaves the screen showing only the toolbar. Otherwise it asks the shared UserViewModel
 * to load that announcement with a toggle listener and a load callback, both built on this
 * activity. getViews inflates the layout and checks each required child in turn, throwing on the
 * first one missing.
 */
package com.torbenex.live.features.announcement;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;

import app.announcement.AnnouncementLoadCallback;
import app.announcement.AnnouncementToggleListener;
import app.announcement.HiltActivityBase;

import app.ui.binding.AnnouncementBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;
import com.torbenex.live.features.user.viewmodel.UserViewModel;


import java.text.SimpleDateFormat;

import navigation.ActivityLauncher;

import requests.RoomJoinRequest;

import kotlin.jvm.internal.Reflection;
import runtime.Intrinsics;

import app.model4.ActionStateItem;

import app.chat2.ToolbarController;


import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class AnnouncementActivity extends HiltActivityBase {
   public static final int DEFAULT_ID = 0;
   /**
    * Lazily builds the UserViewModel from this activity's store, default factory and extras, and
    * returns the same instance on each later getValue call.
    */
   public final ViewModelLazy viewModel$delegate = (new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new AnnouncementActivity$ViewModelStoreProvider(this), new AnnouncementActivity$DefaultFactory(this), new AnnouncementActivity$CreationExtras(this)));
   /**
    * The T and the Z are quoted, so both are matched as literal characters and no zone offset is
    * read from the text; the format uses the default locale and time zone.
    */
   public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      MaterialToolbar toolbarView = AnnouncementActivity.access$getViews(this).toolbar;
      Intrinsics.checkNotNullExpressionValue(toolbarView, "views.toolbar");
      ToolbarController toolbar = this.setupToolbar(toolbarView);
      toolbar.setTitle(R.string.announcement);
      toolbar.setHomeButtonEnabled(true);
      // The toolbar is set up before this check, so even an early return leaves a titled toolbar
      // with a working home button.
      ActionStateItem state = ActivityLauncher.getExtra(this);
      if (state == null) {
         return;
      } else {
         // The extra must be a RoomJoinRequest; any other ActionStateItem subtype makes this cast
         // throw a ClassCastException.
         String joinKey = ((RoomJoinRequest)state).id;
         if (joinKey == null) {
            return;
         } else {
            UserViewModel userViewModel = (UserViewModel)this.viewModel$delegate.getValue();
            AnnouncementToggleListener toggleListener = new AnnouncementToggleListener(this);
            AnnouncementLoadCallback loadCallback = new AnnouncementLoadCallback(this);
            // The callbacks hold this activity, and the load runs in the view model's scope.
            userViewModel.loadAnnouncement(toggleListener, joinKey, loadCallback);
         }
      }
   }

   @Override
   public final ViewBinding getViews() {
      View root = this.getLayoutInflater().inflate(R.layout.activity_announcement, null, false);
      // id follows the child being looked up, so the exception names the first missing view.
      int id = R.id.announcementContent;
      TextView contentView = (TextView)ViewBindings.findChildViewById(root, R.id.announcementContent);
      if (contentView != null) {
         id = R.id.announcementDate;
         TextView dateView = (TextView)ViewBindings.findChildViewById(root, R.id.announcementDate);
         if (dateView != null) {
            id = R.id.announcementTitle;
            TextView titleView = (TextView)ViewBindings.findChildViewById(root, R.id.announcementTitle);
            if (titleView != null) {
               id = R.id.ivAnnouncement;
               ImageView imageView = (ImageView)ViewBindings.findChildViewById(root, R.id.ivAnnouncement);
               if (imageView != null) {
                  id = R.id.layout;
                  // The card and the scroller are only checked for presence and are not kept in
                  // the binding.
                  if ((CardView)ViewBindings.findChildViewById(root, R.id.layout) != null) {
                     id = R.id.scroller;
                     if ((NestedScrollView)ViewBindings.findChildViewById(root, R.id.scroller) != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbarView = (MaterialToolbar)ViewBindings.findChildViewById(root, R.id.toolbar);
                        if (toolbarView != null) {
                           return new AnnouncementBinding((CoordinatorLayout)root, contentView, dateView, titleView, imageView, toolbarView);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when one lookup returned null; the id becomes its resource name in the
      // message.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Typed access to the binding for code that needs AnnouncementBinding and not the base
    * ViewBinding.
    */
   public static final AnnouncementBinding access$getViews(AnnouncementActivity $this) {
      return (AnnouncementBinding)$this.getBinding();
   }
}
