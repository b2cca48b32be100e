/*
 * TextWatcher on the chat input that acts only after each edit. It hands the text and a
 * ChatRefreshAction to StringUtils.onMentionOnly, may start a RoomSubscriber for a "/gift" text
 * while no balloon shows, and refreshes the mention list, refreshes the gift suggestion list, or
 * clears suggestions. In personal rooms it then restarts the delayed loadMoreAction and flips
 * touchEnabled, calling toggleRoomPinned when needed.
 */
package app.chat;

import android.text.Editable;
import android.text.TextWatcher;

import utils.AndroidVersionUtils;
import app.files.StringUtils;
import app.model3.User2;
import hl.Intrinsics;

import java.util.List;

public final class MessageInputWatcher implements TextWatcher {
    public final ChatFragment fragment;

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    public MessageInputWatcher(final ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        StringUtils.onMentionOnly(String.valueOf(s), new ChatRefreshAction(this.fragment));
        String editable = String.valueOf(s);
        boolean isShow = fragment.isBalloonShowing;
        List split = ol.n_2.D1(editable, new String[]{" "});
        // Only a list of at most two parts whose first part passes the "/gift" check starts the
        // subscriber, and never while isBalloonShowing is true.
        if (split.size() <= 2 && ol.j_2.g1(String.valueOf(wk.n_2.n0(0, split)), "/gift", false) && !isShow) {
            fragment.connectionState.execute(new RoomSubscriber(fragment));
        }
        final ChatFragment chatFragment = this.fragment;
        final String str = chatFragment.getInputText();
        // Any exception in the suggestion update is swallowed, so the balloon reset and
        // personal-room steps still run.
        try {
            if (StringUtils.isMention(str)) {
                final List<User2> list = chatFragment.messages;
                List<User2> singletonList = list != null ? AndroidVersionUtils.filterUsers(ol.n_2.K1(str, "@", str), list) : null;
                // Locking on the fragment serializes submitList with any other code that
                // synchronizes on the same fragment.
                synchronized (chatFragment) {
                    final participant.MentionAdapter chatMentionsAdapter = chatFragment.mentionsAdapter;
                    // A missing mentionsAdapter ends in throw null, which the catch below absorbs.
                    if (chatMentionsAdapter == null) {
                        Intrinsics.l("mentionsAdapter");
                        throw null;
                    }
                    chatMentionsAdapter.submitList(singletonList);
                }
            } else {
                List split2 = ol.n_2.D1(str, new String[]{" "});
                if (split2.size() <= 2 && Intrinsics.a(String.valueOf(wk.n_2.n0(0, split2)), "/gift")) {
                    final List<User2> list2 = chatFragment.pendingMessages;
                    List<User2> singletonList2 = list2 != null ? AndroidVersionUtils.filterUsers(ol.n_2.K1(str, " ", str), list2) : null;
                    // If filtering gives null, the unfiltered pendingMessages list is submitted
                    // instead.
                    if (singletonList2 == null) {
                        singletonList2 = chatFragment.pendingMessages;
                    }
                    synchronized (chatFragment) {
                        final participant.MentionAdapter chatGiftAdapter = chatFragment.mentionsAdapterGift;
                        if (chatGiftAdapter == null) {
                            Intrinsics.l("mentionsAdapterGift");
                            throw null;
                        }
                        chatGiftAdapter.submitList(singletonList2);
                    }
                } else {
                    // Neither a mention nor a gift command, so all suggestion lists are cleared.
                    chatFragment.clearMentions();
                }
            }
        } catch (Exception unused) {
        }
        boolean z;
        // Null or empty text resets isBalloonShowing, and the typing state below then ends.
        if (s != null && s.length() != 0) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            fragment.isBalloonShowing = false;
        }
        final ChatFragment chatFragment2 = this.fragment;
        if (chatFragment2.getChatRoom().isPersonal()) {
            // Removing the pending callback first makes each edit restart the delay, so
            // loadMoreAction runs only after no edit arrives for lastReadTime ms.
            chatFragment2.handler.removeCallbacks(chatFragment2.loadMoreAction);
            // Blank input sets touchEnabled false and calls toggleRoomPinned on every such edit;
            // non-blank input calls it only on the change from false to true, and later non-blank
            // edits return early.
            if (!(ol.n_2.O1(chatFragment2.getInputText()).toString().length() > 0)) {
                chatFragment2.touchEnabled = false;
            } else {
                chatFragment2.handler.postDelayed(chatFragment2.loadMoreAction, chatFragment2.lastReadTime);
                if (chatFragment2.touchEnabled) {
                    return;
                }
                chatFragment2.touchEnabled = true;
            }
            chatFragment2.toggleRoomPinned();
        }
    }
}
