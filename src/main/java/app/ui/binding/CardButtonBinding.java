/*
 * Holds a card, a button, a container and two text views for one card layout, with mode choosing
 * how getRoot hands back the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardButtonBinding implements ViewBinding {
    public final int mode;

    public final CardView card;

    public final AppCompatButton button;

    public final View container;

    public final TextView title;

    public final TextView subtitle;

    @Override
    public View getRoot() {
        // Mode 0 returns the card unchanged; any other value casts it to MaterialCardView, which
        // throws ClassCastException when the stored card is a plain CardView.
        switch (mode) {
            case 0: return card;
            default: return (MaterialCardView) card;
        }
    }

    public CardButtonBinding(CardView card, AppCompatButton button, View container, View descriptionText,
                             TextView title, TextView subtitle, int mode) {
        this.mode = mode;
        this.card = card;
        this.button = button;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }
}
