/*
 * Manages the comments of a post. Each CommentAction either starts a coroutine task in the view
 * model scope, reads state to choose how a comment is sent, or applies a reducer. Tasks in this
 * package change state through updateState or its alias b and use the scope field b. The view
 * model also holds the users that can be mentioned and, for a given comment, records which of
 * their usernames appear in its text. Factory lets Mavericks create the view model and its initial
 * state.
 */
package app.story.posts;

import androidx.lifecycle.MutableLiveData;

import com.airbnb.mvrx.MavericksViewModelFactory;
import com.airbnb.mvrx.ViewModelContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model3.User2;

import viewmodel.BaseStateViewModel;

import app.comment.CommentUiState;
import app.comment.CommentMapper;
import app.comment2.CommentMentions;

import app.factory.ViewModelClassFactory;

import data.repository.PostRepository;

import app.feed2.PostReactionsResponse;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.TextUtils;

public final class CommentsViewModel extends BaseStateViewModel<CommentUiState, CommentAction, PostLoadEvent> {
    public static final int stable = 0;
    public final CommentMapper commentListReducer;
    public final MutableSharedFlow<PostReactionsResponse> intentChannel;
    public final MutableSharedFlow<PostReactionsResponse> intents;
    public int lastCommentIndex;
    public final MutableLiveData<List<User2>> mentionedUsers;
    public final PostRepository repo;
    public String searchQuery;
    /** The view model's coroutine scope (Mavericks' viewModelScope), under the name the send handlers read. */
    public final kotlinx.coroutines.CoroutineScope b = getViewModelScope();

    static {
        new Factory(null);
    }

    public CommentsViewModel(CommentUiState commentUiState, PostRepository postRepository, CommentMapper commentMapper) {
        super(commentUiState);
        Intrinsics.checkNotNullParameter(commentUiState, "initialState");
        Intrinsics.checkNotNullParameter(postRepository, "repo");
        Intrinsics.checkNotNullParameter(commentMapper, "uiCommentListReducer");
        this.repo = postRepository;
        this.commentListReducer = commentMapper;
        // Creates a flow with no replay and one extra buffer slot that drops the oldest value on
        // overflow, so an emit never has to wait and a slow collector sees only the latest
        // response.
        MutableSharedFlow<PostReactionsResponse> sharedFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.intentChannel = sharedFlow;
        // intents and intentChannel refer to the same flow object.
        this.intents = sharedFlow;
        // Starts with an empty list, so attachMentionedUsers has a list to scan before any users
        // are set.
        this.mentionedUsers = new MutableLiveData<>(EmptyList.INSTANCE);
        // Starts at -1, below any valid list index.
        this.lastCommentIndex = -1;
    }

