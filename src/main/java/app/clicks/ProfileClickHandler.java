/*
 * Wires four views of a UserInfoItem row to RoomListState.onRoomClick: the icon, the user level
 * layout, the appearance layout and the edit button. onBindMany picks the views for each holder,
 * and onClick forwards whichever of them was tapped together with the row's UserInfoItem.
 */
package app.clicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.UserInfoItem;

import com.mikepenz.fastadapter.listeners.ClickEventHook;

import kotlin.jvm.functions.Function2;

import hl.Intrinsics;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.Unit;

public final class ProfileClickHandler extends ClickEventHook {
    public final RoomListState listeners;

    public ProfileClickHandler(RoomListState listeners) {
        super();
        this.listeners = listeners;
    }

    @Override
    public List<View> onBindMany(RecyclerView.ViewHolder holder) {
        ArrayList list;
        // Any other holder type returns null, so this hook wires nothing on it.
        if (holder instanceof UserInfoItem.UserInfoViewHolder) {
            UserInfoItem.UserInfoViewHolder userInfoViewHolder = (UserInfoItem.UserInfoViewHolder) holder;
            list = CollectionsKt.arrayListOf(new View[]{userInfoViewHolder.binding.iconView, userInfoViewHolder.binding.userLevelLayout, userInfoViewHolder.binding.appearanceLayout, userInfoViewHolder.binding.editButton});
        } else {
            list = null;
        }
        return list;
    }

    @Override
    public void onClick(View v, int i, com.mikepenz.fastadapter.FastAdapter fastAdapter, com.mikepenz.fastadapter.IItem clickedItem) {
        // One callback serves all four views, and v is the tapped one, so a receiver has to
        // inspect v to tell the views apart.
        UserInfoItem item = (UserInfoItem) clickedItem;
        Intrinsics.f(v, "v");
        Function2<View, UserInfoItem, Unit> function2 = this.listeners.onRoomClick;
        // updateSelectionStyle runs before the callback, and only when a callback is set.
        if (function2 != null) {
            RoomListState.updateSelectionStyle(this.listeners, v);
            function2.invoke(v, item);
        }
    }
}
