/*
 * Continuation for the suspending ExploreViewModel.fetchRankPairs: it keeps the model, the
 * caller's continuation and public slots for values held across suspension, and on resume calls
 * fetchRankPairs again with itself.
 */
package app.explore;

import com.torbenex.live.features.explore.vm.ExploreViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.torbenex.live.features.explore.vm.ExploreViewModel", f = "ExploreViewModel.kt", l = {164, 168}, m = "makeLeadersPair")
public final class MakeLeadersPairContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object leaderCandidates;
    public String leaderKey;
    public Object leaders;
    public final ExploreViewModel model;
    public Object result;
    public int labelState;

    public MakeLeadersPairContinuation(ExploreViewModel exploreViewModel, kotlin.coroutines.Continuation<? super MakeLeadersPairContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.model = exploreViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saved so the re-entered call can read the resume value.
        this.result = result;
        // sign bit marks the state machine as resumed
        this.labelState |= 0x80000000;
        // Both parameters go as null; the resumed call gets this object, with its stored result
        // and label, as its continuation.
        return this.model.fetchRankPairs(null, null, this);
    }
}
