/*
 * Holds the views of the bid board, all found under one root by bind. bind checks nothing: each
 * field is whatever findViewById returns. A view absent from root therefore leaves its field null,
 * and the failure shows only when that field is used.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torbenex.live.R;

/**
 * The head-or-tail bid board of the chat screen: the current bid, each side's amount and their
 * difference.
 */
public final class CoinGameBidBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot; both give the same object passed to bind.
     */
    public final View root;
    public final TextView currentBidLabel;
    public final TextView tvCurrentBid;
    public final View bidDifferenceLayout;
    public final TextView tvHeadBidAmount;
    public final TextView tvTailsBidAmount;
    public final TextView tvBidDiffrence;

    public CoinGameBidBinding(View root, TextView currentBidLabel, TextView tvCurrentBid, View bidDifferenceLayout,
                              TextView tvHeadBidAmount, TextView tvTailsBidAmount, TextView tvBidDiffrence) {
        this.root = root;
        this.currentBidLabel = currentBidLabel;
        this.tvCurrentBid = tvCurrentBid;
        this.bidDifferenceLayout = bidDifferenceLayout;
        this.tvHeadBidAmount = tvHeadBidAmount;
        this.tvTailsBidAmount = tvTailsBidAmount;
        this.tvBidDiffrence = tvBidDiffrence;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * root is used as given, with no type check. findViewById also matches root itself, and its
     * generic result is cast to each parameter type, so a view with the right id but another class
     * throws ClassCastException here.
     */
    public static CoinGameBidBinding bind(View root) {
        return new CoinGameBidBinding(root, root.findViewById(R.id.currentBidLabel), root.findViewById(R.id.tvCurrentBid),
                root.findViewById(R.id.bidDifferenceLayout), root.findViewById(R.id.tvHeadBidAmount),
                root.findViewById(R.id.tvTailsBidAmount), root.findViewById(R.id.tvBidDiffrence));
    }
}
