/*
 * Performs one-time member injection for a FootPrintBaseActivity once its context becomes
 * available, by asking the activity's component for a FootPrintInjector and handing it the
 * activity cast to FootPrintActivity.
 */
package footprint;

import com.torbenex.live.features.footprint.FootPrintActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FootPrintInjectListener implements OnContextAvailableListener {
    public final FootPrintBaseActivity activity;

    /**
     * @param footPrintBaseActivity the activity being listened to.
     */
    public FootPrintInjectListener(FootPrintBaseActivity footPrintBaseActivity) {
        activity = footPrintBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so a second callback skips the work.
            activity.injected = true;
            ((FootPrintInjector) activity.generatedComponent()).injectFootPrint(
                    (FootPrintActivity) activity);
        }
    }
}
