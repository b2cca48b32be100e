/*
 * Positions two designated child views so the second sits at the bottom-right, either beside the
 * last line of the first TextView's text or on a row of its own. The child ids come from styled
 * attributes read at construction and are resolved in onAttachedToWindow. Until both views are
 * found, measuring and layout behave as a plain ConstraintLayout. onMeasure lets ConstraintLayout
 * measure first, picks the container size from the first view's line count and last-line width,
 * then measures again at that size, and onLayout reuses the second view's size stored there.
 */
package com.torbenex.live.features.chat.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import timber.log.Timber
import app.di.StyleAttributes

class ImConstraintsLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private var styledAttributes: TypedArray? = null
    private var firstView: TextView? = null
    private var firstParams: ConstraintLayout.LayoutParams? = null
    private var firstTotalWidth = 0
    private var firstTotalHeight = 0
    private var secondView: TextView? = null
    private var secondParams: ConstraintLayout.LayoutParams? = null
    /**
     * Measured size plus margins of secondView, written in onMeasure and read by onLayout to
     * anchor it.
     */
    private var secondTotalWidth = 0
    private var secondTotalHeight = 0

    init {
        styledAttributes = context.obtainStyledAttributes(attrs, StyleAttributes.partAttrs, 0, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            styledAttributes?.let {
                // Index 0 holds the first view's id and index 1 the second's; an exception here is
                // logged, and because both lookups share one try it also skips the second.
                val firstViewId = it.getResourceId(0, -1)
                firstView = findViewById<View>(firstViewId) as TextView
            }
            styledAttributes?.let {
                val secondViewId = it.getResourceId(1, -1)
                secondView = findViewById(secondViewId)
            }
        } catch (e: Exception) {
            Timber.d("onAttachedToWindow: $e")
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (firstView == null || secondView == null) return

        firstView?.let {
            it.layout(
                paddingLeft,
                paddingTop,
                paddingLeft + it.width,
                paddingTop + it.height
            )
        }
        // Coordinates are relative to this view, so right - left is its width; e.g. width 300,
        // paddingRight 10 and secondTotalWidth 60 give a horizontal span of 230 to 290.
        secondView?.let {
            it.layout(
                right - left - secondTotalWidth - paddingRight,
                bottom - top - paddingBottom - secondTotalHeight,
                right - left - paddingRight,
                bottom - top - paddingBottom
            )
        }
    }

    @SuppressLint("DrawAllocation", "WrongCall")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This first pass gives the children measured sizes and the first TextView the text layout
        // whose lines are read below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val maxWidth: Int = View.MeasureSpec.getSize(widthMeasureSpec)
        val maxHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        if (firstView == null || secondView == null || maxWidth <= 0) return

        val paddingRight: Int = getPaddingRight()
        val paddingLeft: Int = getPaddingLeft()
        val paddingTop: Int = getPaddingTop()
        val paddingBottom: Int = getPaddingBottom()

        firstParams = firstView!!.layoutParams as LayoutParams
        firstTotalWidth = firstView!!.measuredWidth + firstParams!!.leftMargin + firstParams!!.rightMargin
        firstTotalHeight = firstView!!.measuredHeight + firstParams!!.topMargin + firstParams!!.bottomMargin

        secondParams = secondView!!.layoutParams as LayoutParams
        secondTotalWidth = secondView!!.measuredWidth + secondParams!!.leftMargin + secondParams!!.rightMargin
        secondTotalHeight = secondView!!.measuredHeight + secondParams!!.topMargin + secondParams!!.bottomMargin

        val LastItemWidth: Float

        // Zero when the TextView has no text layout yet; that case falls to the last branch and
        // keeps ConstraintLayout's size.
        val lineCount: Int = firstView!!.lineCount

        //内容至少有一行 显示在第一行 最后一行右侧附着时间
        LastItemWidth = if (lineCount > 0) {
            val lastItemLayout = firstView!!.layout.getLineWidth(lineCount - 1)
            lastItemLayout
        } else 0f

        var realWidth: Int = paddingLeft + paddingRight
        var realHeight: Int = paddingTop + paddingBottom
        //区分消息是否单行/多行
        if (lineCount > 1 && (secondTotalWidth + LastItemWidth) < (measuredWidth - paddingLeft)) {  //多行 最后一行附着右侧
            realWidth += firstTotalWidth
            realHeight += firstTotalHeight
        } else if (lineCount > 1 && (secondTotalWidth + LastItemWidth) >= (measuredWidth - paddingLeft)) {  //多行 另起一行
            realWidth += firstTotalWidth
            realHeight += (firstTotalHeight + secondTotalHeight)
        } else if (lineCount == 1 && (firstTotalWidth + secondTotalWidth) >= (measuredWidth - paddingLeft)) {  //单行 另起一行
            realWidth = measuredWidth
            realHeight += firstTotalHeight + secondTotalHeight
        } else {  //单行 左右排列
            realWidth = measuredWidth
            realHeight = measuredHeight
        }

        //容器大小设置
        setMeasuredDimension(realWidth, realHeight)
        val childWidthSpec: Int = MeasureSpec.makeMeasureSpec(realWidth, MeasureSpec.EXACTLY)
        val childHeightSpec: Int = MeasureSpec.makeMeasureSpec(realHeight, MeasureSpec.EXACTLY)
        // Measuring again with EXACTLY specs resolves the children against the final size chosen
        // above.
        super.onMeasure(childWidthSpec, childHeightSpec)
    }

}
