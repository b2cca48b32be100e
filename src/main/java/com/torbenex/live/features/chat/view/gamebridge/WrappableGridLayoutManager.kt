/*
 * Lets a horizontal grid RecyclerView wrap its content: the span count is capped at eight and
 * shrinks to the item count, and the size is summed from items measured off-screen. When the span
 * count changes, onMeasure returns early without setting a size. Each item is fetched from the
 * recycler, measured with margins into the shared childSize array, and then handed back to the
 * recycler.
 */
package com.torbenex.live.features.chat.view.gamebridge

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * RecyclerView wraps content implementation
 */
class WrappableGridLayoutManager : GridLayoutManager(null, 8, RecyclerView.HORIZONTAL, false) {
    private val maxSpanCount = 8
    private val childSize = IntArray(2)
    private var totalWidth = 0
    private var totalHeight = 0

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        try {
            val newSpanCount = if (maxSpanCount > itemCount) itemCount else maxSpanCount
            if (spanCount != newSpanCount) {
                spanCount = newSpanCount
                return
            }

            val widthMode = View.MeasureSpec.getMode(widthSpec)
            val heightMode = View.MeasureSpec.getMode(heightSpec)
            val widthSize = View.MeasureSpec.getSize(widthSpec)
            val heightSize = View.MeasureSpec.getSize(heightSpec)

            totalWidth = 0
            totalHeight = 0
            val count = itemCount
            for (i in 0 until count) {
                measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        childSize)
                //applying orientation
                if (orientation == HORIZONTAL) {
                    // Horizontal spans run down each column, so only the first item of each column
                    // adds width and only the first column adds height; e.g. 10 items over 8 spans
                    // add the widths of items 0 and 8 and the heights of items 0 to 7.
                    if (i % spanCount == 0) totalWidth += childSize[0]
                    if (i < spanCount) totalHeight += childSize[1]
                } else {
                    if (i % spanCount == 0) totalHeight += childSize[1]
                    if (i < spanCount) totalWidth += childSize[0]
                }
            }
            // An EXACTLY spec from the parent overrides the summed size on that axis.
            if (widthMode == View.MeasureSpec.EXACTLY) totalWidth = widthSize
            if (heightMode == View.MeasureSpec.EXACTLY) totalHeight = heightSize
            setMeasuredDimension(totalWidth, totalHeight)
        } catch (e: Exception) {
            Timber.d(e.toString())
        }

    }

    /**
     * Writes width plus margins into dimensions[0] and height into dimensions[1]; if fetching or
     * measuring throws, the array keeps the previous item's values.
     */
    private fun measureChild(recycler: RecyclerView.Recycler, position: Int, widthSpec: Int, heightSpec: Int, dimensions: IntArray) {
        try {
            val view = recycler.getViewForPosition(position) ?: return
            val p = view.layoutParams as RecyclerView.LayoutParams
            val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, paddingLeft + paddingRight, p.width)
            val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, paddingTop + paddingBottom, p.height)
            view.measure(childWidthSpec, childHeightSpec)
            dimensions[0] = view.measuredWidth + p.leftMargin + p.rightMargin
            dimensions[1] = view.measuredHeight + p.bottomMargin + p.topMargin
            recycler.recycleView(view)
        } catch (e: Exception) {
            Timber.d(e.toString())
        }
    }
}
