/*
 * Kotlin function object that forwards a Boolean to the activity's updateProgress, passing null as
 * the first argument.
 */
package app.gift;

import com.torbenex.live.features.explore.gift.GiftLeaderBoardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GiftToggleAction extends Lambda implements Function1 {
  public final GiftLeaderBoardActivity activity;

  public GiftToggleAction(GiftLeaderBoardActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object p1) {
    // Unboxing throws NullPointerException if the argument is null.
    boolean visible = (Boolean) p1;
    activity.updateProgress(null, visible);
    return Unit.INSTANCE;
  }
}
