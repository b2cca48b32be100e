/*
 * When the context becomes available, passes the host, cast to GiftStoreActivity, to its generated
 * component's bindGiftStore, and sets the host's flag first.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.GiftStoreActivity;

public final class GiftStoreActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final GiftStoreActivityBase host;

    public GiftStoreActivityInjector(GiftStoreActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.host.injected) {
            // Because the flag is set before binding, a repeated callback does nothing; a host
            // that is not a GiftStoreActivity fails the cast.
            this.host.injected = true;
            ((GiftStoreBinder) this.host.generatedComponent()).bindGiftStore((GiftStoreActivity) this.host);
        }
    }
}
