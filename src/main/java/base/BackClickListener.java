package base;

import android.view.View;
import android.webkit.WebView;

import com.torbenex.live.features.web.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Goes one page back in the web screen's history.
 */
public final class BackClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final WebActivity activity;

    public BackClickListener(WebActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(View view) {
        WebView web = activity.getBinding().web;
        // Steps back in the page history; on the first page the button does nothing.
        if (web.canGoBack()) {
            web.goBack();
        }
        return Unit.INSTANCE;
    }
}
