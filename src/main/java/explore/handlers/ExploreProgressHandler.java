/*
 * Passes a boolean progress flag from the renewal coroutine to ExploreActivity's updateProgress,
 * with null as the first argument.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.ExploreActivity;

public final class ExploreProgressHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ExploreActivity activity;

    public ExploreProgressHandler(ExploreActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object bool) {
        // Unboxing requires a non-null Boolean; null throws a NullPointerException.
        boolean booleanValue = (Boolean) bool;
        activity.updateProgress(null, booleanValue);
        return vk.k_2.a;
    }
}
