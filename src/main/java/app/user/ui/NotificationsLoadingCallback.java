/*
 * Passes each loading flag from the view model on to the fragment's showLoading, with null as its
 * first argument.
 */
package app.user.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NotificationsLoadingCallback extends Lambda implements Function1 {
  public final NotificationsFragment fragment;

  public NotificationsLoadingCallback(NotificationsFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    // Unboxing requires a non-null Boolean; a null value throws NullPointerException here.
    boolean loading = (Boolean) value;
    this.fragment.showLoading(null, loading);
    return Unit.INSTANCE;
  }
}
