/*
 * Immutable row data for ReactionCountAdapter: a reaction type string and its count.
 */
package app.reactions2;

import hl.Intrinsics;

public final class ReactionCountItem {
    public final int count;
    public final String reactionType;

    public ReactionCountItem(String type, int i) {
        Intrinsics.f(type, "type");
        reactionType = type;
        count = i;
    }
}
