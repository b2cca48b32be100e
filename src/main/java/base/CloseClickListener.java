/*
 * A click handler for the web screen's close control, usable wherever a Kotlin (View) -> Unit is
 * expected; invoke ignores the view it gets and finishes the WebActivity passed to the
 * constructor.
 */
package base;

import android.view.View;

import com.torbenex.live.features.web.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Closes the web screen.
 */
public final class CloseClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final WebActivity activity;

    public CloseClickListener(WebActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(View view) {
        activity.finish();
        return Unit.INSTANCE;
    }
}
