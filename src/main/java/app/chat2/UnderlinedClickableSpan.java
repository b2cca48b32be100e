/*
 * Clickable text span that forwards taps to an optional SpanClickListener and always draws its
 * text underlined.
 */
package app.chat2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class UnderlinedClickableSpan extends ClickableSpan {
    public final boolean underlined = true;
    public final SpanClickListener listener;

    public UnderlinedClickableSpan(SpanClickListener listener) {
        this.listener = listener;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        SpanClickListener spanClickListener = this.listener;
        // With a null listener, taps do nothing.
        if (spanClickListener != null) {
            spanClickListener.onSpanClick();
        }
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The super call applies the paint's link colour and default underline. After that,
        // underlined, which is always true, is set.
        super.updateDrawState(paint);
        paint.setUnderlineText(this.underlined);
    }

    public interface SpanClickListener {
        void onSpanClick();
    }
}
