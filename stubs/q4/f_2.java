package q4;

import android.content.Context;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

/**
 * Stands for a shrinker's grab-bag of kotlin stdlib statics and the app's view helpers:
 * Z = kotlin.ResultKt.throwOnFailure, p = kotlin.ResultKt.createFailure, J = kotlin.collections.
 * CollectionsKt.listOf(element), o = kotlin.comparisons.ComparisonsKt.compareValues,
 * P = androidx.navigation.ui.NavigationUI.onNavDestinationSelected, v = a binding's context (its
 * root view's), A = the app's AndroidExtensions.string (a field's text), D = the app's
 * ViewExtensionsKt.hide.
 */
public final class f_2 {
  private f_2() {}

  public static void Z(Object result) { ResultKt.throwOnFailure(result); }

  public static String A(android.widget.TextView view) { return extensions.AndroidExtensions.string(view); }

  public static void D(android.view.View view) { extensions.ViewExtensionsKt.hide(view); }

  public static Object p(Throwable exception) { return ResultKt.createFailure(exception); }

  public static <T> List<T> J(T element) { return CollectionsKt.listOf(element); }

  public static <T extends Comparable<?>> int o(T a, T b) { return ComparisonsKt.compareValues(a, b); }

  public static boolean P(MenuItem item, NavController navController) { return NavigationUI.onNavDestinationSelected(item, navController); }

  public static Context v(ViewBinding binding) { return binding.getRoot().getContext(); }
}
