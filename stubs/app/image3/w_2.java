package app.image3;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stands for a shrinker's grab-bag of library statics (same as z5.w_2): each member hands on to
 * the real one. b = kotlinx.coroutines.SupervisorKt.SupervisorJob() with no parent;
 * o = androidx.viewbinding.ViewBindings.findChildViewById; t = kotlin.LazyKt.lazy(initializer).
 */
public final class w_2 {
  private w_2() {}

  public static CompletableJob b() { return SupervisorKt.SupervisorJob(null); }

  public static View o(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }

  public static <T> Lazy<T> t(Function0<? extends T> initializer) { return LazyKt.lazy(initializer); }
}