    /**
     * Lower-cases the comment text with the default locale and, only if it contains an @, collects
     * each known user's username that containsWord finds in it, then stores those names on the
     * comment. Nothing is set when there is no @ or the user list is null. Any exception is
     * swallowed, leaving the comment's mentions as they were.
     */
    public final void attachMentionedUsers(CommentMentions commentMentions) {
        CommentsViewModel commentsViewModel = this;
        List<User2> users;
        try {
            String content = commentMentions.getComment().getContent();
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String lowerCase = content.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            if (lowerCase.indexOf('@') >= 0 && (users = commentsViewModel.mentionedUsers.getValue()) != null) {
                ArrayList arrayList = new ArrayList();
                for (User2 user : users) {
                    String str = null;
                    User2 user2 = user.getUser();
                    // A missing nested user or username turns into the text "null" through
                    // String.valueOf and is then matched like any other name.
                    String valueOf = String.valueOf(user2 != null ? user2.getUsername() : null);
                    if (TextUtils.containsWord(lowerCase, valueOf)) {
                        str = valueOf;
                    }
                    if (str != null) {
                        arrayList.add(str);
                    }
                }
                // The stored values are usernames; for example, if containsWord finds ann but not
                // bob, the list set here is [ann].
                commentMentions.setMentionedUsersIds(arrayList);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Dispatches by action type. Most actions start a task in the view model scope with default
     * start, so this method returns before the task finishes. SendComment first reads state, and
     * the two mode actions apply a reducer directly. Any action of an unmatched type does nothing.
     */
    public final void handleEvent(CommentAction commentAction) {
        if (commentAction instanceof CommentAction.LoadCommentReaction) {
            BuildersKt.launch(getViewModelScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadCommentReactionsJob(this, (CommentAction.LoadCommentReaction) commentAction).run(continuation));
        } else if (commentAction instanceof CommentAction.SendStoryReaction) {
            BuildersKt.launch(getViewModelScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SendStoryReactionCoroutineKt.sendStoryReaction(this, (CommentAction.SendStoryReaction) commentAction, continuation));
        } else if (commentAction instanceof CommentAction.SendCommentReaction) {
            BuildersKt.launch(getViewModelScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SendCommentReactionJob(this, (CommentAction.SendCommentReaction) commentAction).run(continuation));
        } else if (commentAction instanceof CommentAction.LoadPostComment) {
            BuildersKt.launch(getViewModelScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadCommentsTask(this, (CommentAction.LoadPostComment) commentAction).invoke(continuation));
        } else if (commentAction instanceof CommentAction.LoadCommentReplies) {
            BuildersKt.launch(getViewModelScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HandleCommentRepliesCoroutine.INSTANCE.handle(this, (CommentAction.LoadCommentReplies) commentAction, continuation));
        } else if (commentAction instanceof CommentAction.SendComment) {
            // How a comment is sent depends on the current reactions state, so withState hands
            // that state to RequestStateHandler, which picks a regular send or a reply.
            withState(new RequestStateHandler(this, (CommentAction.SendComment) commentAction));
        } else if (commentAction instanceof CommentAction.DeleteComment) {
            BuildersKt.launch(getViewModelScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteCommentTask(this, (CommentAction.DeleteComment) commentAction).invoke(continuation));
        } else if (commentAction instanceof CommentAction.EnterRegularMode) {
            // The mode switches are plain state changes with no coroutine: EnterRegularMode goes
            // through ApplyErrorReducer and EnterReplyMode through ApplyReactionsReducer.
            setState(new ApplyErrorReducer((CommentAction.EnterRegularMode) commentAction));
        } else if (commentAction instanceof CommentAction.EnterReplyMode) {
            setState(new ApplyReactionsReducer((CommentAction.EnterReplyMode) commentAction));
        } else if (commentAction instanceof CommentAction.ReplyComment) {
            BuildersKt.launch(getViewModelScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReplyCommentJob(this, (CommentAction.ReplyComment) commentAction).run(continuation));
        }
    }

    /**
     * Applies a reducer to the state for the comment tasks of this package, which setState, being
     * protected, does not reach.
     */
    public final void updateState(Function1<? super CommentUiState, ? extends CommentUiState> reducer) {
        setState(reducer);
    }

    /** updateState under the name RequestStateHandler calls. */
    public final void b(Function1<? super CommentUiState, ? extends CommentUiState> reducer) {
        updateState(reducer);
    }

    public static final class Factory implements MavericksViewModelFactory<CommentsViewModel, CommentUiState> {
        /**
         * Builds the view model and its initial state from the CommentsViewModel class; create and
         * initialState only null-check their arguments and delegate.
         */
        public final ViewModelClassFactory<CommentsViewModel, CommentUiState> viewModelFactory = new ViewModelClassFactory<>(CommentsViewModel.class);

        /**
         * The marker argument is not used; the static block passes null.
         */
        public Factory(DefaultConstructorMarker marker) {
        }

        public CommentsViewModel create(ViewModelContext viewModelContext, CommentUiState commentUiState) {
            Intrinsics.checkNotNullParameter(viewModelContext, "viewModelContext");
            Intrinsics.checkNotNullParameter(commentUiState, "state");
            return this.viewModelFactory.create(viewModelContext, commentUiState);
        }

        public CommentUiState initialState(ViewModelContext viewModelContext) {
            Intrinsics.checkNotNullParameter(viewModelContext, "viewModelContext");
            return this.viewModelFactory.initialState(viewModelContext);
        }
    }
}
