package app.clicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.UserInfoItem;

import aj.a_2;

import kotlin.jvm.functions.Function2;

import hl.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import vk.Unit;

/**
 * Wires clicks for four views of UserInfoViewHolder. Any other holder gets a null list and no
 * views.
 */
public final class ProfileClickHandler extends a_2 {
    public final RoomListState listeners;

    public ProfileClickHandler(RoomListState listeners) {
        super();
        this.listeners = listeners;
    }

    @Override
    public List<View> b(RecyclerView.ViewHolder holder) {
        ArrayList list;
        if (holder instanceof UserInfoItem.UserInfoViewHolder) {
            UserInfoItem.UserInfoViewHolder userInfoViewHolder = (UserInfoItem.UserInfoViewHolder) holder;
            list = q4.f_2.d(new View[]{userInfoViewHolder.binding.icon, userInfoViewHolder.binding.userLevel, userInfoViewHolder.binding.layoutAppearance, userInfoViewHolder.binding.editIcon});
        } else {
            list = null;
        }
        return list;
    }

    @Override
    public void c(View v, int i, com.mikepenz.fastadapter.FastAdapter fastAdapter, com.mikepenz.fastadapter.IItem clickedItem) {
        UserInfoItem item = (UserInfoItem) clickedItem;
        Intrinsics.f(v, "v");
        Function2<View, UserInfoItem, Unit> function2 = this.listeners.onRoomClick;
        if (function2 != null) {
            RoomListState.updateSelectionStyle(this.listeners, v);
            function2.invoke(v, item);
        }
    }
}
