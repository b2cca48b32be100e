package app.image3;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import dagger.hilt.internal.Preconditions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stands for a shrinker's grab-bag of library statics (the same one as app.image3.w_2 and z5.w_2,
 * under a readable name): each member hands on to the real one. findChildViewById =
 * androidx.viewbinding.ViewBindings.findChildViewById, lazy = kotlin.LazyKt.lazy, roundToPx =
 * kotlin.math.MathKt.roundToInt, viewModelScope = ViewModelKt.getViewModelScope, check =
 * dagger.hilt.internal.Preconditions.checkState.
 */
public final class ViewBindings {
  private ViewBindings() {}

  public static <T extends View> T findChildViewById(View rootView, int id) { return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id); }

  public static <T> Lazy<T> lazy(Function0<? extends T> initializer) { return LazyKt.lazy(initializer); }

  public static int roundToPx(float value) { return MathKt.roundToInt(value); }

  public static CoroutineScope viewModelScope(ViewModel viewModel) { return ViewModelKt.getViewModelScope(viewModel); }

  public static void check(boolean expression, String errorMessage) { Preconditions.checkState(expression, errorMessage); }
}
