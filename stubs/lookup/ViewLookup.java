package lookup;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Stands for androidx.viewbinding.ViewBindings under a shrinker's name (as util.ViewFinder and app.image3.ViewFinder do). */
public final class ViewLookup {
  private ViewLookup() {}

  public static <T extends View> T findChildViewById(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }
}
