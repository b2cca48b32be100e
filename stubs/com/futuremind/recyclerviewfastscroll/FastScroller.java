package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stands for com.futuremind.recyclerviewfastscroll.FastScroller (fastscroll 0.2.5, not served):
 * the scroller view that app.fastscroll's view provider belongs to. The files only read its
 * context, so it is the plain LinearLayout it extends in the library.
 */
public class FastScroller extends LinearLayout {

    public FastScroller(Context context) {
        super(context);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
