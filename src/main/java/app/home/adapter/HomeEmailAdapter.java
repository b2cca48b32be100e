/*
 * Describes the email row in a FastAdapter list: a compose icon plus a badge that shows count when
 * it is positive. createView inflates the row, requires both child views and stores the binding in
 * bind. getViewHolder wraps that binding, so createView must run first for this item. bindView
 * only toggles the badge, and unbindView leaves the views as they are.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AvatarItemBinding;

import com.torbenex.live.R;
import com.matrixxun.starry.badgetextview.MaterialBadgeTextView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import app.image3.w_2;

public final class HomeEmailAdapter extends AbstractItem<HomeEmailAdapter.ViewHolder> {
    public AvatarItemBinding bind;
    /**
     * Only bindView reads this, so a new value needs a rebind to appear.
     */
    public int count = 0;

    public HomeEmailAdapter(int initialCount) {}

    public HomeEmailAdapter() {
        this(0);
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_home_email_item, parent, false);
        // missingId always names the lookup in progress, so the exception reports the first view
        // not found: with composeEmail present and count absent, it names count.
        int missingId = R.id.composeEmail;
        AppCompatImageView composeEmail = (AppCompatImageView) w_2.o(root, R.id.composeEmail);
        if (composeEmail != null) {
            missingId = R.id.count;
            MaterialBadgeTextView countView = (MaterialBadgeTextView) w_2.o(root, R.id.count);
            if (countView != null) {
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) root;
                this.bind = new AvatarItemBinding(linearLayoutCompat, composeEmail, countView, 0);
                return linearLayoutCompat;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final AvatarItemBinding binding;

        public ViewHolder(AvatarItemBinding binding) {
            super((LinearLayoutCompat) binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public final ViewHolder getViewHolder(View view) {
        // Uses the binding from the latest createView call, not the view argument.
        return new ViewHolder(this.bind);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && HomeEmailAdapter.class == other.getClass()) {
            HomeEmailAdapter item = (HomeEmailAdapter) other;
            // Equality ignores count: two email items with the same identifier are equal even if
            // their badges differ.
            return getIdentifier() == item.getIdentifier();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (int) getIdentifier();
    }

    @Override
    public final int getType() {
        return R.id.adapter_home_email_item_id;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.layout_home_email_item;
    }

    @Override
    public final void unbindView(ViewHolder holder) {
        // Nothing to release.
    }

    @Override
    public final void bindView(ViewHolder holder, List<?> list) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.bindView(viewHolder, list);
        // Example: count 12 shows "12" with visibility 0 (VISIBLE); count 0 hides the badge with 8
        // (GONE) without clearing its text.
        if (this.count > 0) {
            ((MaterialBadgeTextView) viewHolder.binding.labelView).setText(String.valueOf(this.count));
            viewHolder.binding.labelView.setVisibility(0);
            return;
        }
        viewHolder.binding.labelView.setVisibility(8);
    }
}
