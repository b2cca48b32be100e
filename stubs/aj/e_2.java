package aj;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Stands for a shrinker's grab-bag of fastadapter statics and the app's view helpers: each member
 * hands on to the real one. r = the app's AndroidVersionUtils.getInflater (the layout inflater of
 * the view's context).
 */
public final class e_2 {
  private e_2() {}

  public static LayoutInflater r(View view) { return com.torbenex.live.app.utils.AndroidVersionUtils.getInflater(view); }
}
