/*
 * Clickable span for a mention in post text. A tap removes a leading "@", trims the name and
 * reports it to the adapter listener's onPostIdSelected. Drawing turns off the underline, sets the
 * color and sets a bold typeface. When the view holder is present, the color is the link color
 * read from its context. Otherwise the stored default color is used.
 */
package app.feed.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.post.PostActionListener;
import app.post.PostAdapter;

import com.torbenex.live.R;

import hl.Intrinsics;

import kotlin.text.StringsKt;

public final class MentionClickableSpan extends ClickableSpan {

    public final PostAdapter adapter;
    public final int defaultColor;
    public final PostViewHolder viewHolder;

    public final String text;

    // The mask marks arguments left at their defaults: 1 adapter, 4 view holder, 8 color
    public MentionClickableSpan(PostAdapter adapter, String text, PostViewHolder viewHolder, int defaultColor, int defaultsMask) {
        super();
        // Example: a mask of 5 (1 + 4) leaves both adapter and view holder null, so taps do
        // nothing and drawing falls back to the color argument. A mask of 13 also forces that
        // color to -1.
        this.adapter = (defaultsMask & 1) != 0 ? null : adapter;
        this.text = text;
        this.viewHolder = (defaultsMask & 4) != 0 ? null : viewHolder;
        this.defaultColor = (defaultsMask & 8) != 0 ? -1 : defaultColor;
    }

    @Override
    public final void onClick(View widget) {

        Intrinsics.checkNotNullParameter(widget, "widget");

        // A span without an adapter, or with an adapter whose listener is null, ignores taps.
        if (adapter != null) {

            PostActionListener l = adapter.listener;

            if (l != null)
                l.onPostIdSelected(StringsKt.trim(StringsKt.removePrefix(text, "@")).toString());
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {

        Intrinsics.checkNotNullParameter(ds, "ds");

        // The base call applies the paint's link color and an underline, and the lines after it
        // override both.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);

        int color = defaultColor;

        RecyclerView.ViewHolder holder = viewHolder;

        // Only a span with a bound holder reads the link color; without one, the constructor's
        // color is applied unchanged.
        if ((holder != null ? holder.itemView : null) != null) {

            Context context = viewHolder.itemView.getContext();

            Intrinsics.checkNotNullExpressionValue(context, "viewHolder.itemView.context");

            // Context.getColor exists from API 23; older devices read the color through Resources.
            if (Build.VERSION.SDK_INT >= 23) {
                color = context.getColor(R.color.link_color);
            } else {
                color = context.getResources().getColor(R.color.link_color);
            }
        }

        ds.setColor(color);

        ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }
}
