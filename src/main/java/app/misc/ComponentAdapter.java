package app.misc;

import androidx.activity.result.ActivityResultCallback;

import com.torbenex.live.features.story.activity.UploadPostActivity;
import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener;

/**
 * One class stands in for several single-method callbacks of the post upload screen: the camera
 * permission result (kind 12), the emoji popup's emoji clicks (kind 13) and its soft keyboard
 * closing (kind 14), all of which do nothing here.
 */
public final class ComponentAdapter implements OnEmojiClickListener, OnSoftKeyboardCloseListener, ActivityResultCallback {
    // Selects which of the merged callbacks this instance stands for
    public final int kind;

    public ComponentAdapter(int kind) {
        this.kind = kind;
    }

    @Override public final void onEmojiClick(EmojiImageView view, Emoji emoji) {
        int flags = UploadPostActivity.DEFAULT_FLAGS;
    }

    @Override public final void onKeyboardClose() {
    }

    @Override public final void onActivityResult(Object result) {
        ((Boolean) result).booleanValue();
        int flags = UploadPostActivity.DEFAULT_FLAGS;
    }
}
