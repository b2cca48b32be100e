/*
 * Inflates one leaderboard row for a RecyclerView and binds its card root with the position,
 * username and won text views. The inflate method requires four child IDs and casts the root to
 * CardView partway through the checks, and the card is passed twice so root and cardView name the
 * same instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenex.live.R;

import util.ViewFinder;

public final class LeaderboardListBinding implements ViewBinding {
    public final CardView root;

    public final TextView position;

    public final CardView cardView;

    public final TextView username;

    public final TextView won;

    /**
     * Parameters come in the order root, position, username, cardView, won, which differs from
     * field declaration order, so positional calls must follow the parameter list.
     */
    public LeaderboardListBinding(CardView root, TextView position, TextView username,
                                  CardView cardView, TextView won) {
        this.root = root;
        this.position = position;
        this.username = username;
        this.cardView = cardView;
        this.won = won;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LeaderboardListBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View inflated = inflater.inflate(R.layout.layout_leaderboard_list, parent, false);
        // allGame is checked first, so a layout lacking it fails here before any other lookup.
        ConstraintLayout gameContainer = (ConstraintLayout) ViewFinder.findChildViewById(inflated, R.id.allGame);
        if (gameContainer == null) {
            int missingId = R.id.allGame;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        TextView position = (TextView) ViewFinder.findChildViewById(inflated, R.id.position);
        if (position == null) {
            int missingId = R.id.position;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        TextView username = (TextView) ViewFinder.findChildViewById(inflated, R.id.username);
        if (username == null) {
            int missingId = R.id.username;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The cast runs before the won lookup, so a layout with a non-card root and no won view
        // fails with ClassCastException, not the missing-view message.
        CardView card = (CardView) inflated;
        TextView won = (TextView) ViewFinder.findChildViewById(inflated, R.id.won);
        if (won == null) {
            int missingId = R.id.won;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // card fills both the root and cardView parameters.
        return new LeaderboardListBinding(card, position, username, card, won);
    }
}
