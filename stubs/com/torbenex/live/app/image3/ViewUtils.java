package com.torbenex.live.app.image3;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Stands, under a readable name, for androidx.viewbinding.ViewBindings: findChildViewById hands on
 * to the real one (null when the id is absent).
 */
public final class ViewUtils {
  private ViewUtils() {}

  public static <T extends View> T findChildViewById(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }
}
