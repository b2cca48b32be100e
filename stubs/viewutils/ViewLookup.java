package viewutils;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Stands, under a readable name, for androidx.viewbinding.ViewBindings: findRequiredView hands on
 * to ViewBindings.findChildViewById (null when the id is absent).
 */
public final class ViewLookup {
  private ViewLookup() {}

  public static <T extends View> T findRequiredView(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }
}
