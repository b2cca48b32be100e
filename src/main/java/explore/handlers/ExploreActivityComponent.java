/*
 * Injection interface that ExploreActivityInjector calls with the ExploreActivity host.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.ExploreActivity;

public interface ExploreActivityComponent {
    void inject(ExploreActivity activity);
}
