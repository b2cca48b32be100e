package app.gift;

import com.torbenex.live.features.explore.gift.GiftLeaderBoardActivity;

/**
 * Injects the dependencies of a GiftLeaderBoardActivity.
 */
public interface GiftLeaderBoardInjector {
  /**
   * Called once per activity by ActivityInjectListener, guarded by the owner's injected flag.
   */
  void injectActivity(GiftLeaderBoardActivity activity);
}
