/*
 * Holds the dark-mode choice and resolved theme colors in static state. getDarkMode reads the
 * saved mode on first use and caches it. setDarkMode updates the cache and preferences, then sets
 * a theme on the context. applyTheme applies the dark style and clears the memoized colors so that
 * resolveThemeColor reads them again.
 */
package app.theme;

import app.imageloader.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.torbenex.live.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class ThemeManager {

  public static AtomicReference<String> currentDarkMode = new AtomicReference<>(null);

  public static final HashMap<Integer, Integer> themeColorCache = new HashMap<>();

  public static void applyTheme(Activity activity) {
    String mode = getDarkMode(activity);
    // Only "System Default" during night mode, or "Dark", changes the theme. "Light" or any other
    // string leaves the activity's current theme.
    if (Intrinsics.areEqual(mode, "System Default")) {
      Resources resources = activity.getResources();
      // night mode is active
      if ((resources.getConfiguration().uiMode & 48) == 32) {
        activity.setTheme(R.style.DarkTheme);
      }
    } else if (Intrinsics.areEqual(mode, "Dark")) {
      activity.setTheme(R.style.DarkTheme);
    }
    themeColorCache.clear();
  }

  public static void setDarkMode(Context context, String mode) {
    currentDarkMode.set(mode);
    SharedPreferences.Editor editor = ImageLoader.instance.getPreferences(context).edit();
    editor.putString("last_dark_mode", mode);
    // apply writes asynchronously, so until the write lands, getDarkMode returns the value already
    // set in currentDarkMode.
    editor.apply();
    int theme;
    if (Intrinsics.areEqual(mode, "System Default")) {
      Resources resources = context.getResources();
      // night mode is active
      boolean isNight = (resources.getConfiguration().uiMode & 48) == 32;

      if (!isNight) {
        theme = R.style.AppTheme;
      } else {
        theme = R.style.DarkTheme;
      }
    } else if (Intrinsics.areEqual(mode, "Dark")) {
      theme = R.style.DarkTheme;
    } else {
      theme = R.style.AppTheme;
    }

    context.setTheme(theme);
  }

  public static String getDarkMode(Context context) {
    String mode = currentDarkMode.get();
    if (mode == null) {
      mode = ImageLoader.instance.getPreferences(context).getString("last_dark_mode", "Light");
      // Falls back to "Light" so that the cached mode is never null.
      if (mode == null) {
        mode = "Light";
      }
      currentDarkMode.set(mode);
    }
    return mode;
  }

  public static int resolveThemeColor(Context context, int attr) {
    HashMap<Integer, Integer> cache = themeColorCache;
    // The key is the attribute alone, so a color resolved under one context is returned for every
    // context until applyTheme clears the map.
    Integer color = cache.get(attr);
    if (color == null) {
      int data;
      try {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // The boolean from resolveAttribute is ignored. An unresolved attribute leaves data at 0,
        // and that 0 is cached like a real color.
        data = value.data;
      } catch (Exception e) {
        data = ContextCompat.getColor(context, android.R.color.holo_red_dark);
      }

      color = data;
      cache.put(attr, color);
    }

    return color;
  }
}
