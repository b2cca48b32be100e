/*
 * Listener that injects a LanguageActivity's dependencies once, when the activity's context
 * becomes available, using the component that its HiltBaseActivity supplies.
 */
package app.language.wiring;

import com.torbenex.live.features.language.LanguageActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LanguageActivityInjector implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public LanguageActivityInjector(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltBaseActivity activity = this.activity;
        // The flag is set before the call, so later context callbacks skip injection even if this
        // one threw. The casts require the component to be a LanguageActivityInjectorEntry and the
        // activity to be a LanguageActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((LanguageActivityInjectorEntry) activity.generatedComponent())
                    .injectLanguageActivity((LanguageActivity) activity);
        }
    }
}
