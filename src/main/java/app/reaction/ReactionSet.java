/*
 * Builds, from a Context, a fixed table of nine reaction types, each paired with an icon and a
 * color loaded from app resources. The map and an ordered list of its keys are built once in the
 * constructor and exposed as public final fields. getStyle looks up a type in that same map. The
 * styles field is a second reference to the very same map object.
 */
package app.reaction;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.torbenex.live.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ReactionSet {

    /**
     * Keys are reaction type strings such as love or dislike; each value holds an icon and a
     * color.
     */
    public final Map<String, ReactionStyle> reactionStyles;
    /**
     * A snapshot of the keys in insertion order, with love first and dislike ninth; it does not
     * reflect later changes to the map.
     */
    public final List<String> reactionTypes;

    public ReactionSet(Context context) {
        // insertion order defines the order of reactionTypes
        Map<String, ReactionStyle> styles = new LinkedHashMap<>();

        // requireNonNull makes construction fail with a NullPointerException when a drawable
        // cannot be loaded, instead of storing a null icon.
        Drawable heartIcon = ContextCompat.getDrawable(context, R.drawable.inwe_ui_ic_reaction_heart);
        Objects.requireNonNull(heartIcon);
        int heartColor = ContextCompat.getColor(context, R.color.love);
        styles.put("love", new ReactionStyle(heartIcon, heartColor));

        // Five styles (in_love, laugh, surprise, crying and cool) share the reaction_other color,
        // while love, angry, like and dislike each use their own color.
        styles.put("in_love", new ReactionStyle(
                Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.inwe_ui_ic_reaction_inlove)),
                ContextCompat.getColor(context, R.color.reaction_other)));
        styles.put("laugh", new ReactionStyle(
                Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.inwe_ui_ic_reaction_laugh)),
                ContextCompat.getColor(context, R.color.reaction_other)));
        styles.put("surprise", new ReactionStyle(
                Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.inwe_ui_ic_reaction_surprise)),
                ContextCompat.getColor(context, R.color.reaction_other)));
        styles.put("crying", new ReactionStyle(
                Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.inwe_ui_ic_reaction_crying)),
                ContextCompat.getColor(context, R.color.reaction_other)));

        // falls back to the default angry icon if the primary one cannot be loaded
        ReactionStyle angryStyle;
        // Both a throwing getDrawable and a failed null check reach the catch, since each raises
        // an Exception subclass; the fallback path itself has no guard, so an error there
        // propagates.
        try {
            Drawable angryIcon = ContextCompat.getDrawable(context, R.drawable.inwe_ui_ic_reaction_angry);
            Objects.requireNonNull(angryIcon);
            angryStyle = new ReactionStyle(angryIcon, ContextCompat.getColor(context, R.color.angry));
        } catch (Exception e) {
            Drawable fallbackIcon = ContextCompat.getDrawable(context, R.drawable.inwe_ui_ic_reaction_angry_defalut);
            Objects.requireNonNull(fallbackIcon);
            angryStyle = new ReactionStyle(fallbackIcon, ContextCompat.getColor(context, R.color.angry));
        }
        // Put in after crying, so angry stays sixth in reactionTypes whichever icon was loaded.
        styles.put("angry", angryStyle);

        styles.put("cool", new ReactionStyle(
                Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.inwe_ui_ic_reaction_cool)),
                ContextCompat.getColor(context, R.color.reaction_other)));
        styles.put("like", new ReactionStyle(
                Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.inwe_ui_ic_reaction_like)),
                ContextCompat.getColor(context, R.color.like)));
        styles.put("dislike", new ReactionStyle(
                Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.inwe_ui_ic_reaction_down)),
                ContextCompat.getColor(context, R.color.dislike)));

        reactionStyles = styles;
        // This is the same object, not a copy, so any change made through either field shows in
        // both.
        this.styles = reactionStyles;
        // Copied after all the puts, so it lists all nine keys; for example, get(0) is love and
        // get(5) is angry.
        reactionTypes = new ArrayList<>(reactionStyles.keySet());
    }

    public ReactionSet() {
        // Always throws a NullPointerException, so instances can only come from the Context
        // constructor.
        throw null;
    }

    /**
     * Returns null for any type that is not one of the nine keys, such as a misspelled name.
     */
    public final ReactionStyle getStyle(String reactionType) {
        return reactionStyles.get(reactionType);
    }

    /**
     * Immutable pair of a reaction's icon and its color integer.
     */
    public static final class ReactionStyle {
        public final Drawable icon;
        public final int color;

        public ReactionStyle(Drawable icon, int color) {
            this.icon = icon;
            this.color = color;
            // drawable refers to the same Drawable object as icon.
            this.drawable = icon;
        }

        /** The icon, under the name ReactionItem reads it by. */
        public final Drawable drawable;
    }

    /** reactionStyles, under the name the reaction adapters read it by. */
    public final Map<String, ReactionStyle> styles;
}
