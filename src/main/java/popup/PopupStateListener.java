package popup;

import com.torbenex.live.features.story.activity.UploadPostActivity;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;

import app.ui.binding.UploadPostBinding;

/**
 * One callback for several places (the shrinker merged their lambdas); kind tells which one it
 * serves and target is its owner. 8: the upload-post screen's emoji popup closed, its emoji button
 * is no longer selected.
 */
public final class PopupStateListener implements OnEmojiPopupDismissListener {
    public final int kind;
    public final Object target;

    public PopupStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEmojiPopupDismiss() {
        switch (this.kind) {
            case 8:
                UploadPostActivity activity = (UploadPostActivity) this.target;
                ((UploadPostBinding) activity.getViews()).postInputEmojiButton.setSelected(false);
                return;
            default:
                return;
        }
    }
}
