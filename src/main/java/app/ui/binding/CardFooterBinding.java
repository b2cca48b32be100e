/*
 * Holds a card footer's action button, input, title and subtitle views over a root whose container
 * type depends on layoutKind. getRoot and asCardView both cast the shared rootView. The second
 * constructor builds the kind-1 CardView variant from typed AppCompat widgets.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardFooterBinding implements ViewBinding {
    public final View actionButton;
    public final View inputView;
    public final int layoutKind;
    public final ViewGroup rootView;
    public final TextView subtitleView;
    public final TextView titleView;

    @Override
    public final View getRoot() {
        // Kinds 0 and 1 both go through asCardView and yield a CardView; any other kind casts the
        // root to ConstraintLayout and throws ClassCastException if it is not one.
        switch (this.layoutKind) {
            case 0:
                return asCardView();
            case 1:
                return asCardView();
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * Both branches cast to CardView, so the result ignores layoutKind and throws
     * ClassCastException for a ConstraintLayout root.
     */
    public final CardView asCardView() {
        switch (this.layoutKind) {
            case 0:
                return (CardView) this.rootView;
            default:
                return (CardView) this.rootView;
        }
    }

    public CardFooterBinding(ViewGroup rootView, View actionButton, View inputView, TextView titleView, TextView subtitleView, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.inputView = inputView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Fixes layoutKind at 1. The two TextViews become title then subtitle, and the edit text
     * becomes inputView, in a different parameter order from the general constructor.
     */
    public CardFooterBinding(CardView cardView, AppCompatButton appCompatButton, TextView textView, TextView textView2, AppCompatEditText appCompatEditText) {
        this.layoutKind = 1;
        this.rootView = cardView;
        this.actionButton = appCompatButton;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.inputView = appCompatEditText;
    }
}
