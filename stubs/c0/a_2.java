package c0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Stands for androidx.core.content.ContextCompat under a shrinker's name: b = getColor; c_2.b = getDrawable. */
public final class a_2 {
  private a_2() {}

  public static int b(Context context, int id) { return ContextCompat.getColor(context, id); }

  /** ContextCompat's drawable helper under a shrinker's name. */
  public static final class c_2 {
    private c_2() {}

    public static Drawable b(Context context, int id) { return ContextCompat.getDrawable(context, id); }
  }
}
