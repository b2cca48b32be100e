/*
 * Injection interface that GameBoardActivityInjector calls with the GameBoardActivity host.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.GameBoardActivity;

public interface GameBoardComponent {
    void inject(GameBoardActivity activity);
}
