package footprint;

import com.torbenex.live.features.footprint.FootPrintActivity;

/**
 * Implemented by the object that generatedComponent() returns, and called once per activity to inject its members.
 */
public interface FootPrintInjector {
    void injectFootPrint(FootPrintActivity footPrintActivity);
}
