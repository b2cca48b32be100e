package app.di;

import com.torbenex.live.R;

import java.util.Collections;
import java.util.List;

import kotlin.ExceptionsKt;
import kotlinx.coroutines.internal.UndeliveredElementException;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class StyleAttributes implements CookieJar {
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
    public static final UndeliveredElementException invokeHandlerCatching(kotlin.jvm.functions.Function1 handler, Object element, UndeliveredElementException exception) {
        try {
            handler.invoke(element);
        } catch (Throwable e) {
            // If e is already the cause of exception, a new exception wraps it, so it is not
            // attached to its own wrapper a second time.
            if (exception == null || exception.getCause() == e) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + element, e);
            }
            ExceptionsKt.addSuppressed(exception, e);
        }
        // Returns the given exception, or null if none was given, when the handler succeeds.
        return exception;
    }

    // As a cookie jar it keeps no cookies: nothing is stored and every request goes without.
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        hl.i_2.f(url, "url");
        return Collections.emptyList();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List list) {
        hl.i_2.f(url, "url");
    }
}
