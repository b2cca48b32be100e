/*
 * Callback for a loaded leaderboard list with a possible error. An error goes to the activity's
 * error display; otherwise the list replaces the items of the activity's game adapter.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.CommandActivity;

import java.util.List;

import app.error.SmartError;
import participant.GameAdapter;

public final class CommandLeaderboardHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final CommandActivity activity;

    public CommandLeaderboardHandler(CommandActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object leaderboardArg, Object errorArg) {
        List leaderboard = (List) leaderboardArg;
        SmartError error = (SmartError) errorArg;
        hl.i_2.f(leaderboard, "leaderboard");
        if (error != null) {
            activity.showError(error);
        } else {
            GameAdapter adapter = activity.adapter;
            // A null adapter ends the call with an exception, so the adapter must be set before
            // any result arrives.
            if (adapter == null) {
                hl.i_2.l("adapter");
                throw null;
            }
            adapter.setItems(leaderboard);
        }
        return vk.k_2.a;
    }
}
