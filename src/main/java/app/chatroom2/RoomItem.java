/*
 * FastAdapter row for one ChatRoom. createBinding inflates rooms_list_item and looks up its two
 * text views, and bindView fills in the room name and a "members/capacity" count. Equality, the
 * hash and the starting identifier all come from the wrapped room, so items whose rooms share a
 * hash also share an identifier.
 */
package app.chatroom2;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;

import java.util.Collection;
import java.util.List;

import hl.Intrinsics;
import app.ui.binding.RoomsListItemBinding;
import app.model3.ChatRoom;
import androidx.viewbinding.ViewBinding;

public final class RoomItem extends ModelAbstractBindingItem<ChatRoom, RoomsListItemBinding> {

    public long identifier;
    public final ChatRoom room;

    public RoomItem(ChatRoom item) {
        super(item);
        Intrinsics.f(item, "item");
        this.room = item;
        // hashCode reads room, which is assigned just above; the int hash is widened to long.
        this.identifier = hashCode();
    }

    @Override
    public final int getType() {
        // Every RoomItem reports the same view type, so the adapter treats all of them as one kind
        // of row.
        return R.id.adapter_room_item_id;
    }

    @Override
    public final long getIdentifier() {
        return identifier;
    }

    @Override
    public final boolean equals(Object o) {
        return room.equals(o);
    }

    @Override
    public final int hashCode() {
        return room.hashCode();
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public final RoomsListItemBinding createBinding(LayoutInflater inflater, android.view.ViewGroup parent) {
        View root = inflater.inflate(R.layout.rooms_list_item, parent, false);
        // missingId holds the view being looked up, so the exception below names whichever lookup
        // failed. For example, if the members view is found but the name view is absent, the
        // exception reports nameTextView.
        int missingId = R.id.membersTextView;
        TextView membersTextView = (TextView) z5.w_2.o(root, R.id.membersTextView);
        if (membersTextView != null) {
            missingId = R.id.nameTextView;
            TextView nameTextView = (TextView) z5.w_2.o(root, R.id.nameTextView);
            if (nameTextView != null) {
                ConstraintLayout layout = (ConstraintLayout) root;
                return new RoomsListItemBinding(layout, membersTextView, nameTextView, layout);
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindView(RoomsListItemBinding viewBinding, List payloads) {
        RoomsListItemBinding bind = (RoomsListItemBinding) viewBinding;
        Intrinsics.f(bind, "bind");
        Intrinsics.f(payloads, "payloads");
        bind.nameTextView.setText(room.getName());
        TextView membersTextView = bind.membersTextView;
        StringBuilder sb = new StringBuilder();
        Collection users = room.getUsers();
        // The count is the number of users over the capacity: 3 users in a room of capacity 10
        // shows "3/10", and a null user list counts as 0. payloads are not used, so every bind
        // rewrites both fields.
        membersTextView.setText(sb.append(users != null ? users.size() : 0)
                .append('/')
                .append(room.getCapacity())
                .toString());
    }

    @Override
    public final void unbindView(RoomsListItemBinding binding) {
        Intrinsics.f((RoomsListItemBinding) binding, "binding");
    }
}
