package app.scheduling;

import android.util.Log;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import nativecrash.DeferredNativeBridge;
import nativecrash.NativeSessionBridge;

/**
 * Deferred handler of the native crash bridge: once the native component is available, it is
 * stored in the bridge, which then forwards to it. kind is kept as the caller passes it.
 */
public final class g_2 implements Deferred.DeferredHandler<NativeSessionBridge> {
    public final int kind;
    public final Object target;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handle(Provider<NativeSessionBridge> provider) {
        DeferredNativeBridge bridge = (DeferredNativeBridge) target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        bridge.delegate.set(provider.get());
    }
}
