package tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

public final class TintHelper {
    /**
     * Wraps and mutates the drawable when a {@code tint} is given, applying {@code tintMode} if not null.
     * Without a tint the drawable is only mutated below API 23, and the original drawable is returned.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        final boolean originalMutate = Build.VERSION.SDK_INT < 23;

        if (drawable == null) {
            return null;
        }
        if (tint != null) {
            // mutate() keeps the tint from reaching other drawables that share this one's constant
            // state.
            drawable = DrawableCompat.wrap(drawable).mutate();
            if (tintMode != null) {
                DrawableCompat.setTintMode(drawable, tintMode);
            }
        } else if (originalMutate) {
            drawable.mutate();
        }
        return drawable;
    }

    /**
     * Sets the tint color, or clears it when the color is 0. On API 21 a SRC_IN color filter is used instead.
     */
    public static void setTint(Drawable drawable, int tintId) {
        // tintId is used as a color value, not a resource id; 0 means no tint.
        final boolean hasTint = tintId != 0;

        if (Build.VERSION.SDK_INT == 21) {
            if (hasTint) {
                drawable.setColorFilter(tintId, PorterDuff.Mode.SRC_IN);
            } else {
                // Passing null removes a filter left by an earlier call on API 21.
                drawable.setColorFilter(null);
            }
        } else {
            if (hasTint) {
                DrawableCompat.setTint(drawable, tintId);
            } else {
                DrawableCompat.setTintList(drawable, null);
            }
        }
    }

}
