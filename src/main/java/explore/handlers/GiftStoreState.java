/*
 * Immutable snapshot of the gift store screen: the full gift list, the current search results and
 * the search mode. A new state is made for each change, either through the full constructor or
 * through copy, which keeps selected fields from an older state. equals and hashCode compare by
 * value, so identical snapshots match.
 */
package explore.handlers;

import java.util.List;

import app.leaderboard.GiftStoreItem;

public final class GiftStoreState {
    public final List<GiftStoreItem> gifts;
    public final List<GiftStoreItem> searchedGifts;
    public final SearchIntent mode;

    @Override
    public final String toString() {
        return new StringBuilder("GiftStoreState(gifts=").append(gifts).append(", searchedGifts=").append(searchedGifts)
                .append(", mode=").append(mode).append(')').toString();
    }

    /**
     * A fresh state holds two empty lists and the reset-search mode.
     */
    public GiftStoreState() {
        this(0);
    }

    // The argument is not used; both lists start empty.
    public GiftStoreState(int mask) {
        this((List) kotlin.collections.CollectionsKt.emptyList(), (List) kotlin.collections.CollectionsKt.emptyList(), SearchIntent.ResetSearch.INSTANCE);
    }

    public GiftStoreState(List<GiftStoreItem> gifts, List<GiftStoreItem> searchedGifts, SearchIntent mode) {
        hl.i_2.f(gifts, "gifts");
        hl.i_2.f(searchedGifts, "searchedGifts");
        hl.i_2.f(mode, "mode");
        this.gifts = gifts;
        this.searchedGifts = searchedGifts;
        this.mode = mode;
    }

    // Each set bit of mask takes that field from state instead of the given value.
    public static GiftStoreState copy(GiftStoreState state, List gifts, List searchedGifts, SearchIntent mode, int mask) {
        // Example: mask 6 (bits 2 and 4) keeps searchedGifts and mode from state and takes only
        // the new gifts list. Mask 0 uses all three arguments as given.
        if ((mask & 1) != 0) {
            gifts = state.gifts;
        }
        if ((mask & 2) != 0) {
            searchedGifts = state.searchedGifts;
        }
        if ((mask & 4) != 0) {
            mode = state.mode;
        }
        hl.i_2.f(gifts, "gifts");
        hl.i_2.f(searchedGifts, "searchedGifts");
        hl.i_2.f(mode, "mode");
        return new GiftStoreState(gifts, searchedGifts, mode);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GiftStoreState)) {
            return false;
        }
        GiftStoreState state = (GiftStoreState) other;
        if (!hl.i_2.a(gifts, state.gifts)) {
            return false;
        }
        if (!hl.i_2.a(searchedGifts, state.searchedGifts)) {
            return false;
        }
        if (!hl.i_2.a(mode, state.mode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fold with a multiplier of 31. With field hashes 1, 2 and 3 it gives 31, then (2 + 31) *
        // 31 = 1023, then 1026. Large values wrap in int arithmetic.
        int result = gifts.hashCode() * 31;
        int result1 = (searchedGifts.hashCode() + result) * 31;
        return mode.hashCode() + result1;
    }
}
