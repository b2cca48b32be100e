/*
 * Keeps the state behind a sectioned home list: the click callbacks given at construction, the
 * section adapters, the backing lists of recent messages and rooms, and the FastItemAdapter that
 * shows them. Section edits follow one pattern: give the item a fresh id from the shared sequence,
 * collapse the section's expandable row if it is open, change its sub-items, then expand it again
 * at the position found from the section's identifier. The backing lists are kept in step beside
 * the sections. The static helpers recolour rows from selectedItems according to mode. The section
 * fields and fastAdapter must be set before setAlertLevel, the add, remove and update methods or
 * refresh are called.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;

import app.home.adapter.HomeAlertAdapter;
import app.home.adapter.HomeEmailAdapter;
import app.home.adapter.HomeFriendsAdapter;
import app.home.adapter.HomeOfflineAdapter;
import app.home.adapter.HomeRecentAdapter;
import app.home.adapter.HomeRoomAdapter;
import app.home.adapter.RecentMessageItem;
import app.home.adapter.RoomItem;
import app.home.adapter.UserInfoItem;
import app.home.adapter.UserItem;
import app.home.online.HomeOnlineAdapter;
import app.chat.friends.AlertItemPressHandler;
import app.chat.friends.EmailItemPressHandler;
import app.chat.friends.FriendsClickHandler;
import app.chat.friends.FriendsItemPressHandler;
import app.chat.friends.OpenChatFunction;
import app.chat.friends.RecentMessagePressHandler;
import app.chat.friends.RoomItemPressHandler;
import app.chat.friends.StatusMessageChangeHandler;
import app.chat.friends.UserActionSheetBinder;
import app.chat.friends.UserInfoItemPressHandler;
import app.chat.friends.UserItemPressHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicLong;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.expandable.ExpandableExtensionKt;

import kotlin.Pair;
import kotlin.Unit;

/* Holds the sections, click handlers and adapter of the home list. */
public final class RoomListState {
    /**
     * Compared only with 1: the value 1 picks the first colour set in the static helpers, and any
     * other value picks the second.
     */
    public final int mode;

    public final Function2<View,String,Unit> onNameClick;

    public final Function2<View,HomeAlertAdapter,Unit> onAlertClick;

    public final Function2<View,HomeEmailAdapter,Unit> onBannerClick;

    public final Function2<View,HomeFriendsAdapter,Unit> onStatusClick;

    public final Function2<View,UserInfoItem,Unit> onRoomClick;

    public final Function2<View,RoomItem,Unit> onRecentClick;

    public final Function2<View,RecentMessageItem,Unit> onOfflineClick;

    public final Function2<View,UserItem,Unit> onOnlineClick;

    public final Function2<View,HomeFriendsAdapter,Unit> onHeaderClick;

    public final Function1<String,Unit> onTextClick;

    public final Function3<View,RecentMessageItem,Integer,Unit> onItemClick;

    /**
     * Built by the constructor with keys 1 and 2, both mapped to null; applyItemColors reads key 1
     * and updateSelectionStyle reads key 2, and a null view there just skips that view's
     * recolouring.
     */
    public LinkedHashMap<Integer,View> selectedItems;

    /**
     * Starts at 1, and getAndIncrement hands out 1, 2, 3 and so on, so each add or remove gives
     * its item an id no earlier call on this state has used.
     */
    public final AtomicLong sequence;

    public HomeAlertAdapter alert;

    public HomeEmailAdapter banner;

    public HomeFriendsAdapter status;

    public UserInfoItem header;

    public HomeRecentAdapter recent;

    /**
     * Kept in append order beside the recent section's sub-items, which take new items at the
     * front.
     */
    public LinkedList<RecentMessageItem> recentList;

    public HomeRoomAdapter room;

    /**
     * Only removed from in this class; no method here adds to it.
     */
    public LinkedList<RoomItem> roomList;

    public HomeOnlineAdapter online;

    public HomeOfflineAdapter offline;

    public RecyclerView recyclerView;

    /**
     * Dereferenced without a null check by every method that touches the list rows.
     */
    public FastItemAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapter;

