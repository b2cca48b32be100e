package app.config

/**
 * Switches of features that are off in this build.
 */
object FeatureFlags {
    /** Refresh a chat page each time its tab is selected (the page refreshes on selection anyway). */
    const val chatRefresh = false
}
