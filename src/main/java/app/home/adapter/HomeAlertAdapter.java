/*
 * Describes one alert row in a FastAdapter list, with a badge that shows count when it is
 * positive. createView inflates the row, checks that the count view exists and keeps the resulting
 * binding in bind. getViewHolder then wraps that stored binding, so createView must have run first
 * for this item. Items compare and hash by identifier only, so count does not affect equality.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageRowBinding;

import com.torbenex.live.R;
import com.matrixxun.starry.badgetextview.MaterialBadgeTextView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import app.image3.w_2;

public final class HomeAlertAdapter extends AbstractItem<HomeAlertAdapter.ViewHolder> {
    public ImageRowBinding bind;
    /**
     * Only bindView reads this, so a new value appears on screen only after the row is rebound.
     */
    public int count = 0;

    public HomeAlertAdapter(int initialCount) {}

    public HomeAlertAdapter() {
        this(0);
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_home_alert_item, parent, false);
        MaterialBadgeTextView countView = (MaterialBadgeTextView) w_2.o(root, R.id.count);
        // A missing count view fails at once with the resource name, instead of leaving a null
        // binding for getViewHolder.
        if (countView == null) {
            String resourceName = root.getResources().getResourceName(R.id.count);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) root;
        this.bind = new ImageRowBinding(linearLayoutCompat, countView, 0);
        return linearLayoutCompat;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageRowBinding binding;

        public ViewHolder(ImageRowBinding binding) {
            super((LinearLayoutCompat) binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public final ViewHolder getViewHolder(View view) {
        return new ViewHolder(this.bind);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && HomeAlertAdapter.class == other.getClass()) {
            HomeAlertAdapter item = (HomeAlertAdapter) other;
            return getIdentifier() == item.getIdentifier();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The long identifier is cut to its low 32 bits; equal identifiers still hash alike, as
        // equals requires.
        return (int) getIdentifier();
    }

    @Override
    public final int getType() {
        return R.id.adapter_home_alert_item_id;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.layout_home_alert_item;
    }

    @Override
    public final void unbindView(ViewHolder holder) {
        // Nothing to release.
    }

    @Override
    public final void bindView(ViewHolder holder, List<?> list) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.bindView(viewHolder, list);
        // Example: count 3 sets the text "3" and makes the badge VISIBLE (0); count 0 or below
        // makes it GONE (8) and leaves the old text in place.
        if (this.count > 0) {
            ((MaterialBadgeTextView) viewHolder.binding.trailingView).setText(String.valueOf(this.count));
            viewHolder.binding.trailingView.setVisibility(0);
            return;
        }
        viewHolder.binding.trailingView.setVisibility(8);
    }
}
