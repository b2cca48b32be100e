/*
 * One click listener class serves two actions of the chat options popup, chosen by clickType fixed
 * at construction. Type 0 clears the items of the chat list adapter; any other value asks the
 * ChatRoomViewModel to load the kick-users list for the current room with mute and kick callbacks
 * bound to the fragment. Both branches then dismiss the Balloon popup taken from the Lazy, so
 * reading it builds the popup if it was not built yet.
 */
package app.chat;

import android.view.View;

import app.chatroom2.KickUsersList;
import com.torbenex.live.features.room.ChatRoomViewModel;
import com.skydoves.balloon.Balloon;
import hl.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;


public final class ChatOptionsClickListener implements android.view.View.OnClickListener {
    public final ChatFragment fragment;
    public final Lazy popup;
    /**
     * 0 selects the clear branch; any other int, such as 1, falls through to the kick-users
     * branch.
     */
    public final int clickType;

    public ChatOptionsClickListener(final ChatFragment chatFragment, final Lazy lazyDelegate, final int i) {
        this.clickType = i;
        this.fragment = chatFragment;
        this.popup = lazyDelegate;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (clickType) {
            case 0:
                final ChatFragment this$0 = fragment;
                final Lazy chatOptionsPopup = popup;
                KProperty<Object>[] delegatedProperties = ChatFragment.delegatedProperties;
                Intrinsics.f(this$0, "this$0");
                Intrinsics.f(chatOptionsPopup, "$chatOptionsPopup$delegate");
                final ChatAdapter chatListController = this$0.chatAdapter;
                // With no chatAdapter the clear is skipped but the popup is still dismissed; an
                // adapter whose fastAdapter is null ends in throw null, so the popup is then left
                // open.
                if (chatListController != null) {
                    final com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter = chatListController.fastAdapter;
                    if (fastAdapter != null) {
                        fastAdapter.clear();
                    } else {
                        Intrinsics.l("fastAdapter");
                        throw null;
                    }
                }
                // Dismissal runs after the clear, and only when the lazy value is non-null.
                final Balloon balloon = (Balloon) chatOptionsPopup.getValue();
                if (balloon != null) {
                    balloon.dismiss();
                    return;
                }
                return;
            default:
                final ChatFragment this$02 = fragment;
                final Lazy chatOptionsPopup2 = popup;
                KProperty<Object>[] delegatedProperties2 = ChatFragment.delegatedProperties;
                Intrinsics.f(this$02, "this$0");
                Intrinsics.f(chatOptionsPopup2, "$chatOptionsPopup$delegate");
                ChatRoomViewModel model = this$02.getChatRoomViewModel();
                String id = this$02.getChatRoom().getId();
                MuteToggleCallback muteToggleCallback = new MuteToggleCallback(this$02);
                KickUserListCallback kickUserListCallback = new KickUserListCallback(this$02);
                // The result is delivered to the two callbacks, which hold the fragment; this
                // listener does not wait for it.
                model.loadKickUsers(id, muteToggleCallback, kickUserListCallback);
                // Dismissed right after the request is issued, not after the kick list arrives.
                final Balloon balloon2 = (Balloon) chatOptionsPopup2.getValue();
                if (balloon2 != null) {
                    balloon2.dismiss();
                    return;
                }
                return;
        }
    }
}
