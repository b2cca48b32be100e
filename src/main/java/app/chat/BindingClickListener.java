/*
 * Click handler for the three audio message layouts. The type decides how the stored binding is
 * cast, and every branch reports the owner's message to the listener and then shows that layout's
 * loading view.
 */
package app.chat;

import android.view.View;

import app.ui.binding.AudioItemBinding;
import app.ui.binding.IncomingAudioItemBinding;
import app.ui.binding.OutgoingAudioItemBinding;
import app.view.ViewExtensions;

public final class BindingClickListener implements View.OnClickListener {
    public final int type;
    public final AudioProgressListener listener;
    public final ChatMessageBinder owner;
    public final androidx.viewbinding.ViewBinding binding;

    @Override
    public final void onClick(View v) {
        // Type 0 expects an outgoing audio binding, 1 a plain audio binding, and any other value
        // an incoming one. A binding of the wrong class throws ClassCastException before the
        // listener is called.
        switch (this.type) {
            case 0: {
                OutgoingAudioItemBinding bind = (OutgoingAudioItemBinding) this.binding;
                this.listener.onAudioClicked(this.owner.message);
                ViewExtensions.show(bind.loadingView);
                return;
            }
            case 1: {
                AudioItemBinding bind = (AudioItemBinding) this.binding;
                this.listener.onAudioClicked(this.owner.message);
                ViewExtensions.show(bind.loadingView);
                return;
            }
            default: {
                IncomingAudioItemBinding bind = (IncomingAudioItemBinding) this.binding;
                this.listener.onAudioClicked(this.owner.message);
                ViewExtensions.show(bind.loadingView);
                return;
            }
        }
    }

    /**
     * The type must match the concrete class of the binding passed in.
     */
    public BindingClickListener(AudioProgressListener listener, ChatMessageBinder owner, androidx.viewbinding.ViewBinding binding, int type) {
        this.type = type;
        this.listener = listener;
        this.owner = owner;
        this.binding = binding;
    }
}
