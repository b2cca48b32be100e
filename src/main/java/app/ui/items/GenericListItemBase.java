/*
 * Holds a list row's title, subtitle visibility and click handler, and writes them onto two
 * TextViews when Epoxy binds the row. GenericListItemHolder reaches each view through a view
 * delegate. bind must pass the matching entry of the static delegates array: index 0 for the title
 * and index 1 for the subtitle.
 */
package app.ui.items;

import app.model2.StringKey;
import app.viewbinding.BindingModelBase;
import app.viewbinding.ViewBindingModel;

import android.view.View;
import android.widget.TextView;

import com.torbenex.live.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import extensions.ViewExtensions;

public abstract class GenericListItemBase extends BindingModelBase<GenericListItemBase.GenericListItemHolder> {

    public StringKey title;

    public Function1<? super View, Unit> onClick;

    /**
     * False by default, so bind sets the subtitle to GONE unless showSubtitle was called.
     */
    public boolean subtitleVisibility;


    @Override
    public final void bind(GenericListItemHolder holder) {
        // Set click listener
        Function1<? super View, Unit> f = onClick;
        // The listener goes on the subtitle view, not the whole row; with no handler, no call is
        // made and the subtitle's existing listener is left as it is.
        if (f != null) {
            ViewExtensions.onClick((TextView) holder.subtitleView.getValue(holder, GenericListItemHolder.delegates[1]), f);
        }

        // Set subtitle visibility
        ((TextView) holder.subtitleView.getValue(holder, GenericListItemHolder.delegates[1]))
                .setVisibility(subtitleVisibility ? View.VISIBLE : View.GONE);

        // Set title text
        TextView view = (TextView) holder.titleView.getValue(holder, GenericListItemHolder.delegates[0]);
        StringKey title = this.title;
        // A null title passes null to setText, which TextView shows as empty text.
        view.setText(title != null ? title.value : null);
    }

    public static final class GenericListItemHolder extends ViewBindingModel {
        public static final kotlin.reflect.KProperty<Object>[] delegates;
        /**
         * The title delegate is paired with delegates[0] and the subtitle delegate below with
         * delegates[1].
         */
        public final ViewDelegate titleView = bindView(R.id.item_generic_title_text);
        public final ViewDelegate subtitleView = bindView(R.id.item_generic_right_subtitle_text);

        // Property references used by the view delegates
        static {
            kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[2];
            PropertyReference1Impl titleProperty = new PropertyReference1Impl(GenericListItemHolder.class, "titleText", "getTitleText()Landroid/widget/TextView;", 0);
            Reflection.property1(titleProperty);
            properties[0] = titleProperty;
            // The index set here is the one bind passes with subtitleView, so the array entries
            // and their uses in bind must stay in step.
            properties[1] = new PropertyReference1Impl(GenericListItemHolder.class, "subtitleText", "getSubtitleText()Landroid/widget/TextView;", 0);
            delegates = properties;
        }

        public GenericListItemHolder() {
        }
    }

}
