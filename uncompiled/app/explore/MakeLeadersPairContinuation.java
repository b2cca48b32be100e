package app.explore;

import com.torbenex.live.features.explore.vm.ExploreViewModel;

/**
 * Fields keep makeLeadersPair's values between its two suspension points.
 */
@al.e_2(c = "com.torbenex.live.features.explore.vm.ExploreViewModel", f = "ExploreViewModel.kt", l = {164, 168}, m = "makeLeadersPair")
public final class MakeLeadersPairContinuation extends al.c_2 {
    public Object leaderCandidates;
    public String leaderKey;
    public Object leaders;
    public final ExploreViewModel model;
    public Object result;
    public int labelState;

    public MakeLeadersPairContinuation(ExploreViewModel exploreViewModel, yk.d<? super MakeLeadersPairContinuation> continuation) {
        super((yk.d) continuation);
        this.model = exploreViewModel;
    }

    // Resuming re-enters fetchRankPairs with null arguments and this object, which holds the saved
    // fields and state.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the state machine as resumed
        this.labelState |= 0x80000000;
        return ExploreViewModel.fetchRankPairs(this.model, null, null, this);
    }
}
