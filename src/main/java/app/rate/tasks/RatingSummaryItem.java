/*
 * Summary row for a FastAdapter list that shows an average rating as a number and as stars, plus a
 * review count with a label, using the rate_count string. Equality, hashCode and the adapter
 * identifier all come from the rating value alone, so two summaries with the same score count as
 * the same item whatever their counts or labels. createBinding checks that each required child
 * exists before building the binding.
 */
package app.rate.tasks;

import support.SupportUtils;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;

import databinding.RateDetailsItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;




public final class RatingSummaryItem extends ModelAbstractBindingItem<Float, RateDetailsItemBinding> {
    public long identifier;
    public final int itemType;
    public final String label;
    /**
     * Also the item's model, boxed as a Float and passed to the superclass.
     */
    public final float rating;
    public final int reviewCount;

    @Override // ModelAbstractBindingItem
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !Intrinsics.areEqual(RatingSummaryItem.class, obj.getClass())) {
            return false;
        }
        // Intrinsics.areEqual on boxed floats uses Float.equals, which compares bit patterns: NaN
        // equals NaN, but 0.0f and -0.0f differ.
        return Intrinsics.areEqual((Object) this.rating, (Object) ((RatingSummaryItem) obj).rating);
    }

    @Override // ModelAbstractBindingItem
    public final int getType() {
        return this.itemType;
    }

    @Override
    public final int hashCode() {
        // Bit pattern of the rating, in line with equals; for 4.5f this is 0x40900000, so the
        // identifier is 1083179008.
        return Float.floatToIntBits(this.rating);
    }

    @Override // ModelAbstractBindingItem
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override // ModelAbstractBindingItem
    public final void bindView(RateDetailsItemBinding viewBinding, List<?> list) {
        RateDetailsItemBinding rateDetailsItemBinding = (RateDetailsItemBinding) viewBinding;
        Intrinsics.checkNotNullParameter(rateDetailsItemBinding, "bind");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // String.valueOf prints at least one decimal, so 4f shows as "4.0" and 4.5f as "4.5".
        rateDetailsItemBinding.score.setText(String.valueOf(this.rating));
        rateDetailsItemBinding.ratingBar.setRating(this.rating);
        // The count is the first format argument and the label the second, filled into the
        // rate_count resource.
        rateDetailsItemBinding.countRates.setText(rateDetailsItemBinding.getRoot().getContext().getString(R.string.rate_count, Integer.valueOf(this.reviewCount), this.label));
    }

    @Override // ModelAbstractBindingItem
    public final RateDetailsItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup recyclerView) {
        // attachToRoot is false because the list attaches the row itself.
        View inflate = layoutInflater.inflate(R.layout.layout_rate_details_item, recyclerView, false);
        // i tracks the id being looked up, so a missing child is named in the exception below.
        int i = R.id.count_rates;
        MaterialTextView materialTextView = (MaterialTextView) SupportUtils.findChildViewById(inflate, i);
        if (materialTextView != null) {
            // The inflated root is the card and becomes the binding's root.
            MaterialCardView materialCardView = (MaterialCardView) inflate;
            i = R.id.rating_bar;
            AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) SupportUtils.findChildViewById(inflate, i);
            if (appCompatRatingBar != null) {
                i = R.id.score;
                MaterialTextView scoreTextView = (MaterialTextView) SupportUtils.findChildViewById(inflate, i);
                if (scoreTextView != null) {
                    i = R.id.title;
                    MaterialTextView titleTextView = (MaterialTextView) SupportUtils.findChildViewById(inflate, i);
                    if (titleTextView != null) {
                        return new RateDetailsItemBinding(materialCardView, materialTextView, appCompatRatingBar, scoreTextView);
                    }
                }
            }
        }
        // Reached only when a lookup came back null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // ModelAbstractBindingItem
    public final void unbindView(RateDetailsItemBinding viewBinding) {
        // Nothing is held between binds, so only the argument is checked.
        Intrinsics.checkNotNullParameter((RateDetailsItemBinding) viewBinding, "binding");
    }

    public RatingSummaryItem(float rating, int reviewCount, String label) {
        // The boxed rating becomes the adapter model.
        super(Float.valueOf(rating));
        this.rating = rating;
        this.reviewCount = reviewCount;
        this.label = label;
        // Runs after rating is set, since hashCode reads it.
        setIdentifier(hashCode());
        // A resource id used as the view type keeps summary rows in their own view holders.
        this.itemType = R.id.adapter_rate_details_item_id;
    }
}
