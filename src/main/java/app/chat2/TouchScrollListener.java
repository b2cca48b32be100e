/*
 * Records where a touch starts and how far the tracked pointer has moved, acting as an item touch
 * listener. It reads that movement when the scroll state changes, acting as a scroll listener, so
 * it must be registered both ways on one RecyclerView. onInterceptTouchEvent always returns false,
 * so touches pass on unchanged.
 */
package app.chat2;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stops a starting drag when its direction runs across the scroll axis of the layout.
 */
public final class TouchScrollListener extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
    public int scrollState;
    public int startX;
    public int startY;
    public int deltaX;
    public int deltaY;
    /**
     * -1 until a down event sets it; findPointerIndex then returns a negative index and moves are
     * ignored.
     */
    public int pointerId = -1;

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int actionMasked = e.getActionMasked();
        float y;
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked == MotionEvent.ACTION_MOVE) {
                int pointerIndex = e.findPointerIndex(pointerId);
                // Deltas stop updating once dragging starts, so they describe the motion that
                // began the drag.
                if (pointerIndex >= 0 && scrollState != 1) {
                    // Adding 0.5 rounds a non-negative coordinate to the nearest pixel: 10.6
                    // becomes 11.
                    int x = (int) (e.getX(pointerIndex) + 0.5F);
                    int currentY = (int) (e.getY(pointerIndex) + 0.5F);
                    deltaX = x - startX;
                    deltaY = currentY - startY;
                }
                return false;
            }
            if (actionMasked != MotionEvent.ACTION_POINTER_DOWN) {
                return false;
            }
            // A new finger becomes the tracked pointer and resets the start point.
            int actionIndex = e.getActionIndex();
            pointerId = e.getPointerId(actionIndex);
            startX = (int) (e.getX(actionIndex) + 0.5F);
            y = e.getY(actionIndex);
        } else {
            pointerId = e.getPointerId(0);
            startX = (int) (e.getX() + 0.5F);
            y = e.getY();
        }
        startY = (int) (y + 0.5F);
        return false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        int previousState = scrollState;
        scrollState = state;
        // idle -> dragging
        if (previousState == 0 && state == 1) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                boolean horizontal = layoutManager.canScrollHorizontally();
                boolean vertical = layoutManager.canScrollVertically();
                // In a vertical-only list with deltaX 30 and deltaY 10, 30 > 10, so the scroll
                // stops. A layout that scrolls both ways, or neither way, never stops here.
                if (horizontal != vertical && (horizontal && Math.abs(deltaY) > Math.abs(deltaX) || vertical && Math.abs(deltaX) > Math.abs(deltaY))) {
                    recyclerView.stopScroll();
                }
            }
        }
    }
}
