/*
 * Single-method contract that takes a GiftStoreActivity to bind into.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.GiftStoreActivity;

public interface GiftStoreBinder {
    public abstract void bindGiftStore(GiftStoreActivity giftStoreActivity);
}
