/*
 * Registered by BlockUserBaseActivity's constructor, this listener injects the activity through
 * its Hilt component, treating it as a BlockUserActivity, when the context becomes available.
 */
package explore.handlers;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.torbenex.live.features.explore.activity.BlockUserActivity;

public final class BlockUserInjector implements OnContextAvailableListener {
    public final BlockUserBaseActivity activity;

    public BlockUserInjector(BlockUserBaseActivity activity) {
        this.activity = activity;
    }

    // Runs the Hilt injection only once for this activity.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        BlockUserBaseActivity blockUserBaseActivity = this.activity;
        if (!blockUserBaseActivity.injected) {
            // The flag is set before binding, so a repeated call does nothing. The casts require a
            // BlockUserActivity whose component implements BlockUserBinder; otherwise a
            // ClassCastException is thrown.
            blockUserBaseActivity.injected = true;
            ((BlockUserBinder) blockUserBaseActivity.generatedComponent()).bindBlockUser((BlockUserActivity) blockUserBaseActivity);
        }
    }
}
