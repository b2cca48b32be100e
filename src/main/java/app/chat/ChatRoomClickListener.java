/*
 * Click handler for chat room controls. It chooses its action by the int passed in and acts on the
 * shared ChatFragment: ending a recording, hiding the game layout, or sending fixed command
 * strings.
 */
package app.chat;

import android.view.View;

import app.counter.CountUpTimer;
import app.ui.binding.ChatScreenBinding;
import app.voice.VoiceAction;

/**
 * Click listener for the chat room buttons, selected by {@code action}:
 * 0 ends the recording, 1 hides the game layout, 2 sends "!d h",
 * 3 sends "!d", 4 sends "!j", anything else sends "!d".
 */
public final class ChatRoomClickListener implements View.OnClickListener {

    public final int action;
    public final ChatFragment fragment;

    public ChatRoomClickListener(ChatFragment obj, int i) {
        this.action = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChatFragment chatFragment = this.fragment;
                // EndRecording gets true here, while the cancel in ChatButtonClickListener passes
                // false. The input is then cleared, and the timer in bindingHolder is cancelled
                // and nulled.
                chatFragment.getFavoriteViewModel()
                        .dispatch(new VoiceAction.EndRecording(true));
                chatFragment.clearInput();
                CountUpTimer recordingTimer = chatFragment.bindingHolder;
                if (recordingTimer != null) {
                    recordingTimer.cancel();
                }
                chatFragment.bindingHolder = null;
                break;

            case 1:
                ((ChatScreenBinding) this.fragment.views).gameLayout.setVisibility(8);
                break;

            case 2:
                this.fragment.sendMessage("!d h");
                break;

            case 3:
                this.fragment.sendMessage("!d");
                break;

            case 4:
                this.fragment.sendMessage("!j");
                break;

            default:
                // Any action value outside 0 to 4, such as 7, sends the same string as case 3.
                this.fragment.sendMessage("!d");
                break;
        }
    }
}
