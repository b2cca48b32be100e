/*
 * Binds a hashtag to an autocomplete row. bind reads the name and post count of the hashtag field
 * and writes them into two TextViews. It reaches each TextView through a Holder view delegate,
 * passing the matching KProperty from Holder's static array, then attaches clickListener to the
 * row's root view. The public fields are filled by the generated subclass before Epoxy calls bind.
 */
package app.hashtag2;

import android.view.View;
import android.widget.TextView;

import app.hashtag.Hashtag;

import app.viewbinding.BindingModelBase;
import app.viewbinding.ViewBindingModel;

import extensions.ViewExtensions;

import com.torbenex.live.R;

import kotlin.jvm.functions.Function1;

import hl.i_2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import kotlin.Unit;

public abstract class HashtagItem extends BindingModelBase<HashtagItem.Holder> {
    public Hashtag hashtag;

    public Function1<? super View, Unit> clickListener;

    @Override
    public final void bind(Holder holder) {
        i_2.f(holder, "holder");
        KProperty<Object>[] properties = Holder.properties;
        TextView tagView = (TextView) holder.tagView.getValue(holder, properties[0]);
        Hashtag hashtag = this.hashtag;
        // A null hashtag leaves the tag view with null text.
        tagView.setText(hashtag != null ? hashtag.getName() : null);
        TextView postCountView = (TextView) holder.postCountView.getValue(holder, properties[1]);
        Hashtag hashtag2 = this.hashtag;
        // With a null hashtag, String.valueOf receives null and the view shows the text "null"
        // rather than a count.
        postCountView.setText(String.valueOf(hashtag2 != null ? hashtag2.getPostCount() : null));
        ViewExtensions.onClick(holder.getView(), clickListener);
    }

    public static final class Holder extends ViewBindingModel {
        public final ViewDelegate tagView = ViewBindingModel.bindView(R.id.itemAutocompleteTag);

        public final ViewDelegate postCountView = ViewBindingModel.bindView(R.id.itemAutocompleteTagPostCount);

        /**
         * Read by index in bind, so reordering the static block changes which property each
         * delegate receives.
         */
        public static final KProperty<Object>[] properties;

        static {
            // The order here fixes the indices used in bind: tag at 0, postCount at 1.
            KProperty<Object>[] kPropertyArr = new KProperty[2];
            PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Holder.class, "tag", "getTag()Landroid/widget/TextView;", 0);
            Reflection.property1(propertyReference1Impl);
            kPropertyArr[0] = propertyReference1Impl;
            kPropertyArr[1] = new PropertyReference1Impl(Holder.class, "postCount", "getPostCount()Landroid/widget/TextView;", 0);
            properties = kPropertyArr;
        }
    }
}
