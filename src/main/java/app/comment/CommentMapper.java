package app.comment;

/**
 * The comment list reducer that CommentsViewModel is built with (its "uiCommentListReducer"); the
 * DI graph makes a fresh one for every comments view model. It holds no state.
 */
public final class CommentMapper {
}
