/*
 * Single-argument callback that passes a loading flag to EmailDetailsActivity.updateProgress, with
 * null as the first argument, so the details screen shows or hides its progress state.
 */
package app.email;

import com.torbenex.live.features.email.activity.EmailDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DetailsLoadingHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final EmailDetailsActivity activity;

    public DetailsLoadingHandler(EmailDetailsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean show) {
        activity.updateProgress(null, show);
        return Unit.INSTANCE;
    }
}
