/*
 * A (View) -> Unit click handler that moves the WebActivity's web view one page forward, reading
 * the view from getBinding() at each tap.
 */
package base;

import android.view.View;
import android.webkit.WebView;

import com.torbenex.live.features.web.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Goes one page forward in the web screen's history.
 */
public final class ForwardClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final WebActivity activity;

    public ForwardClickListener(WebActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(View view) {
        WebView web = activity.getBinding().web;
        // With no page ahead in the history, the tap does nothing.
        if (web.canGoForward()) {
            web.goForward();
        }
        return Unit.INSTANCE;
    }
}
