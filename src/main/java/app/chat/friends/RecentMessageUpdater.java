/*
 * Applies an incoming RecentMessage to the recent list held by the fragment's RoomListState. It
 * looks for the first existing item whose username hl.i_2.a accepts against the sender's. A found
 * item takes the new room id, date, category and preview text and is moved by removing and
 * re-adding it. An unknown sender gets a new RecentMessageItem instead.
 */
package app.chat.friends;

import java.util.Iterator;

import app.clicks.RoomListState;
import app.home.adapter.RecentMessageItem;
import app.model3.RecentMessage;

public final class RecentMessageUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FriendsFragment fragment;

    public RecentMessageUpdater(FriendsFragment friendsFragment) {
        super(1);
        this.fragment = friendsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        RecentMessage recentMessage = (RecentMessage) obj;
        try {
            RoomListState roomListState = this.fragment.adapter;
            if (roomListState != null) {
                Iterator it = roomListState.recentList.iterator();
                Object found;
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        // Matching uses the username alone, and the search stops at the first hit,
                        // so only that entry is updated.
                        if (hl.i_2.a(((RecentMessageItem) next).message.getUser().getUsername(), recentMessage.getUser().getUsername())) {
                            found = next;
                            break;
                        }
                    } else {
                        found = null;
                        break;
                    }
                }
                RecentMessageItem recentMessageItem = (RecentMessageItem) found;
                if (recentMessageItem != null) {
                    recentMessageItem.message.setChatRoomId(recentMessage.getChatRoomId());
                    recentMessageItem.message.setDate(recentMessage.getDate());
                    recentMessageItem.message.setCategory(recentMessage.getCategory());
                    // A "sticker" or "image" category becomes "[image] " plus the capitalized
                    // category, so "image" gives "[image] Image". Otherwise "audio" gives "[mic]
                    // Audio", and anything else keeps the raw text. The audio test reads the
                    // item's category, which the line above has just set from the incoming
                    // message.
                    recentMessageItem.message.setMessage(hl.i_2.a(recentMessage.getCategory(), "sticker") || hl.i_2.a(recentMessage.getCategory(), "image") ? "[image] " + kotlin.text.StringsKt.capitalize(recentMessage.getCategory()) : hl.i_2.a(recentMessageItem.message.getCategory(), "audio") ? "[mic] Audio" : recentMessage.getMessage());
                    // Gift entries also take the parsed text; other categories keep their old
                    // parse_text.
                    if (hl.i_2.a(recentMessageItem.message.getCategory(), "gift")) {
                        recentMessageItem.message.setParse_text(recentMessage.getParse_text());
                    }
                    RoomListState roomListState2 = this.fragment.adapter;
                    if (roomListState2 != null) {
                        roomListState2.removeRecent(recentMessageItem);
                        // Added back at the head of the section: the conversation moves to the top.
                        roomListState2.addRecent(recentMessageItem);
                    } else {
                        hl.i_2.l("adapter");
                        throw null;
                    }
                } else {
                    RoomListState roomListState3 = this.fragment.adapter;
                    if (roomListState3 != null) {
                        hl.i_2.e(recentMessage, "recentMessage");
                        roomListState3.addRecent(new RecentMessageItem(recentMessage));
                    } else {
                        hl.i_2.l("adapter");
                        throw null;
                    }
                }
            } else {
                hl.i_2.l("adapter");
                throw null;
            }
        } catch (Exception e) {
            // Exceptions end here, including the NullPointerException from throw null when the
            // adapter is unset. A failed update is printed and skipped rather than crashing the
            // callback.
            e.printStackTrace();
        }
        return vk.k_2.a;
    }
}
