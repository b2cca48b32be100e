/*
 * Poll option row that inflates its layout into itself and wraps its three required children in a
 * CardFooterBinding, throwing at construction if any is absent.
 */
package app.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.CardFooterBinding;

import com.torbenex.live.R;

/**
 * Built only from code: the single constructor passes a null AttributeSet and no default style.
 */
public final class PollOptionView extends ConstraintLayout {
    public final CardFooterBinding binding;

    public PollOptionView(Context context) {
        super(context, null, 0);
        View.inflate(context, R.layout.layout_item_poll_option, this);
        // missingId moves ahead before each lookup, so the exception names the first child not
        // found; with all three present the constructor returns early and never reaches the throw.
        int missingId = R.id.optionCheckImageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.optionCheckImageView);
        if (imageView != null) {
            missingId = R.id.optionNameTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.optionNameTextView);
            if (textView != null) {
                missingId = R.id.optionVoteCountTextView;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.optionVoteCountTextView);
                if (textView2 != null) {
                    // This view serves both as the binding's root and as its container argument.
                    this.binding = new CardFooterBinding(this, imageView, this, textView, textView2, 2);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }
}
