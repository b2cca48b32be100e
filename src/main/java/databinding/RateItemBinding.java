/*
 * Holds the views of one review card. It is built only through its constructor, with views the
 * caller has already found.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of layout_rate_item: one review's date, comment, reviewer photo and name, and stars.
 */
public final class RateItemBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final MaterialTextView date;
    public final MaterialTextView details;
    /**
     * icon is a Fresco SimpleDraweeView, so the reviewer photo is set through Fresco, for example
     * with setImageURI.
     */
    public final SimpleDraweeView icon;
    public final MaterialTextView name;
    public final AppCompatRatingBar ratingBar;

    public RateItemBinding(MaterialCardView rootView, MaterialTextView date, MaterialTextView details, SimpleDraweeView icon, MaterialTextView name, AppCompatRatingBar ratingBar) {
        this.rootView = rootView;
        this.date = date;
        this.details = details;
        this.icon = icon;
        this.name = name;
        this.ratingBar = ratingBar;
    }

    /**
     * Returns View. Card-specific calls such as setting the corner radius go through rootView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
