/*
 * Shows one row per reaction type, with its icon and count. setItems hands a list to ListAdapter,
 * which diffs it against the current list with ReactionCountDiffCallback and rebinds rows that
 * changed. onCreateViewHolder inflates each row, and onBindViewHolder fills it from the item at
 * that position, looking up the icon in the shared CacheProvider styles by reaction type.
 */
package app.reactions2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.torbenex.live.R;

import app.chat2.CacheProvider;
import app.reaction.ReactionSet;
import app.ui.binding.HeaderBinding;

import hl.Intrinsics;

import wk.u_2;

import app.image3.ViewBindings;

public final class ReactionCountAdapter extends ListAdapter {

    public static final class ReactionCountViewHolder extends RecyclerView.ViewHolder {
        public final HeaderBinding binding;
        /**
         * The item last bound to this holder; it is replaced on every bind and is null before the
         * first bind.
         */
        public ReactionCountItem reactionCountItem;

        public ReactionCountViewHolder(HeaderBinding headerBinding) {
            super(headerBinding.asConstraintLayout());
            binding = headerBinding;
        }
    }

    public static final class ReactionCountDiffCallback extends DiffUtil.ItemCallback {
        /**
         * A single stateless instance serves every adapter.
         */
        public static final ReactionCountDiffCallback INSTANCE = new ReactionCountDiffCallback();

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            ReactionCountItem oldItem2 = (ReactionCountItem) oldItem;
            ReactionCountItem newItem2 = (ReactionCountItem) newItem;
            Intrinsics.f(oldItem2, "oldItem");
            Intrinsics.f(newItem2, "newItem");
            // Contents are checked on whole items, while areItemsTheSame looks only at the
            // reaction type.
            return Intrinsics.a(oldItem2, newItem2);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ReactionCountItem oldItem2 = (ReactionCountItem) oldItem;
            ReactionCountItem newItem2 = (ReactionCountItem) newItem;
            Intrinsics.f(oldItem2, "oldItem");
            Intrinsics.f(newItem2, "newItem");
            // Rows are matched by reaction type, so a type whose count changes keeps its row.
            return Intrinsics.a(oldItem2.reactionType, newItem2.reactionType);
        }
    }

    public ReactionCountAdapter() {
        super(ReactionCountDiffCallback.INSTANCE);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ReactionCountViewHolder reactionCountViewHolder = (ReactionCountViewHolder) holder;
        Object item = getItem(i);
        Intrinsics.e(item, "getItem(position)");
        // The item is stored on the holder first, because the icon and count lines read it from
        // there. The icon comes from the cached styles keyed by reaction type, and the count is
        // shown as decimal text, so 12 becomes "12".
        reactionCountViewHolder.reactionCountItem = (ReactionCountItem) item;
        ((ImageView) reactionCountViewHolder.binding.messageView).setImageDrawable(((ReactionSet.ReactionStyle) u_2.U0(CacheProvider.getCache().styles, reactionCountViewHolder.reactionCountItem.reactionType)).icon);
        ((TextView) reactionCountViewHolder.binding.contentView).setText(String.valueOf(reactionCountViewHolder.reactionCountItem.count));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        Intrinsics.f(recyclerView, "parent");
        View inflate = aj.e_2.r(recyclerView).inflate(R.layout.inwe_ui_item_reaction_count, recyclerView, false);
        // i2 always holds the id being looked up, so if a child is missing the exception below
        // names it: a missing count view reports count, and a missing icon view reports icon.
        int i2 = R.id.count;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.count);
        if (textView != null) {
            i2 = R.id.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
            if (imageView != null) {
                return new ReactionCountViewHolder(new HeaderBinding((ConstraintLayout) inflate, textView, imageView, 1));
            }
        }
        // Reached only when one of the two required children is absent from the inflated row.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /** Shows these counts in place of the current ones (diffed by ListAdapter). */
    public final void setItems(java.util.List<ReactionCountItem> items) {
        submitList(items);
    }
}
