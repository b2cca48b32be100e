/*
 * Single-argument callback that forwards a Boolean flag to ExploreActivity.updateProgress, passing
 * null as the first argument.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.ExploreActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExploreLoadingHandler2 extends Lambda implements Function1 {
    public final ExploreActivity activity;

    public ExploreLoadingHandler2(ExploreActivity exploreActivity) {
        super(1);
        this.activity = exploreActivity;
    }

    @Override
    public final Object invoke(Object bool) {
        // Unboxing needs a non-null Boolean; a null argument throws a NullPointerException at this
        // line.
        boolean booleanValue = (Boolean) bool;
        this.activity.updateProgress(null, booleanValue);
        return Unit.INSTANCE;
    }
}
