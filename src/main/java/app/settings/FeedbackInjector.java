/*
 * Injection entry point that FeedbackInjectCallback casts the activity's generated component to.
 */
package app.settings;

import com.torbenex.live.features.settings.FeedbackActivity;

public interface FeedbackInjector {
    void injectFeedbackActivity(FeedbackActivity activity);
}
