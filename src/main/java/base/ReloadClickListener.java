/*
 * A (View) -> Unit click handler that reloads the current page of the WebActivity's web view,
 * fetched from getBinding() at each tap; the clicked view itself is ignored.
 */
package base;

import android.view.View;

import com.torbenex.live.features.web.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reloads the page the web screen shows.
 */
public final class ReloadClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final WebActivity activity;

    public ReloadClickListener(WebActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(View view) {
        activity.getBinding().web.reload();
        return Unit.INSTANCE;
    }
}
