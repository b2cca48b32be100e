package app.language.wiring;

import com.torbenex.live.features.language.LanguageActivity;

import injection.ActivityInjectable;

/**
 * Injects dependencies into the wrapped activity at most once per activity instance.
 */
public final class LanguageActivityInjector implements ActivityInjectable {
    public final HiltBaseActivity activity;

    public LanguageActivityInjector(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        HiltBaseActivity activity = this.activity;
        // The injected flag turns repeat calls into no-ops. The cast fails unless the activity is
        // a LanguageActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((LanguageActivityInjectorEntry) activity.generatedComponent())
                    .injectLanguageActivity((LanguageActivity) activity);
        }
    }
}
