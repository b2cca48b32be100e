/*
 * Single-method contract that takes a BlockUserActivity to bind into.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.BlockUserActivity;

public interface BlockUserBinder {
    public abstract void bindBlockUser(BlockUserActivity activity);
}
