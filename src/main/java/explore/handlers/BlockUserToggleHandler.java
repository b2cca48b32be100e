/*
 * One-argument callback that passes a show/hide flag to the activity's progress display, with null
 * as the first argument.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.BlockUserActivity;

public final class BlockUserToggleHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BlockUserActivity activity;

    public BlockUserToggleHandler(BlockUserActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object show) {
        // The argument must be a Boolean; unboxing null would throw.
        boolean show1 = (Boolean) show;
        activity.updateProgress(null, show1);
        return vk.k_2.a;
    }
}
