/*
 * Handles picking a user from the upload screen's mention suggestions. It builds new text from the
 * current post body, followed by "@", the picked user's username and a space, then either clears
 * the suggestion list when that text is empty or replaces the post body with it and moves the
 * cursor to the end. The callback receives a User2 wrapper whose inner user provides the name.
 */
package app.story.posts2;

import android.text.TextUtils;

import app.misc.StringUtils;
import app.model3.User;
import app.model3.User2;
import app.ui.binding.UploadPostBinding;
import com.torbenex.live.features.story.activity.UploadPostActivity;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.ListAdapter;

public final class MentionInsertLambda extends Lambda implements Function1 {
    public final UploadPostActivity activity;

    public MentionInsertLambda(UploadPostActivity uploadPostActivity) {
        super(1);
        this.activity = uploadPostActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        User2 user = (User2) obj;
        // A null item fails here, before any text or view is touched.
        Intrinsics.checkNotNullParameter(user, "item");
        UploadPostActivity uploadPostActivity = this.activity;
        String postBody = UploadPostActivity.getPostBody(uploadPostActivity);
        StringBuilder builder = new StringBuilder();
        builder.append(ol.n_2.N1(postBody, "@"));
        builder.append('@');
        // The picked entry wraps the real user, and the username comes from that inner user; a
        // missing inner user passes null to the append helper.
        User2 mentionedUser = user.getUser();
        String mentionText = StringUtils.appendStringAndChar(builder, mentionedUser != null ? mentionedUser.getUsername() : null, ' ');
        // An empty result clears the suggestions and leaves the body unchanged. Otherwise the body
        // is replaced and the cursor is placed after the new text, so typing continues past the
        // mention.
        if (TextUtils.isEmpty(mentionText)) {
            ListAdapter listAdapter = uploadPostActivity.mentionsAdapter;
            // When mentionsAdapter is null, nothing is cleared.
            if (listAdapter != null) {
                listAdapter.submitList(EmptyList.INSTANCE);
            }
        } else {
            ((UploadPostBinding) uploadPostActivity.getBinding()).postBodyEditText.requestFocus();
            ((UploadPostBinding) uploadPostActivity.getBinding()).postBodyEditText.setText(mentionText);
            ((UploadPostBinding) uploadPostActivity.getBinding()).postBodyEditText.setSelection(String.valueOf(((UploadPostBinding) uploadPostActivity.getBinding()).postBodyEditText.getText()).length());
        }
        return Unit.INSTANCE;
    }
}
