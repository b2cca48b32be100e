/*
 * Forwards the loading state of the send-email flow to the compose activity's progress indicator,
 * passing null as the first argument of updateProgress.
 */
package app.email;

import com.torbenex.live.features.email.activity.ComposeEmailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ComposeLoadingHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ComposeEmailActivity activity;

    public ComposeLoadingHandler(ComposeEmailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean aBoolean) {
        // Because of the unboxing here, a null Boolean throws NullPointerException.
        boolean show = aBoolean;
        activity.updateProgress(null, show);
        return Unit.INSTANCE;
    }
}