    /**
     * Recolours the row in itemView and the view stored under key 1. With mode 1 the stored view
     * gets the cardBackgroundColor resource and the name and info texts get -1, opaque white as an
     * ARGB int; otherwise the stored view gets -1 and the texts -16777216, opaque black. The casts
     * expect itemView to hold TextViews with ids name and info; a missing one throws a
     * NullPointerException.
     */
    public static final void applyItemColors(RoomListState state, View itemView) {
        View selected = state.selectedItems.get(1);
        if(state.mode==1) {
            if(selected!=null) {
                selected.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),R.color.cardBackgroundColor));
            }
            ((TextView)itemView.findViewById(R.id.name)).setTextColor(-1);
            ((TextView)itemView.findViewById(R.id.info)).setTextColor(-1);
        } else {
            if(selected!=null) {
                selected.setBackgroundColor(-1);
            }
            ((TextView)itemView.findViewById(R.id.name)).setTextColor(-16777216);
            ((TextView)itemView.findViewById(R.id.info)).setTextColor(-16777216);
        }
    }

    /**
     * Works on the view stored under key 2, not on itemView, which only supplies resources for the
     * card colour. Background, name and info are recoloured with the same scheme as
     * applyItemColors, each lookup guarded against null, and the info text then gets
     * setSelected(false). Nothing happens when key 2 holds null.
     */
    public static final void updateSelectionStyle(RoomListState state, View itemView) {
        if(state.selectedItems.get(2)!=null) {
            TextView textView;
            if(state.mode==1) {
                View view = state.selectedItems.get(2);
                if(view!=null) {
                    view.setBackgroundColor(itemView.getResources().getColor(R.color.cardBackgroundColor));
                }
                View view2 = state.selectedItems.get(2);
                if(view2!=null) {
                    TextView textView2 = (TextView)view2.findViewById(R.id.name);
                    if(textView2!=null) {
                        textView2.setTextColor(-1);
                    }
                }
                View view3 = state.selectedItems.get(2);
                if(view3!=null) {
                    TextView textView3 = (TextView)view3.findViewById(R.id.info);
                    if(textView3!=null) {
                        textView3.setTextColor(-1);
                    }
                }
                // These early returns skip only the final setSelected call when the view or its
                // info text is missing.
                View view4 = state.selectedItems.get(2);
                if(view4==null) {
                    return;
                }
                textView = (TextView)view4.findViewById(R.id.info);
                if(textView==null) {
                    return;
                }
            } else {
                View view5 = state.selectedItems.get(2);
                if(view5!=null) {
                    view5.setBackgroundColor(-1);
                }
                View view6 = state.selectedItems.get(2);
                if(view6!=null) {
                    TextView textView4 = (TextView)view6.findViewById(R.id.name);
                    if(textView4!=null) {
                        textView4.setTextColor(-16777216);
                    }
                }
                View view7 = state.selectedItems.get(2);
                if(view7!=null) {
                    TextView textView5 = (TextView)view7.findViewById(R.id.info);
                    if(textView5!=null) {
                        textView5.setTextColor(-16777216);
                    }
                }
                View view8 = state.selectedItems.get(2);
                if(view8==null) {
                    return;
                }
                textView = (TextView)view8.findViewById(R.id.info);
                if(textView==null) {
                    return;
                }
            }
            textView.setSelected(false);
        }
    }

    /**
     * Each handler is stored in the field on its line, typed as the Kotlin function it is called
     * as, with a View and the matching item or section. selectedItems starts with both keys
     * present but empty, and both backing lists start empty.
     */
    public RoomListState(int viewMode, StatusMessageChangeHandler onAddressClick, AlertItemPressHandler onNameClick, EmailItemPressHandler onTextClick, FriendsItemPressHandler onDateClick, UserInfoItemPressHandler onUnreadClick, RoomItemPressHandler onReceivedClick, RecentMessagePressHandler onOfflineClick, UserItemPressHandler onSentClick, FriendsClickHandler onReadClick, OpenChatFunction onTimetravelClick, UserActionSheetBinder onImageClick) {
        super();
        this.mode = viewMode;
        this.onNameClick = onAddressClick;
        this.onAlertClick = onNameClick;
        this.onBannerClick = onTextClick;
        this.onStatusClick = onDateClick;
        this.onRoomClick = onUnreadClick;
        this.onRecentClick = onReceivedClick;
        this.onOfflineClick = onOfflineClick;
        this.onOnlineClick = onSentClick;
        this.onHeaderClick = onReadClick;
        this.onTextClick = onTimetravelClick;
        this.onItemClick = onImageClick;
        Pair<Integer,View>[] pairs = new Pair[2];
        pairs[0] = new Pair<>(1, null);
        pairs[1] = new Pair<>(2, null);
        // Kotlin's mapCapacity(2) sizes the map so two entries fit without rehashing; iteration
        // order is key 1 then key 2.
        LinkedHashMap<Integer,View> map = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(2));
        for(int index = 0; index < 2; index++) {
            Pair<Integer,View> pair = pairs[index];
            map.put(pair.getFirst(), pair.getSecond());
        }
        this.selectedItems = map;
        this.sequence = new AtomicLong(1);
        this.recentList = new LinkedList<>();
        this.roomList = new LinkedList<>();
    }

    /**
     * Redraws only adapter position 1, so the alert row is expected at that position.
     */
    public final void setAlertLevel(int value) {
        this.alert.count = value;
        this.fastAdapter.notifyItemChanged(1);
    }

    /**
     * Example: with the sequence at 5, the item gets id 5 and the sequence moves to 6; the item
     * then shows first in the recent section and sits last in recentList.
     */
    public final void addRecent(RecentMessageItem inboxItem) {
        inboxItem.itemId = this.sequence.getAndIncrement();
        if(this.recent!=null) {
            // The header position is looked up by identifier on each call because rows before it
            // can shift.
            int pos = this.fastAdapter.getPosition(this.recent.getIdentifier());
            // An expanded section is collapsed and expanded again so the changed items are shown
            if(!this.recent.getSubItems().isEmpty() && (this.recent.isExpanded())) {
                ExpandableExtensionKt.getExpandableExtension(this.fastAdapter).collapse(pos, true);
            }
            this.recent.getSubItems().add(0, inboxItem);
            // Expanded whether or not it was open before, so the section always ends up expanded.
            ExpandableExtensionKt.getExpandableExtension(this.fastAdapter).expand(pos, true);
        }
        // contains compares with equals, so an equal item already listed is not appended again.
        if(!this.recentList.contains(inboxItem)) {
            this.recentList.add(inboxItem);
        }
    }

    /**
     * Mirrors addRecent: the item takes a fresh id, the section is collapsed if open, the item is
     * removed by equals from the sub-items, and the section is expanded again even when it is now
     * empty.
     */
    public final void removeRecent(RecentMessageItem inboxItem) {
        inboxItem.itemId = this.sequence.getAndIncrement();
        if(this.recent!=null) {
            int pos = this.fastAdapter.getPosition(this.recent.getIdentifier());
            if(!this.recent.getSubItems().isEmpty() && (this.recent.isExpanded())) {
                ExpandableExtensionKt.getExpandableExtension(this.fastAdapter).collapse(pos, true);
            }
            this.recent.getSubItems().remove(inboxItem);
            ExpandableExtensionKt.getExpandableExtension(this.fastAdapter).expand(pos, true);
        }
        if(this.recentList.contains(inboxItem)) {
            this.recentList.remove(inboxItem);
        }
    }

    public final void updateRecent(RecentMessageItem inboxItem) {
        // A negative position means the item is not in the adapter, and then nothing is replaced.
        int pos = this.fastAdapter.getAdapterPosition(inboxItem);
        if(pos>=0) {
            this.fastAdapter.set(pos, inboxItem);
        }
    }

    /**
     * Same lookup and replace as updateRecent, for a room row.
     */
    public final void updateRoom(RoomItem roomItem) {
        int pos = this.fastAdapter.getAdapterPosition(roomItem);
        if(pos>=0) {
            this.fastAdapter.set(pos, roomItem);
        }
    }

    /**
     * Same collapse, remove and expand cycle as removeRecent, applied to the room section and
     * roomList.
     */
    public final void removeRoom(RoomItem roomItem) {
        roomItem.itemId = this.sequence.getAndIncrement();
        if(this.room!=null) {
            int pos = this.fastAdapter.getPosition(this.room.getIdentifier());
            if(!this.room.getSubItems().isEmpty() && (this.room.isExpanded())) {
                ExpandableExtensionKt.getExpandableExtension(this.fastAdapter).collapse(pos, true);
            }
            this.room.getSubItems().remove(roomItem);
            ExpandableExtensionKt.getExpandableExtension(this.fastAdapter).expand(pos, true);
        }
        if(this.roomList.contains(roomItem)) {
            this.roomList.remove(roomItem);
        }
    }

    public final HomeOfflineAdapter getOffline() {
        return this.offline;
    }

    public final HomeOnlineAdapter getOnline() {
        return this.online;
    }

    /**
     * Rebinds every row rather than a single position as the other update methods do.
     */
    public final void refresh() {
        this.fastAdapter.notifyAdapterDataSetChanged();
    }
}
