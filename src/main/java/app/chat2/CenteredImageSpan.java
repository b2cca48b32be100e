/*
 * Centres an inline drawable on the vertical midpoint of the text. getSize reserves the width and
 * resizes the line metrics around that midpoint, and draw shifts the canvas so the drawable's
 * middle lands on it.
 */
package app.chat2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

/** Image span that is drawn vertically centred on the text line. */
public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable b = getDrawable();
        // save and restore keep the translation from leaking into text drawn after the span.
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        float transX = x;
        // This is the text midpoint relative to baseline y. With ascent -40 and descent 10 it is y
        // + (10 - 25) = y - 15.
        int halfText = y + (fontMetricsInt.descent - (fontMetricsInt.descent - fontMetricsInt.ascent) / 2);
        int halfDraw = (b.getBounds().bottom - b.getBounds().top) / 2;
        // A drawable 30 px tall gives halfDraw 15, so it is drawn from y - 30 to y, centred on y -
        // 15.
        canvas.translate(transX, halfText - halfDraw);
        b.draw(canvas);
        canvas.restore();
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable d = getDrawable();
        Rect bounds = d.getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "drawable.bounds");
        // fm is null when only the width is wanted. Otherwise the line's ascent, top, descent and
        // bottom are replaced so the line spans exactly the drawable around the text midpoint:
        // ascent -40, descent 10 and height 30 give -30 and 0.
        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            Intrinsics.checkNotNullExpressionValue(fontMetricsInt, "paint.getFontMetricsInt()");
            int centerY = (fontMetricsInt.descent - fontMetricsInt.ascent) / 2 + fontMetricsInt.ascent;
            int dHeightHalf = (bounds.bottom - bounds.top) / 2;
            int top = centerY - dHeightHalf;
            fm.ascent = top;
            fm.top = top;
            int bottom = centerY + dHeightHalf;
            fm.descent = bottom;
            fm.bottom = bottom;
        }
        // The width is the right edge of the bounds, which equals the drawable width only when its
        // left bound is 0.
        return bounds.right;
    }
}
