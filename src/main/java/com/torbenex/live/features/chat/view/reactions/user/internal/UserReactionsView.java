package com.torbenex.live.features.chat.view.reactions.user.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.reactions2.ReactionCountAdapter;
import app.reactions2.UserReactionAdapter;
import app.ui.binding.UserReactionsViewBinding;

/**
 * Who reacted to a message: a title, a label with the number of reactions, one chip per reaction
 * type with its count, and one row per user with the reaction that user gave.
 */
public final class UserReactionsView extends FrameLayout {
    public final UserReactionsViewBinding binding;
    public final UserReactionAdapter reactionsAdapter = new UserReactionAdapter();
    public final ReactionCountAdapter countsAdapter = new ReactionCountAdapter();

    public UserReactionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.binding = UserReactionsViewBinding.inflate(LayoutInflater.from(context), this);
        this.binding.countsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.binding.countsRecyclerView.setAdapter(this.countsAdapter);
        this.binding.reactionsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.binding.reactionsRecyclerView.setAdapter(this.reactionsAdapter);
    }

    public final void setTitle(String title) {
        this.binding.title.setText(title);
    }
}
