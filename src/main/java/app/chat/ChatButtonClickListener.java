/*
 * Click handler for the chat screen's buttons: the int given to the constructor chooses the
 * action, and every branch works through the shared ChatFragment. Some branches only change views.
 * Others reset recording state on the fragment, ask its view model for participants, drive the
 * chat adapter's scrolling, open a dialog, or send fixed command strings through sendMessage.
 */
package app.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.counter.CountUpTimer;
import app.dialog.BridgeCallDialog;
import app.ui.binding.ChatScreenBinding;
import app.voice.VoiceAction;

/**
 * Click listener for the chat screen buttons, selected by {@code action}:
 * 0 closes the emoji popup, 1 cancels the recording, 2 toggles the side panel,
 * 3 scrolls to the bottom, 4 sends "!d t", 5 opens the bridge call dialog,
 * anything else sends "!a".
 */
public final class ChatButtonClickListener implements View.OnClickListener {

    public final int action;
    public final ChatFragment fragment;

    public ChatButtonClickListener(ChatFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (this.fragment.emojiPopup.isShowing()) {
                    this.fragment.emojiPopup.dismiss();
                }
                break;

            case 1:
                ChatFragment chatFragment = this.fragment;
                // EndRecording gets false here, unlike the true passed in ChatRoomClickListener
                // case 0. The timer in bindingHolder is then cancelled and the field nulled, so
                // later null checks skip it.
                chatFragment.getFavoriteViewModel().dispatch(new VoiceAction.EndRecording(false));
                CountUpTimer recordingTimer = chatFragment.bindingHolder;
                if (recordingTimer != null)
                    recordingTimer.cancel();
                chatFragment.bindingHolder = null;
                chatFragment.clearInput();
                break;

            case 2:
                // 8 is View.GONE and 0 is View.VISIBLE. A hidden side panel is shown and its
                // participant list requested; a shown one is hidden and the waiting layout's width
                // is set to 0.
                if (((ChatScreenBinding) this.fragment.views).sidePanel.getVisibility() == 8) {
                    ((ChatScreenBinding) this.fragment.views).sidePanel.setVisibility(0);
                    try {
                        // Exceptions from building or issuing the request, for example from
                        // getChatRoom, are swallowed, so the panel still opens.
                        this.fragment.getChatRoomViewModel().loadParticipants(
                                this.fragment.getChatRoom().getId(),
                                new HideToggleCallback(this.fragment),
                                new ParticipantsListCallback(this.fragment)
                        );
                    } catch (Exception e2) {
                        // failures while requesting the participants are ignored
                    }
                } else {
                    ((ChatScreenBinding) this.fragment.views).sidePanel.setVisibility(8);
                    ((ChatScreenBinding) this.fragment.views).waitingLayout.getLayoutParams().width = 0;
                }
                break;

            case 3:
                ChatAdapter chatAdapter = this.fragment.chatAdapter;
                // Autoscroll is switched on before scrolling; a null adapter skips both steps.
                if (chatAdapter != null && !chatAdapter.autoScroll) {
                    chatAdapter.autoScroll = true;
                }
                if (chatAdapter != null) {
                    RecyclerView recyclerView = ((ChatScreenBinding) this.fragment.views).chatRecyclerView;
                    chatAdapter.scrollToBottom(recyclerView, true);
                }
                break;

            case 4:
                this.fragment.sendMessage("!d t");
                break;

            case 5:
                BridgeCallDialog bridgeCallDialog = new BridgeCallDialog(new CallSelectionHandler(this.fragment));
                bridgeCallDialog.show(this.fragment.getChildFragmentManager(), this.fragment.getTag());
                break;

            default:
                this.fragment.sendMessage("!a");
                break;
        }
    }
}
