/*
 * Epoxy model base for one search result row. Callers set the public fields, and the final bind
 * method pushes them into the views that Holder provides. Holder finds each child view by id
 * through a ViewBindingModel delegate, and each getter reads its delegate with the matching entry
 * of $$delegatedProperties. Subclasses supply the layout, holder creation and equality, while the
 * mapping from fields to views stays here.
 */
package search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat2.DateFormatter;
import app.image.ImageLoader;
import app.model2.StringKey;
import app.ui.ViewExtensions;
import app.viewbinding.BindingModelBase;
import app.viewbinding.ViewBindingModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;
import com.vanniktech.emoji.EmojiTextView;

import hl.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public abstract class BasePostSearchItem extends BindingModelBase<BasePostSearchItem.Holder> {

    /**
     * bind shows the key's value string. A null key passes null to ViewExtensions.setText.
     */
    public StringKey title;
    public StringKey description;
    public String imageUrl;
    /**
     * Raw date text. bind shows only the date part, through DateFormatter.formatDateOnly, and null
     * hides the right-hand title instead.
     */
    public String dateTime;
    public boolean showRightIcon;
    /**
     * Shown in the counter box, and null or empty hides that box. If it parses as an int, it also
     * picks the rank icon: "3" leads to ImageLoader.getRankIcon(3).
     */
    public String label;
    public String numberOfPost;
    /**
     * Attached to the row's root view on every bind.
     */
    public Function1<? super View, Unit> onClickListener;


    @Override
    public final void bind(final Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        ImageLoader.setOnClick(holder.getRootView(), onClickListener);

        ViewExtensions.setText(holder.getTitleTextView(), this.title != null ? this.title.value : null);

        holder.getIconRight().setVisibility(this.showRightIcon ? View.VISIBLE : View.GONE);

        //title right
        if (this.dateTime != null) {
            ViewExtensions.setText(holder.getTitleRight(), DateFormatter.formatDateOnly(this.dateTime));
        }else{
            ViewExtensions.hide(holder.getTitleRight());
        }

        holder.getCounterLayout().setVisibility((this.label == null || this.label.length() == 0) ? View.GONE : View.VISIBLE);
        holder.getCounterTextView().setText(this.label);

        // A label that is not a whole number, such as "Gold" or "", makes parseInt throw. The
        // catch keeps bind going and leaves tvLabel's image as it was. Catching Throwable also
        // swallows failures from getRankIcon.
        try{
            if (this.label !=null){
                int rank = Integer.parseInt(this.label);
                holder.getTvLabel().setImageResource(ImageLoader.getRankIcon(rank));
            }
        }catch (Throwable e){
            // label is not a number
        }
        ViewExtensions.setText(holder.getPostCountTextView(), this.numberOfPost);

        // The view is shown again before loading, because an earlier bind of a row without an
        // image may have hidden it.
        if (this.imageUrl != null) {
            ViewExtensions.show(holder.getPrimaryImageView());
            ImageLoader.loadImage(holder.getPrimaryImageView(), this.imageUrl);
        } else {
            ViewExtensions.hide(holder.getPrimaryImageView());
        }

        ViewExtensions.setText(holder.getDescriptionTextView(), this.description != null ? this.description.value : null);
    }

    /**
     * The view lookups for one row; bind reads each view through these getters.
     */
    public static final class Holder extends ViewBindingModel {
        /**
         * One entry per delegated view property. Each getter's index into this array must match
         * its entry, for example index 9 for rootView in getRootView. Reordering the entries
         * without updating the getters would hand a delegate the wrong property.
         */
        public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
                new n_2(BasePostSearchItem.Holder.class, "titleTextView", "getTitleTextView()Lcom/vanniktech/emoji/EmojiTextView;"),
                new n_2(BasePostSearchItem.Holder.class, "titleRight", "getTitleRight()Landroid/widget/TextView;"),
                new n_2(BasePostSearchItem.Holder.class, "primaryImageView", "getPrimaryImageView()Lcom/facebook/drawee/view/SimpleDraweeView;"),
                new n_2(BasePostSearchItem.Holder.class, "descriptionTextView", "getDescriptionTextView()Lcom/vanniktech/emoji/EmojiTextView;"),
                new n_2(BasePostSearchItem.Holder.class, "iconRight", "getIconRight()Landroid/widget/ImageView;"),
                new n_2(BasePostSearchItem.Holder.class, "counterLayout", "getCounterLayout()Landroid/widget/LinearLayout;"),
                new n_2(BasePostSearchItem.Holder.class, "counterTextView", "getCounterTextView()Landroid/widget/TextView;"),
                new n_2(BasePostSearchItem.Holder.class, "postCountTextView", "getPostCountTextView()Landroid/widget/TextView;"),
                new n_2(BasePostSearchItem.Holder.class, "tvLabel", "getTvLabel()Landroid/widget/ImageView;"),
                new n_2(BasePostSearchItem.Holder.class, "rootView", "getRootView()Landroid/view/ViewGroup;")};
        /**
         * Each delegate is tied to one view id. rootView is looked up under R.id.layout.
         */
        public final ViewBindingModel.ViewDelegate counterLayout$delegate = ViewBindingModel.bindView(R.id.counterLayout);
        public final ViewBindingModel.ViewDelegate counterTextView$delegate = ViewBindingModel.bindView(R.id.counterTextView);
        public final ViewBindingModel.ViewDelegate descriptionTextView$delegate = ViewBindingModel.bindView(R.id.descriptionTextView);
        public final ViewBindingModel.ViewDelegate iconRight$delegate = ViewBindingModel.bindView(R.id.iconRight);
        public final ViewBindingModel.ViewDelegate postCountTextView$delegate = ViewBindingModel.bindView(R.id.postCountTextView);
        public final ViewBindingModel.ViewDelegate primaryImageView$delegate = ViewBindingModel.bindView(R.id.primaryImageView);
        public final ViewBindingModel.ViewDelegate titleRight$delegate = ViewBindingModel.bindView(R.id.titleRight);
        public final ViewBindingModel.ViewDelegate titleTextView$delegate = ViewBindingModel.bindView(R.id.titleTextView);

        public final ViewBindingModel.ViewDelegate tvLabel$delegate = ViewBindingModel.bindView(R.id.tvLabel);

        public final ViewBindingModel.ViewDelegate rootView$delegate = ViewBindingModel.bindView(R.id.layout);

        /**
         * Each getter casts the delegate's view to the type expected at that id. A different view
         * type in the layout fails with a ClassCastException.
         */
        public final LinearLayout getCounterLayout() {
            return (LinearLayout) counterLayout$delegate.getValue((ViewBindingModel) this, $$delegatedProperties[5]);
        }

        public final TextView getCounterTextView() {
            return (TextView) counterTextView$delegate.getValue((ViewBindingModel) this, $$delegatedProperties[6]);
        }

        public final EmojiTextView getDescriptionTextView() {
            return (EmojiTextView) descriptionTextView$delegate.getValue((ViewBindingModel) this, $$delegatedProperties[3]);
        }

        public final ImageView getIconRight() {
            return (ImageView) iconRight$delegate.getValue((ViewBindingModel) this, $$delegatedProperties[4]);
        }

        public final ImageView getTvLabel() {
            return (ImageView) tvLabel$delegate.getValue((ViewBindingModel) this, $$delegatedProperties[8]);
        }

        public final TextView getPostCountTextView() {
            return (TextView) postCountTextView$delegate.getValue((ViewBindingModel) this, $$delegatedProperties[7]);
        }

        public final SimpleDraweeView getPrimaryImageView() {
            return (SimpleDraweeView) primaryImageView$delegate.getValue((ViewBindingModel) this, $$delegatedProperties[2]);
        }

        public final TextView getTitleRight() {
            return (TextView) titleRight$delegate.getValue((ViewBindingModel) this, $$delegatedProperties[1]);
        }

        public final EmojiTextView getTitleTextView() {
            return (EmojiTextView) titleTextView$delegate.getValue((ViewBindingModel) this, $$delegatedProperties[0]);
        }

        public final ViewGroup getRootView() {
            return (ViewGroup) rootView$delegate.getValue((ViewBindingModel) this, $$delegatedProperties[9]);
        }
    }
}
