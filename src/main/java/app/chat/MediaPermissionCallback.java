/*
 * Serves the chat fragment both as a Boolean activity-result callback and as an emoji popup
 * dismiss listener. A true result opens the image picker options from the fragment's
 * sendAttachmentBuilder. A false result shows an error dialog in the fragment.
 */
package app.chat;

import androidx.activity.result.ActivityResultCallback;

import com.torbenex.live.R;

import app.imagepicker.ImagePickerDialogBuilder;
import app.ui.binding.ChatScreenBinding;
import app.ui.common.SimpleDialogFragment;
import hl.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.viewbinding.ViewBinding;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;

public final class MediaPermissionCallback implements ActivityResultCallback<Boolean>, OnEmojiPopupDismissListener {
    public final ChatFragment fragment;

    // Puts the emoji icon back on the emoji button.
    @Override
    public final void onEmojiPopupDismiss() {
        ChatFragment fragment = this.fragment;
        KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
        Intrinsics.f(fragment, "this$0");
        ViewBinding viewBinding = fragment.binding;
        Intrinsics.c(viewBinding);
        ((ChatScreenBinding) viewBinding).moreButton.setImageResource(R.drawable.ic_emoji);
    }

    public MediaPermissionCallback(ChatFragment chatRoomFragment) {
        this.fragment = chatRoomFragment;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        ChatFragment fragment = this.fragment;
        // The result arrives boxed and is unboxed here, so a null Boolean would fail at this
        // point.
        boolean it = ((Boolean) obj).booleanValue();
        KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
        Intrinsics.f(fragment, "this$0");
        if (it) {
            ImagePickerDialogBuilder imagePickerDialogBuilder = fragment.sendAttachmentBuilder;
            // sendAttachmentBuilder must be set before a true result arrives; a null value ends in
            // an exception rather than a dialog.
            if (imagePickerDialogBuilder != null) {
                imagePickerDialogBuilder.showOptions();
            } else {
                Intrinsics.l("imagePickerDialog");
                throw null;
            }
        } else {
            // A false result never retries the request; it only shows the dialog in this fragment.
            new SimpleDialogFragment(R.drawable.ic_error, "Opps", "Something wired happened while selecting media, it's provably an issue of your device.", null, 24).showIn(fragment);
        }
    }
}
