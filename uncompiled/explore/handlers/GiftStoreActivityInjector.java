package explore.handlers;

import com.torbenex.live.features.explore.activity.GiftStoreActivity;

public final class GiftStoreActivityInjector implements b.b_2 {
    public final GiftStoreActivityBase host;

    public GiftStoreActivityInjector(GiftStoreActivityBase host) {
        this.host = host;
    }

    @Override
    public final void a() {
        if (!this.host.injected) {
            this.host.injected = true;
            ((GiftStoreBinder) this.host.l()).bindGiftStore((GiftStoreActivity) this.host);
        }
    }
}
