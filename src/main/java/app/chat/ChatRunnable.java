/*
 * Runnable posted for the chat fragment. Action 0 focuses the message input; any other value
 * reacts to the recording limit by showing a confirm dialog, stopping playback, cancelling the
 * timer and showing the input layout again.
 */
package app.chat;

import app.counter.CountUpTimer;
import app.ui.binding.ChatScreenBinding;
import dialogs.ConfirmDialogFragment;
import app.util.ViewUtils;
import app.voice.VoiceAction;

/**
 * Runnable posted by the chat fragment:
 *   action 0 — focuses the message input
 *   otherwise — recording limit reached: shows the limit dialog, stops the recording and restores the input
 */
public final class ChatRunnable implements Runnable {

    public final int action;
    public final ChatFragment fragment;

    public ChatRunnable(ChatFragment chatFragment, int i) {
        this.action = i;
        this.fragment = chatFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((ChatScreenBinding) this.fragment.views).messageInput.requestFocus();
                return;
            default:
                ChatFragment chatFragment = this.fragment;
                // The dialog's result goes to a ChatCallback on the same fragment; playback is
                // stopped right away, before the user answers.
                ChatCallback recordingLimitCallback = new ChatCallback(chatFragment);
                new ConfirmDialogFragment(0, null, null, "You can not record more than 60 seconds", recordingLimitCallback,
                        "Cancel", "Continue", null, 391).showInFragment(chatFragment);
                chatFragment.getFavoriteViewModel().dispatch(VoiceAction.StopPlayback.INSTANCE);
                CountUpTimer recordingTimer = chatFragment.bindingHolder;
                if (recordingTimer != null) {
                    recordingTimer.cancel();
                }
                // Nulling bindingHolder after cancel lets the null checks elsewhere skip the old
                // timer.
                chatFragment.bindingHolder = null;
                ViewUtils.showInput(((ChatScreenBinding) chatFragment.views).inputLayout);
                return;
        }
    }
}
