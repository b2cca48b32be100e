/*
 * Builds the shared ReactionSet from the application context stored in CacheProvider. It is the
 * zero-argument factory that CacheProvider hands to its lazy cache.
 */
package app.chat2;

import android.content.Context;

import app.reaction.ReactionSet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Creates the cache from the application context set on {@link CacheProvider}. */
public final class CacheFactory extends Lambda implements Function0 {
    /**
     * Single instance, passed to the lazy delegate in CacheProvider.
     */
    public static final CacheFactory INSTANCE = new CacheFactory();

    public CacheFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context appContext = CacheProvider.appContext;
        // An unset appContext throws UninitializedPropertyAccessException naming the property, so
        // the following throw is never reached.
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        return new ReactionSet(appContext);
    }
}
