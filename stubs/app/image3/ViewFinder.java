package app.image3;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Stands for androidx.viewbinding.ViewBindings under a shrinker's name (as util.ViewFinder does). */
public final class ViewFinder {
  private ViewFinder() {}

  public static <T extends View> T findChildViewById(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }
}
