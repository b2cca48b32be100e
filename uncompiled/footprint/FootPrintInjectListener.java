package footprint;

import com.torbenex.live.features.footprint.FootPrintActivity;

import b.b_2;

/**
 * Registered by FootPrintBaseActivity's constructor.
 */
public final class FootPrintInjectListener implements b_2 {
    public final FootPrintBaseActivity activity;

    /**
     * @param footPrintBaseActivity the activity being listened to.
     */
    public FootPrintInjectListener(FootPrintBaseActivity footPrintBaseActivity) {
        activity = footPrintBaseActivity;
    }

    @Override
    public final void a() {
        // The flag makes injection run only once, even if the listener fires again.
        if (!activity.injected) {
            activity.injected = true;
            ((FootPrintInjector) activity.l()).injectFootPrint(
                    (FootPrintActivity) activity);
        }
    }
}
