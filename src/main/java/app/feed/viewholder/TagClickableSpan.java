/*
 * Clickable span for a tag in post text. A tap sends the trimmed tag to the adapter listener's
 * onTagClick. Drawing uses the link color from the holder's context, a bold typeface and no
 * underline. The adapter and view holder are checked non-null at construction.
 */
package app.feed.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.post.PostAdapter;

import com.torbenex.live.R;

import hl.Intrinsics;

import kotlin.text.StringsKt;

public final class TagClickableSpan extends ClickableSpan {

    public final PostAdapter adapter;
    public final PostViewHolder viewHolder;
    public final String tag;

    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // Only whitespace is trimmed, so any leading marker stays. Example: " #news " becomes
        // "#news".
        adapter.listener.onTagClick(StringsKt.trim(tag).toString());
    }

    @Override
    public final void updateDrawState(TextPaint ds) {

        Intrinsics.checkNotNullParameter(ds, "ds");

        int color;

        Context context;

        super.updateDrawState(ds);

        // The underline is turned off after the base call, which switches it on.
        ds.setUnderlineText(false);

        context = viewHolder.itemView.getContext();

        Intrinsics.checkNotNullExpressionValue(context, "viewHolder.itemView.context");

        if (Build.VERSION.SDK_INT >= 23) {
            color = context.getColor(R.color.link_color);
        } else {
            color = context.getResources().getColor(R.color.link_color);
        }

        ds.setColor(color);

        // Typeface.create with DEFAULT and BOLD gives the bold style of the default family.
        ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }

    public TagClickableSpan(PostAdapter postListAdapter, String tag, PostViewHolder viewHolder) {
        super();

        // Both checks throw before any field is assigned, so a constructed span always holds an
        // adapter and a holder.
        Intrinsics.checkNotNullParameter(postListAdapter, "postListAdapter");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        this.adapter = postListAdapter;
        this.tag = tag;
        this.viewHolder = viewHolder;
    }
}
