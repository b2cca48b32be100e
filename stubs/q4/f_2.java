package q4;

import kotlin.ResultKt;

/**
 * Stands for a shrinker's grab-bag of kotlin stdlib statics and the app's view helpers:
 * Z = kotlin.ResultKt.throwOnFailure, A = the app's AndroidExtensions.string (a field's text),
 * D = the app's ViewExtensionsKt.hide.
 */
public final class f_2 {
  private f_2() {}

  public static void Z(Object result) { ResultKt.throwOnFailure(result); }

  public static String A(android.widget.TextView view) { return extensions.AndroidExtensions.string(view); }

  public static void D(android.view.View view) { extensions.ViewExtensionsKt.hide(view); }
}
