package hooks;

import com.torbenex.live.features.story.activity.UploadPostActivity;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;

import app.ui.binding.UploadPostBinding;

/**
 * One callback for several places (the shrinker merged their lambdas); kind tells which one it
 * serves and target is its owner. 12: the upload-post screen's emoji popup opened, its emoji
 * button shows as selected until the popup closes.
 */
public final class ItemTouchListener implements OnEmojiPopupShownListener {
    public final int kind;
    public final Object target;

    public ItemTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEmojiPopupShown() {
        switch (this.kind) {
            case 12:
                UploadPostActivity activity = (UploadPostActivity) this.target;
                ((UploadPostBinding) activity.getViews()).postInputEmojiButton.setSelected(true);
                return;
            default:
                return;
        }
    }
}
