/*
 * Holds the rating summary card: a MaterialCardView root and three child views passed in through
 * the constructor.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of layout_rate_details_item: the review count, the average as stars and as a number.
 */
public final class RateDetailsItemBinding implements ViewBinding {
    public final MaterialCardView rootView;
    /**
     * countRates and score take text, so the caller formats the count and the average as strings
     * before setting them.
     */
    public final MaterialTextView countRates;
    public final AppCompatRatingBar ratingBar;
    public final MaterialTextView score;

    public RateDetailsItemBinding(MaterialCardView rootView, MaterialTextView countRates, AppCompatRatingBar ratingBar, MaterialTextView score) {
        this.rootView = rootView;
        this.countRates = countRates;
        this.ratingBar = ratingBar;
        this.score = score;
    }

    /**
     * Returns View rather than MaterialCardView, so card-specific calls go through rootView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
