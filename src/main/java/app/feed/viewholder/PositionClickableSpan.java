/*
 * Span that, when tapped, passes the view holder's current adapter position to the adapter
 * listener's onSeeMoreClicked. It draws in the link color from the holder's context, without
 * underline. Unlike the mention and tag spans, it keeps the default typeface. The adapter and
 * holder must be non-null at construction.
 */
package app.feed.viewholder;

import android.content.Context;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.post.PostAdapter;

import com.torbenex.live.R;

import hl.Intrinsics;

public final class PositionClickableSpan extends ClickableSpan {

    public final PostAdapter adapter;
    public final PostViewHolder viewHolder;

    public PositionClickableSpan(PostAdapter postListAdapter, PostViewHolder viewHolder) {

        super();

        Intrinsics.checkNotNullParameter(postListAdapter, "postListAdapter");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        this.adapter = postListAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View widget) {

        Intrinsics.checkNotNullParameter(widget, "widget");

        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not bound to
        // an adapter position, and that -1 is passed on as it is.
        adapter.listener.onSeeMoreClicked(viewHolder.getAdapterPosition());
    }

    @Override
    public final void updateDrawState(TextPaint ds) {

        Intrinsics.checkNotNullParameter(ds, "ds");

        super.updateDrawState(ds);

        int color;

        Context context = viewHolder.itemView.getContext();

        Intrinsics.checkNotNullExpressionValue(context, "viewHolder.itemView.context");

        // Same API 23 split as the other spans for reading R.color.link_color.
        if (Build.VERSION.SDK_INT >= 23) {
            color = context.getColor(R.color.link_color);
        } else {
            color = context.getResources().getColor(R.color.link_color);
        }

        ds.setColor(color);
        // The underline is cleared after the base call, which turned it on.
        ds.setUnderlineText(false);
    }
}
