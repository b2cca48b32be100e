package app.cache;

import app.chat2.CacheProvider;
import app.reaction.ReactionSet;

/**
 * The reaction styles (icon and colour per reaction type) as the posts read them; hands on to
 * app.chat2.CacheProvider.
 */
public final class ReactionCache {
    private ReactionCache() {
    }

    public static ReactionSet getCache() {
        return CacheProvider.getCache();
    }
}
