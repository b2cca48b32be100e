/*
 * Filters the friends list while the user types. Each finished edit passes the full text to the
 * fast adapter's filter. The other two callbacks are left empty, since only the final text is
 * used.
 */
package app.friendrequests;

import android.text.Editable;
import android.text.TextWatcher;

import hl.Intrinsics;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import participant.BridgeTableAdapter;

public final class SearchTextWatcher implements TextWatcher {
    public final FriendsFragment fragment;

    // Filters the list with the typed text.
    @Override public final void afterTextChanged(Editable editable) {
        FriendsFragment friendsFragment = this.fragment;
        // The fragment's adapter must be assigned before typing starts, or this throws instead of
        // filtering.
        BridgeTableAdapter adapter = friendsFragment.adapter;
        if (adapter == null) {
            Intrinsics.l("adapter");
            throw null;
        }
        FastItemAdapter fastAdapter = adapter.fastAdapter;
        if (fastAdapter != null) {
            // The whole current text is passed on each change, so deleting characters widens the
            // filter again.
            fastAdapter.filter(editable);
            return;
        }
        Intrinsics.l("fastAdapter");
        throw null;
    }

    /**
     * Not needed: filtering reacts only to afterTextChanged.
     */
    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public SearchTextWatcher(FriendsFragment fragment) {
        this.fragment = fragment;
    }
}
