package chat;

import com.torbenex.live.features.splash.SplashActivity;

/**
 * The splash screen's injector: generatedComponent() is cast to this interface and called once.
 */
public interface ChatEntryPoint {
    void injectSplashActivity(SplashActivity splashActivity);
}
