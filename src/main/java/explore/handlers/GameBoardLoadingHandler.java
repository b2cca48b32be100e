/*
 * Forwards the boolean loading flag of the game board load to the activity's updateProgress, with
 * null as the first argument.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.GameBoardActivity;

public final class GameBoardLoadingHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GameBoardActivity activity;

    public GameBoardLoadingHandler(GameBoardActivity gameBoardActivity) {
        super(1);
        this.activity = gameBoardActivity;
    }

    @Override
    public final Object invoke(Object bool) {
        // Unboxing requires a non-null Boolean; null throws a NullPointerException.
        boolean booleanValue = (Boolean) bool;
        this.activity.updateProgress(null, booleanValue);
        return vk.k_2.a;
    }
}
