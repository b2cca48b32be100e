package app.ui.items;

import app.viewbinding.BindingModelBase;
import app.viewbinding.ViewBindingModel;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.torbenex.live.R;

import kotlin.jvm.functions.Function1;

import hl.n_2;
import hl.t_2;

import vk.k_2;

import a8.l0_2;

/**
 * [LoadMoreComments]
 *
 * Load more comments item
 */
public abstract class LoadMoreCommentsBase extends BindingModelBase<LoadMoreCommentsBase.LoadMoreHolder> {

    /**
     * Null text reaches setText as is, which leaves the view empty.
     */
    public String text;

    public Function1<? super View, k_2> onClick;

    public int gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

    public boolean highlight = true;


    /**
     * Both calls read delegates[0], so the single TextView gets the text and the onClick, passed
     * as is even when null.
     */
    @Override
    public final void bind(LoadMoreHolder holder) {
        // Set text
        ((TextView) holder.loadMoreView.getValue(holder, LoadMoreHolder.delegates[0])).setText(text);

        // Set on click
        l0_2.I((TextView) holder.loadMoreView.getValue(holder, LoadMoreHolder.delegates[0]), onClick);
    }

    public static final class LoadMoreHolder extends ViewBindingModel {
        public static final kotlin.reflect.KProperty<Object>[] delegates;
        public final ViewDelegate loadMoreView = bindView(R.id.loadMoreView);

        // Property references used by the view delegate
        static {
            // One property at index 0, matching loadMoreView; bind depends on that index.
            kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
            n_2 loadMoreProperty = new n_2(LoadMoreHolder.class, "loadMoreView", "getLoadMoreView()Landroid/widget/TextView;");
            t_2.a.getClass();
            properties[0] = loadMoreProperty;
            delegates = properties;
        }
    }
}
