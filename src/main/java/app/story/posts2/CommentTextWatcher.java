/*
 * Text watcher on the comment input that drives the mention suggestions of a CommentActivity.
 * After each change it may start loading mentionable users; CommentsLoadedHandler later stores
 * that result in the activity. If MentionUtils sees a mention in the input, it fills
 * mentionsAdapter with the activity's items filtered by the input. Otherwise it fills
 * mentionsAdapter with an empty list. beforeTextChanged and onTextChanged do nothing.
 */
package app.story.posts2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.ListAdapter;

import com.torbenex.live.features.story.activity.CommentActivity;

import java.util.ArrayList;
import java.util.List;

import app.model3.User2;

import app.story.posts.CommentLoadUserCoroutine;

import app.story.posts.CommentsViewModel;

import kotlin.collections.EmptyList;

import jvminternal.Intrinsics;

import mentions.MentionUtils;

import text.StringCheckUtils;
import text.StringFunctions;
import text.StringTrimUtils;

import utils.AndroidVersionUtils;

import viewmodel.ViewModelUtils;

public final class CommentTextWatcher implements TextWatcher {
    public final CommentActivity activity;

    public CommentTextWatcher(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CommentActivity commentActivity = this.activity;
        String text = String.valueOf(editable);
        int i = CommentActivity.DEFAULT_CODE;
        commentActivity.getClass();
        String trimmed = String.valueOf(StringTrimUtils.trim(text));
        boolean z = false;
        // Only an input whose trimmed form equals exactly "@" starts the user load. For example,
        // "@" passes, while a trimmed "@an" fails the equality and loads nothing.
        if (StringCheckUtils.isNotBlank(trimmed) && Intrinsics.areEqual(trimmed, "@")) {
            z = true;
        }
        if (z) {
            CommentActivity commentActivity2 = this.activity;
            commentActivity2.getClass();
            try {
                CommentsViewModel storyViewModel = commentActivity2.getStoryViewModel();
                CommentsLoadedHandler commentsLoadedHandler = new CommentsLoadedHandler(commentActivity2);
                storyViewModel.getClass();
                // The load runs as a coroutine in storyViewModel.b and reports back through
                // CommentsLoadedHandler. Any Exception thrown while starting it is caught and
                // ignored.
                ViewModelUtils.launch(storyViewModel.b, null, 0, (scope, continuation) -> new CommentLoadUserCoroutine(storyViewModel, commentsLoadedHandler).invoke(continuation), 3);
            } catch (Exception unused) {
            }
        }
        // This part runs on every change, including the one that just started a load. So if "@"
        // counts as a mention, it filters whatever items were loaded earlier, or submits null when
        // items is still null, before the handler later submits the fresh list.
        CommentActivity commentActivity3 = this.activity;
        String commentInputText = CommentActivity.getCommentInputText(commentActivity3);
        try {
            if (MentionUtils.isMention(commentInputText)) {
                List<User2> list = commentActivity3.items;
                ArrayList filter = list != null ? AndroidVersionUtils.filter(StringFunctions.replace(commentInputText, "@", commentInputText), list) : null;
                synchronized (commentActivity3) {
                    ListAdapter v_2Var = commentActivity3.mentionsAdapter;
                    if (v_2Var == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mentionsAdapter");
                        throw null;
                    }
                    v_2Var.submitList(filter);
                }
                return;
            }
            // Input that is not a mention empties the suggestions. Any Exception in this block,
            // including the one thrown when mentionsAdapter is unassigned, is caught and ignored.
            ListAdapter v_2Var2 = commentActivity3.mentionsAdapter;
            if (v_2Var2 != null) {
                v_2Var2.submitList(EmptyList.INSTANCE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mentionsAdapter");
                throw null;
            }
        } catch (Exception unused2) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
