/*
 * Finds and holds the two turn-name views of the current-turn widget: inflate creates the layout
 * and passes its root to bind, which looks up each id in turn and either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.torbenex.live.app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torbenex.live.R;

/**
 * Views of layout_widget_game_current_turn: the player whose turn it is and the one who goes next.
 */
public final class GameCurrentTurnBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final TextView usernameNextTurn;

    public final TextView usernameOngoingTurn;

    public GameCurrentTurnBinding(LinearLayoutCompat rootView, TextView usernameNextTurn, TextView usernameOngoingTurn) {
        this.rootView = rootView;
        this.usernameNextTurn = usernameNextTurn;
        this.usernameOngoingTurn = usernameOngoingTurn;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Creates the widget with no parent and unattached; the caller adds the root itself.
     */
    public static GameCurrentTurnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GameCurrentTurnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by addView only when asked, so bind always gets the
        // inflated layout rather than the parent; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_widget_game_current_turn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GameCurrentTurnBinding bind(View rootView) {
        // id is the view being looked up, so the exception names the first one missing.
        int id;
        // Each break leaves the block with id still holding the id that failed, skipping straight
        // to the throw below.
        missingId: {
            id = R.id.username_next_turn;
            TextView usernameNextTurn = ViewBindings.findChildViewById(rootView, id);
            if (usernameNextTurn == null) {
                break missingId;
            }
            id = R.id.username_ongoing_turn;
            TextView usernameOngoingTurn = ViewBindings.findChildViewById(rootView, id);
            if (usernameOngoingTurn == null) {
                break missingId;
            }
            // Reached only when both lookups succeed; the root must be a LinearLayoutCompat or
            // this cast throws.
            return new GameCurrentTurnBinding((LinearLayoutCompat) rootView, usernameNextTurn, usernameOngoingTurn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
