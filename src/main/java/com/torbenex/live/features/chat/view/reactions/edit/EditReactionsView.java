/*
 * A horizontal, non-scrolling-glow RecyclerView that lists reaction items for editing. The
 * constructor gathers two colours and ten pixel dimensions into a ReactionsViewStyle for nine
 * items, then builds a ReactionAdapter from the style's item size and a callback that holds this
 * view. setReactionClickListener stores the listener that the view keeps for reaction clicks.
 */
package com.torbenex.live.features.chat.view.reactions.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;

import kotlin.jvm.internal.Intrinsics;
import reaction.ReactionClickListener;
import bralenor.EditReactionsCallback;
import bralenor.ReactionsViewStyle;
import chat.reaction.ReactionAdapter;
import styling.StyleableAttrs;

public final class EditReactionsView extends RecyclerView {

    /**
     * Replaced in the constructor by the bubble-height dimension in pixels, so 24 only holds until
     * construction finishes.
     */
    public int bubbleHeight = 24;
    public int itemCount = 9;
    public ReactionAdapter adapter;
    public ReactionsViewStyle reactionsStyle;
    public ReactionClickListener reactionListener;

    public EditReactionsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.editReactionsView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr\u2026          0\n            )");
        a.recycle();
        // Both the background and the border colour come from the same colour resource.
        int background = ContextCompat.getColor(context, R.color.white_grey);
        int border = ContextCompat.getColor(context, R.color.white_grey);
        // getDimensionPixelSize converts each dimension to whole pixels, rounding as the resource
        // system does.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.inwe_ui_edit_reactions_horizontal_padding);
        int itemSize = context.getResources().getDimensionPixelSize(R.dimen.inwe_ui_edit_reactions_item_size);
        int bubbleHeight = context.getResources().getDimensionPixelSize(R.dimen.inwe_ui_edit_reactions_bubble_height);
        int bubbleRadius = context.getResources().getDimensionPixelSize(R.dimen.inwe_ui_edit_reactions_bubble_radius);
        int largeTailBubbleCyOffset = context.getResources().getDimensionPixelSize(R.dimen.inwe_ui_edit_reactions_large_tail_bubble_cy_offset);
        int largeTailBubbleRadius = context.getResources().getDimensionPixelSize(R.dimen.inwe_ui_edit_reactions_large_tail_bubble_radius);
        int largeTailBubbleOffset = context.getResources().getDimensionPixelSize(R.dimen.inwe_ui_edit_reactions_large_tail_bubble_offset);
        int smallTailBubbleCyOffset = context.getResources().getDimensionPixelSize(R.dimen.inwe_ui_edit_reactions_small_tail_bubble_cy_offset);
        int smallTailBubbleRadius = context.getResources().getDimensionPixelSize(R.dimen.inwe_ui_edit_reactions_small_tail_bubble_radius);
        int smallTailBubbleOffset = context.getResources().getDimensionPixelSize(R.dimen.inwe_ui_edit_reactions_small_tail_bubble_offset);
        // The last argument fixes the style at nine items, matching itemCount below.
        this.reactionsStyle = new ReactionsViewStyle(
                background,
                border,
                padding,
                itemSize,
                bubbleHeight,
                bubbleRadius,
                largeTailBubbleCyOffset,
                largeTailBubbleRadius,
                largeTailBubbleOffset,
                smallTailBubbleCyOffset,
                smallTailBubbleRadius,
                smallTailBubbleOffset,
                9);
        this.itemCount = 9;
        // Only horizontal padding is applied, leaving top and bottom at zero.
        this.setPadding(padding, 0, padding, 0);
        Context context1 = this.getContext();
        // The third argument false keeps items in normal left-to-right order rather than reversed.
        this.setLayoutManager(new LinearLayoutManager(context1, LinearLayoutManager.HORIZONTAL, false));
        ReactionsViewStyle style = this.reactionsStyle;
        if (style == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reactionsViewStyle");
            throw null;
        } else {
            int adapterItemSize = style.itemSize;
            EditReactionsCallback listener = new EditReactionsCallback(this);
            // The adapter receives only the item size from the style plus a callback bound to this
            // view.
            this.adapter = new ReactionAdapter(adapterItemSize, listener);
            setAdapter(this.adapter);
            this.bubbleHeight = bubbleHeight;
            // With no item animator, adapter changes show at once without the default change
            // animations.
            this.setItemAnimator(null);
            // OVER_SCROLL_NEVER turns off the edge glow when the list is scrolled past either end.
            this.setOverScrollMode(OVER_SCROLL_NEVER);
            // ViewGroups skip onDraw by default; clearing this flag makes the overridden onDraw
            // run.
            this.setWillNotDraw(false);
        }
    }

    /**
     * A null listener is rejected with an exception before the field is set.
     */
    public final void setReactionClickListener(ReactionClickListener reactionClickListener) {
        Intrinsics.checkNotNullParameter(reactionClickListener, "reactionClickListener");
        this.reactionListener = reactionClickListener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
    }
}
