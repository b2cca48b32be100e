/*
 * Measures how far a view's bottom edge moved during a layout change and posts a ScrollRunnable
 * with that distance to the recycler view.
 */
package app.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollOnLayoutListener implements View.OnLayoutChangeListener {
    public final RecyclerView recycler;
    public final ChatAdapter owner;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // the bottom edge moved: let the list react once the layout settles
        int dy = oldBottom - bottom;
        // The difference is positive when the bottom edge rose: an oldBottom of 1800 and a bottom
        // of 1200 give 600. A drop gives a negative value, which is still posted but ignored by
        // ScrollRunnable.
        if (Math.abs(dy) > 0) {
            this.recycler.post(new ScrollRunnable(dy, this.owner, this.recycler));
        }
    }

    public ScrollOnLayoutListener(RecyclerView recyclerView, ChatAdapter chatListController) {
        this.recycler = recyclerView;
        this.owner = chatListController;
    }
}
