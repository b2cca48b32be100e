/*
 * Exposes one ReactionSet through a Lazy that CacheFactory fills. appContext must be assigned
 * before the first getCache call, or the factory throws.
 */
package app.chat2;

import android.content.Context;

import app.image3.ViewBindings;
import app.reaction.ReactionSet;

import kotlin.Lazy;

public final class CacheProvider {
    public static Context appContext;
    public static final Lazy cache$delegate = ViewBindings.lazy(CacheFactory.INSTANCE);

    public static ReactionSet getCache() {
        return (ReactionSet) cache$delegate.getValue();
    }
}
