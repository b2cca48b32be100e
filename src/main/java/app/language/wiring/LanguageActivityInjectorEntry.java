/*
 * Entry point that the activity component is cast to, for injecting a LanguageActivity.
 */
package app.language.wiring;

import com.torbenex.live.features.language.LanguageActivity;

public interface LanguageActivityInjectorEntry {
    void injectLanguageActivity(LanguageActivity languageActivity);
}
