/*
 * List row for one Review in a FastAdapter list. createBinding inflates the row layout and checks
 * that each required child is present, and bindView fills in the avatar, reviewer name, star
 * rating, creation date and optional comment. Equality uses the review id, while the adapter
 * identifier comes from the Review's hash, computed once in the constructor. Any failure during
 * binding, including a date that won't parse, is rethrown unchanged through sneakyThrow.
 */
package app.rate.tasks;

import support.SupportUtils;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;

import databinding.RateItemBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import app.model3.Photo;
import app.model3.Review;
import app.model3.User2;


import app.image.ImageLoader;

public final class RateItem extends ModelAbstractBindingItem<Review, RateItemBinding> {
    /**
     * Pattern yyyy-MM-dd; DateFormat.parse(String) may stop before the end of the text, so only
     * the leading year-month-day part of the timestamp is read.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * Holds the Review's hashCode widened to long; the constructor sets it and the adapter reads
     * it back through getIdentifier.
     */
    public long identifier;
    public final int itemType;
    public final Review rate;

    @Override // ModelAbstractBindingItem
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so subclasses or other item types are never equal.
        if (obj == null || !Intrinsics.areEqual(RateItem.class, obj.getClass())) {
            return false;
        }
        // Two rows wrapping different Review objects with the same id count as equal.
        return Intrinsics.areEqual(this.rate.getId(), ((RateItem) obj).rate.getId());
    }

    @Override // ModelAbstractBindingItem
    public final int getType() {
        return this.itemType;
    }

    @Override
    public final int hashCode() {
        // Uses the whole Review, so the identifier in the constructor depends on every field the
        // Review's own hashCode covers.
        return this.rate.hashCode();
    }

    @Override // ModelAbstractBindingItem
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override // ModelAbstractBindingItem
    public final void bindView(RateItemBinding viewBinding, List<?> list) {
        try {
            RateItemBinding rateItemBinding = (RateItemBinding) viewBinding;
            Intrinsics.checkNotNullParameter(rateItemBinding, "bind");
            Intrinsics.checkNotNullParameter(list, "payloads");
            SimpleDraweeView simpleDraweeView = rateItemBinding.icon;
            Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "bind.icon");
            User2 reviewer = this.rate.getReviewer();
            Photo profile;
            String url;
            // A missing reviewer or missing profile photo leaves url null, and that null is passed
            // to ImageLoader as is.
            if (reviewer != null && (profile = reviewer.getProfile()) != null) {
                url = profile.getUrl();
            } else {
                url = null;
            }
            ImageLoader.load(simpleDraweeView, url);
            TextView textView = rateItemBinding.name;
            User2 reviewer2 = this.rate.getReviewer();
            // A missing reviewer sets null text, which leaves the name view empty.
            textView.setText(reviewer2 != null ? reviewer2.getUsername() : null);
            rateItemBinding.ratingBar.setRating(this.rate.getRating());
            String createdAt = this.rate.getCreatedAt();
            // A review without a creation time throws NullPointerException here, which the catch
            // below rethrows.
            Intrinsics.checkNotNull(createdAt);
            // The date text is read as midnight UTC, while getDateInstance below formats it in the
            // default time zone.
            this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parse = this.dateFormat.parse(createdAt);
            // Style 1 is DateFormat.LONG, a long, locale-dependent date that spells out the month.
            DateFormat dateInstance = DateFormat.getDateInstance(1);
            Intrinsics.checkNotNull(parse);
            String formattedDate = dateInstance.format(parse);
            Intrinsics.checkNotNullExpressionValue(formattedDate, "getDateInstance(format).format(date!!)");
            rateItemBinding.date.setText(formattedDate);
            // Visibility 0 (VISIBLE) shows the comment; 8 (GONE) removes the view from layout, so
            // rows without a comment leave no blank space.
            if (this.rate.getComment() != null) {
                rateItemBinding.details.setVisibility(0);
                rateItemBinding.details.setText(this.rate.getComment());
            } else {
                rateItemBinding.details.setVisibility(8);
            }
        } catch (Throwable th) {
            // The catch also covers the checked ParseException from parse, which sneakyThrow
            // rethrows without wrapping or declaring it.
            throw sneakyThrow(th);
        }
    }

    @Override // ModelAbstractBindingItem
    public final RateItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup recyclerView) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = layoutInflater.inflate(R.layout.layout_rate_item, recyclerView, false);
        // i always holds the id most recently looked up, so the exception below names the first
        // child that was missing.
        int i = R.id.date;
        MaterialTextView materialTextView = (MaterialTextView) SupportUtils.findChildViewById(inflate, i);
        if (materialTextView != null) {
            i = R.id.details;
            MaterialTextView detailsTextView = (MaterialTextView) SupportUtils.findChildViewById(inflate, i);
            if (detailsTextView != null) {
                i = R.id.icon;
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) SupportUtils.findChildViewById(inflate, i);
                if (simpleDraweeView != null) {
                    // The inflated root itself is the card and becomes the binding's root view.
                    MaterialCardView materialCardView = (MaterialCardView) inflate;
                    i = R.id.name;
                    MaterialTextView nameTextView = (MaterialTextView) SupportUtils.findChildViewById(inflate, i);
                    if (nameTextView != null) {
                        i = R.id.rating_bar;
                        AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) SupportUtils.findChildViewById(inflate, i);
                        if (appCompatRatingBar != null) {
                            return new RateItemBinding(materialCardView, materialTextView, detailsTextView, simpleDraweeView, nameTextView, appCompatRatingBar);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the failing id
        // readable.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // ModelAbstractBindingItem
    public final void unbindView(RateItemBinding viewBinding) {
        // Nothing is held between binds, so unbinding only checks the argument.
        Intrinsics.checkNotNullParameter((RateItemBinding) viewBinding, "binding");
    }

    public RateItem(Review review) {
        super(review);
        Intrinsics.checkNotNullParameter(review, "input");
        this.rate = review;
        // Each item gets its own formatter instance, so the time-zone change in bindView stays
        // local to this row.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Must follow the assignment of rate, because hashCode reads it.
        setIdentifier(hashCode());
        // A resource id serves as the view type, so all review rows share one kind of view holder.
        this.itemType = R.id.adapter_rate_item_id;
    }

    // Rethrows any throwable, including checked ones, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
