/*
 * Applies one notifications result to the fragment. An error is shown first. Then the batch's new
 * and old lists are each converted to adapter items and replace the contents of the matching
 * adapter. Error and batch are handled separately, so a call carrying both shows the error and
 * still updates the lists.
 */
package app.user.ui;

import kotlin.jvm.functions.Function2;

import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

import app.model3.Notification2;
import app.model3.NotificationBatch;

import app.error.SmartError;

import app.leaderboard.ListPage;

public final class NotificationsListCallback extends Lambda implements Function2 {
  public final NotificationsFragment fragment;

  public NotificationsListCallback(NotificationsFragment fragment) {
    super(2);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object result, Object failure) {
    NotificationBatch batch = (NotificationBatch) result;
    SmartError error = (SmartError) failure;
    // A null error skips showError entirely.
    if (error != null) {
      this.fragment.showError(error);
    }

    if (batch != null) {
      ListPage adapter;
      List<Notification2> newNotification = batch.getNewNotification();
      // A null sublist leaves that adapter as it was; for example, a batch with only new
      // notifications keeps the previous list unchanged.
      if (newNotification != null) {
        adapter = this.fragment.newNotificationAdapter;
        if (adapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("newNotificationAdapter");
        }

        adapter.setItems(NotificationsFragment.toNotificationItems(this.fragment, newNotification));
      }

      List<Notification2> oldNotification = batch.getOldNotification();
      if (oldNotification != null) {
        adapter = this.fragment.prevNotificationAdapter;
        if (adapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("prevNotificationAdapter");
        }

        adapter.setItems(NotificationsFragment.toNotificationItems(this.fragment, oldNotification));
      }
    }

    return Unit.INSTANCE;
  }
}
