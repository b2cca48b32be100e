/*
 * One-argument Kotlin function handed to sendFeedback as its progress callback. Each Boolean it
 * receives goes to the activity's updateProgress, with null as the first argument.
 */
package app.settings;

import com.torbenex.live.features.settings.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackProgressCallback extends Lambda implements Function1 {
    public final FeedbackActivity activity;

    @Override
    public final Object invoke(Object value) {
        // Unboxing means a null value throws instead of being read as false.
        boolean it = ((Boolean) value).booleanValue();
        this.activity.updateProgress(null, it);
        return Unit.INSTANCE;
    }

    public FeedbackProgressCallback(FeedbackActivity activity) {
        super(1);
        this.activity = activity;
    }
}
