/*
 * Holds the poll-creation state and turns each PollAction into either a state change or a submit.
 * Construction registers a watcher on the question and options fields, so
 * ObservePollStateCoroutine is called with both values. Edits go through reducer objects passed to
 * setState. A submit instead reads the current state through SubmitHandler, which validates it and
 * either offers an error event or hands the question and kept options on toward createPoll.
 * Factory lets Mavericks build the view model and its initial state through a class-based factory.
 */
package app.poll.create;

import com.airbnb.mvrx.MavericksViewModelFactory;
import com.airbnb.mvrx.ViewModelContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import data.repository.PollRepository;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import viewmodel.BaseStateViewModel;

import app.factory.ViewModelClassFactory;

public final class PollViewModel extends BaseStateViewModel<CreatePollViewState, PollAction, PollEvent> {
    public static final int stable = 0;
    public final PollRepository repo;

    static {
        new Factory(null);
    }

    public PollViewModel(CreatePollViewState initialState, PollRepository repo) {
        super(initialState);
        Intrinsics.checkNotNullParameter(initialState, "initialState");
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
        // Run ObservePollStateCoroutine on the question and options of the state flow
        QuestionGetter questionProperty = QuestionGetter.INSTANCE;
        OptionsGetter optionsProperty = OptionsGetter.INSTANCE;
        Function3<String, List<String>, Continuation<? super Unit>, Object> observeState =
                (question, options, continuation) -> ObservePollStateCoroutine.INSTANCE.observe(this, question, options, continuation);
        // onEach comes from the base class; the two getters choose which state fields are passed,
        // and the lambda forwards this view model, both values and the continuation to the
        // coroutine.
        onEach(questionProperty, optionsProperty, observeState);
    }

    /**
     * Checks the two singleton actions by equality first and then the data actions by type; an
     * action of any other subclass matches no branch and is ignored.
     */
    public final void handleAction(PollAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (Intrinsics.areEqual(action, PollAction.OnSubmit.INSTANCE)) {
            // A submit does not change state here; withState hands the current state to
            // SubmitHandler, which decides between an error event and poll creation.
            withState(new SubmitHandler(this));
        } else if (Intrinsics.areEqual(action, PollAction.OnAddOption.INSTANCE)) {
            // Adding an option uses the shared, data-free reducer ResetPollOptionsState.
            setState(ResetPollOptionsState.INSTANCE);
        } else if (action instanceof PollAction.OnDeleteOption) {
            setState(new RemovePollOptionState(((PollAction.OnDeleteOption) action).index));
        } else if (action instanceof PollAction.OnOptionChanged) {
            PollAction.OnOptionChanged onOptionChanged = (PollAction.OnOptionChanged) action;
            // The reducer takes the text before the index, the same order the action's constructor
            // uses.
            setState(new UpdatePollOptionState(onOptionChanged.option, onOptionChanged.index));
        } else if (action instanceof PollAction.OnQuestionChanged) {
            setState(new UpdatePollQuestionState(((PollAction.OnQuestionChanged) action).question));
        }
    }

    /**
     * Applies a reducer to the state for the poll coroutines of this package, which setState,
     * being protected, does not reach.
     */
    public final void updateState(kotlin.jvm.functions.Function1<? super CreatePollViewState, ? extends CreatePollViewState> reducer) {
        setState(reducer);
    }

    public static final class Factory implements MavericksViewModelFactory<PollViewModel, CreatePollViewState> {
        /**
         * Builds the view model and its initial state from the PollViewModel class through
         * ViewModelClassFactory; create and initialState only null-check their arguments and
         * delegate.
         */
        public final ViewModelClassFactory<PollViewModel, CreatePollViewState> viewModelFactory = new ViewModelClassFactory<>(PollViewModel.class);

        /**
         * The marker argument is not used; the static block passes null.
         */
        public Factory(DefaultConstructorMarker marker) {
        }

        public PollViewModel create(ViewModelContext viewModelContext, CreatePollViewState createPollViewState) {
            Intrinsics.checkNotNullParameter(viewModelContext, "viewModelContext");
            Intrinsics.checkNotNullParameter(createPollViewState, "state");
            return this.viewModelFactory.create(viewModelContext, createPollViewState);
        }

        public CreatePollViewState initialState(ViewModelContext viewModelContext) {
            Intrinsics.checkNotNullParameter(viewModelContext, "viewModelContext");
            return this.viewModelFactory.initialState(viewModelContext);
        }
    }
}
