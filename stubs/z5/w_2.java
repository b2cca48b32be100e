package z5;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Stands for a shrinker's grab-bag of library statics (same as app.image3.w_2): each member hands
 * on to the real one. o = androidx.viewbinding.ViewBindings.findChildViewById.
 */
public final class w_2 {
  private w_2() {}

  public static View o(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }
}
