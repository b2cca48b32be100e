/*
 * Runnable that flashes the list item at a given adapter position. It finds the bound view holder,
 * then animates from the link color to that same color at zero alpha over 3000 ms, with an update
 * listener and a HighlightAnimatorListener attached to the item view. If the position has no bound
 * holder, nothing happens.
 */
package app.chat;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;
import hl.Intrinsics;
import kotlin.reflect.KProperty;

public final class HighlightRunnable implements Runnable {
    public final int position;
    public final ChatFragment fragment;
    public final androidx.recyclerview.widget.RecyclerView view2;

    public HighlightRunnable(final androidx.recyclerview.widget.RecyclerView view, final int i, final ChatFragment chatFragment) {
        view2 = view;
        position = i;
        fragment = chatFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        final androidx.recyclerview.widget.RecyclerView view = view2;
        final int i = position;
        final ChatFragment this$0 = fragment;
        KProperty<Object>[] delegatedProperties = ChatFragment.delegatedProperties;
        Intrinsics.f(view, "$this_with");
        Intrinsics.f(this$0, "this$0");
        // Returns null for positions that have no bound view holder, which makes the run a no-op.
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = view.findViewHolderForAdapterPosition(i);
        if (findViewHolderForAdapterPosition != null) {
            View view2 = findViewHolderForAdapterPosition.itemView;
            if (view2 != null) {
                final Integer valueOf = Integer.valueOf(view2.getResources().getColor(R.color.link_color));
                // Keeps the RGB of the link color and sets alpha to 0, so the ArgbEvaluator fades
                // only the alpha.
                final Integer valueOf2 = Integer.valueOf(androidx.core.graphics.ColorUtils.setAlphaComponent(valueOf.intValue(), 0));
                // Four evenly spaced keyframes with the first three equal: over 3000 ms the full
                // color holds for 2000 ms and then fades to transparent in the last 1000 ms.
                final ValueAnimator ofObject = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(valueOf.intValue()), valueOf, valueOf, Integer.valueOf(valueOf2.intValue()));
                ofObject.setDuration(3000L);
                ofObject.addUpdateListener(new m9.ColorUpdateListener(2, view2));
                // Gets the item view and the transparent end color, which it receives for the end
                // of the animation.
                ofObject.addListener(new HighlightAnimatorListener(view2, valueOf2));
                ofObject.start();
            }
        }
    }
}
