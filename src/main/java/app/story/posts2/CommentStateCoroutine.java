/*
 * Applies each ReactionsUiState it receives to the comment screen. A loaded state carries the
 * comment being replied to: the block records that comment's author in the story view model's
 * mentionedUsers, and when the input is empty it prefills a styled @username mention and puts the
 * cursor at the end. It also shows the comment text and the author's avatar, fills in the
 * replying-to label and reveals the reply layout. An error state shows its message against the
 * input field and hides the reply layout. Any other state changes nothing.
 */
package app.story.posts2;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import app.comment.ReactionsUiState;
import app.ext.ViewExtensions;
import app.feed.Comment;
import app.files.StringUtils;
import app.model3.Photo;
import app.model3.User2;
import session.SessionStore;
import app.feed.viewholder.MentionClickableSpan;
import app.ui.binding.CommentBinding;
import com.torbenex.live.R;
import com.torbenex.live.features.story.activity.CommentActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.vanniktech.emoji.EmojiEditText;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.torbenex.live.features.story.activity.CommentActivity$subscribeViewModel$7", f = "CommentActivity.kt", l = {}, m = "invokeSuspend")
public final class CommentStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommentActivity activity;
    public Object value;

    public CommentStateCoroutine(CommentActivity commentActivity, Continuation<? super CommentStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = commentActivity;
    }

    // A fresh instance is made for each emission, and the emitted state is stored in value, where
    // invokeSuspend reads it.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CommentStateCoroutine commentStateCoroutine = new CommentStateCoroutine(this.activity, (Continuation) continuation);
        commentStateCoroutine.value = obj;
        return (Continuation) commentStateCoroutine;
    }

    // The cast to ReactionsUiState makes an argument of any other type fail with
    // ClassCastException before the body runs.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CommentStateCoroutine) (Object) create((ReactionsUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * A user with every field at its default except user, which holds the given author (the
     * entry mentionedUsers gets for a reply).
     */
    private static User2 mentionEntry(User2 author) {
        User2 entry = new User2();
        entry.setUser(author);
        return entry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String currentUserId;
        q4.f_2.Z(obj);
        ReactionsUiState reactionsUiState = (ReactionsUiState) this.value;
        if (reactionsUiState instanceof ReactionsUiState.ReactionsLoadedState) {
            CommentActivity commentActivity = this.activity;
            Comment comment = ((ReactionsUiState.ReactionsLoadedState) reactionsUiState).comment;
            String content = comment.getContent();
            int defaultCode = CommentActivity.DEFAULT_CODE;
            commentActivity.getClass();
            User2 user = comment.getUser();
            String username = user != null ? user.getUsername() : null;
            User2 replyUser = comment.getUser();
            // Only a comment that has an author replaces mentionedUsers; without one, the previous
            // value stays.
            if (replyUser != null) {
                commentActivity.getStoryViewModel().mentionedUsers.setValue(q4.f_2.J(mentionEntry(replyUser)));
            }
            // The current input is read so that text the user has already typed is kept.
            String inputText = String.valueOf(((CommentBinding) commentActivity.getViews()).commentInputEditText.getText());
            if (!ol.j_2.g1(inputText, "@" + username, false)) {
                boolean inputEmpty = true;
                // The mention is inserted only when the input is empty, so existing text is never
                // overwritten.
                if (inputText.length() != 0) {
                    inputEmpty = false;
                }
                if (inputEmpty) {
                    // Example: username "ana" gives "@ana " (five characters); the span runs from
                    // 0 to usernameLength + 1 = 4, which covers "@ana" but not the trailing space.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("@" + username + ' ');
                    int mentionColor = c0.a_2.b(commentActivity, R.color.inwe_ui_grey);
                    int usernameLength;
                    if (username != null) {
                        usernameLength = username.length();
                    } else {
                        usernameLength = 0;
                    }
                    spannableStringBuilder.setSpan(new MentionClickableSpan(null, inputText, null, mentionColor, 5), 0, usernameLength + 1, 33);
                    ((CommentBinding) commentActivity.getViews()).commentInputEditText.requestFocus();
                    ((CommentBinding) commentActivity.getViews()).commentInputEditText.setText(spannableStringBuilder);
                    ((CommentBinding) commentActivity.getViews()).commentInputEditText.setSelection(String.valueOf(((CommentBinding) commentActivity.getViews()).commentInputEditText.getText()).length());
                }
            }
            ((CommentBinding) commentActivity.getViews()).replyContentText.setText(content);
            // The avatar is loaded only when the author, profile, small photo and its URL are all
            // present; otherwise the view is left as it was. Picasso shows men_demo until the
            // image arrives.
            User2 avatarUser = comment.getUser();
            if (avatarUser != null) {
                Photo profile = avatarUser.getProfile();
                if (profile != null) {
                    Photo small = profile.getSmall();
                    if (small != null) {
                        String url = small.getUrl();
                        if (url != null) {
                            RequestCreator request = Picasso.get().load(url);
                            request.placeholder(R.drawable.men_demo);
                            request.into(((CommentBinding) commentActivity.getViews()).replyAvatar, null);
                        }
                    }
                }
            }
            // A null sessionStore ends in throwUninitializedPropertyAccessException named "pref",
            // so in that case the replying-to label and reply layout are never updated.
            SessionStore sessionStore = commentActivity.sessionStore;
            String commentUserId = null;
            if (sessionStore != null) {
                User2 currentUser = sessionStore.getUser();
                if (currentUser != null) {
                    currentUserId = currentUser.getId();
                } else {
                    currentUserId = null;
                }
                User2 commentUser = comment.getUser();
                if (commentUser != null) {
                    commentUserId = commentUser.getId();
                }
                // When the signed-in user's id equals the author's id, the label says "yourself"
                // instead of repeating the user's own name.
                if (Intrinsics.areEqual(currentUserId, String.valueOf(commentUserId))) {
                    ((CommentBinding) commentActivity.getViews()).replyingToText.setText(StringUtils.fromHtml(commentActivity.getString(R.string.replying_to, "yourself")));
                } else {
                    TextView textView = ((CommentBinding) commentActivity.getViews()).replyingToText;
                    User2 repliedUser = comment.getUser();
                    // A comment without an author passes null as the replying_to format argument.
                    String string = commentActivity.getString(R.string.replying_to, repliedUser != null ? repliedUser.getUsername() : null);
                    textView.setText(StringUtils.fromHtml(string));
                }
                View replyLayout = ((CommentBinding) commentActivity.getViews()).replyLayout;
                Intrinsics.checkNotNullExpressionValue(replyLayout, "views.replyLayout");
                // 0 is View.VISIBLE; the layout is revealed only after its texts are set.
                replyLayout.setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                throw null;
            }
        } else if (reactionsUiState instanceof ReactionsUiState.ErrorState) {
            // On error, the message is passed to ViewExtensions.showMessage with the input field,
            // and the reply layout is set to View.GONE (8), so no earlier reply context stays on
            // screen.
            CommentActivity errorActivity = this.activity;
            String message = ((ReactionsUiState.ErrorState) reactionsUiState).message;
            int errorCode = CommentActivity.DEFAULT_CODE;
            EmojiEditText inputEditText = ((CommentBinding) errorActivity.getViews()).commentInputEditText;
            Intrinsics.checkNotNullExpressionValue(inputEditText, "views.commentInputEditText");
            ViewExtensions.showMessage(inputEditText, message);
            View errorReplyLayout = ((CommentBinding) errorActivity.getViews()).replyLayout;
            Intrinsics.checkNotNullExpressionValue(errorReplyLayout, "views.replyLayout");
            errorReplyLayout.setVisibility(8);
        }
        // Neither branch suspends, so the block always completes with Unit.
        return Unit.INSTANCE;
    }
}
