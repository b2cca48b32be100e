/*
 * Click listener shared by two controls of an UploadPostActivity, told apart by $r8$classId. Value
 * 0 dismisses the emoji popup only when it is showing. Any other value dismisses it
 * unconditionally.
 */
package app.story.posts2;

import android.view.View;

import com.torbenex.live.features.story.activity.UploadPostActivity;

import com.vanniktech.emoji.EmojiPopup;

import jvminternal.Intrinsics;

public final class UploadPostClickListener implements View.OnClickListener {
    /**
     * Set at construction and fixed. Only 0 has its own branch.
     */
    public final int $r8$classId;
    public final UploadPostActivity activity;

    public UploadPostClickListener(UploadPostActivity uploadPostActivity, int i) {
        this.$r8$classId = i;
        this.activity = uploadPostActivity;
    }

    @Override
    public final void onClick(View view) {
        UploadPostActivity uploadPostActivity;
        switch (this.$r8$classId) {
            case 0:
                uploadPostActivity = this.activity;
                int i = UploadPostActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(uploadPostActivity, "this$0");
                EmojiPopup emojiPopup = uploadPostActivity.emojiPopup;
                // If emojiPopup is unassigned, the path ends in
                // throwUninitializedPropertyAccessException followed by throw null, so the click
                // is not handled.
                if (emojiPopup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emojiPopup");
                    throw null;
                }
                // A popup that is not showing is left alone, and the click does nothing further.
                if (emojiPopup.isShowing()) {
                    EmojiPopup emojiPopup2 = uploadPostActivity.emojiPopup;
                    if (emojiPopup2 != null) {
                        emojiPopup2.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("emojiPopup");
                        throw null;
                    }
                }
                return;
            // Every value except 0 comes here, for example 1.
            default:
                uploadPostActivity = this.activity;
                int i2 = UploadPostActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(uploadPostActivity, "this$0");
                EmojiPopup emojiPopup3 = uploadPostActivity.emojiPopup;
                if (emojiPopup3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emojiPopup");
                    throw null;
                }
                // dismiss is called whether or not the popup is currently showing.
                emojiPopup3.dismiss();
                return;
        }
    }
}
