/*
 * Validates a poll when PollViewModel runs it with the current state. It keeps only non-empty
 * options, then offers EmptyQuestionError if the question is empty. If at least two options
 * remain, it passes the view model scope and a createPoll call to t4.a_2.n0; otherwise it offers
 * NotEnoughOptionsError.
 */
package app.poll.create;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SubmitHandler extends Lambda<Unit> implements Function1<CreatePollViewState, Unit> {
    public final PollViewModel viewModel;

    public SubmitHandler(PollViewModel pollViewModel) {
        super(1);
        this.viewModel = pollViewModel;
    }

    public final Unit invoke(CreatePollViewState createPollViewState) {
        Intrinsics.checkNotNullParameter(createPollViewState, "state");
        List<String> list = createPollViewState.options;
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            // Only zero-length strings are dropped, so an option made only of spaces still counts;
            // the options ["a", "", "b"] keep two and pass.
            if (((String) next).length() > 0) {
                arrayList.add(next);
            }
        }
        // The question is checked first, so an empty question reports its own error even when the
        // options are also too few.
        if (createPollViewState.question.length() == 0) {
            this.viewModel.mutableState.offer(PollEvent.EmptyQuestionError.INSTANCE);
        } else if (arrayList.size() >= 2) {
            PollViewModel pollViewModel = this.viewModel;
            t4.a_2.n0(pollViewModel.getViewModelScope(), null, 0, (scope, continuation) -> CreatePollCoroutineKt.createPoll(pollViewModel, createPollViewState.question, arrayList, continuation), 3);
        } else {
            this.viewModel.mutableState.offer(new PollEvent.NotEnoughOptionsError());
        }
        return Unit.INSTANCE;
    }
}
