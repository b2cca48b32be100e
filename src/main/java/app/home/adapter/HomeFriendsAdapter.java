/*
 * Describes the friends row in a FastAdapter list, with refresh and search buttons and a badge
 * that shows count when it is positive. createView inflates the row, requires all three child
 * views and stores the binding in bind. getViewHolder wraps that binding, so createView must run
 * first for the item. bindView fills the badge and unbindView clears its text, so a recycled row
 * does not carry an old number.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardBinding;

import com.torbenex.live.R;
import com.matrixxun.starry.badgetextview.MaterialBadgeTextView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import app.image3.w_2;

public final class HomeFriendsAdapter extends AbstractItem<HomeFriendsAdapter.ViewHolder> {
    public CardBinding bind;
    /**
     * Only bindView reads this, so update it before the row is rebound.
     */
    public int count = 0;

    public HomeFriendsAdapter(int initialCount) {}

    public HomeFriendsAdapter() {
        this(0);
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_home_friends_item, parent, false);
        // Each successful lookup moves missingId to the next view, so the error names the first
        // view that is absent: if btnSearch is missing it names btnSearch, even when count is also
        // missing.
        int missingId = R.id.btnRefreshFriend;
        AppCompatImageView refreshButton = (AppCompatImageView) w_2.o(root, R.id.btnRefreshFriend);
        if (refreshButton != null) {
            missingId = R.id.btnSearch;
            AppCompatImageView searchButton = (AppCompatImageView) w_2.o(root, R.id.btnSearch);
            if (searchButton != null) {
                missingId = R.id.count;
                MaterialBadgeTextView countView = (MaterialBadgeTextView) w_2.o(root, R.id.count);
                if (countView != null) {
                    FrameLayout frameLayout = (FrameLayout) root;
                    this.bind = new CardBinding(frameLayout, refreshButton, searchButton, countView, 2);
                    return frameLayout;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final CardBinding binding;

        public ViewHolder(CardBinding binding) {
            // Unlike the other home rows, the root here is a FrameLayout, passed on without a
            // cast.
            super(binding.rootView);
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
        if (other != null && HomeFriendsAdapter.class == other.getClass()) {
            HomeFriendsAdapter item = (HomeFriendsAdapter) other;
            return getIdentifier() == item.getIdentifier();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Truncates the long identifier to int; equal identifiers still give equal hashes.
        return (int) getIdentifier();
    }

    @Override
    public final int getType() {
        return R.id.adapter_home_friends_item_id;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.layout_home_friends_item;
    }

    @Override
    public final void unbindView(ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ((MaterialBadgeTextView) viewHolder.binding.textView).setText(null);
    }

    @Override
    public final void bindView(ViewHolder holder, List<?> list) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.bindView(viewHolder, list);
        // Example: count 5 shows "5" and sets visibility 0 (VISIBLE); count 0 sets 8 (GONE), with
        // any earlier text already cleared by unbindView on recycle.
        if (this.count > 0) {
            ((MaterialBadgeTextView) viewHolder.binding.textView).setText(String.valueOf(this.count));
            viewHolder.binding.textView.setVisibility(0);
            return;
        }
        viewHolder.binding.textView.setVisibility(8);
    }
}
