package com.torbenex.live.features.chat.view.reactions.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.reactions.ReactionItem;
import app.reactions3.ReactionComparator;
import app.reactions3.ReactionsListener;
import chat.reaction.ReactionAdapter;
import reaction.ReactionClickListener;

/**
 * Horizontal row of the reactions a message got, shown under the message. The user's own
 * reactions come last when mineLast is set, first otherwise; clicks go to reactionClickListener.
 */
public final class ViewReactionsView extends RecyclerView {

    public boolean mineLast;
    public ReactionClickListener reactionClickListener;
    public final ReactionAdapter adapter;

    public ViewReactionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int itemSize = context.getResources().getDimensionPixelSize(R.dimen.inwe_ui_view_reactions_item_size);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.adapter = new ReactionAdapter(itemSize, new ReactionsListener(this));
        setAdapter(this.adapter);
        setItemAnimator(null);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public final void setReactionClickListener(ReactionClickListener reactionClickListener) {
        this.reactionClickListener = reactionClickListener;
    }

    /**
     * Shows the reactions in mineLast order; the list passed in is not changed.
     */
    public final void showReactions(List<ReactionItem> reactions) {
        List<ReactionItem> sorted = new ArrayList<>(reactions);
        Collections.sort(sorted, new ReactionComparator<ReactionItem>(this));
        this.adapter.submitList(sorted);
    }
}
