package app.di;

import com.torbenex.live.R;

import java.util.List;

import ul.a0;

public final class StyleAttributes implements yl.m_2 {
    /**
     * reactionsBubbleFullAttrs repeats these two ids as its first two entries, in the same order.
     */
    public static final int[] reactionsBubbleAttrs = {
            R.attr.inweUiReactionsBubbleColorMine,
            R.attr.inweUiReactionsBubbleColorTheirs,
    };
    public static final int[] partAttrs = {
            R.attr.viewPartMain,
            R.attr.viewPartSlave,
    };
    public static final int[] textImageAttrs = {
            R.attr.inTextImageSize,
    };
    public static final int[] dmkAttrs = {
            R.attr.forDmk,
    };
    public static final int[] cornerAttrs = {
            R.attr.cornerRadius,
            R.attr.reverseMask,
            R.attr.roundedCorners,
    };
    public static final int[] reactionsBubbleFullAttrs = {
            R.attr.inweUiReactionsBubbleColorMine,
            R.attr.inweUiReactionsBubbleColorTheirs,
            R.attr.streamUiReactionsBubbleBorderColorMine,
            R.attr.streamUiReactionsBubbleBorderColorTheirs,
            R.attr.streamUiReactionsBubbleBorderWidthMine,
            R.attr.streamUiReactionsBubbleBorderWidthTheirs,
    };
    public static final int[] viewIdAttrs = {
            android.R.attr.name,
            android.R.attr.id,
            android.R.attr.tag,
    };
    public static final int[] nameTagAttrs = {
            android.R.attr.name,
            android.R.attr.tag,
    };

    // Runs the handler on the element; a failure is wrapped in a new exception or added as suppressed to the given one.
    public static final a0 invokeHandlerCatching(kotlin.jvm.functions.Function1 handler, Object element, a0 exception) {
        try {
            handler.invoke(element);
        } catch (Throwable e) {
            // If e is already the cause of exception, a new a0 wraps it, so it is not attached to
            // its own wrapper a second time.
            if (exception == null || exception.getCause() == e) {
                return new a0("Exception in undelivered element handler for " + element, e);
            }
            q4.f_2.c(exception, e);
        }
        // Returns the given exception, or null if none was given, when the handler succeeds.
        return exception;
    }

    @Override
    public void a(yl.u_2 url) {
        hl.i_2.f(url, "url");
    }

    @Override
    public void b(yl.u_2 url, List list) {
        hl.i_2.f(url, "url");
    }
}
