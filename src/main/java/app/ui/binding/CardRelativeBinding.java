/*
 * Holds a card container, a content view and an action button, with mode choosing which layout
 * type getRoot casts the container to.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardRelativeBinding implements ViewBinding {
    public final int mode;

    public final ViewGroup container;

    public final View content;

    public final View actionButton;

    @Override
    public View getRoot() {
        switch (mode) {
            case 0: return (MaterialCardView) container;
            default: return (RelativeLayout) container;
        }
    }

    public CardRelativeBinding(MaterialCardView card, View logoImage, View labelText, MaterialButton actionButton,
                               TextView retryMessage, int mode) {
        this.mode = mode;
        // The card is stored under the wider ViewGroup type so getRoot can cast it by mode, and
        // content takes the label text view passed in.
        this.container = card;
        this.content = labelText;
        this.actionButton = actionButton;
    }
}
