/*
 * An immutable value for one reaction in a list: its type, count, the style it came from and that
 * style's drawable. equals and hashCode compare type, isMine, count and reactionDrawable, but not
 * drawable, which follows from the style.
 */
package app.reactions;

import android.graphics.drawable.Drawable;

import app.reaction.ReactionSet;
import runtime.Checks;
import app.text.TextBuilder;

public final class ReactionItem {
    public final String type;
    public final boolean isMine;
    public final int count;
    public final ReactionSet.ReactionStyle reactionDrawable;
    public final Drawable drawable;

    public ReactionItem(String type, int count, ReactionSet.ReactionStyle reactionDrawable) {
        this.type = type;
        // isMine is always false from this constructor, the only one shown.
        isMine = false;
        this.count = count;
        this.reactionDrawable = reactionDrawable;
        // Throws NullPointerException when reactionDrawable is null.
        drawable = reactionDrawable.drawable;
    }

    @Override
    public final String toString() {
        return TextBuilder.newBuilder("ReactionItem(type=").append(type).append(", isMine=").append(isMine).append(", count=").append(count)
                .append(", reactionDrawable=").append(reactionDrawable).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReactionItem)) {
            return false;
        }
        ReactionItem item = (ReactionItem) other;
        if (!Checks.areEqual(type, item.type)) {
            return false;
        }
        if (isMine != item.isMine) {
            return false;
        }
        if (count != item.count) {
            return false;
        }
        if (!Checks.areEqual(reactionDrawable, item.reactionDrawable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences type and reactionDrawable directly, so both must be
        // non-null. The result is ((type*31 + isMine)*31 + count)*31 + reactionDrawable, where
        // type and reactionDrawable stand for their hash codes.
        int result = type.hashCode() * 31;
        result = ((result + (isMine ? 1 : 0)) * 31 + count) * 31;
        return reactionDrawable.hashCode() + result;
    }
}
