/*
 * Handles taps on RecentMessageItem rows, whose icon and card views are wired by onBindMany. A tap
 * on a view with id icon goes straight to RoomListState.onOfflineClick. A tap on a view with id
 * layout toggles the row's highlight, using RoomListState.selectedItems as selection state shared
 * across rows, with key 1 holding the tapped layout and key 2 the layout highlighted before it.
 * Nothing happens unless onOfflineClick is set, even for layout taps.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.torbenex.live.R;

import app.home.adapter.RecentMessageItem;

import com.mikepenz.fastadapter.listeners.ClickEventHook;

import kotlin.jvm.functions.Function2;

import hl.Intrinsics;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.Unit;

public final class ReactionLayoutClickHandler extends ClickEventHook {
    public final RoomListState listeners;

    public ReactionLayoutClickHandler(RoomListState listeners) {
        super();
        this.listeners = listeners;
    }

    @Override
    public List<View> onBindMany(RecyclerView.ViewHolder holder) {
        ArrayList list;
        if (holder instanceof RecentMessageItem.RecentMessageViewHolder) {
            RecentMessageItem.RecentMessageViewHolder viewHolder = (RecentMessageItem.RecentMessageViewHolder) holder;
            list = CollectionsKt.arrayListOf(new View[]{(SimpleDraweeView) viewHolder.binding.icon, (MaterialCardView) viewHolder.binding.card});
        } else {
            list = null;
        }
        return list;
    }

    @Override
    public void onClick(View v, int i, com.mikepenz.fastadapter.FastAdapter fastAdapter, com.mikepenz.fastadapter.IItem clickedItem) {
        RecentMessageItem item = (RecentMessageItem) clickedItem;
        Intrinsics.f(v, "v");
        // selectedItems, mode and the other callbacks live in this shared object, so every row
        // this handler serves sees the same selection.
        RoomListState roomListState = this.listeners;
        Function2<View, RecentMessageItem, Unit> onOfflineClick = roomListState.onOfflineClick;
        if (onOfflineClick != null) {
            // A view whose id is neither icon nor layout falls through to the final return and has
            // no effect.
            if (v.getId() != R.id.icon) {
                if (v.getId() == R.id.layout) {
                    // Key 1 holds the clicked layout, key 2 the previously selected one
                    roomListState.selectedItems.put(1, v.findViewById(R.id.layout));
                    // Example: after a first tap on row A leaves A's layout in key 2, a second tap
                    // on A puts the same layout in key 1. If the check passes and item.selected is
                    // true, the row is cleared instead of highlighted.
                    if (Intrinsics.a(roomListState.selectedItems.get(2), roomListState.selectedItems.get(1))) {
                        if (item.selected) {
                            RoomListState.applyItemColors(roomListState, v);
                            // The info text of the layout held in key 2 is deselected, with null
                            // checks on both the view and the text.
                            View view = (View) roomListState.selectedItems.get(2);
                            if (view != null) {
                                TextView info = (TextView) view.findViewById(R.id.info);
                                if (info != null) {
                                    info.setSelected(false);
                                }
                            }
                            // Both keys are cleared, so the next tap starts with no previous row
                            // to restyle.
                            item.selected = false;
                            roomListState.selectedItems.put(1, null);
                            roomListState.selectedItems.put(2, null);
                            String username = item.message.getUser().getUsername();
                            if (username != null) {
                                // Only the username is null-checked here; onTextClick itself is
                                // called without a check.
                                roomListState.onTextClick.invoke(username);
                            }
                            // The count is set to 0 before updateRecent, so the row is refreshed
                            // with a count of zero.
                            item.message.setCount(0);
                            roomListState.updateRecent(item);
                            return;
                        }
                    } else {
                        // Reached when the check on keys 2 and 1 does not pass. When it passes but
                        // item.selected is false, the highlight below runs and selected stays
                        // false.
                        item.selected = true;
                    }
                    // Mode 1 paints the key-1 layout black; any other mode uses colorPrimary.
                    if (roomListState.mode == 1) {
                        Object obj = roomListState.selectedItems.get(1);
                        Intrinsics.c(obj);
                        ((View) obj).setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.black));
                    } else {
                        Object obj2 = roomListState.selectedItems.get(1);
                        Intrinsics.c(obj2);
                        ((View) obj2).setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.colorPrimary));
                    }
                    ((TextView) v.findViewById(R.id.name)).setTextColor(-1);
                    ((TextView) v.findViewById(R.id.info)).setTextColor(-1);
                    // The previously highlighted row is restyled only when one exists; on the
                    // first tap, key 2 is still empty.
                    if (roomListState.selectedItems.get(2) != null) {
                        RoomListState.updateSelectionStyle(roomListState, v);
                    }
                    // Records the layout just highlighted as the previous one for the next tap.
                    roomListState.selectedItems.put(2, roomListState.selectedItems.get(1));
                }
                return;
            }
            // Only taps on the icon view get here.
            onOfflineClick.invoke(v, item);
        }
    }
}
