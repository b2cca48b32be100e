/*
 * Holds a card layout with two plain views and a text view over a FrameLayout root, with
 * layoutKind choosing how getRoot presents that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardBinding implements ViewBinding {
    public final View firstView;
    public final int layoutKind;
    public final FrameLayout rootView;
    public final View secondView;
    public final TextView textView;

    @Override
    public final View getRoot() {
        // Kind 0 casts to MaterialCardView and kind 1 to CardView, and each throws
        // ClassCastException on a root of another class; any other kind returns the FrameLayout
        // unchanged.
        switch (this.layoutKind) {
            case 0:
                return (MaterialCardView) this.rootView;
            case 1:
                return (CardView) this.rootView;
            default:
                return this.rootView;
        }
    }

    public CardBinding(FrameLayout rootView, View firstView, View secondView, TextView textView, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.textView = textView;
    }
}
