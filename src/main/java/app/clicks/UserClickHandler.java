/*
 * Handles taps on UserItem rows, whose avatar and card views are wired by onBindMany, using the
 * same scheme as ReactionLayoutClickHandler. A tap on the icon calls RoomListState.onOnlineClick,
 * and a tap on the layout toggles the highlight kept in selectedItems, with key 1 for the tapped
 * layout and key 2 for the previous one. Here deselecting does not reset a count or refresh the
 * item. Highlighting also turns the info text into a scrolling line when the user's status is
 * longer than one character.
 */
package app.clicks;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;

import app.home.adapter.UserItem;

import com.mikepenz.fastadapter.listeners.ClickEventHook;

import kotlin.jvm.functions.Function2;

import hl.Intrinsics;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.Unit;

public final class UserClickHandler extends ClickEventHook {
    public final RoomListState listeners;

    public UserClickHandler(RoomListState listeners) {
        super();
        this.listeners = listeners;
    }

    @Override
    public List<View> onBindMany(RecyclerView.ViewHolder holder) {
        ArrayList list;
        if (holder instanceof UserItem.UserViewHolder) {
            UserItem.UserViewHolder userViewHolder = (UserItem.UserViewHolder) holder;
            // Both views share onClick, and only the ids icon and layout lead to any action, so a
            // wired view with any other id is ignored.
            list = CollectionsKt.arrayListOf(new View[]{userViewHolder.binding.avatarView, userViewHolder.binding.cardView});
        } else {
            list = null;
        }
        return list;
    }

    @Override
    public void onClick(View v, int i, com.mikepenz.fastadapter.FastAdapter fastAdapter, com.mikepenz.fastadapter.IItem clickedItem) {
        UserItem item = (UserItem) clickedItem;
        Intrinsics.f(v, "v");
        RoomListState roomListState = this.listeners;
        Function2<View, UserItem, Unit> onOnlineClick = roomListState.onOnlineClick;
        // An unset onOnlineClick disables both icon and layout handling.
        if (onOnlineClick != null) {
            if (v.getId() != R.id.icon) {
                if (v.getId() == R.id.layout) {
                    // Key 1 holds the clicked layout, key 2 the previously selected one
                    roomListState.selectedItems.put(1, v.findViewById(R.id.layout));
                    // Example: tapping row B after row A leaves A's layout in key 2 and puts B's
                    // in key 1. If the check does not pass, B is marked selected and highlighted,
                    // A is restyled through updateSelectionStyle, and key 2 moves to B.
                    if (Intrinsics.a(roomListState.selectedItems.get(2), roomListState.selectedItems.get(1))) {
                        if (item.selected) {
                            // The info text cleared next is looked up on the tapped view rather
                            // than on key 2, with no null check, so the tapped view must contain
                            // an info TextView.
                            RoomListState.applyItemColors(roomListState, v);
                            ((TextView) v.findViewById(R.id.info)).setSelected(false);
                            item.selected = false;
                            roomListState.selectedItems.put(1, null);
                            roomListState.selectedItems.put(2, null);
                            // The deselect path ends after passing the username on; it neither
                            // resets a count nor refreshes the item.
                            String username = item.user.getUsername();
                            if (username != null) {
                                roomListState.onTextClick.invoke(username);
                            }
                            return;
                        }
                    } else {
                        item.selected = true;
                    }
                    // Same colour rule as for messages: mode 1 paints the key-1 layout black,
                    // otherwise colorPrimary.
                    if (roomListState.mode == 1) {
                        Object obj = roomListState.selectedItems.get(1);
                        Intrinsics.c(obj);
                        ((View) obj).setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.black));
                    } else {
                        Object obj2 = roomListState.selectedItems.get(1);
                        Intrinsics.c(obj2);
                        ((View) obj2).setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.colorPrimary));
                    }
                    ((TextView) v.findViewById(R.id.name)).setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
                    ((TextView) v.findViewById(R.id.info)).setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
                    // Only a status longer than one character scrolls. For example, "ab" (length
                    // 2) gets a marquee, while "a" or a null status leaves the info text as it
                    // was.
                    if (item.user.getStatus() != null) {
                        String status = item.user.getStatus();
                        Intrinsics.c(status);
                        if (status.length() > 1) {
                            View view = (View) roomListState.selectedItems.get(1);
                            TextView textView = view != null ? (TextView) view.findViewById(R.id.info) : null;
                            if (textView != null) {
                                // A TextView marquee scrolls only while the view is selected and
                                // single-line, so all three settings are applied to the same info
                                // view taken from key 1.
                                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            }
                            View view2 = (View) roomListState.selectedItems.get(1);
                            if (view2 != null) {
                                TextView textView2 = (TextView) view2.findViewById(R.id.info);
                                if (textView2 != null) {
                                    textView2.setSelected(true);
                                }
                            }
                            View view3 = (View) roomListState.selectedItems.get(1);
                            if (view3 != null) {
                                TextView textView3 = (TextView) view3.findViewById(R.id.info);
                                if (textView3 != null) {
                                    textView3.setSingleLine(true);
                                }
                            }
                        }
                    }
                    // The previous row is restyled only if one was recorded.
                    if (roomListState.selectedItems.get(2) != null) {
                        RoomListState.updateSelectionStyle(roomListState, v);
                    }
                    // Key 2 now points at this row's layout for the next tap.
                    roomListState.selectedItems.put(2, roomListState.selectedItems.get(1));
                }
                return;
            }
            // Only icon taps reach this call.
            onOnlineClick.invoke(v, item);
        }
    }
}
