package popup;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.torbenex.live.R;
import com.torbenex.live.features.story.activity.UploadPostActivity;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;

import java.util.concurrent.atomic.AtomicReference;

import app.session.StatusHolder;
import app.ui.binding.UploadPostBinding;

/**
 * One callback for several places (the shrinker merged their lambdas); kind tells which one it
 * serves and target is its owner. 3: the status source became available, the StatusHolder keeps
 * it. 8: the upload-post screen's emoji popup closed, its emoji button shows the emoji icon again.
 */
public final class PopupStateListener implements Deferred.DeferredHandler, OnEmojiPopupDismissListener {
    public final int kind;
    public final Object target;

    public PopupStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void handle(Provider provider) {
        switch (this.kind) {
            case 3:
                AtomicReference value = ((StatusHolder) this.target).value;
                value.set(provider.get());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onEmojiPopupDismiss() {
        switch (this.kind) {
            case 8:
                UploadPostActivity activity = (UploadPostActivity) this.target;
                ((UploadPostBinding) activity.getViews()).postInputEmojiButton.setImageResource(R.drawable.ic_emoji);
                return;
            default:
                return;
        }
    }
}
