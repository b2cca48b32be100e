package app.image3;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stands for a shrinker's grab-bag of library statics (same as z5.w_2): each member hands on to
 * the real one. b = kotlinx.coroutines.SupervisorKt.SupervisorJob() with no parent;
 * o = androidx.viewbinding.ViewBindings.findChildViewById.
 */
public final class w_2 {
  private w_2() {}

  public static CompletableJob b() { return SupervisorKt.SupervisorJob(null); }

  public static View o(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }
}
