/*
 * Click handler for a suggested user in the mention list. It rewrites the comment input so that
 * the text after the last "@" becomes the chosen user's mention, then moves the cursor to the end.
 * If the built text comes out empty, it clears the suggestion list instead.
 */
package app.story.posts2;

import android.text.TextUtils;
import android.widget.EditText;

import app.misc.StringUtils;

import app.model3.User2;

import app.ui.binding.CommentBinding;

import androidx.recyclerview.widget.ListAdapter;

import com.torbenex.live.features.story.activity.CommentActivity;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

import jvminternal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import text.StringFunctions;

public final class MentionSelectListener extends Lambda<Object> implements Function1<Object, Object> {
    public final CommentActivity activity;

    public MentionSelectListener(CommentActivity commentActivity) {
        super(1);
        this.activity = commentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        User2 item = (User2) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        CommentActivity commentActivity = this.activity;
        String inputText = CommentActivity.getCommentInputText(commentActivity);
        StringBuilder sb = new StringBuilder();

        // The text is built from three parts: the current input before its last "@", then "@",
        // then the picked user's username followed by a space.
        int mentionStart = inputText.lastIndexOf('@');
        // For example, for "hi @jo", lastIndexOf gives 3 and the kept part is "hi ". Input without
        // any "@" is kept whole, and the "@" and username are added after it.
        if (mentionStart >= 0) inputText = inputText.substring(0, mentionStart);
        sb.append(StringFunctions.removePrefix(inputText, "@"));
        sb.append('@');
        User2 user = item.getUser();
        // The username comes from item.getUser(). A null user passes null to appendStringAndChar,
        // and the string that call returns becomes the new input.
        String appendStringAndChar = StringUtils.appendStringAndChar(sb, user != null ? user.getUsername() : null, ' ');
        if (TextUtils.isEmpty(appendStringAndChar)) {
            ListAdapter v_2Var = commentActivity.mentionsAdapter;
            if (v_2Var != null) {
                v_2Var.submitList(EmptyList.INSTANCE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mentionsAdapter");
                throw null;
            }
        } else {
            // Focus is requested before setText. setText notifies the field's text watchers, so
            // the suggestion list is not cleared in this branch.
            EditText editText = ((CommentBinding) commentActivity.getViews()).commentInputEditText;
            editText.requestFocus();
            editText.setText(appendStringAndChar);
            EditText editText2 = ((CommentBinding) commentActivity.getViews()).commentInputEditText;
            // Setting the selection to the text's length puts the cursor at the end of the new
            // text, ready for further typing.
            editText2.setSelection(String.valueOf(editText2.getText()).length());
        }
        return Unit.INSTANCE;
    }
}
