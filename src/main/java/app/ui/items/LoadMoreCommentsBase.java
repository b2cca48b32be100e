/*
 * Holds the state of the "load more comments" row. On bind, it writes the text and click handler
 * onto one TextView, which LoadMoreHolder reaches through a view delegate paired with the Kotlin
 * property reference in delegates[0].
 */
package app.ui.items;

import app.viewbinding.BindingModelBase;
import app.viewbinding.ViewBindingModel;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.torbenex.live.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import extensions.ViewExtensions;

/**
 * [LoadMoreComments]
 *
 * Load more comments item
 */
public abstract class LoadMoreCommentsBase extends BindingModelBase<LoadMoreCommentsBase.LoadMoreHolder> {

    public String text;

    public Function1<? super View, Unit> onClick;

    public int gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

    public boolean highlight = true;


    /**
     * The view is fetched through the delegate twice, once for the text and once for the click
     * handler; both calls pass delegates[0], the only entry.
     */
    @Override
    public final void bind(LoadMoreHolder holder) {
        // Set text
        ((TextView) holder.loadMoreView.getValue(holder, LoadMoreHolder.delegates[0])).setText(text);

        // Set on click
        ViewExtensions.onClick((TextView) holder.loadMoreView.getValue(holder, LoadMoreHolder.delegates[0]), onClick);
    }

    public static final class LoadMoreHolder extends ViewBindingModel {
        public static final kotlin.reflect.KProperty<Object>[] delegates;
        /**
         * Binds the TextView with this id; every use in bind pairs it with delegates[0].
         */
        public final ViewDelegate loadMoreView = bindView(R.id.loadMoreView);

        // Property references used by the view delegate
        static {
            kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
            PropertyReference1Impl loadMoreProperty = new PropertyReference1Impl(LoadMoreHolder.class, "loadMoreView", "getLoadMoreView()Landroid/widget/TextView;", 0);
            Reflection.property1(loadMoreProperty);
            properties[0] = loadMoreProperty;
            delegates = properties;
        }
    }
}
