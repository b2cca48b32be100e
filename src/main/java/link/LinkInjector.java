package link;

import com.torbenex.live.features.web.WebActivity;

/**
 * The web screen's injector: generatedComponent() is cast to this interface and called once.
 */
public interface LinkInjector {
    void injectWebActivity(WebActivity webActivity);
}
